/*
 * Checks the View Records screen and the Previous Records list it opens. The first test drives the
 * date pickers and line field of ViewRecordsActivity and reads the extras handed on. The other
 * tests start a TestService with a fixed reply, open PreviousRecordsActivity directly and inspect
 * its list adapter. Each of those tests stops its service in finally, so a failed check does not
 * leave it running.
 */
package mellero.monish.co2parametersheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Two records of one date and line: the first has GasLeakageStatus and Param2Status false and
     * an empty Remark, the second every flag true and a remark, so one reply covers both outcomes
     * of those fields.
     */
    private static final String RECORDS = "["
            + "{\"MachineDesc\":\"CO2-01\",\"Remark\":\"\",\"StoreDesc\":\"Cabin\",\"StoreCode\":\"CABIN LINE\","
            + "\"TrnDate\":\"03/05/2026\",\"GasLeakageStatus\":false,\"VoltmeterStatus\":true,\"AmmeterStatus\":true,"
            + "\"TorchCableStatus\":true,\"FanStatus\":true,\"Param1Status\":true,\"Param2Status\":false},"
            + "{\"MachineDesc\":\"CO2-03\",\"Remark\":\"Nozzle cleaned\",\"StoreDesc\":\"Cabin\",\"StoreCode\":\"CABIN LINE\","
            + "\"TrnDate\":\"03/05/2026\",\"GasLeakageStatus\":true,\"VoltmeterStatus\":true,\"AmmeterStatus\":true,"
            + "\"TorchCableStatus\":true,\"FanStatus\":true,\"Param1Status\":true,\"Param2Status\":true}]";

    @Before
    public void runTasksInPlace() {
        // Runs each AsyncTask's background work at once on the calling thread, so no real worker
        // thread is needed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void submitNeedsALineAndPassesTheChosenDatesAsMonthFirst() {
        ViewRecordsActivity view = Robolectric.buildActivity(ViewRecordsActivity.class).setup().get();
        AutoCompleteTextView line = view.findViewById(R.id.spn_NuggetAssyLine);
        View submit = view.findViewById(R.id.btn_Submit);
        // With the line still empty, submit only sets the error on the line field.
        submit.performClick();
        assertEquals("Select Assembly Line", line.getError().toString());
        assertNull(shadowOf(view).getNextStartedActivity());

        view.findViewById(R.id.img_SelectDate).performClick();
        // The month passed is zero-based, so 2 is shown as 3, and neither day nor month is
        // zero-padded; the field filled is the one whose image was clicked last.
        view.onDateSet(null, 2026, 2, 25);
        view.findViewById(R.id.img_ToSelectDate).performClick();
        view.onDateSet(null, 2026, 3, 5);
        assertEquals("25/3/2026", ((TextView) view.findViewById(R.id.txt_DisplayDate1)).getText().toString());
        assertEquals("5/4/2026", ((TextView) view.findViewById(R.id.txt_TODisplayDate)).getText().toString());

        line.setText("CABIN LINE");
        submit.performClick();
        Intent records = shadowOf(view).getNextStartedActivity();
        assertEquals(PreviousRecordsActivity.class.getName(), records.getComponent().getClassName());
        // The extras are rewritten month first with two-digit day and month, from the day/month
        // form shown on screen.
        assertEquals("03/25/2026", records.getStringExtra("FromDate"));
        assertEquals("04/05/2026", records.getStringExtra("ToDate"));
        assertEquals("CABIN LINE", records.getStringExtra("AssLine"));
    }

    @Test
    public void previousRecordsShowARowPerRecordWithFlagsAndRemarks() throws Exception {
        TestService service = new TestService(TestService.reply("Success", RECORDS));
        try {
            ListView list = openRecords();
            // One request is made, naming GetWeldGunCheckList with one date as pdtDate and the
            // line as pstrStoreCode; no second date is sent.
            assertEquals("MethodName=GetWeldGunCheckList&pdtDate=03/05/2026&pstrStoreCode=CABIN LINE",
                    service.requests.get(0));
            assertEquals(2, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("Machine: CO2-01", text(row, R.id.txt_rec_machine));
            // A false flag shows NOT OK and a true one OK; an empty remark shows No Remark, while
            // a filled one is shown as it is.
            assertEquals("Gas Leakage: NOT OK", text(row, R.id.txt_rec_gas_leakage));
            assertEquals("Voltmeter: OK", text(row, R.id.txt_rec_voltmeter));
            assertEquals("Param 2: NOT OK", text(row, R.id.txt_rec_param2));
            assertEquals("Remark: No Remark", text(row, R.id.txt_rec_remark));
            assertEquals("Remark: Nozzle cleaned", text(list.getAdapter().getView(1, null, list), R.id.txt_rec_remark));
        } finally {
            service.stop();
        }
    }

    @Test
    public void previousRecordsShowNoRowWhenTheStatusIsNotSuccess() throws Exception {
        TestService service = new TestService(TestService.reply("Failure", RECORDS));
        try {
            // A Status other than Success leaves the list empty even though Data holds two
            // records.
            assertTrue(openRecords().getAdapter().isEmpty());
        } finally {
            service.stop();
        }
    }

    private static ListView openRecords() {
        // From and To are the same day as the records' TrnDate, and the list is read straight
        // after setup with no looper idling.
        Intent intent = new Intent().putExtra("FromDate", "03/05/2026").putExtra("ToDate", "03/05/2026")
                .putExtra("AssLine", "CABIN LINE");
        return Robolectric.buildActivity(PreviousRecordsActivity.class, intent).setup().get()
                .findViewById(R.id.list_records);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
