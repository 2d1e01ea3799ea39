/*
 * Fetches the weld-gun check records for one date and assembly line from the web service and shows
 * them in a list. onCreate reads the "FromDate" and "AssLine" extras, resets the static column
 * lists and starts GetWeldGunCheckList. Its doInBackground calls the service and appends one entry
 * per record to every column list, and onPostExecute hands those lists to ListRecordsAdapter. The
 * lists are parallel: index i in each belongs to the same record, so each record must add to all
 * of them together.
 */
package mellero.monish.co2parametersheet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import mellero.monish.co2parametersheet.api.WSPSAPI;
import mellero.monish.co2parametersheet.com.mungiengineerspvtltd.dataholder.DataHolder;
import mellero.monish.co2parametersheet.mungiengineers.adapters.ListRecordsAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreviousRecordsActivity extends BaseActivity {

	ListView list_records;

	String lStrFromDate = "";

	// Header variables
	TextView textview;
	TextView txtHeading;
	/**
	 * Static arrays that start empty and are not read or written anywhere in this class.
	 */
	public static String[] prgmImages = {};
	public static String[] lStrEntryBylist = {};
	ImageView img_Overflow, img_Home;
	private View popupView;
	private PopupWindow pw;

	private DataHolder mDataHolder;

	public ListRecordsAdapter ListAdpter;

	/**
	 * Static, so every instance of this activity shares these lists; onCreate replaces them with
	 * new empty lists before each fetch, and the adapter receives these same list objects.
	 */
	public static ArrayList<String> listEntryBy;
	public static ArrayList<String> listRemark;
	public static ArrayList<String> listMachineCode;
	public static ArrayList<String> listOilLeakage;
	public static ArrayList<String> listGasFlowAct;
	public static ArrayList<String> listCurrentAct;
	public static ArrayList<String> listsEarthingChecked;
	public static ArrayList<String> listEarthingChecked;
	public static ArrayList<String> listIsMachineClean;
	public static ArrayList<String> listVoltageAct;
	public static ArrayList<String> listEntryDate;
	public static ArrayList<String> listPotentiometer_Knob;
	public static ArrayList<String> listPotentiometer_Marking;

	// Progress Dialog Object
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_previous_records);
		setHeader("Previous Parameter Records", true, true);

		// get passed values from the calling activity
		Intent fromViewRecords = getIntent();
		// getStringExtra returns null when the extra is absent, and the value is sent to the
		// service unchanged.
		lStrFromDate = fromViewRecords.getStringExtra("FromDate");
		lStrAssLine = fromViewRecords.getStringExtra("AssLine");

		mDataHolder = new DataHolder(getApplicationContext());

		listPotentiometer_Knob = new ArrayList<String>();
		listPotentiometer_Marking = new ArrayList<String>();
		listEntryBy = new ArrayList<String>();
		listRemark = new ArrayList<String>();
		listMachineCode = new ArrayList<String>();
		listOilLeakage = new ArrayList<String>();
		listEntryDate = new ArrayList<String>();
		listGasFlowAct = new ArrayList<String>();
		listCurrentAct = new ArrayList<String>();
		listVoltageAct = new ArrayList<String>();
		listIsMachineClean = new ArrayList<String>();
		listsEarthingChecked = new ArrayList<String>();
		listEarthingChecked = new ArrayList<String>();
		list_records = findViewById(R.id.list_records);

		// Must come after the lists are created, because doInBackground appends to them.
		new GetWeldGunCheckList().execute();

	}

	/**
	 * Although declared after onCreate, this instance field is set to "" before onCreate runs, and
	 * the intent extra then overwrites it.
	 */
	String lStrAssLine = "";
	// variables
	JSONArray ljsnArryGetPrvsRecords;
	// string variables
	String lStrMachineCode, lStrRemarks, lStrEntryTime, lStrEntryDate, lStrEntryDate1, lStrTrnDate, lStrTrndate;
	String lStrEntryBy, lStrGunNumber, lStrPutGunNumber, lStrNuggetTestImg, lStrStationParam;

	/* BACKGROUND ASYNC CALL */
	public class GetWeldGunCheckList extends AsyncTask<Void, Void, Void> {

		String msg;
		String status;
		double lDecGasFlowAct = 0, lDecCurrentAct = 0, lDecVoltageAct = 0;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(PreviousRecordsActivity.this, R.style.AppTheme_Dark_Dialog);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Fetching Data From Server...");
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Reset first so that a failed call leaves an empty array rather than a previous one.
			ljsnArryGetPrvsRecords = new JSONArray();
			String[] strProperty = { "pdtDate", "pstrStoreCode" };
			// The order of values must match strProperty: the date goes with "pdtDate" and the
			// line with "pstrStoreCode".
			Object[] objValue = { lStrFromDate, lStrAssLine };

			try {
				JSONObject ljsnGetChecks = WSPSAPI.Instance().GetData("GetWeldGunCheckList", strProperty, objValue);

				// Only a "Success" status, in any letter case, is read; any other status leaves
				// the lists empty and the list view shows no rows.
				if (ljsnGetChecks.getString("Status").equalsIgnoreCase("Success")) {
					ljsnArryGetPrvsRecords = new JSONArray(ljsnGetChecks.getString("Data"));
					Log.d("Devon Response: ", "> " + ljsnArryGetPrvsRecords.toString());

					// JSON getters throw on a missing key or a wrong type, and the catch below
					// then ends the loop. All getters run before any add, so a failing record adds
					// to none of the lists, the lists stay the same length, and records read
					// before it remain.
					if (ljsnArryGetPrvsRecords != null && ljsnArryGetPrvsRecords.length() > 0) {
						for (int i = 0; i < ljsnArryGetPrvsRecords.length(); i++) {
							JSONObject jsonObj = ljsnArryGetPrvsRecords.getJSONObject(i);

							lStrMachineCode = jsonObj.getString("MachineDesc");
							lStrRemarks = jsonObj.getString("Remark");
							lStrEntryTime = jsonObj.getString("StoreDesc");
							lStrEntryDate = jsonObj.getString("StoreCode");
							lStrTrnDate = jsonObj.getString("TrnDate");

							boolean lBolGasLeakageSTS = jsonObj.getBoolean("GasLeakageStatus");
							boolean lBolVoltmeterSTS = jsonObj.getBoolean("VoltmeterStatus");
							boolean lBolAmmeterSTS = jsonObj.getBoolean("AmmeterStatus");
							boolean lBolTorchCableSTS = jsonObj.getBoolean("TorchCableStatus");
							boolean lBolFanSTS = jsonObj.getBoolean("FanStatus");
							boolean lBolParam1STS = jsonObj.getBoolean("Param1Status");
							boolean lBolParam2STS = jsonObj.getBoolean("Param2Status");

							// Each flag becomes "OK" for true and "NOT OK" for false;
							// String.valueOf of a boolean gives "true" or "false", so the test
							// follows the boolean exactly.
							String lStrParam2STS = String.valueOf(lBolParam2STS).equalsIgnoreCase("true") ? "OK" : "NOT OK";
							String lStrParam1STS = String.valueOf(lBolParam1STS).equalsIgnoreCase("true") ? "OK" : "NOT OK";
							String lStrGasLeakageSTS = String.valueOf(lBolGasLeakageSTS).equalsIgnoreCase("true") ? "OK" : "NOT OK";
							String lStrVoltmeterSTS = String.valueOf(lBolVoltmeterSTS).equalsIgnoreCase("true") ? "OK" : "NOT OK";
							String lStrAmmeterSTS = String.valueOf(lBolAmmeterSTS).equalsIgnoreCase("true") ? "OK" : "NOT OK";
							String lStrTorchCableSTS = String.valueOf(lBolTorchCableSTS).equalsIgnoreCase("true") ? "OK" : "NOT OK";
							String lStrFanSTS = String.valueOf(lBolFanSTS).equalsIgnoreCase("true") ? "OK" : "NOT OK";

							// Param1 goes to the knob list, Param2 to marking, torch cable with a
							// trailing space to current, fan to gas flow, gas leakage to oil
							// leakage, voltmeter to earthing and ammeter to machine clean, while
							// voltage gets "" for every record.
							listPotentiometer_Knob.add(lStrParam1STS);
							listPotentiometer_Marking.add(lStrParam2STS);
							listCurrentAct.add(lStrTorchCableSTS + " ");
							listGasFlowAct.add(lStrFanSTS);
							listVoltageAct.add("");
							listOilLeakage.add(lStrGasLeakageSTS);
							listsEarthingChecked.add(lStrVoltmeterSTS);
							listIsMachineClean.add(lStrAmmeterSTS);
							listMachineCode.add(lStrMachineCode);
							// TrnDate fills listEntryBy, the adapter's first list, and the
							// entry-date column joins StoreCode and StoreDesc with one space
							// between them.
							listEntryBy.add(lStrTrnDate);
							listEntryDate.add(lStrEntryDate + " " + lStrEntryTime);
							// An empty remark is shown as "No Remark"; because the check is for
							// the exact empty string, a remark of only spaces passes through
							// unchanged.
							if (lStrRemarks.equalsIgnoreCase("")) {
								lStrRemarks = "No Remark";
							}
							listRemark.add(lStrRemarks);

						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// The adapter is built and attached only while the dialog from onPreExecute is still
			// showing; that dialog cannot be cancelled by the user.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				ListAdpter = new ListRecordsAdapter(PreviousRecordsActivity.this, listEntryBy, listMachineCode,
						listCurrentAct, listGasFlowAct, listVoltageAct, listOilLeakage, listsEarthingChecked,listIsMachineClean, listRemark, listEntryDate, listPotentiometer_Knob , listPotentiometer_Marking);

				list_records.setAdapter(ListAdpter);
			}
			super.onPostExecute(result);
		}

	}


}
