/*
 * Shows an assembly-line picker, loads that line's machines from the web service and opens a
 * detail screen for the one tapped. onCreate fills the picker from the local dbAssyData table,
 * wires the listeners and starts GetMachines at once with an empty line. Choosing a line sets
 * LstrLineAssy and runs GetMachines again. GetMachines keeps only machines whose family is "14"
 * and records, for each shown row, its index in the returned JSON array; onPostExecute swaps the
 * row list and that array into the activity together. Tapping a row reads its machine back from
 * the array by that index and starts Co2ParameterActivity, while tapping a child in the expandable
 * list starts MenuActivity.
 */
package mellero.monish.co2parametersheet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mellero.monish.co2parametersheet.api.WSPSAPI;
import mellero.monish.co2parametersheet.com.mungiengineerspvt.common.classes.Commons;
import mellero.monish.co2parametersheet.com.mungiengineerspvtltd.dataholder.DataHolder;
import mellero.monish.co2parametersheet.connection.ConnectionDetector;
import mellero.monish.co2parametersheet.mungiengineers.adapters.ExpandableListAdapterss;
import mellero.monish.co2parametersheet.mungiengineers.assymbly.databse.dbAssyData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RunningStagesActivity extends BaseActivity {

	ArrayAdapter<String> ArryAdptAssyLine;

	AutoCompleteTextView spn_NuggetAssyLine;
	TextView txt_lbl_assemblyline;
	TextView txtHeading;
	ImageView img_action_overflow;
	private View popupView;
	private PopupWindow pw;
	private ConnectionDetector connectionDetector;

	dbAssyData mDbAssyData;

	ListView lv_list;
	/**
	 * Rows shown in lv_list, each holding "Machine" for display and "Index" pointing into
	 * ljsnArryGetMachines.
	 */
	ArrayList<HashMap<String, String>> machineList;
	ProgressDialog progressDialog;
	public Commons common;
	private DataHolder mDataHolder;

	/* Array List Variables */
	ArrayList<String> ArrLstAssyLine;
	ArrayList<String> mLstAssyLine;
	ArrayList<String> ArrLstAssySubStation;
	ArrayList<String> ArrLstAssyMachine;

	// Variables
	String LstrLineAssy = "";

	// JSON
	public JSONArray jsonAssyLine;

	/**
	 * The JSON array the current machineList was built from; the "Index" values in machineList
	 * refer to positions in it, so the two are only ever replaced together.
	 */
	JSONArray ljsnArryGetMachines;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Loaded once from assets and applied to the picker and its label below.
		final Typeface tfRegular = Typeface.createFromAsset(getAssets(), "Arcon-Regular.otf");

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_running_stages);
		setHeader("Running Stages", true, true);

	/*Elements*/
		expListView = findViewById(R.id.lvExp);
		spn_NuggetAssyLine = findViewById(R.id.spn_NuggetAssyLine);
		txt_lbl_assemblyline = findViewById(R.id.txt_lbl_assemblyline);

		connectionDetector = new ConnectionDetector(getApplicationContext());
		lv_list = findViewById(R.id.lv_list);
		machineList = new ArrayList<HashMap<String, String>>();

		common = new Commons(RunningStagesActivity.this);
		mDbAssyData = new dbAssyData(RunningStagesActivity.this);

		mDataHolder = new DataHolder(getApplicationContext());

		spn_NuggetAssyLine.setTypeface(tfRegular);
		txt_lbl_assemblyline.setTypeface(tfRegular);


		ArrLstAssyLine = new ArrayList<String>();
		ArrLstAssySubStation = new ArrayList<String>();
		ArrLstAssyMachine = new ArrayList<String>();

		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		mLstAssyLine = mDbAssyData.GetAssyLines("AssyLine");
		// The adapter is set only when dbAssyData returns a non-empty list; otherwise the picker
		// offers no suggestions.
		if (mLstAssyLine != null && mLstAssyLine.size() > 0) {
			ArryAdptAssyLine = new ArrayAdapter<String>(
					RunningStagesActivity.this,
					android.R.layout.simple_list_item_1, mLstAssyLine);

			spn_NuggetAssyLine.setAdapter(ArryAdptAssyLine);
		}

		listAdapter = new ExpandableListAdapterss(this, listDataHeader,
				listDataChild);

		// setting list adapter
		expListView.setAdapter(listAdapter);

		// Listview Group click listener
		expListView.setOnGroupClickListener(new OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
										int groupPosition, long id) {
				return false;
			}
		});

		// Listview Group expanded listener
		expListView.setOnGroupExpandListener(new OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
			}
		});

		// Listview Group collasped listener
		expListView.setOnGroupCollapseListener(new OnGroupCollapseListener() {

			@Override
			public void onGroupCollapse(int groupPosition) {
			}
		});

		// Listview on child click listener
		expListView.setOnChildClickListener(new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
										int groupPosition, int childPosition, long id) {

				// The group header is the sub-station name and the child at childPosition under it
				// is the machine; LstrLineAssy holds the last line chosen, or "" if none has been
				// picked yet.
				String lStrSubStation = listDataHeader.get(groupPosition);

				String lStrMachine = listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);

				Intent intent = new Intent(RunningStagesActivity.this,MenuActivity.class);
				intent.putExtra("Station", lStrSubStation);
				intent.putExtra("Machine", lStrMachine);
				intent.putExtra("Line", LstrLineAssy);
				startActivity(intent);
				return false;
			}
		});

		// Runs once at startup while LstrLineAssy is still "", so the service is asked for
		// machines under an empty parent store code; without a connection only a toast is shown.
		if (connectionDetector.isConnectingToInternet()) {
			new GetMachines().execute();
		} else {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.no_internet),
					Toast.LENGTH_SHORT).show();
		}

		spn_NuggetAssyLine.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Opens the suggestion list on every touch so all lines appear without typing;
				// returning false lets the view still handle the touch and take focus.
				spn_NuggetAssyLine.showDropDown();

				return false;
			}

		});

		spn_NuggetAssyLine
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView,
											View view, int i, long l) {

						String lStrAssyLine = adapterView
								.getItemAtPosition(i).toString();
						LstrLineAssy = lStrAssyLine;
						Log.i("Selected item : ", lStrAssyLine);

						try {
							// getCurrentFocus returns null when no view has focus; the resulting
							// exception is caught and ignored so the selection still goes ahead.
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
						} catch (Exception exc) {
						}

						Log.i("Selected item : ", lStrAssyLine);

						if (!LstrLineAssy.equalsIgnoreCase("")) {
							if (connectionDetector.isConnectingToInternet()) {

								// Each selection starts a new task, because an AsyncTask instance
								// can be executed only once.
								new GetMachines().execute();
							} else {
								Toast.makeText(getApplicationContext(),
										getResources().getString(R.string.no_internet),
										Toast.LENGTH_SHORT).show();
							}
						}
					}
				});

		lv_list.setOnItemClickListener(new OnItemClickListener() {
			String lStrMachineDetls = "";

			@SuppressWarnings("unused")
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long id) {
				try {
					// the list only shows filtered machines, so map back to the JSON index
					int lIntIndex = Integer.parseInt(machineList.get(position).get("Index"));

					lStrMachineDetls = ljsnArryGetMachines.getString(lIntIndex);
					JSONObject ljsnObjMachines = ljsnArryGetMachines.getJSONObject(lIntIndex);

					String lStrMachine = ljsnObjMachines.getString("Machine");
					String lStrAssyLine = ljsnObjMachines.getString("AssyLine");

					Intent intent = new Intent(getApplicationContext(),Co2ParameterActivity.class);
					// With FLAG_ACTIVITY_CLEAR_TOP, if Co2ParameterActivity is already in the
					// task, the activities above it are closed and it is brought forward instead
					// of a second copy being stacked.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The record's AssyLine value is sent as both "Station" and "Line", whereas
					// the child-click path sends the group header and the selected line.
					intent.putExtra("Station", lStrAssyLine);
					intent.putExtra("Machine", lStrMachine);
					intent.putExtra("Line", lStrAssyLine);
					startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});

	}

	@Override
	public void onBackPressed() {
		// Back starts a new MenuActivity and finishes this one instead of returning to whatever
		// screen came before.
		Intent intent = new Intent(RunningStagesActivity.this,MenuActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Builds a confirmation dialog: YES finishes only this activity and NO cancels the dialog.
	 */
	public void backButtonHandler() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				RunningStagesActivity.this);

		alertDialog.setTitle("Acme Fabrication");

		alertDialog.setMessage("Are you sure you want to leave the application?");

		alertDialog.setIcon(R.drawable.icon);

		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});

		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		alertDialog.show();
	}

	public class GetMachines extends AsyncTask<Void, Void, Void> {

		String msg;
		String status;
		double lDecGasFlowAct = 0, lDecCurrentAct = 0, lDecVoltageAct = 0, lDecFireAngle = 0;
		// Filled in the background and handed to the list in onPostExecute, on the UI thread.
		ArrayList<HashMap<String, String>> lLstMachines = new ArrayList<HashMap<String, String>>();
		JSONArray ljsnArryMachines = new JSONArray();

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(RunningStagesActivity.this, R.style.AppTheme_Dark_Dialog);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Fetching Data From Server...");
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			String[] strProperty = { "pStrParentStoreCode" };
			// The selected line is the only parameter, sent as "pStrParentStoreCode".
			Object[] objValue = { LstrLineAssy };

			try {
				JSONObject ljsnGetMachines = WSPSAPI.Instance().GetData("GetWeldGunMachines", strProperty, objValue);
				// A non-"Success" status, or a failure before the loop, leaves both lLstMachines
				// and ljsnArryMachines empty, so onPostExecute installs an empty list; an
				// exception inside the loop keeps the rows added before it.
				if (ljsnGetMachines.getString("Status").equalsIgnoreCase("Success")) {
					ljsnArryMachines = new JSONArray(ljsnGetMachines.getString("Data"));
					Log.d("Devon Response: ", "> " + ljsnArryMachines.toString());

					if (ljsnArryMachines != null && ljsnArryMachines.length() > 0) {
						for (int i = 0; i < ljsnArryMachines.length(); i++) {
							JSONObject jsonObj = ljsnArryMachines.getJSONObject(i);

							String Machine = jsonObj.getString("Machine");
							String MachineFamily = jsonObj.getString("MachineFamily");
							// The value is discarded, but reading it makes a record without
							// "AssyLine" throw and end the loop, so each listed row has the key
							// that the row-click handler reads.
							jsonObj.getString("AssyLine");

							// The family is compared as a string, ignoring case. Skipped entries
							// keep their positions in ljsnArryMachines.
							if (MachineFamily.equalsIgnoreCase("14")) {
								HashMap<String, String> machineRow = new HashMap<String, String>();
								// adding each child node to HashMap key => value
								machineRow.put("Machine", Machine);
								// Stored as text because SimpleAdapter rows map strings to
								// strings; the click handler parses it back with Integer.parseInt.
								machineRow.put("Index", String.valueOf(i));
								lLstMachines.add(machineRow);
							}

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

			// The row list and JSON array are replaced only while the progress dialog from
			// onPreExecute is showing.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				machineList = lLstMachines;
				ljsnArryGetMachines = ljsnArryMachines;
				// SimpleAdapter binds each row's "Machine" value to lblListItem in list_item;
				// "Index" is never displayed.
				ListAdapter adapter = new SimpleAdapter(RunningStagesActivity.this,
						machineList, R.layout.list_item, new String[] { "Machine" },
						new int[] { R.id.lblListItem });
				lv_list.setAdapter(adapter);
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Built in onCreate over listDataHeader and listDataChild, which are created there before any
	 * listener can use them.
	 */
	ExpandableListAdapterss listAdapter;
	ExpandableListView expListView;
	/**
	 * listDataHeader holds the group titles and listDataChild maps each title to its child items;
	 * the child click handler finds children through the header at the same group position, so
	 * every header needs an entry in the map.
	 */
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;

}
