/*
 * Shows check records as rows of twelve labelled fields. The constructor puts its twelve lists
 * into mColumns in parameter order. getView then writes, for each index i, LABELS[i], a colon and
 * the value at mColumns[i] into the view VIEW_IDS[i]. A column's label and view therefore follow
 * its place in the constructor call, not its parameter name; listEntryBy, for one, is shown as
 * Date.
 */
package mellero.monish.co2parametersheet.mungiengineers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mellero.monish.co2parametersheet.R;

/**
 * One row per check record. The lists are parallel: position i of each belongs to the same
 * record, and each value is shown behind the label of its column.
 */
public class ListRecordsAdapter extends BaseAdapter {

    /**
     * LABELS, VIEW_IDS and mColumns must keep the same length and order, since getView indexes all
     * three with one i.
     */
    private static final String[] LABELS = {"Date", "Machine", "Torch Cable", "Fan", "Voltage",
            "Gas Leakage", "Voltmeter", "Ammeter", "Remark", "Line", "Param 1", "Param 2"};
    private static final int[] VIEW_IDS = {R.id.txt_rec_date, R.id.txt_rec_machine,
            R.id.txt_rec_torch_cable, R.id.txt_rec_fan, R.id.txt_rec_voltage, R.id.txt_rec_gas_leakage,
            R.id.txt_rec_voltmeter, R.id.txt_rec_ammeter, R.id.txt_rec_remark, R.id.txt_rec_line,
            R.id.txt_rec_param1, R.id.txt_rec_param2};

    private Context mContext;
    private ArrayList<String>[] mColumns;

    /**
     * Java cannot create a generic array, so a raw ArrayList[] holds the lists and the unchecked
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public ListRecordsAdapter(Context context, ArrayList<String> listEntryBy, ArrayList<String> listMachineCode,
                              ArrayList<String> listCurrentAct, ArrayList<String> listGasFlowAct,
                              ArrayList<String> listVoltageAct, ArrayList<String> listOilLeakage,
                              ArrayList<String> listsEarthingChecked, ArrayList<String> listIsMachineClean,
                              ArrayList<String> listRemark, ArrayList<String> listEntryDate,
                              ArrayList<String> listPotentiometer_Knob, ArrayList<String> listPotentiometer_Marking) {
        mContext = context;
        mColumns = new ArrayList[]{listEntryBy, listMachineCode, listCurrentAct, listGasFlowAct,
                listVoltageAct, listOilLeakage, listsEarthingChecked, listIsMachineClean, listRemark,
                listEntryDate, listPotentiometer_Knob, listPotentiometer_Marking};
    }

    @Override
    public int getCount() {
        // The row count comes from the first list alone; each other list needs at least as many
        // items or getView fails on the missing position.
        return mColumns[0].size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the value that is shown behind Machine.
        return mColumns[1].get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_records_row, parent, false);
        }
        // e.g. i = 1 at position 0, with CO2-01 first in the second list, writes Machine: CO2-01
        // into txt_rec_machine.
        for (int i = 0; i < VIEW_IDS.length; i++) {
            ((TextView) convertView.findViewById(VIEW_IDS[i])).setText(LABELS[i] + ": " + mColumns[i].get(position));
        }
        return convertView;
    }
}
