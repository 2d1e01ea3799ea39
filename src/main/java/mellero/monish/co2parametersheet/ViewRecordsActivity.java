/*
 * Collects a From date, a To date and an assembly line, then opens PreviousRecordsActivity to list
 * the stored entries that match. onCreate binds the views, sets both date fields to today as
 * dd/MM/yyyy and loads the assembly line names from dbAssyData into an autocomplete dropdown. The
 * two calendar icons share a single DatePickerDialog. Each icon records in lStrDateField which
 * field it opened, and onDateSet writes the picked day into the matching field. Submit requires a
 * non-empty line, converts both dates to MM/dd/yyyy and passes them and the line as intent extras.
 * The time picker only updates a display label, and its value is not sent anywhere.
 */
package mellero.monish.co2parametersheet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import mellero.monish.co2parametersheet.com.mungiengineerspvt.common.classes.Commons;
import mellero.monish.co2parametersheet.mungiengineers.assymbly.databse.dbAssyData;

import org.json.JSONArray;

/**
 * Implementing both picker listener interfaces lets the activity pass itself to newInstance, so
 * picked values come back through onDateSet and onTimeSet.
 */
public class ViewRecordsActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    @BindView(R.id.img_SelectDate)
    ImageView imgSelectDate;
    @BindView(R.id.btn_SelectTime)
    ImageView btnSelectTime;
    @BindView(R.id.txt_DisplayDate1)
    TextView txt_DisplayDate;

    @BindView(R.id.img_SelectTime)
    ImageView imgSelectTime;
    @BindView(R.id.txt_Select_Time)
    TextView txtSelectTime;

    @BindView(R.id.txt_Display_Time)
    TextView txtDisplayTime;

    @BindView(R.id.txt_lbl_Vehicle)
    TextView txtLblVehicle;
    @BindView(R.id.auto_Vehicle)
    AutoCompleteTextView autoVehicle;
    @BindView(R.id.txt_lbl_Machine_Family)
    TextView txtLblMachineFamily;
    @BindView(R.id.auto_Machine_Family)
    AutoCompleteTextView autoMachineFamily;
    @BindView(R.id.txt_lbl_Machine_Name)
    TextView txtLblMachineName;
    @BindView(R.id.auto_Machine_Name)
    AutoCompleteTextView autoMachineName;
    @BindView(R.id.txt_lbl_Part_no)
    TextView txtLblPartNo;
    @BindView(R.id.auto_Part_no)
    AutoCompleteTextView autoPartNo;

    @BindView(R.id.txt_SelectDate)
    TextView txtSelectDate;
    @BindView(R.id.btn_Submit)
    Button btnSubmit;

    @BindView(R.id.txt_lbl_Signature)
    TextView txtLblSignature;

    @BindView(R.id.btn_Signature)
    Button btnSignature;

    @BindView(R.id.vsHeader)
    ViewStub vsHeader;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * Not bound by ButterKnife and not assigned in the code shown, unlike the annotated fields
     * around it.
     */
    TextView txtHeading;
    @BindView(R.id.svMainCreateBatch)
    ScrollView svMainCreateBatch;
    @BindView(R.id.lyt_mahcine_main)
    RelativeLayout lytMahcineMain;

    ProgressDialog progressDialog;

    @BindView(R.id.txt_lbl_Shift)
    TextView txtLblShift;
    @BindView(R.id.auto_Shift)
    AutoCompleteTextView autoShift;

    @BindView(R.id.img_ToSelectDate)
    ImageView img_ToSelectDate;

    @BindView(R.id.txt_TOSelectDate)
    TextView txt_TOSelectDate;

    @BindView(R.id.txt_TODisplayDate)
    TextView txt_TODisplayDate;

    AutoCompleteTextView spn_NuggetAssyLine;

    ArrayAdapter<String> ArryAdptAssyLine;



    @BindView(R.id.Edt_Traning)
    EditText EdtTraning;

    @BindView(R.id.txt_lbl_training)
    TextView txtLblTraining;

    TextView txt_lbl_assemblyline;

    int Intposition=0;

    public Commons common;
    dbAssyData mDbAssyData;

    ArrayList<String> mLstAssyLine;

    public JSONArray jsonAssyLine;


    ArrayList<String> ArrLstAssyLine;
    ArrayList<String> ArrLstAssySubStation;
    ArrayList<String> ArrLstAssyMachine;
    
    Typeface Font,FontBold;

    int corePoolSize=60;
    int maximumPoolSize=80;
    /**
     * Used as the fragment tags when the dialogs are shown through the support fragment manager.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";
    // Which date field ("From" or "To") the date picker fills
    String lStrDateField = "";
    /**
     * Updated by the dropdown's item click, but Submit reads the field's text directly, so a typed
     * line name is sent as well.
     */
    String LstrLineAssy="";

    int day_x, month_x,year_x;
    int keepAliveTime =10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Typeface Font =  Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        Typeface FontBold =  Typeface.createFromAsset(getAssets(),"DroidSerif-Bold.ttf");

        setContentView(R.layout.activity_view_records);
        // This must follow setContentView, because binding resolves every @BindView id in the
        // layout just inflated.
        ButterKnife.bind(this);
        setHeader("View Co2 Parameter Entries", true, true);
        spn_NuggetAssyLine = findViewById(R.id.spn_NuggetAssyLine);
        txt_lbl_assemblyline = findViewById(R.id.txt_lbl_assemblyline);
        common=new Commons(this);
        mDbAssyData=new dbAssyData(this);

        // Both fields start at today in dd/MM/yyyy, the same pattern that Submit's sdfSource
        // parses, so Submit works even if no date is ever picked.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = dateFormat.format(new Date());
        txt_DisplayDate.setText(currentDate);
        txt_TODisplayDate.setText(currentDate);

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");
        String currentTime = dateFormat1.format(Calendar.getInstance().getTime());

        final Calendar calendar = Calendar.getInstance();
        // One dialog instance serves both the From and the To icon. The target field is chosen
        // only by lStrDateField at the moment the pick arrives.
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance( this,calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), isVibrate());
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true, false);

        spn_NuggetAssyLine.setTypeface(Font);
        txt_lbl_assemblyline.setTypeface(Font);
        spn_NuggetAssyLine.setError(null);
        
        ArrLstAssyLine = new ArrayList<String>();
        ArrLstAssySubStation = new ArrayList<String>();
        ArrLstAssyMachine = new ArrayList<String>();

        // When the query returns null or an empty list, no adapter is set and the dropdown has
        // nothing to show, but typed text is still accepted.
        mLstAssyLine = mDbAssyData.GetAssyLines("AssyLine");
        if (mLstAssyLine != null && mLstAssyLine.size() > 0) {
            ArryAdptAssyLine = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, mLstAssyLine);
            spn_NuggetAssyLine.setAdapter(ArryAdptAssyLine);
        }

        txtDisplayTime.setText(currentTime);

        txtSelectDate.setTypeface(Font);
        txtSelectTime.setTypeface(Font);
        txtLblVehicle.setTypeface(Font);
        txtDisplayTime.setTypeface(Font);
        txt_DisplayDate.setTypeface(Font);
        txt_TOSelectDate.setTypeface(Font);
        txt_TODisplayDate.setTypeface(Font);
        autoVehicle.setTypeface(Font);

        btnSubmit.setTypeface(FontBold);
        btnSignature.setTypeface(FontBold);

        // lStrDateField is set after show() is called. This is still in time, because onDateSet
        // runs only later, when the user picks a day.
        imgSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                datePickerDialog.setVibrate(isVibrate());
                // Limits the years the picker offers to 1985 through 2028.
                datePickerDialog.setYearRange(1985, 2028);
                datePickerDialog.setCloseOnSingleTapDay(isCloseOnSingleTapDay());
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
                 lStrDateField = "From";
            }
        });

        imgSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerDialog.setVibrate(isVibrate());


                timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        });

        // Marks the To field as the target. onDateSet fills the To field for any value other than
        // "From", including the initial empty string.
        img_ToSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.setVibrate(isVibrate());
                datePickerDialog.setYearRange(1985, 2028);
                datePickerDialog.setCloseOnSingleTapDay(isCloseOnSingleTapDay());
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);

                try {
                    lStrDateField = "To";
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Reads both date labels, checks them and the line, converts the dates and starts
        // PreviousRecordsActivity.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strFromDate = txt_DisplayDate.getText().toString().trim();
                String strToDate = txt_TODisplayDate.getText().toString().trim();

                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
                String strLine = spn_NuggetAssyLine.getText().toString();
                try {
                    // These parses only test that the label text can be parsed. Text that fails
                    // throws ParseException, which goes to the outer catch, and nothing is opened.
                    formatter.parse(strFromDate);
                    formatter.parse(strToDate);
                    // An empty line shows an error on the field and does not navigate. Any other
                    // text, even a name not in the dropdown, is accepted.
                    if (strLine.equalsIgnoreCase("")){
                        spn_NuggetAssyLine.setError("Select Assembly Line");
                    }else{
                        spn_NuggetAssyLine.setError(null);
                            // Convert the displayed dd/MM/yyyy dates to MM/dd/yyyy
                            SimpleDateFormat sdfSource = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat sdfDestination = new SimpleDateFormat("MM/dd/yyyy");
                            String strStartDate = "";
                            String strEndDate = "";
                            try {
                                // Picking day 5 with month index 2 makes the label "5/3/" plus the
                                // year. sdfSource reads it as 5 March and sdfDestination formats
                                // it as "03/05/" plus the year. If a parse here fails, the
                                // matching string stays empty, and the activity is still started
                                // with that empty extra.
                                Date frmdate = sdfSource.parse(strFromDate);
                                strStartDate = sdfDestination.format(frmdate);
                                Date todate = sdfSource.parse(strToDate);
                                strEndDate = sdfDestination.format(todate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // The extra keys ToDate, FromDate and AssLine are the names the
                            // started activity must use to read these values.
                            Intent in = new Intent(getApplicationContext(), PreviousRecordsActivity.class);
                            in.putExtra("ToDate",strEndDate);
                            in.putExtra("FromDate", strStartDate);
                            in.putExtra("AssLine", strLine);
                            startActivity(in);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        spn_NuggetAssyLine.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // The full list opens on every touch. Returning false lets normal touch handling,
                // such as focus and typing, continue.
                spn_NuggetAssyLine.showDropDown();
                return false;

            }
        });

        spn_NuggetAssyLine.setOnItemClickListener(new AdapterView.OnItemClickListener()  {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears any "Select Assembly Line" error left by an earlier empty Submit as soon
                // as a line is chosen.
                spn_NuggetAssyLine.setError(null);

                String selection = parent.getItemAtPosition(position).toString();
                LstrLineAssy=selection;
                Log.i("Selected item : " , selection);
                Toast.makeText(ViewRecordsActivity.this, selection, Toast.LENGTH_SHORT).show();

            }
        });

    }


    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear = monthOfYear + 1;
        if(lStrDateField.equalsIgnoreCase("From")) {
            txt_DisplayDate.setText(dayOfMonth  + "/" + monthOfYear + "/" + year);
        }else {
            txt_TODisplayDate.setText(dayOfMonth + "/" + monthOfYear + "/" + year);
        }
        Toast.makeText(this, "Selected Date: " + dayOfMonth + "/" + monthOfYear + "/" + year, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        txtDisplayTime.setText(hourOfDay + ":" + minute);
        Toast.makeText(this, "Selected time: " + hourOfDay + ":" + minute, Toast.LENGTH_LONG).show();
    }

    /**
     * Always true, so the pickers always vibrate. isCloseOnSingleTapDay is likewise always true,
     * so a single tap on a day closes the date picker.
     */
    private boolean isVibrate() {
        return true;
    }

    private boolean isCloseOnSingleTapDay() {
        return true;
    }



}
