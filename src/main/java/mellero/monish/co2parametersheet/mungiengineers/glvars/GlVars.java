package mellero.monish.co2parametersheet.mungiengineers.glvars;

/**
 * Values shared by all screens while the app runs.
 */
public class GlVars {

    /** The web service link that WSPSAPI posts to, set by LoginActivity and SettingActivity. */
    public static String Api_Link = "";
}
