/*
 * Static holder for the preferences that UpdateChecker opens on first use and then reuses.
 */
package app.main.core.update;

import android.content.SharedPreferences;

public class UpdatePrefs {

    public static SharedPreferences prefs = null;

}
