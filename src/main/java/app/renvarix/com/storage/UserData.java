/*
 * Stores the signed-in user's details in the private preferences file user_data: a new-user flag,
 * a token, name, mobile, a location as latitude, longitude and text, and an int id. getInstance
 * lazily creates the single instance and binds the static preference and editor fields, and every
 * setter commits on its own. ServiceInquiryData opens the same user_data file, so both classes
 * share one store.
 */
package app.renvarix.com.storage;

import android.content.SharedPreferences;

import app.renvarix.com.TonsApplication;

public class UserData {
    private static UserData _instance = null;

    private final String SHARED_PREFERENCE_NAME = "user_data";
    private final String NEW_USER = "NEW_USER";
    private final String TOKEN = "TOKEN";
    private final String NAME = "NAME";
    private final String MOBILE = "MOBILE";
    private final String LOCATION_LAT = "LOCATION_LAT";
    /**
     * The longitude key is LOCATION_LANG; setLocationLng and getLocationLng both use it, so
     * renaming it would orphan values already saved.
     */
    private final String LOCATION_LANG = "LOCATION_LANG";
    private final String LOCATION_TEXT = "LOCATION_TEXT";
    /**
     * The int written by setStoreId and read by getStoreId is kept under this key.
     */
    private final String LOCATION_ID = "LOCATION_ID";

    private static SharedPreferences _sharedPreferences;
    private static SharedPreferences.Editor _sharedPrefEditor;

    private UserData() {

    }

    public static UserData getInstance() {
        if (_instance == null) {
            _instance = new UserData();
            _instance._initSharedPreferences();
        }
        return _instance;
    }

    public void _initSharedPreferences() {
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

    public void setNewUser(boolean newUser) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putBoolean(NEW_USER, newUser).commit();
    }

    /**
     * Returns false until setNewUser is called, so a fresh install does not count as a new user by
     * this flag.
     */
    public boolean isNewUser() {
        return _getSharedPref().getBoolean(NEW_USER, false);
    }

    /**
     * A null token removes the key, so getTOKEN then returns null, the same as never having one.
     */
    public void setTOKEN(String token) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(TOKEN, token).commit();
    }

    public String getTOKEN() {
        return _getSharedPref().getString(TOKEN, null);
    }

    public void setName(String name) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(NAME, name).commit();
    }

    public String getName() {
        return _getSharedPref().getString(NAME, null);
    }

    public void setMobile(String mobile) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(MOBILE, mobile).commit();
    }

    public String getMobile() {
        return _getSharedPref().getString(MOBILE, null);
    }

    public void setLocationLat(String locationLat) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(LOCATION_LAT, locationLat).commit();
    }

    public String getLocationLat() {
        return _getSharedPref().getString(LOCATION_LAT, null);
    }

    public void setLocationLng(String locationLng) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(LOCATION_LANG, locationLng).commit();
    }

    public String getLocationLng() {
        return _getSharedPref().getString(LOCATION_LANG, null);
    }

    public void setLocationText(String locationText) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(LOCATION_TEXT, locationText).commit();
    }

    public String getLocationText() {
        return _getSharedPref().getString(LOCATION_TEXT, null);
    }

    public void setStoreId(int storeId) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putInt(LOCATION_ID, storeId).commit();
    }

    public int getStoreId() {
        // Returns 0 when no id was stored, so a real id of 0 cannot be told apart from none.
        return _getSharedPref().getInt(LOCATION_ID, 0);
    }

    public void clearData() {
        // clear() empties the whole user_data file, not just the keys above, so the inquiry stored
        // by ServiceInquiryData is erased as well; commit writes the change synchronously.
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.clear();
        editor.commit();
    }
}
