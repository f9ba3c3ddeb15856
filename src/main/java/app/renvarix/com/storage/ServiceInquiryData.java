/*
 * Holds the fields of a service inquiry: title, date and time range, job and base type, a number,
 * pickup and drop-off places with coordinates, category and subcategory ids, service title and a
 * remark. Values live in the private preferences file user_data, the same file name UserData uses,
 * so both classes read and write one store and UserData.clearData wipes these keys too.
 * getInstance creates the single instance lazily and binds the shared static editor; every setter
 * commits on its own, and clearData resets the fields one by one.
 */
package app.renvarix.com.storage;

import android.content.SharedPreferences;

import app.renvarix.com.TonsApplication;

public class ServiceInquiryData {

    private static ServiceInquiryData _instance = null;

    /**
     * Shared with UserData; a key added here that matches one there, such as NAME or MOBILE, would
     * overwrite that class's value.
     */
    private final String SHARED_PREFERENCE_NAME = "user_data";
    private final String TITLE = "title";
    private final String FROM_DATE = "fromDate";
    private final String TO_DATE = "toDate";
    private final String FROM_TIME = "fromTime";
    private final String TO_TIME = "toTime";
    private final String JOBTYPE = "jobType";
    private final String BASETYPE = "baseType";
    private final String D_NUMBER = "NUMBER";
    private final String PICK_UP_AREA = "PICK_UP_AREA";
    private final String PICK_UP_LAT = "PICK_UP_LAT";
    private final String PICK_UP_LNG = "PICK_UP_LNG";
    private final String DROP_OFF_AREA = "DROP_OFF_AREA";
    private final String DROP_OFF_LAT = "DROP_OFF_LAT";
    private final String DROP_OFF_LNG = "DROP_OFF_LNG";

    private final String CATEGORY_ID = "CATEGORY_ID";
    private final String SUB_CATEGORY_ID = "SUB_CATEGORY_ID";
    private final String SERVICE_TITLE = "SERVICE_TITLE";
    private final String REMARK = "REMARK";

    /**
     * Static and shared by the one instance; the lazy getters fill them on demand, so the
     * accessors work as long as TonsApplication.appContext is set when first used.
     */
    private static SharedPreferences _sharedPreferences;
    private static SharedPreferences.Editor _sharedPrefEditor;

    private ServiceInquiryData() {

    }

    public static ServiceInquiryData getInstance() {
        if (_instance == null) {
            _instance = new ServiceInquiryData();
            _instance._initSharedPreferences();
        }
        return _instance;
    }

    /**
     * Calling it again changes nothing, since both lazy getters only assign when their field is
     * still null.
     */
    public void _initSharedPreferences() {
        _sharedPreferences = _getSharedPref();
        _sharedPrefEditor = _getSharedPrefEditor();
    }

    private SharedPreferences _getSharedPref() {
        if (_sharedPreferences == null)
            _sharedPreferences = TonsApplication.appContext.getSharedPreferences(SHARED_PREFERENCE_NAME, android.content.Context.MODE_PRIVATE);
        return _sharedPreferences;
    }

    /**
     * One editor is kept for the life of the process; since each setter commits right after its
     * put, no edit is left pending between calls.
     */
    private SharedPreferences.Editor _getSharedPrefEditor() {
        if (_sharedPrefEditor == null) {
            SharedPreferences sharedPreferences = _getSharedPref();
            _sharedPrefEditor = sharedPreferences.edit();
        }
        return _sharedPrefEditor;
    }

