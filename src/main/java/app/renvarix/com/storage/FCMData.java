/*
 * Keeps the push-messaging token and a flag for whether it has been sent in a private preferences
 * file named fcm_data, behind one lazily created instance. getInstance builds the instance on its
 * first call and binds the static preference and editor fields, so TonsApplication.appContext must
 * already be set by then. Every setter writes through the one shared editor and commits at once.
 */
package app.renvarix.com.storage;

import android.content.SharedPreferences;

import app.renvarix.com.TonsApplication;

public class FCMData {
    private static FCMData _instance = null;

    private final String SHARED_PREFERENCE_NAME = "fcm_data";
    private final String KEY_FCM_TOKEN = "FCM_TOKEN";
    private final String KEY_FCM_TOKEN_SENT = "FCM_TOKEN_SENT";

    private static SharedPreferences _sharedPreferences;
    private static SharedPreferences.Editor _sharedPrefEditor;

    private FCMData() {
    }

    public static FCMData getInstance() {
        if (_instance == null) {
            _instance = new FCMData();
            _instance._initSharedPreferences();
        }
        return _instance;
    }

    private void _initSharedPreferences() {
        _sharedPreferences = _getSharedPref();
        _sharedPrefEditor = _getSharedPrefEditor();
    }

    private SharedPreferences _getSharedPref() {
        if (_sharedPreferences == null)
            _sharedPreferences = TonsApplication.appContext.getSharedPreferences(SHARED_PREFERENCE_NAME, android.content.Context.MODE_PRIVATE);

        return _sharedPreferences;
    }

    private SharedPreferences.Editor _getSharedPrefEditor() {
        if (_sharedPrefEditor == null) {
            SharedPreferences sharedPreferences = _getSharedPref();
            _sharedPrefEditor = sharedPreferences.edit();
        }
        return _sharedPrefEditor;
    }

    public void setFCMToken(String token) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        // commit() writes synchronously and its boolean result is ignored; a null token removes
        // the key, so getFCMToken then returns null.
        editor.putString(KEY_FCM_TOKEN, token).commit();
    }

    public String getFCMToken() {
        return _getSharedPref().getString(KEY_FCM_TOKEN, null);
    }

    public void setFCMTokenSent(boolean hasSent) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putBoolean(KEY_FCM_TOKEN_SENT, hasSent).commit();
    }

    public boolean isFCMTokenSent() {
        // Defaults to true when the flag was never written, so a fresh install reports the token
        // as already sent until setFCMTokenSent(false) is called.
        return _getSharedPref().getBoolean(KEY_FCM_TOKEN_SENT, true);
    }

}
