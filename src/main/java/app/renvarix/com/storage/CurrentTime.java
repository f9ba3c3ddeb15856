package app.renvarix.com.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.renvarix.com.TonsApplication;

/**
 * Singleton over the "current_time" file: the server's current time ("yyyy-MM-dd HH:mm:ss") as
 * the last home response gave it, null when unset.
 */
public class CurrentTime {
    public static CurrentTime _instance = null;

    private final String SHARED_PREF_NAME = "current_time";

    private final String KEY_CURRENT_TIME = "KEY_CURRENT_TIME";

    private final SharedPreferences _sharedpreference;

    private CurrentTime() {
        _sharedpreference = TonsApplication.appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static CurrentTime getInstance() {
        if (_instance == null) {
            _instance = new CurrentTime();
        }
        return _instance;
    }

    public void setKEY_CURRENT_TIME(String currentTime) {
        _sharedpreference.edit().putString(KEY_CURRENT_TIME, currentTime).commit();
    }

    public String getKEY_CURRENT_TIME() {
        return _sharedpreference.getString(KEY_CURRENT_TIME, null);
    }
}
