/*
 * Collects pick-up and drop-off locations, a date, a time and a remark for one service, and books
 * it through bookServiceVehicle. On success it shows a toast and restarts the app on ScrHome in a
 * fresh task. Launch extras supply the category, sub-category and title, which are copied into the
 * shared ServiceInquiryData singleton. They also supply an id and service_type, which go straight
 * into the booking request. The singleton also supplies the areas shown in onResume and the
 * coordinates read in doVAlidate. A submit goes through doVAlidate, then callAPI2 posts
 * asynchronously behind a progress dialog, and onDestroy clears the singleton.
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
import app.renvarix.com.view.ScrHome;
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
 * Inflates activity_scr_vehicle_search_dlg, so every view id bound in intiUI must exist in that
 * layout.
 */
public class ScrVehicleSearchDlg2 extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_close, tv_title,tv_pick_up_location,tv_drop_of_location;
    private EditText et_from_date, et_from_time,et_remark;
    private LinearLayout ll_date, ll_time,ll_pick_up_location,ll_drop_off_location;
    private ImageView ic_date, ic_time;
   private Button bt_submit;
    private ApiInterface apiInterface;
    int categoryId = 0,subCategoryId = 0;
    String title = null;
    /**
     * id and service_type come from the launch extras and are sent as booking fields; both stay 0
     * when the keys are absent.
     */
    int id =0,service_type = 0;
    private Calendar myCalendar;
     /**
      * Stores the picked day in myCalendar, so the next picker starts there. It formats the day
      * with Locale.US, giving an English month abbreviation between a two-digit day and a
      * four-digit year.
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

        // The window fills the screen in both directions, and a touch outside it does not finish
        // the activity.
        getWindow().setLayout((int) (ViewGroup.LayoutParams.MATCH_PARENT),
                (int) (ViewGroup.LayoutParams.MATCH_PARENT));

        setFinishOnTouchOutside(false);
        // Order matters: views are bound before getIntentData sets the title on tv_title. The API
        // client is created before any submit click can call callAPI2.
        intiUI();
        getIntentData();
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
        // Seeds both fields with the present moment. The time is lowercased so a value such as
        // 07:40 PM reads "07:40 pm", matching the text onTimeSet produces.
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
        // Without extras, every id stays 0 and the title stays null. The singleton is not touched,
        // and tv_title keeps its layout text.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            categoryId = extras.getInt("categoryId");
            subCategoryId = extras.getInt("subCategoryId");
            title = extras.getString("title");
            id = extras.getInt("id");
            service_type = extras.getInt("service_type");

            // doVAlidate reads the sub-category from the singleton, so it must be stored here
            // before a submit.
            ServiceInquiryData.getInstance().setCategoryId(categoryId);
            ServiceInquiryData.getInstance().setSubCategoryId(subCategoryId);
            ServiceInquiryData.getInstance().setServiceTitle(title);
            tv_title.setText(title);
        }
        Log.d("TAG", "getIntentData: category id : "+categoryId+" sub-category id : "+subCategoryId+" title : "+title+" id : "+id
                +" Service type : "+service_type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "onResume: pickup area : " + ServiceInquiryData.getInstance().getPickUpArea());
        Log.d("TAG", "onResume: dropoff area : "+ServiceInquiryData.getInstance().getDropOffArea());
           // Re-reads the singleton whenever the screen comes back to the foreground, such as
           // after a map screen. Only non-null areas overwrite the labels.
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
                Intent mIntent = new Intent(ScrVehicleSearchDlg2.this,ScrMapForService.class);
                // Pick-up opens the map with location_type 1; the drop-off row below uses 2.
                mIntent.putExtra("location_type", 1);
                startActivity(mIntent);
                break;
            case R.id.ll_drop_off_location:
                Intent iIntent = new Intent(ScrVehicleSearchDlg2.this,ScrMapForService.class);
                iIntent.putExtra("location_type", 2);
                startActivity(iIntent);
                break;
            case R.id.et_from_date:
            case R.id.ll_date:
            case R.id.ic_date:
                // Opens on the date in myCalendar. setMinDate with the current time disables every
                // earlier day.
                DatePickerDialog mDatePicker = new DatePickerDialog(ScrVehicleSearchDlg2.this,R.style.DialogTheme, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() );
                mDatePicker.show();
                break;
            case R.id.et_from_time:
            case R.id.ll_time:
            case R.id.ic_time:
                // Starts the 12-hour time picker (false means not 24-hour) at the current hour and
                // minute each time, ignoring the field's current text.
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(ScrVehicleSearchDlg2.this,R.style.DialogTheme,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                         // Maps 0..23 to a 12-hour clock. For example, 0:07 gives
                                         // 0 % 12 = 0, which becomes 12, so "12:07 am". 23:59
                                         // gives 11, so "11:59 pm".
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
        // Date and time always hold prefilled text, so only the pick-up and drop-off labels are
        // checked. An empty one shows a toast and ends the submit.
        if (TextUtils.isEmpty(tv_pick_up_location.getText().toString())) {
            CustomToast.showToast(ScrVehicleSearchDlg2.this, "Please Select Pick Up Location");
            return;
        }else if (TextUtils.isEmpty(tv_drop_of_location.getText().toString())) {
            CustomToast.showToast(ScrVehicleSearchDlg2.this, "Please Select Drop off Location");
            return;
        }
        Log.d("TAG", "onClick: subCategory id : "+subCategoryId);

        HashMap<String, String> params = new HashMap<>();

        // This booking map sends the sub-category under the key "subcategoryId" and has no
        // categoryId entry. The coordinates are read from ServiceInquiryData and turned into text
        // by concatenation.
        params.put("id", ""+id);
        params.put("service_type", ""+service_type);
        params.put("fromDate", ""+et_from_date.getText().toString());
        params.put("fromTime", ""+et_from_time.getText().toString());
        params.put("subcategoryId", ""+ServiceInquiryData.getInstance().getSubCategoruId());
        params.put("latitude_pickup", ""+ServiceInquiryData.getInstance().getPickUpLat());
        params.put("longitude_pickup", ""+ServiceInquiryData.getInstance().getPickUpLng());
        params.put("latitude_dropoff", ""+ServiceInquiryData.getInstance().getDropOffLat());
        params.put("longitude_dropoff", ""+ServiceInquiryData.getInstance().getDropOffLng());

        // The remark goes both into the request under "remarks" and into the singleton, with the
        // chosen date and time.
        params.put("remarks", ""+et_remark.getText().toString());
        ServiceInquiryData.getInstance().setFromDate(et_from_date.getText().toString());
        ServiceInquiryData.getInstance().setFromTime(et_from_time.getText().toString());
        ServiceInquiryData.getInstance().setRemark(et_remark.getText().toString());
        callAPI2(params);
    }
    public void callAPI2(HashMap<String, String> params) {
        CustomDialog.showDialog(ScrVehicleSearchDlg2.this, "Please Wait...");
        // Runs asynchronously with the user's token from UserData. The progress dialog shown above
        // is closed first in both callbacks.
        apiInterface.bookServiceVehicle(UserData.getInstance().getTOKEN(), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrVehicleSearchDlg2.this);
                Log.d("TAG", "onResponse: vehicleLabourSearch : " + response.body());
                Log.d("TAG", "onResponse: vehicleLabourSearch url : " + call.request().url().toString());
                // An unsuccessful HTTP status closes the dialog and returns without any toast.
                if (!response.isSuccessful()) {

                    return;
                }

                try {
                    // The body must be a JSON object with both "status" and "message". If either
                    // is missing, the JSONException is logged and the user gets no feedback.
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {
                        CustomToast.showToast(ScrVehicleSearchDlg2.this, "Service has been Booked");
                         Intent intent = new Intent(ScrVehicleSearchDlg2.this, ScrHome.class);
                         // NEW_TASK together with CLEAR_TASK empties the current task before
                         // ScrHome starts, finishing this screen and every screen beneath it. The
                         // "Home" extra carries "JOB_BOOKED" to the new ScrHome.
                         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.putExtra("Home", "JOB_BOOKED");
                                            startActivity(intent);
                    } else {
                        CustomToast.showToast(ScrVehicleSearchDlg2.this, "" + message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: vehicleLabourSearch JSON Exception : " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Called when no HTTP response arrived, such as on a network error. It closes the
                // dialog and tells the user the booking failed.
                CustomDialog.closeDialog(ScrVehicleSearchDlg2.this);
                Log.d("TAG", "onFailure: vehicleLabourSearch " + t.getMessage());
                CustomToast.showToast(ScrVehicleSearchDlg2.this, "Unable to book service, please try again");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs when the activity is destroyed, including the teardown from the cleared task after
        // a booking, and clears the shared inquiry data.
        ServiceInquiryData.getInstance().clearData();
    }
}
