package mellero.monish.co2parametersheet.com.mungiengineerspvt.common.classes;

import android.content.Context;

/**
 * Common helpers of a screen. The screens build one with their context and call nothing on it.
 */
public class Commons {

    private Context mContext;

    public Commons(Context context) {
        mContext = context;
    }
}
