/*
 * Reads and writes string and int values in a private SharedPreferences file named "var_" plus the
 * package name. Every call reopens the file into prefs. Writes use commit(), which blocks until
 * the value is written. Any exception is swallowed: a put does nothing, and a get returns "" or 0,
 * the same as a missing key, so callers cannot tell a missing key from a failed read.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class VariableStore {

    public Context context;
    public SharedPreferences prefs;

    public VariableStore(Context context) {
        this.context = context;
    }

    public void putString(String id, String value) {
        try {
            prefs = context.getSharedPreferences("var_" + context.getPackageName(), 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(id, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public String getString(String id) {
        try {
            prefs = context.getSharedPreferences("var_" + context.getPackageName(), 0);
            // "" is the default for a missing key; RateDialog stores "rate" as the string "true".
            return prefs.getString(id, "");
        } catch (Exception e) {
            return "";
        }
    }

    public void putInt(String id, int value) {
        try {
            prefs = context.getSharedPreferences("var_" + context.getPackageName(), 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(id, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public int getInt(String id) {
        try {
            prefs = context.getSharedPreferences("var_" + context.getPackageName(), 0);
            // Returns 0 for a missing key, so a stored 0 and a missing key read the same.
            return prefs.getInt(id, 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
