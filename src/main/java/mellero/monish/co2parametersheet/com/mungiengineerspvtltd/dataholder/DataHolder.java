package mellero.monish.co2parametersheet.com.mungiengineerspvtltd.dataholder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's stored values (login, web service link and its parts) in SharedPreferences.
 * A key never stored reads as an empty string.
 */
public class DataHolder {

    private static final String PREFS_NAME = "Co2ParameterSheet";

    private SharedPreferences mPreferences;

    public DataHolder(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void addData(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getData(String key) {
        return mPreferences.getString(key, "");
    }
}
