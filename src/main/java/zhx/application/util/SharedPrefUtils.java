/*
 * Gives read access to the app's one private preferences file, whose name BaseActivity.appOut and
 * the tests also use.
 */
package zhx.application.util;

import android.content.Context;

/**
 * Reads the app's settings, all kept in one preferences file. Sign-in leaves "username",
 * "AccessToken" and the device's 32-character "DeviceToken" there.
 */
public class SharedPrefUtils {

    public static final String FILE_NAME = "config";

    public static String getString(Context context, String key, String defValue) {
        // Returns defValue when the key is absent.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
