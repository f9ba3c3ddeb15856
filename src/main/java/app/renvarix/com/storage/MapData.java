/*
 * Holds one address and its latitude and longitude, all as strings, in a private preferences file
 * named map_data. getInstance creates the single instance and fills the static preference and
 * editor fields. Unlike the lazy getters, the public setters and getters use those fields
 * directly, so getInstance must run first or they throw NullPointerException.
 */
package app.renvarix.com.storage;

import android.content.SharedPreferences;

import app.renvarix.com.TonsApplication;

public class MapData {
    /**
     * Public and non-final, so code outside the class can read or replace the instance that
     * getInstance hands out.
     */
    public static MapData _instance = null;

    private final String SHARED_PREF_NAME = "map_data";

    private final String ADDRESS = "address";
    private final String LAT = "lat";
    private final String LNG = "lng";

    private static SharedPreferences _sharedpreference;
    private static SharedPreferences.Editor _sharedprefEditor;

    private MapData() {

    }

    public static MapData getInstance() {
        if (_instance == null) {
            _instance = new MapData();
            _instance.iniSharedPref();
        }
        return _instance;
    }

    public void iniSharedPref() {
        _sharedpreference = get_sharedpreference();
        _sharedprefEditor = get_sharedprefEditor();
    }

    private SharedPreferences get_sharedpreference() {
        if (_sharedpreference == null) {
            _sharedpreference = TonsApplication.appContext.getSharedPreferences(SHARED_PREF_NAME, android.content.Context.MODE_PRIVATE);
        }
        return _sharedpreference;
    }

    private SharedPreferences.Editor get_sharedprefEditor() {
        if (_sharedprefEditor == null) {
            _sharedprefEditor = get_sharedpreference().edit();
        }
        return _sharedprefEditor;
    }

    public void setADDRESS(String mobile) {
        _sharedprefEditor.putString(ADDRESS, mobile).commit();
    }

    public String getADDRESS() {
        return _sharedpreference.getString(ADDRESS, null);
    }

    public void setLAT(String userName) {
        _sharedprefEditor.putString(LAT, userName).commit();
    }

    public String getLAT() {
        return _sharedpreference.getString(LAT, null);
    }

    public void setLNG(String verfication) {
        _sharedprefEditor.putString(LNG, verfication).commit();
    }

    public String getLNG() {
        return _sharedpreference.getString(LNG, null);
    }

    /**
     * Each setter commits separately, so clearing takes three writes; storing null removes the
     * key, so every getter then returns its null default.
     */
    public void clearData() {
        setADDRESS(null);
        setLAT(null);
        setLNG(null);
    }

}
