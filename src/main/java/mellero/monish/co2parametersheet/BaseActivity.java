/*
 * Supplies shared screen setup for activities that extend it. onCreate loads a typeface from
 * assets, prepares a layout inflater, a main-thread Handler and a DataHolder session. setHeader
 * then inflates a header stub and wires its home icon to MenuActivity and its overflow icon to a
 * popup menu. The popup handlers clickOne, clickfive and clickSix each dismiss the PopupWindow
 * that the overflow tap created, so that tap must come first.
 */
package mellero.monish.co2parametersheet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import mellero.monish.co2parametersheet.com.mungiengineerspvtltd.dataholder.DataHolder;

public class BaseActivity extends AppCompatActivity {

    public ProgressDialog barProgressDialog;
    public String gStrDateTimePickerValue = "";
    Typeface FontMedium, FontSemiBold;

    String ScrnTabCall, lStrApiLink;
    Handler updateBarHandler;

    private View popupView;
    private PopupWindow pw;
    private ImageView img;
    private LayoutInflater inflater;
    private DataHolder session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        FontMedium = Typeface.createFromAsset(this.getAssets(), "Arcon-Regular.otf");
        FontSemiBold = Typeface.createFromAsset(this.getAssets(), "Arcon-Regular.otf");

        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            popupView = inflater.inflate(R.layout.menu_layout, null, false);


        updateBarHandler = new Handler();

        session=new DataHolder(this);

    }

    /**
     * Call this after the subclass sets a content view containing the vsHeader stub, and only once
     * per activity: inflating replaces the stub, so a second call finds no stub and fails on a
     * null reference.
     */
    public void setHeader(String title, boolean showHome, boolean showOverflow) {
        View header = ((ViewStub) findViewById(R.id.vsHeader)).inflate();
        TextView txtHeading = header.findViewById(R.id.txtHeading);
        txtHeading.setText(title);
        txtHeading.setTypeface(FontSemiBold);
        ImageView imgHome = header.findViewById(R.id.img_Home);
        // INVISIBLE rather than GONE keeps the hidden icon's space, so the header layout keeps its
        // spacing.
        if (!showHome)
            imgHome.setVisibility(View.INVISIBLE);
        final ImageView imgOverflow = header.findViewById(R.id.img_Overflow);
        ImageView img_profilepic = header.findViewById(R.id.img_profilepic);
        if (!showOverflow)
            imgOverflow.setVisibility(View.INVISIBLE);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(BaseActivity.this, MenuActivity.class);
                startActivity(it);
                // Finishing after the start removes this screen from the back stack, so Back from
                // the menu does not return here.
                finish();
            }
        });

        imgOverflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View anchor) {


                // Each tap inflates a new menu view and builds a new PopupWindow, replacing the pw
                // reference that the click handlers later dismiss.
                LayoutInflater catinflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                popupView = catinflater.inflate(R.layout.menu_layout, null, false);


                pw = new PopupWindow(BaseActivity.this);

                    // Creating the PopupWindow

                    pw.setTouchable(true);
                    pw.setFocusable(true);
                    // With outside touch enabled, touches beyond the popup reach the interceptor
                    // as ACTION_OUTSIDE. It dismisses the popup and consumes them, while other
                    // events return false and go on to the popup content.
                    pw.setOutsideTouchable(true);


                    pw.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                pw.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    pw.setContentView(popupView);
                    // Zero offsets place the popup directly below the tapped overflow icon.
                    pw.showAsDropDown(anchor, 0, 0);

            }
        });





        if(!"".equalsIgnoreCase("")){
            byte[] decodedString = Base64.decode("", Base64.DEFAULT);

            Glide.with(this).load(decodedString).asBitmap().placeholder(R.drawable.user_placeholder).into(img_profilepic);
        }else{
            Glide.with(this).load("https://daks2k3a4ib2z.cloudfront.net/587ea7dec4152d552e5fc40e/5893848a10e4983970766f4e_img_placeholder_male_v1%402x.png").asBitmap().placeholder(R.drawable.user_placeholder).into(img_profilepic);
        }



    }


    /**
     * Public with a single View parameter, the form needed for an onClick attribute in a layout;
     * pw is non-null only after the overflow icon was tapped, otherwise dismiss throws.
     */
    public void clickOne(View v) {

        pw.dismiss();
        // Saving empty values under both keys logs the user out before LoginActivity opens;
        // CLEAR_TOP removes activities above an existing LoginActivity instance.
        session.addData("Password","");
        session.addData("UserCode","");
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        Toast.makeText(this,"SucessFully Logout",Toast.LENGTH_LONG).show();

    }

    public void clickfive(View v) {

        pw.dismiss();


    }

    /**
     * Opens settings the same way as logout but leaves the stored session values untouched.
     */
    public void clickSix(View v) {
        pw.dismiss();
        Intent intent = new Intent(BaseActivity.this, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }
}
