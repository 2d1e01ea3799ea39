/*
 * Lets the user view and change the three parts of the web service address: host, API name and
 * handler name. onCreate reads the stored link and its parts from a DataHolder and shows each part
 * both as a label and as a prefilled edit field. Tapping a part's icon swaps its label for the
 * edit field. Save joins the three edit fields into one URL, writes the URL and the parts back
 * under the same keys, updates GlVars.Api_Link and returns to LoginActivity. Cancel closes the
 * screen without writing anything.
 */
package mellero.monish.co2parametersheet;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import mellero.monish.co2parametersheet.com.mungiengineers.login.info.LoginInfo;
import mellero.monish.co2parametersheet.com.mungiengineerspvt.common.classes.Commons;
import mellero.monish.co2parametersheet.com.mungiengineerspvtltd.dataholder.DataHolder;
import mellero.monish.co2parametersheet.mungiengineers.glvars.GlVars;

public class SettingActivity extends BaseActivity {

    Boolean mBlIsLoginSuccessful = false;
    /**
     * Scheme put in front of the host text when Save builds the link, so the IP field should hold
     * only the host (a host:port form also produces a valid URL), with no scheme of its own.
     */
    String lStrHTTP = "http://";


    TextView txtHeading;

    TextView txt_vcode;
    TextView txt_currnetApilink;
    TextView txt_apilink;
    String lStrWebServiceLink;
    private Commons common;
    private DataHolder mDataHolder;
    TextView ipaddress,apiname,handlername;
    TextView txt_version,txt_versionname,txt_version_code;
    TextView txt_ipaddress,txt_api_name,txt_Handler;
    EditText edt_ipaddress,edt_api_name,edt_Handler;
    ImageView Img_ipaddress,Img_api_name,Img_Handler;
    String lStrIpAdress,lStrAPIName,lStrHandlerName;
    Button btnSave,btnCancel;
    private PopupWindow pw;
    private View popupView;
    ImageView img_Home,img_action_overflow;ImageView img_Overflow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both typefaces are loaded from the same asset file, so the bold buttons render in the
        // same face as the labels.
        Typeface Font =  Typeface.createFromAsset(getAssets(), "Arcon-Regular.otf");
        Typeface FontBold =  Typeface.createFromAsset(getAssets(),"Arcon-Regular.otf");

        setContentView(R.layout.activity_setting);

        setHeader("Settings", true, true);



        // Built on the application context; this store is read once in onCreate and written only
        // by the Save handler.
        mDataHolder = new DataHolder(this.getApplicationContext());

        btnSave = findViewById(R.id.btnSave);
        btnCancel = findViewById(R.id.btnCancel);


        Img_Handler = findViewById(R.id.Img_Handler);
        Img_api_name = findViewById(R.id.Img_api_name);
        Img_ipaddress = findViewById(R.id.Img_ipaddress);


        ipaddress = findViewById(R.id.ipaddress);
        txt_ipaddress = findViewById(R.id.txt_ipaddress);

        apiname = findViewById(R.id.apiname);
        txt_api_name = findViewById(R.id.txt_api_name);

        handlername = findViewById(R.id.handlername);
        txt_Handler = findViewById(R.id.txt_Handler);

        txt_version = findViewById(R.id.txt_version);
        txt_versionname = findViewById(R.id.txt_versionname);
        txt_version_code = findViewById(R.id.txt_version_code);

        txt_vcode = findViewById(R.id.txt_vcode);

        txt_currnetApilink = findViewById(R.id.txt_currnetApilink);
        txt_apilink = findViewById(R.id.txt_apilink);

        edt_ipaddress = findViewById(R.id.edt_ipaddress);
        edt_Handler   = findViewById(R.id.edt_Handler);
        edt_api_name = findViewById(R.id.edt_api_name);

        ipaddress.setTypeface(Font);
        txt_ipaddress.setTypeface(Font);
        apiname.setTypeface(Font);
        txt_api_name.setTypeface(Font);
        handlername.setTypeface(Font);
        txt_Handler.setTypeface(Font);
        txt_version.setTypeface(Font);
        txt_versionname.setTypeface(Font);
        txt_version_code.setTypeface(Font);
        txt_vcode.setTypeface(Font);
        txt_apilink.setTypeface(Font);
        txt_currnetApilink.setTypeface(Font);

        edt_ipaddress.setTypeface(Font);
        edt_Handler.setTypeface(Font);
        edt_api_name.setTypeface(Font);

        btnSave.setTypeface(FontBold);
        btnCancel.setTypeface(FontBold);


         // These key strings must match the ones the Save handler writes character for character;
         // otherwise the values saved there are never read back here.
         lStrWebServiceLink = mDataHolder.getData("websrevicelink");
        lStrIpAdress = mDataHolder.getData("IpAddress");
        lStrAPIName = mDataHolder.getData("ApiName");
        lStrHandlerName = mDataHolder.getData("Handler");



        // Each part is set on both its label and its edit field. Save reads all three edit fields
        // whether or not they were revealed, so the prefill lets an untouched part be saved again
        // unchanged.
        txt_currnetApilink.setText(lStrWebServiceLink);
        txt_ipaddress.setText(lStrIpAdress);
        edt_ipaddress.setText(lStrIpAdress);
        txt_api_name.setText(lStrAPIName);
        edt_api_name.setText(lStrAPIName);
        txt_Handler.setText(lStrHandlerName);
        edt_Handler.setText(lStrHandlerName);


        try {
            // Looks up this app's own package. If NameNotFoundException is caught, the version
            // labels keep whatever text the layout gives them.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            int version_Code =pInfo.versionCode;

                txt_versionname.setText(version);

            // The int is concatenated with an empty string because TextView.setText(int) treats an
            // int as a string resource id, not as text to show.
            txt_version_code.setText(version_Code+"");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Each icon reveals its edit field only one way. No handler brings the label or the icon
        // back while the screen is open.
        Img_ipaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_ipaddress.setVisibility(View.VISIBLE);
                txt_ipaddress.setVisibility(View.GONE);
                Img_ipaddress.setVisibility(View.GONE);
            }
        });

        Img_api_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_api_name.setVisibility(View.VISIBLE);
                txt_api_name.setVisibility(View.GONE);
                Img_api_name.setVisibility(View.GONE);
            }
        });

        Img_Handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_Handler.setVisibility(View.VISIBLE);
                txt_Handler.setVisibility(View.GONE);
                Img_Handler.setVisibility(View.GONE);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming keeps stray spaces typed around a part out of the stored value and out
                // of the URL.
                String strIpAddtess = edt_ipaddress.getText().toString().trim();
                String strApiName = edt_api_name.getText().toString().trim();
                String strHandler = edt_Handler.getText().toString().trim();


                // Build the web service link from the entered parts
                String lStrUrl =lStrHTTP + strIpAddtess + "/" + strApiName + "/" + strHandler+ ".ashx";
                GlVars.Api_Link= lStrUrl;
                mDataHolder.addData("websrevicelink",lStrUrl);
                mDataHolder.addData("IpAddress",strIpAddtess);
                mDataHolder.addData("ApiName",strApiName);
                mDataHolder.addData("Handler",strHandler);

                Toast.makeText(getApplicationContext(), "Settings Save SucessFully "+ lStrUrl, Toast.LENGTH_SHORT).show();

                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing LoginActivity
                // in the task. The following finish() also removes this screen, so Back does not
                // return to the settings.
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                intent.putExtra("LaunchActivity", LoginInfo.gStrLaunchActivity);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without touching the store or GlVars, so any edits typed in the fields
                // are discarded.
                finish();
            }
        });

    }
}
