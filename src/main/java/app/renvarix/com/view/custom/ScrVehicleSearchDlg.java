/*
 * Collects a pick-up location, a drop-off location, a date and a time for a vehicle search, and
 * sends them to the vehicleLabourSearch endpoint. When the reply carries a true status, it opens
 * ScrLabourListingVehicle with the same parameters. Launch extras put the category, sub-category
 * and title into the shared ServiceInquiryData singleton. The location rows open ScrMapForService,
 * and onResume copies the pick-up and drop-off areas from that singleton into the labels. A submit
 * goes through doVAlidate, then callAPI2 runs the request asynchronously behind a progress dialog,
 * and onDestroy calls clearData on the singleton.
 */
package app.renvarix.com.view.custom;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.ScrLabourListingVehicle;
import app.renvarix.com.view.ScrMapForService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener, so one onClick switch handles every tappable view
 * registered in intiUI.
 */
public class ScrVehicleSearchDlg extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_close, tv_title,tv_pick_up_location,tv_drop_of_location;
    private EditText et_from_date, et_from_time,et_remark;
    private LinearLayout ll_date, ll_time,ll_pick_up_location,ll_drop_off_location;
    private ImageView ic_date, ic_time;
   private Button bt_submit;
    private ApiInterface apiInterface;
    /**
     * These are filled from the launch extras, and getInt leaves each at 0 when its key is absent;
     * base_type is read and logged alongside the ids.
     */
    int categoryId = 0,subCategoryId = 0,base_type = 0;
    String title = null;
    /**
     * Holds the last date chosen in the picker and seeds the next picker, so reopening shows that
     * day rather than today.
     */
    private Calendar myCalendar;
     /**
      * Writes year, month and day into myCalendar before formatting, so the next picker opens on
      * the chosen day. With Locale.US the text is a two-digit day, a three-letter English month
      * and a four-digit year, whatever the device language.
      */
     DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
    {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd-MMM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            et_from_date.setText(sdf.format(myCalendar.getTime()));
        }

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_vehicle_search_dlg);

        // Both dimensions set to MATCH_PARENT stretch the window over the whole screen.
        // setFinishOnTouchOutside(false) stops a tap outside the window from finishing the
        // activity.
        getWindow().setLayout((int) (ViewGroup.LayoutParams.MATCH_PARENT),
                (int) (ViewGroup.LayoutParams.MATCH_PARENT));

        setFinishOnTouchOutside(false);
        // intiUI must run before getIntentData, because getIntentData writes the title into
        // tv_title and would hit a null view otherwise.
        intiUI();
        getIntentData();
        // Created last; callAPI2 needs it, and is reached only from a submit click, which cannot
        // happen before onCreate returns.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    public void intiUI() {
        myCalendar = Calendar.getInstance();
        tv_title = findViewById(R.id.tv_title);
        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        et_from_date = findViewById(R.id.et_from_date);
        et_from_date.setOnClickListener(this);
        et_from_time = findViewById(R.id.et_from_time);
        et_from_time.setOnClickListener(this);
        ll_date = findViewById(R.id.ll_date);
        ll_date.setOnClickListener(this);
        ll_time = findViewById(R.id.ll_time);
        ll_time.setOnClickListener(this);
        ic_date = findViewById(R.id.ic_date);
        ic_date.setOnClickListener(this);
        ic_time = findViewById(R.id.ic_time);
        ic_time.setOnClickListener(this);
        tv_pick_up_location = findViewById(R.id.tv_pick_up_location);
        tv_drop_of_location = findViewById(R.id.tv_drop_of_location);
        et_remark = findViewById(R.id.et_remark);

        ll_pick_up_location = findViewById(R.id.ll_pick_up_location);
        ll_pick_up_location.setOnClickListener(this);
        ll_drop_off_location = findViewById(R.id.ll_drop_off_location);
        ll_drop_off_location.setOnClickListener(this);

        bt_submit = findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);
        // Prefills today's date in the picker's own pattern and the current time as lowercase
        // "hh:mm a". For example, 21:05 becomes "09:05 pm", the same shape onTimeSet writes.
        Calendar cal = Calendar.getInstance();
        Date currentLocalTime = cal.getTime();

        System.out.println("Current time => " + currentLocalTime);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        final String currentDate = sdf.format(currentLocalTime);
        Log.d("TAG", "showDialog: from date : "+currentDate);
        et_from_date.setText(currentDate);
        final SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.US);
        final String currentTime = sdf2.format(Calendar.getInstance().getTime()).toLowerCase(Locale.US);
        Log.d("TAG", "showDialog: from time : "+Calendar.getInstance().getTime());
        Log.d("TAG", "showDialog: parsed from time : "+currentTime);

        et_from_time.setText(currentTime);
    }

    public void getIntentData() {
        // getInt gives 0 and getString gives null for a missing key. With no extras at all, the
        // fields keep their defaults, the title label is left unchanged and ServiceInquiryData is
        // not written.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            categoryId = extras.getInt("categoryId");
            subCategoryId = extras.getInt("subCategoryId");
            title = extras.getString("title");
            base_type = extras.getInt("base_type");

            // The ids go into the singleton because doVAlidate reads category and sub-category
            // from there, not from these fields.
            ServiceInquiryData.getInstance().setCategoryId(categoryId);
            ServiceInquiryData.getInstance().setSubCategoryId(subCategoryId);
            ServiceInquiryData.getInstance().setServiceTitle(title);
            tv_title.setText(title);
        }
        Log.d("TAG", "getIntentData: category id : "+categoryId+" sub-category id : "+subCategoryId+" title : "+title+" base_type : "+base_type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "onResume: pickup area : " + ServiceInquiryData.getInstance().getPickUpArea());
        Log.d("TAG", "onResume: dropoff area : "+ServiceInquiryData.getInstance().getDropOffArea());
           // Runs on every return to this screen, including after a map screen closes, so any area
           // stored in ServiceInquiryData meanwhile shows in its label. A null area leaves the
           // earlier text in place.
           if(ServiceInquiryData.getInstance().getPickUpArea()!=null){
               tv_pick_up_location.setText(ServiceInquiryData.getInstance().getPickUpArea());
           }
           if(ServiceInquiryData.getInstance().getDropOffArea()!= null){
              tv_drop_of_location.setText(ServiceInquiryData.getInstance().getDropOffArea());
           }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pick_up_location:
                Intent mIntent = new Intent(ScrVehicleSearchDlg.this,ScrMapForService.class);
                // The pick-up row sends location_type 1 and the drop-off row sends 2, both to the
                // same map screen.
                mIntent.putExtra("location_type", 1);
                startActivity(mIntent);
                break;
            case R.id.ll_drop_off_location:
                Intent iIntent = new Intent(ScrVehicleSearchDlg.this,ScrMapForService.class);
                iIntent.putExtra("location_type", 2);
                startActivity(iIntent);
                break;
            case R.id.et_from_date:
            case R.id.ll_date:
            case R.id.ic_date:
                // The picker opens on the date held in myCalendar. setMinDate with the current
                // time greys out every day before today.
                DatePickerDialog mDatePicker = new DatePickerDialog(ScrVehicleSearchDlg.this,R.style.DialogTheme, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() );
                mDatePicker.show();
                break;
            case R.id.et_from_time:
            case R.id.ll_time:
            case R.id.ic_time:
                // The time picker always opens at the current clock time in 12-hour mode (the
                // false argument), not at the time already in the field.
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(ScrVehicleSearchDlg.this,R.style.DialogTheme,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                         // Converts the 24-hour value to 12-hour text. Hour 0
                                         // gives "12:mm am", hour 12 gives "12:mm pm", and 13:05
                                         // gives 13 % 12 = 1, so "01:05 pm".
                                         int  hourToDisplay = hourOfDay % 12;
                                hourToDisplay = (hourToDisplay == 0) ? 12 : hourToDisplay;
                                et_from_time.setText(String.format("%02d:%02d %s", hourToDisplay, minute, hourOfDay < 12 ? "am" : "pm"));
                            }
                        }, mHour, mMinute, false);
                timePickerDialog.show();
                break;
            case R.id.bt_submit:
                doVAlidate();
                break;
            case R.id.tv_close:
               finish();
                break;

        }
    }
    private void doVAlidate(){
        // Only the two location labels are checked, since date and time are prefilled in intiUI.
        // The first empty label shows its toast and stops the submit.
        if (TextUtils.isEmpty(tv_pick_up_location.getText().toString())) {
            CustomToast.showToast(ScrVehicleSearchDlg.this, "Please Select Pick Up Location");
            return;
        }else if (TextUtils.isEmpty(tv_drop_of_location.getText().toString())) {
            CustomToast.showToast(ScrVehicleSearchDlg.this, "Please Select Drop off Location");
            return;
        }
        Log.d("TAG", "onClick: subCategory id : "+subCategoryId);

        // Ids and coordinates come from ServiceInquiryData rather than this activity's fields.
        // Each one is turned into text by concatenation with an empty string.
        HashMap<String, String> params = new HashMap<>();
        params.put("fromDate", ""+et_from_date.getText().toString());
        params.put("fromTime", ""+et_from_time.getText().toString());
        params.put("categoryId", ""+ServiceInquiryData.getInstance().getCategoruId());
        params.put("subCategoryId", ""+ServiceInquiryData.getInstance().getSubCategoruId());
        params.put("latitude_pickup", ""+ServiceInquiryData.getInstance().getPickUpLat());
        params.put("longitude_pickup", ""+ServiceInquiryData.getInstance().getPickUpLng());
        params.put("latitude_dropoff", ""+ServiceInquiryData.getInstance().getDropOffLat());
        params.put("longitude_dropoff", ""+ServiceInquiryData.getInstance().getDropOffLng());

        // The chosen date, time and remark are kept in ServiceInquiryData; the remark is not put
        // into the request map.
        ServiceInquiryData.getInstance().setFromDate(et_from_date.getText().toString());
        ServiceInquiryData.getInstance().setFromTime(et_from_time.getText().toString());
        ServiceInquiryData.getInstance().setRemark(et_remark.getText().toString());
        callAPI2(params);
    }
    public void callAPI2(HashMap<String, String> params) {
        // The dialog is shown before the asynchronous call, and both callbacks close it, so it
        // never stays on screen after a reply or an error.
        CustomDialog.showDialog(ScrVehicleSearchDlg.this, "Please Wait...");
        apiInterface.vehicleLabourSearch(UserData.getInstance().getTOKEN(), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrVehicleSearchDlg.this);
                Log.d("TAG", "onResponse: vehicleLabourSearch : " + response.body());
                Log.d("TAG", "onResponse: vehicleLabourSearch url : " + call.request().url().toString());
                // A non-2xx reply only closes the dialog and returns, with nothing shown to the
                // user.
                if (!response.isSuccessful()) {

                    return;
                }

                try {
                    // Both "status" and "message" must be present. A missing key or a body that is
                    // not JSON throws JSONException, which is only logged, and the user sees
                    // nothing.
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {
                        Intent scrPaymentDetail = new Intent(ScrVehicleSearchDlg.this, ScrLabourListingVehicle.class);
                        // Passes the same HashMap as a Serializable extra, so the listing screen
                        // gets the exact search parameters. This screen stays on the back stack
                        // beneath it.
                        scrPaymentDetail.putExtra("params",params);
                        startActivity(scrPaymentDetail);
                    } else {
                        CustomToast.showToast(ScrVehicleSearchDlg.this, "" + message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: vehicleLabourSearch JSON Exception : " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Called when the request could not complete, such as a network error. It closes
                // the dialog and shows a generic retry toast.
                CustomDialog.closeDialog(ScrVehicleSearchDlg.this);
                Log.d("TAG", "onFailure: vehicleLabourSearch " + t.getMessage());
                CustomToast.showToast(ScrVehicleSearchDlg.this, "Something went wrong, please try again");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared inquiry state each time this activity is destroyed, including by the
        // close button's finish().
        ServiceInquiryData.getInstance().clearData();
    }
}
