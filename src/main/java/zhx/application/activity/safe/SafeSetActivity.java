/*
 * Lets any Context open SafeSetActivity through startSafeSet without building the Intent itself.
 */
package zhx.application.activity.safe;

import android.content.Context;
import android.content.Intent;

import zhx.application.activity.BaseActivity;

/** The safety settings, opened from the Mine tab; what it does lies outside it. */
public class SafeSetActivity extends BaseActivity {

    public static void startSafeSet(Context context) {
        context.startActivity(new Intent(context, SafeSetActivity.class));
    }
}
