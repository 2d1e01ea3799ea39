package mellero.monish.co2parametersheet.com.mungiengineers.login.info;

/**
 * The launch activity name that SettingActivity passes on to LoginActivity.
 */
public class LoginInfo {

    public static String gStrLaunchActivity = "";
}