    public void setTitle(String title) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        // commit() writes synchronously and returns a success flag that is ignored here; a null
        // title removes the key.
        editor.putString(TITLE, title).commit();
    }

    public String getTitle() {
        return _getSharedPref().getString(TITLE, null);
    }

    public void setFromDate(String fromDate) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(FROM_DATE, fromDate).commit();
    }

    public String getFromDate() {
        return _getSharedPref().getString(FROM_DATE, null);
    }

    public void setToDate(String toDate) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(TO_DATE, toDate).commit();
    }

    public String getToDate() {
        return _getSharedPref().getString(TO_DATE, null);
    }

    public void setFromTime(String fromTime) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(FROM_TIME, fromTime).commit();
    }

    public String getFromTime() {
        return _getSharedPref().getString(FROM_TIME, null);
    }

    public void setToTime(String toTime) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(TO_TIME, toTime).commit();
    }

    public String getToTime() {
        return _getSharedPref().getString(TO_TIME, null);
    }

    /**
     * Job type, base type and both category ids are ints whose unset default is 0, so a stored 0
     * cannot be told apart from a value never written.
     */
    public void setJobType(int jobType) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putInt(JOBTYPE, jobType).commit();
    }

    public int getJobType() {
        return _getSharedPref().getInt(JOBTYPE, 0);
    }

    public void setBaseType(int baseType) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putInt(BASETYPE, baseType).commit();
    }

    public int getBaseType() {
        return _getSharedPref().getInt(BASETYPE, 0);
    }

    public void setNumber(String number) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(D_NUMBER, number).commit();
    }

    public String getNumber() {
        return _getSharedPref().getString(D_NUMBER, null);
    }

    public void setPickUpArea(String area) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(PICK_UP_AREA, area).commit();
    }

    public String getPickUpArea() {
        return _getSharedPref().getString(PICK_UP_AREA, null);
    }

    /**
     * Coordinates are stored as strings, not numbers, so no parsing or range check happens here.
     */
    public void setPickUpLat(String pickUpLat) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(PICK_UP_LAT, pickUpLat).commit();
    }

    public String getPickUpLat() {
        return _getSharedPref().getString(PICK_UP_LAT, null);
    }

    public void setPickUpLng(String pickUpLng) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(PICK_UP_LNG, pickUpLng).commit();
    }

    public String getPickUpLng() {
        return _getSharedPref().getString(PICK_UP_LNG, null);
    }

    public void setDropOffArea(String area) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(DROP_OFF_AREA, area).commit();
    }

    public void setDropOffLat(String setDropOffLat) {
        // The drop-off setters mirror the pickup ones; getDropOffArea sits after the coordinate
        // getters but reads the same DROP_OFF_AREA key.
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(DROP_OFF_LAT, setDropOffLat).commit();
    }

    public String getDropOffLat() {
        return _getSharedPref().getString(DROP_OFF_LAT, null);
    }


    public void setDropOffLng(String setDropOffLng) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(DROP_OFF_LNG, setDropOffLng).commit();
    }

    public String getDropOffLng() {
        return _getSharedPref().getString(DROP_OFF_LNG, null);
    }

    public String getDropOffArea() {
        return _getSharedPref().getString(DROP_OFF_AREA, null);
    }

    public void setCategoryId(int categoryId) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putInt(CATEGORY_ID, categoryId).commit();
    }

    /**
     * Reads CATEGORY_ID as written by setCategoryId and returns 0 when unset.
     */
    public int getCategoruId() {
        return _getSharedPref().getInt(CATEGORY_ID, 0);
    }

    public void setSubCategoryId(int subCategoryId) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putInt(SUB_CATEGORY_ID, subCategoryId).commit();
    }

    public int getSubCategoruId() {
        return _getSharedPref().getInt(SUB_CATEGORY_ID, 0);
    }

    public void setServiceTitle(String setServiceTitle) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(SERVICE_TITLE, setServiceTitle).commit();
    }

    public String getServiceTitle() {
        return _getSharedPref().getString(SERVICE_TITLE, null);
    }

    public void setRemark(String remark) {
        SharedPreferences.Editor editor = _getSharedPrefEditor();
        editor.putString(REMARK, remark).commit();
    }

    public String getRemark() {
        return _getSharedPref().getString(REMARK, null);
    }

    /**
     * Eighteen separate commits, one per field: string fields become null, which removes their
     * keys, and int fields are written as 0, which matches their read default. Only this class's
     * keys are touched, unlike UserData.clearData, which empties the whole user_data file.
     */
    public void clearData() {
        setTitle(null);
        setFromDate(null);
        setToDate(null);
        setFromTime(null);
        setToTime(null);
        setJobType(0);
        setBaseType(0);
        setNumber(null);

        setPickUpArea(null);
        setPickUpLat(null);
        setPickUpLng(null);

        setDropOffArea(null);
        setDropOffLat(null);
        setDropOffLng(null);

        setCategoryId(0);
        setSubCategoryId(0);
        setServiceTitle(null);
        setRemark(null);

    }
}
