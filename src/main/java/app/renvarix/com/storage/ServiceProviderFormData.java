/*
 * Keeps the answers of a service-provider sign-up form in the private preferences file
 * service_provider_form_data: name, mobile, gender, a birth date split into day, month and year,
 * blood group, house name, pincode, district, panchayat, ward, state, two file paths and a
 * referrer's name and contact. getInstance creates the single instance lazily and binds the static
 * preference and editor fields; each setter then puts one string and commits at once, and
 * clearData blanks every field. All values are strings, so nothing here checks format or range.
 */
package app.renvarix.com.storage;

import android.content.SharedPreferences;

import app.renvarix.com.TonsApplication;

public class ServiceProviderFormData {

    private static ServiceProviderFormData _instance = null;

    private final String SHARED_PREFERENCE_NAME = "service_provider_form_data";
    private final String NAME = "NAME";
    private final String MOBILE = "MOBILE";

    private final String GENDER = "GENDER";
    /**
     * The date is held as three independent strings, so a partial date, such as day "05" with
     * month and year still null, can be stored and read back.
     */
    private final String DATE_DD = "DATE_DD";
    private final String DATE_MM = "DATE_MM";
    private final String DATE_YYYY = "DATE_YYYY";

    private final String BLOOD_GRP = "BLOOD_GRP";
    private final String HOUSE_NAME = "HOUSE_NAME";

    private final String PINCODE = "PINCODE";
    private final String DISTRICT = "DISTRICT";
    private final String PANCHAYAT = "PANCHAYAT";
    private final String WARD = "WARD";

    /**
     * These two keys hold paths, not file contents; this class never touches the files themselves,
     * and clearData only forgets the paths.
     */
    private final String ID_PROOF_PATH = "ID_PROOF_PATH";
    private final String PROFILE_PHOTO = "PROFILE_PHOTO";

    private final String STATE = "STATE";

    private final String REFER_BY_NAME = "REFER_BY_NAME";
    private final String REFER_BY_CONTACT = "REFER_BY_CONTACT";

    /**
     * Static and lazily filled, then reused for the life of the process; getSharedPreferences
     * returns one instance per name, so any other user of this file name sees the same data.
     */
    private static SharedPreferences _sharedPreferences;
    private static SharedPreferences.Editor _sharedPrefEditor;

    private ServiceProviderFormData() {

    }

    public static ServiceProviderFormData getInstance() {
        if (_instance == null) {
            _instance = new ServiceProviderFormData();
            _instance._initSharedPreferences();
        }
        return _instance;
    }

    /**
     * Calling it again leaves the fields as they are, since both getters only assign when null.
     */
    public void _initSharedPreferences() {
        _sharedPreferences = _getSharedPref();
        _sharedPrefEditor = _getSharedPrefEditor();
    }

    /**
     * Needs TonsApplication.appContext on first use; a null context throws NullPointerException
     * here.
     */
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

    public void setName(String name) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        // commit() blocks until the write finishes and its result is ignored; passing null removes
        // the NAME key, so getName then returns null.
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

    public void setGender(String gender) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(GENDER, gender).commit();
    }

    public String getGender() {
        return _getSharedPref().getString(GENDER, null);
    }

    public void setDate_DD(String day) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(DATE_DD, day).commit();
    }

    public String getDate_DD() {
        return _getSharedPref().getString(DATE_DD, null);
    }

    public void setDate_MM(String month) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(DATE_MM, month).commit();
    }

    public String getDate_MM() {
        return _getSharedPref().getString(DATE_MM, null);
    }

    public void setDate_YYYY(String year) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(DATE_YYYY, year).commit();
    }

    public String getDate_YYYY() {
        return _getSharedPref().getString(DATE_YYYY, null);
    }

    public void setBloodGroup(String bloodGroup) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(BLOOD_GRP, bloodGroup).commit();
    }

    public String getBloodGroup() {
        return _getSharedPref().getString(BLOOD_GRP, null);
    }

    public void setHouseName(String houseName) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(HOUSE_NAME, houseName).commit();
    }

    public String getHouseName() {
        return _getSharedPref().getString(HOUSE_NAME, null);
    }

    /**
     * Kept as a string, so leading zeros survive: "012345" reads back unchanged.
     */
    public void setPincode(String pincode) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(PINCODE, pincode).commit();
    }

    public String getPincode() {
        return _getSharedPref().getString(PINCODE, null);
    }

    public void setDistrict(String district) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(DISTRICT, district).commit();
    }

    public String getDistrict() {
        return _getSharedPref().getString(DISTRICT, null);
    }

    public void setPanchayat(String panchayat) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(PANCHAYAT, panchayat).commit();
    }

    public String getPanchayat() {
        return _getSharedPref().getString(PANCHAYAT, null);
    }

    public void setWard(String ward) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(WARD, ward).commit();
    }

    public String getWard() {
        return _getSharedPref().getString(WARD, null);
    }

    public void setIdProofPath(String idProofPath) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(ID_PROOF_PATH, idProofPath).commit();
    }

    public String getIdProofPath() {
        return _getSharedPref().getString(ID_PROOF_PATH, null);
    }

    /**
     * The value lives under the key PROFILE_PHOTO, which getProfilePath reads back.
     */
    public void setProfilePath(String profilePath) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(PROFILE_PHOTO, profilePath).commit();
    }

    public String getProfilePath() {
        return _getSharedPref().getString(PROFILE_PHOTO, null);
    }

    public void setState(String state) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(STATE, state).commit();
    }

    public String getState() {
        return _getSharedPref().getString(STATE, null);
    }

    /**
     * When never set, both referrer getters return null.
     */
    public void setRefereByName(String name) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(REFER_BY_NAME, name).commit();
    }

    public String getRefereByName() {
        return _getSharedPref().getString(REFER_BY_NAME, null);
    }

    public void setRefereByContact(String contact) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(REFER_BY_CONTACT, contact).commit();
    }

    public String getRefereByContact() {
        return _getSharedPref().getString(REFER_BY_CONTACT, null);
    }

    /**
     * Seventeen separate commits, one per field, each writing null so its key is removed; the
     * fields are independent, so order does not matter. Unlike clear() on the editor, this touches
     * only the keys listed, so a key added later must also be added here or it will survive a
     * clear.
     */
    public void clearData() {

        setMobile(null);
        setName(null);
        setGender(null);
        setDate_DD(null);
        setDate_MM(null);
        setDate_YYYY(null);
        setBloodGroup(null);
        setHouseName(null);
        setPincode(null);
        setDistrict(null);
        setPanchayat(null);
        setWard(null);
        setIdProofPath(null);
        setProfilePath(null);
        setState(null);
        setRefereByName(null);
        setRefereByContact(null);
    }
}
