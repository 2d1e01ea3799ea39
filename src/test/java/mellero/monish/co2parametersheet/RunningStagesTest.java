/*
 * Drives RunningStagesActivity against a TestService that each test starts before and stops after.
 * The tests cover choosing an assembly line, the machine list fetched for it and the hand-off to
 * Co2ParameterActivity. They also cover when the list takes its new rows, the no-network path and
 * Back. AsyncTask background work runs in place, while results for the main thread wait until the
 * test idles the main looper.
 */
package mellero.monish.co2parametersheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RunningStagesTest {

    /**
     * Three CABIN LINE machines, two of family 14 and SPOT-02 of family 12, so a list without
     * SPOT-02 has two rows with CO2-03 at position 1.
     */
    private static final String MACHINES = "["
            + "{\"Machine\":\"CO2-01\",\"MachineFamily\":\"14\",\"AssyLine\":\"CABIN LINE\"},"
            + "{\"Machine\":\"SPOT-02\",\"MachineFamily\":\"12\",\"AssyLine\":\"CABIN LINE\"},"
            + "{\"Machine\":\"CO2-03\",\"MachineFamily\":\"14\",\"AssyLine\":\"CABIN LINE\"}]";

    private TestService service;

    @Before
    public void startService() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        service = new TestService(TestService.reply("Success", MACHINES));
    }

    @After
    public void stopService() {
        service.stop();
    }

    @Test
    public void pickingALineListsItsFamily14MachinesAndATapOpensTheirParameterSheet() {
        RunningStagesActivity stages = Robolectric.buildActivity(RunningStagesActivity.class).setup().get();
        AutoCompleteTextView line = stages.findViewById(R.id.spn_NuggetAssyLine);
        // A plain ListView given the line field's adapter is passed to the click listener as the
        // AdapterView the choice came from.
        ListView choices = new ListView(stages);
        choices.setAdapter(line.getAdapter());
        // Position and id 1 pick the second line choice; the request checked below shows it is
        // FRAME LINE.
        line.getOnItemClickListener().onItemClick(choices, null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // requests.get(1) is the second call, because the first was made during setup, before any
        // line was chosen.
        assertEquals("MethodName=GetWeldGunMachines&pStrParentStoreCode=FRAME LINE", service.requests.get(1));
        ListView list = stages.findViewById(R.id.lv_list);
        // The reply is the same whatever line was asked for; of its three machines only SPOT-02 is
        // left out.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("CO2-03", ((Map<?, ?>) list.getAdapter().getItem(1)).get("Machine"));

        list.performItemClick(null, 1, 1);
        Intent sheet = shadowOf(stages).getNextStartedActivity();
        assertEquals(Co2ParameterActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("CO2-03", sheet.getStringExtra("Machine"));
        // Line and Station both carry CABIN LINE, the AssyLine of the tapped machine, though FRAME
        // LINE was the line chosen.
        assertEquals("CABIN LINE", sheet.getStringExtra("Station"));
        assertEquals("CABIN LINE", sheet.getStringExtra("Line"));

        // Building the sheet from that same intent shows the extras landing in the location, stage
        // and gun fields, with today's date on display.
        Co2ParameterActivity co2 = Robolectric.buildActivity(Co2ParameterActivity.class, sheet).setup().get();
        assertEquals("CABIN LINE", ((TextView) co2.findViewById(R.id.txt_Location)).getText().toString());
        assertEquals("CABIN LINE", ((TextView) co2.findViewById(R.id.txt_Stage)).getText().toString());
        assertEquals("CO2-03", ((TextView) co2.findViewById(R.id.Txt_Gun)).getText().toString());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
                ((TextView) co2.findViewById(R.id.txt_DisplayDate)).getText().toString());
    }

    @Test
    public void theShownListKeepsItsRowsUntilTheNewMachinesArrive() {
        RunningStagesActivity stages = Robolectric.buildActivity(RunningStagesActivity.class).setup().get();
        ListView list = stages.findViewById(R.id.lv_list);
        // Setup has already fetched and shows two rows from the first reply.
        assertEquals(2, list.getAdapter().getCount());
        // From now on the service answers with an empty list.
        service.reply = TestService.reply("Success", "[]");
        AutoCompleteTextView line = stages.findViewById(R.id.spn_NuggetAssyLine);
        ListView choices = new ListView(stages);
        choices.setAdapter(line.getAdapter());
        line.getOnItemClickListener().onItemClick(choices, null, 0, 0);

        // The fetch has run but its result is not handed over yet: a layout pass now sees the old rows.
        list.layout(0, 0, list.getWidth() + 1, list.getHeight());
        assertEquals(2, list.getAdapter().getCount());
        // Idling the main looper hands over the posted result, and only then does the list drop to
        // zero rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void withoutANetworkTheScreenSaysSoAndFetchesNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network ConnectionDetector reports no connection, so setup shows the
        // no_internet toast and sends no request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RunningStagesActivity stages = Robolectric.buildActivity(RunningStagesActivity.class).setup().get();

        assertEquals(stages.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(service.requests.isEmpty());
    }

    @Test
    public void backOpensTheMenu() {
        RunningStagesActivity stages = Robolectric.buildActivity(RunningStagesActivity.class).setup().get();
        // Back starts MenuActivity and finishes this screen, rather than only returning to
        // whatever was below it.
        stages.onBackPressed();
        assertEquals(MenuActivity.class.getName(),
                shadowOf(stages).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stages.isFinishing());
    }
}
