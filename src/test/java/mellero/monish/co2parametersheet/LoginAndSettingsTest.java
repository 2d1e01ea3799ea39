/*
 * Drives the login, logout and settings flows under Robolectric and checks both the screen each
 * one starts next and what DataHolder holds afterwards. Stored values are read back through a new
 * DataHolder, so the checks see what reached shared preferences rather than state kept by a
 * screen. GlVars.Api_Link is static, so the tests that check it do so right after the step that
 * sets it.
 */
package mellero.monish.co2parametersheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mellero.monish.co2parametersheet.com.mungiengineerspvtltd.dataholder.DataHolder;
import mellero.monish.co2parametersheet.mungiengineers.glvars.GlVars;

@RunWith(RobolectricTestRunner.class)
public class LoginAndSettingsTest {

    @Test
    public void launcherRestoresTheLinkRefusesAnEmptyFieldAndStoresBothValues() {
        // Stored before the activity is built, because LoginActivity reads the link only in
        // onCreate.
        new DataHolder(RuntimeEnvironment.getApplication()).addData("websrevicelink", "http://127.0.0.1:9/api/h.ashx");
        // Confirms the manifest's launcher entry is LoginActivity, then starts it with that same
        // intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("mellero.monish.co2parametersheet");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals("http://127.0.0.1:9/api/h.ashx", GlVars.Api_Link);

        EditText userCode = login.findViewById(R.id.edt_UserCode);
        EditText password = login.findViewById(R.id.edt_Password);
        // Only the user code is filled, so the click stops at the password check, sets its error
        // and starts nothing.
        userCode.setText("op7");
        login.findViewById(R.id.btnLogin).performClick();
        assertNotNull(password.getError());
        // getNextStartedActivity gives null when no activity was started.
        assertNull(shadowOf(login).getNextStartedActivity());

        password.setText("secret");
        login.findViewById(R.id.btnLogin).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        DataHolder stored = new DataHolder(login);
        assertEquals("op7", stored.getData("UserCode"));
        assertEquals("secret", stored.getData("Password"));
    }

    @Test
    public void overflowLogoutBlanksTheLoginAndOpensTheLoginScreen() {
        // The values are written straight to storage so the test knows what logout has to blank.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        DataHolder stored = new DataHolder(menu);
        stored.addData("UserCode", "op7");
        stored.addData("Password", "secret");

        // The overflow opens a popup window; the logout button lives in its content view, not in
        // the activity.
        menu.findViewById(R.id.img_Overflow).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btnLogout).performClick();

        // An empty string is also what DataHolder returns for a key never stored, so these checks
        // cannot tell a blanked key from a removed one.
        assertEquals("", stored.getData("UserCode"));
        assertEquals("", stored.getData("Password"));
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsSaveStoresThePartsAndTheLinkAndOpensTheLoginScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.Img_ipaddress).performClick();
        ((EditText) settings.findViewById(R.id.edt_ipaddress)).setText("127.0.0.1:8080");
        ((EditText) settings.findViewById(R.id.edt_api_name)).setText("WeldApi");
        ((EditText) settings.findViewById(R.id.edt_Handler)).setText("Service");
        settings.findViewById(R.id.btnSave).performClick();

        String link = "http://127.0.0.1:8080/WeldApi/Service.ashx";
        assertEquals(link, GlVars.Api_Link);
        DataHolder stored = new DataHolder(settings);
        assertEquals(link, stored.getData("websrevicelink"));
        // Each part is also kept under its own key, exactly as typed.
        assertEquals("127.0.0.1:8080", stored.getData("IpAddress"));
        assertEquals("WeldApi", stored.getData("ApiName"));
        assertEquals("Service", stored.getData("Handler"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
