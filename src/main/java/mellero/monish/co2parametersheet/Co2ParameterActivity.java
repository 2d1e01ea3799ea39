/*
 * Shows the CO2 parameter sheet of one machine and fills the fields it can know at once. onCreate
 * sets the layout, binds the views and builds the header. It then copies the Line, Station and
 * Machine extras of the starting intent into the location, stage and gun fields, and stamps the
 * current date and time. Of all the view fields, only those five text views are written in this
 * class.
 */
package mellero.monish.co2parametersheet;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.ButterKnife;

/**
 * The CO2 parameter sheet of one machine, opened from the Running Stages list with the Line,
 * Station and Machine extras. Its views are filled by Co2ParameterActivity_ViewBinding.
 */
public class Co2ParameterActivity extends BaseActivity {

    /**
     * Plain fields with no findViewById here; they stay null until ButterKnife.bind runs in
     * onCreate, so no code may use them earlier.
     */
    ViewStub vsHeader;
    LinearLayout linearLayout;
    ScrollView svMainCreateBatch;
    TextView txtSelectDate, txtDisplayDate;
    ImageView imgSelectDate;
    TextView txtSelectTime, txtDisplayTime;
    ImageView imgSelectTime;
    TextView txtLblLocation, txtLocation, txtLblStage, txtStage, txtLblGun, TxtGun, txtLblSpot, TxtSpot;
    TextView txtLblSetCurrent, txtSetCurrent, txtLblTotalCurr, txtTotalCurr, txtLblObservedCurrent;
    EditText EditObservedCurrent;
    TextView txtLblWeldCycle, txtWeldCycle, txtLblObservedWeldTimeCycle;
    EditText EditObservedWeldTimeCycle;
    TextView txtLblKGF, txtKGF, txtLblTotalKGF, txtTotalKGF, txtLblObservedKGF;
    EditText EditObservedKGF;
    TextView txtLblFiring;
    EditText EditFiring;
    TextView txtLblAdditionalRemark;
    EditText EditAdditonalRemark;
    TextView txtLblSignature;
    Button btnSignature;
    TextView textView3;
    Button btnSubmit;
    TextView txt_lbl_Co2_Fan;
    FloatingActionButton fab;
    Toolbar toolbar;
    CoordinatorLayout mCoordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co2_parameter);
        // The binding looks up vsHeader, which setHeader replaces, so it must run first.
        ButterKnife.bind(this);
        // As on the login screen, the first flag shows the Home icon and the second the overflow;
        // here both are on.
        setHeader("CO2 Parameter Sheet", true, true);

        Intent fromStages = getIntent();
        txtLocation.setText(fromStages.getStringExtra("Line"));
        txtStage.setText(fromStages.getStringExtra("Station"));
        TxtGun.setText(fromStages.getStringExtra("Machine"));

        // One Date feeds both formats so the date and time come from the same instant; both use
        // the default locale and time zone, e.g. 9:05 pm shows as 21:05.
        Date now = new Date();
        txtDisplayDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(now));
        txtDisplayTime.setText(new SimpleDateFormat("HH:mm").format(now));
    }
}
