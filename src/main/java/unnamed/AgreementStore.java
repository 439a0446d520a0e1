/*
 * Persists one boolean, "agree", in the private preferences file "cymevex". setAgreed writes true,
 * clearAgreed writes false and isAgreed reads it, returning false when nothing was ever written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AgreementStore {
    /**
     * Each method reassigns this shared field before using it, so no call order between the
     * methods is needed.
     */
    public static SharedPreferences preferences;

    public static void setAgreed(Context context) {
        preferences = context.getSharedPreferences("cymevex",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("agree", true);
        edit.commit();
    }

    public static boolean isAgreed(Context context) {
        preferences = context.getSharedPreferences("cymevex",Context.MODE_PRIVATE);
        return preferences.getBoolean("agree",false);
    }

    public static void clearAgreed(Context context) {
        preferences = context.getSharedPreferences("cymevex",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("agree", false);
        edit.commit();
    }
}
