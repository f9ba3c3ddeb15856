/*
 * Full-screen activity that collects a service search: gender, a start date and time, and either a
 * number of hours or days or a number of units, then sends it to one of two API calls. onCreate
 * first builds the widgets with today's date and the current time filled in, then reads the intent
 * extras, whose base type decides whether the duration section or the units section is shown. The
 * radio buttons swap the spinner's contents and record a job type in the shared ServiceInquiryData
 * singleton. Submitting checks the visible fields, copies the inputs into that singleton and into
 * a parameter map, and on a successful response opens ScrLabourListing with the same map. The
 * singleton is cleared when this activity is destroyed.
 */
package app.renvarix.com.view.custom;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.ScrLabourListing;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * The activity is its own listener for both radio check changes and clicks, so onCheckedChanged
 * and onClick each dispatch on the view id.
 */
public class ScrOtherSearchDialoge extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private static final String TAG = "TAG";

    Button bt_submit;
    ImageView ic_date, ic_time;

    /**
     * sp_num_of_hours_and_days shows either the hours list (prompt plus 1 to 12) or the days list
     * (prompt plus 1 to 5), always with the prompt at position 0.
     */
    private AppCompatSpinner sp_gender, sp_num_of_hours_and_days;

    TextView tv_title, tv_close;

    /**
     * myCalendar keeps the last date picked, so reopening the date picker starts on that date
     * rather than today.
     */
    private Calendar myCalendar;
    private EditText et_from_date, et_from_time;

    private RadioButton rb_daily, rb_hourly, rb_unit;

    EditText et_remark;
    EditText et_number_of_units;
    LinearLayout ll_date, ll_time, ll_radio, ll_num_of_hours_and_days, ll_number_of_units;

    ArrayAdapter<String> gender_adapter;
    ArrayList<String> gender_list;

    /**
     * number_days_list is cleared and refilled in place by the radio handlers, and this adapter is
     * then notified so the spinner shows the new entries.
     */
    ArrayAdapter<String> number_days_adapter;
    ArrayList<String> number_days_list;


    /**
     * These keep their defaults of 0 and null when the activity is started without extras;
     * base_type is compared against 3 and 0 to choose which sections appear.
     */
    int categoryId = 0, subCategoryId = 0;
    String title = null;
    int base_type = 0;
    String unit_type = null;


    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_other_search_dialoge);
        // Stretches the window to fill the screen, and turning off finish-on-touch-outside means a
        // tap outside the window does not close it; tv_close calls finish instead.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(false);
        // initUI must run before getIntentData, because getIntentData uses ll_radio, tv_title and
        // the other views that are only looked up there.
        initUI();
        getIntentData();
    }

    public void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        myCalendar = Calendar.getInstance();
        sp_gender = findViewById(R.id.sp_gender);

        //gender
        gender_list = new ArrayList<>();
        // Position 0 is a prompt that doValidate rejects; the selected position itself is sent as
        // the gender parameter, so picking "Female" sends "2".
        gender_list.add(0, "Select Gender");
        gender_list.add(1, "Male");
        gender_list.add(2, "Female");
        gender_list.add(3, "Transgender");
        gender_list.add(4, "Anyone");

        //noinspection ConstantConditions
        gender_adapter = new ArrayAdapter<String>(this, R.layout.item_custom_spinner, R.id.tv_fucking_text, gender_list);
        sp_gender.setAdapter(gender_adapter);
        gender_adapter.notifyDataSetChanged();

        sp_num_of_hours_and_days = findViewById(R.id.sp_num_of_hours_and_days);

        //Day time list
        number_days_list = new ArrayList<>();

        number_days_list.add("Number of hours");

        // Fills positions 1 to 12 with "1" to "12" after the prompt, giving 13 entries in which
        // the spinner position equals the hour count.
        int hours = 1;
        String increasedString = null;

        for (int i = 1; i <= 12; i++) {
            increasedString = "" + hours;
            number_days_list.add(i, increasedString);
            hours++;
        }

        // Job type 2 goes with the hours list loaded just above, and it stays until a radio button
        // changes it.
        ServiceInquiryData.getInstance().setJobType(2);

        //noinspection ConstantConditions
        number_days_adapter = new ArrayAdapter<String>(this, R.layout.item_custom_spinner, R.id.tv_fucking_text, number_days_list);
        sp_num_of_hours_and_days.setAdapter(number_days_adapter);
        number_days_adapter.notifyDataSetChanged();

        tv_title = findViewById(R.id.tv_title);
        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        ll_date = findViewById(R.id.ll_date);
        ll_date.setOnClickListener(this);
        ll_time = findViewById(R.id.ll_time);
        ll_time.setOnClickListener(this);
        ll_radio = findViewById(R.id.ll_radio);
        ll_num_of_hours_and_days = findViewById(R.id.ll_num_of_hours_and_days);
        ll_number_of_units = findViewById(R.id.ll_number_of_units);

        ic_date = findViewById(R.id.ic_date);
        ic_date.setOnClickListener(this);

        ic_time = findViewById(R.id.ic_time);
        ic_time.setOnClickListener(this);

        et_from_date = findViewById(R.id.et_from_date);
        et_from_date.setOnClickListener(this);

        et_from_time = findViewById(R.id.et_from_time);
        et_from_time.setOnClickListener(this);

        rb_daily = findViewById(R.id.rb_daily);
        rb_daily.setOnCheckedChangeListener(this);
        rb_hourly = findViewById(R.id.rb_hourly);
        rb_hourly.setOnCheckedChangeListener(this);
        rb_unit = findViewById(R.id.rb_unit);
        rb_unit.setOnCheckedChangeListener(this);

        et_remark = findViewById(R.id.et_remark);
        et_number_of_units = findViewById(R.id.et_number_of_units);

        bt_submit = findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);

        ////////////////DATE//////////////////

        Date date = Calendar.getInstance().getTime();
        System.out.println("Current time => " + date);

        // The starting value is today, written with Locale.US like later picks.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String formattedDate = df.format(date);

        Log.d(TAG, "showDialog: from date : " + formattedDate);

        et_from_date.setText(formattedDate);

        ///////////////TIME////////////////////
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        // Lowercasing turns, for example, "03:45 PM" into "03:45 pm", the same shape onTimeSet
        // writes later.
        String time = sdf.format(Calendar.getInstance().getTime()).toLowerCase(Locale.US);

        Log.d(TAG, "showDialog: from time : " + Calendar.getInstance().getTime());
        Log.d(TAG, "showDialog: parsed from time : " + time);
        et_from_time.setText(time);

    }


    /**
     * When there are no extras, the fields keep their defaults, the section visibility stays as
     * the layout defines it, and the singleton is not updated.
     */
    public void getIntentData() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            categoryId = bundle.getInt("categoryId");
            subCategoryId = bundle.getInt("subCategoryId");
            title = bundle.getString("title");
            base_type = bundle.getInt("base_type");
            unit_type = bundle.getString("unit_type");
            // base type 3 is unit wise; base type 0 offers no unit option
            if (base_type != 3) {
                ll_radio.setVisibility(View.VISIBLE);
                ll_num_of_hours_and_days.setVisibility(View.VISIBLE);

                if (base_type == 0) {
                    // With the unit button hidden, a weight sum of 2 lets the two remaining radio
                    // buttons share the row.
                    ll_radio.setWeightSum(2);
                    rb_unit.setVisibility(View.GONE);
                }
            } else {
                ll_number_of_units.setVisibility(View.VISIBLE);
            }

            // These values are stored for later screens; doValidate reads the base type back from
            // the singleton.
            ServiceInquiryData.getInstance().setCategoryId(categoryId);
            ServiceInquiryData.getInstance().setSubCategoryId(subCategoryId);
            ServiceInquiryData.getInstance().setServiceTitle(title);
            ServiceInquiryData.getInstance().setBaseType(base_type);

            tv_title.setText(title);
            // The hint is built from unit_type as received, so a missing extra gives the text
            // "Number of Units(null)".
            et_number_of_units.setHint("Number of Units(" + unit_type + ")");
        }

        Log.d(TAG, "getIntentData: category id : " + categoryId + " sub-category id : " + subCategoryId + " title : " + title + " base_type : " + base_type + " unit_type : " + unit_type);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {

            case R.id.rb_daily:
                if (isChecked) {
                    // Setting the other buttons unchecked calls this listener again with isChecked
                    // false, and the isChecked guard makes those calls do nothing.
                    rb_daily.setChecked(true);
                    rb_hourly.setChecked(false);
                    rb_unit.setChecked(false);

                    // Clears any units typed earlier, so a value entered in unit mode is not sent
                    // with a daily search.
                    et_number_of_units.setText(null);

                    ll_num_of_hours_and_days.setVisibility(View.VISIBLE);
                    ll_number_of_units.setVisibility(View.GONE);
                    ServiceInquiryData.getInstance().setJobType(1);
                    // Resets the spinner to the prompt before its list shrinks, so an earlier
                    // choice such as hour 9 is not left pointing past the 6 entries of the days
                    // list.
                    sp_num_of_hours_and_days.setSelection(0);

                    number_days_list.clear();
                    number_days_list.add(0, "Number of days");
                    int days = 1;
                    String increasedString = null;

                    // Builds "1" to "5" at positions 1 to 5, so day counts run from 1 to 5 and the
                    // position again equals the number.
                    for (int i = 1; i <= 5; i++) {
                        increasedString = "" + days;
                        number_days_list.add(i, increasedString);
                        days++;
                    }

                    number_days_adapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_hourly:
                if (isChecked) {
                    rb_daily.setChecked(false);
                    rb_hourly.setChecked(true);
                    rb_unit.setChecked(false);

                    et_number_of_units.setText(null);

                    ll_num_of_hours_and_days.setVisibility(View.VISIBLE);
                    ll_number_of_units.setVisibility(View.GONE);
                    ServiceInquiryData.getInstance().setJobType(2);
                    sp_num_of_hours_and_days.setSelection(0);

                    // Rebuilds the same 13-entry hours list that initUI created, so switching from
                    // daily back to hourly restores it.
                    number_days_list.clear();

                    number_days_list.add("Number of hours");

                    int hours = 1;
                    String increasedString = null;

                    for (int i = 1; i <= 12; i++) {
                        increasedString = "" + hours;
                        number_days_list.add(i, increasedString);
                        hours++;
                    }

                    number_days_adapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_unit:
                if (isChecked) {
                    rb_daily.setChecked(false);
                    rb_hourly.setChecked(false);
                    rb_unit.setChecked(true);

                    // Unit mode hides the spinner but does not reset it or clear its list;
                    // doValidate still reads its current item for the "number" parameter.
                    ll_num_of_hours_and_days.setVisibility(View.GONE);
                    ll_number_of_units.setVisibility(View.VISIBLE);
                    ServiceInquiryData.getInstance().setJobType(3);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.ic_date:
            case R.id.et_from_date:
            case R.id.ll_date:

                // The picker opens on the date held in myCalendar, and the chosen date is handled
                // by the date listener field below.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // A minimum of the current moment stops days before today from being chosen.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();

                break;
            case R.id.ic_time:
            case R.id.ll_time:
            case R.id.et_from_time:
                // Get Current Time
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.DialogTheme,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                // Converts the 24-hour result to 12-hour form: hour 0 becomes 12
                                // am, 12 stays 12 pm, and 13 becomes 1 pm, so 13:05 is written as
                                // "01:05 pm".
                                int mHour = hourOfDay % 12;
                                int mMinute = minute;
                                int setHour = mHour == 0 ? 12 : mHour;

                                et_from_time.setText(String.format("%02d:%02d %s", setHour, mMinute, hourOfDay<12 ? "am" : "pm"));
                            }
                        }, mHour, mMinute, false);
                timePickerDialog.show();
                break;
            case R.id.bt_submit:
                doValidate();
                break;
        }
    }

    /**
     * The listener is a field created with the instance, so it already exists when onClick passes
     * it to the date picker.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "dd-MMM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            // The picked date is written in the same dd-MMM-yyyy pattern with Locale.US as the
            // starting value, so the date string sent to the server has one shape whichever way it
            // was set.
            et_from_date.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Checks, in order, the duration spinner if its section is visible, the units field if
     * visible, and then gender; the first failure shows a toast and stops. It then chooses between
     * the unit search and the book-now call.
     */
    private void doValidate() {
        if (ll_num_of_hours_and_days.getVisibility() == View.VISIBLE) {
            if (sp_num_of_hours_and_days.getSelectedItemPosition() == 0) {


                // The prompt text follows the job type held in the singleton: 1 asks for days, any
                // other value asks for hours.
                if (ServiceInquiryData.getInstance().getJobType() == 1) {
                    CustomToast.showToast(this, "Please Select number of days");
                } else {
                    CustomToast.showToast(this, "Please Select number of hours");
                }

                return;
            }

        }

        if (ll_number_of_units.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(et_number_of_units.getText().toString())) {
                CustomToast.showToast(this, "Please enter number of units ");
                return;
            }
        }

        if (sp_gender.getSelectedItemPosition() == 0) {
            CustomToast.showToast(this, "Please Select Gender");
            return;
        }


        // This local is read from the singleton, logged, and written back in the book-now branch,
        // while the unit-branch test below reads the field set from the intent through
        // this.base_type.
        int base_type = ServiceInquiryData.getInstance().getBaseType();

        Log.d(TAG, "doValidate: job type  : " + ServiceInquiryData.getInstance().getJobType());
        Log.d(TAG, "doValidate: base type  : " + base_type);

        // unit wise search when the service is unit based or the unit option is chosen, otherwise book now
        if (this.base_type == 3 || rb_unit.isChecked()) {
            Log.d(TAG, "doValidate: base type 3 and unit is checked");

            // The unit search sends the gender position, the date and time strings exactly as
            // shown, the location from UserData, the spinner's current item (not checked in this
            // branch), and the typed units.
            HashMap<String, String> params = new HashMap<>();
            params.put("gender", String.valueOf(sp_gender.getSelectedItemPosition()));
            params.put("fromDate", String.valueOf(et_from_date.getText().toString()));
            params.put("fromTime", String.valueOf(et_from_time.getText().toString()));
            params.put("categoryId", String.valueOf(categoryId));
            params.put("subCategoryId", String.valueOf(subCategoryId));
            params.put("latitude", String.valueOf(UserData.getInstance().getLocationLat()));
            params.put("longitude", String.valueOf(UserData.getInstance().getLocationLng()));
            params.put("number", String.valueOf(sp_num_of_hours_and_days.getSelectedItem().toString()));
            params.put("unit", et_number_of_units.getText().toString());

            ServiceInquiryData.getInstance().setTitle("" + title);
            // In this branch the stored number is the typed unit count, whereas the book-now
            // branch stores the spinner value.
            ServiceInquiryData.getInstance().setNumber("" + et_number_of_units.getText().toString());
            ServiceInquiryData.getInstance().setFromDate(et_from_date.getText().toString());
            ServiceInquiryData.getInstance().setFromTime(et_from_time.getText().toString());
            // Base type 3 is recorded even when the service's own base type is different and only
            // the unit radio button was chosen.
            ServiceInquiryData.getInstance().setBaseType(3);
            ServiceInquiryData.getInstance().setRemark(et_remark.getText().toString());


            call_unit_labour_search(params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("gender", String.valueOf(sp_gender.getSelectedItemPosition()));
            params.put("fromDate", String.valueOf(et_from_date.getText().toString()));
            params.put("fromTime", String.valueOf(et_from_time.getText().toString()));
            params.put("categoryId", String.valueOf(categoryId));
            params.put("subCategoryId", String.valueOf(subCategoryId));
            params.put("latitude", String.valueOf(UserData.getInstance().getLocationLat()));
            params.put("longitude", String.valueOf(UserData.getInstance().getLocationLng()));

            // With the radio row visible, jobType comes from whichever of daily or hourly is
            // checked, and it is left out of the map when neither is checked. With the row hidden,
            // the job type already held in the singleton is sent, which is 2 from initUI unless
            // changed.
            if (ll_radio.getVisibility() == View.VISIBLE) {
                Log.d(TAG, "doValidate: radio layout visible");

                if (rb_daily.isChecked()) {
                    Log.d(TAG, "doValidate: radio daily check");

                    params.put("jobType", "1");
                    ServiceInquiryData.getInstance().setJobType(1);

                } else if (rb_hourly.isChecked()) {
                    Log.d(TAG, "doValidate: radio hourly check");

                    params.put("jobType", "2");
                    ServiceInquiryData.getInstance().setJobType(2);

                }
            } else {
                Log.d(TAG, "doValidate: radio layout not visible");
                params.put("jobType", String.valueOf(ServiceInquiryData.getInstance().getJobType()));
            }

            // The spinner's selected text doubles as the count, for example "3" for three hours,
            // and it is stored in the singleton as well as sent.
            params.put("number", String.valueOf(sp_num_of_hours_and_days.getSelectedItem().toString()));
            params.put("unit", et_number_of_units.getText().toString());

            ServiceInquiryData.getInstance().setTitle(title + "");
            ServiceInquiryData.getInstance().setNumber("" + sp_num_of_hours_and_days.getSelectedItem().toString());
            ServiceInquiryData.getInstance().setFromDate(et_from_date.getText().toString());
            ServiceInquiryData.getInstance().setFromTime(et_from_time.getText().toString());
            ServiceInquiryData.getInstance().setRemark(et_remark.getText().toString());

            ServiceInquiryData.getInstance().setBaseType(base_type);


            call_book_now_services(params);
        }
    }


    /**
     * Shows a progress dialog and posts the map with the user's token; both callbacks close the
     * dialog first. A non-successful HTTP response is dropped with no message. The body must be
     * JSON with "status" and "message"; true opens the listing, false shows the server's message,
     * and a missing key or bad JSON is only logged.
     */
    public void call_book_now_services(HashMap<String, String> params) {


        CustomDialog.showDialog(ScrOtherSearchDialoge.this, "Please Wait...");

        apiInterface.serviceRequired(UserData.getInstance().getTOKEN(), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrOtherSearchDialoge.this);
                Log.d(TAG, "onResponse: serviceRequired : " + response.body());
                Log.d(TAG, "onResponse: serviceRequired url : " + call.request().url().toString());

                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");


                    if (status) {

                        Intent intent = new Intent(ScrOtherSearchDialoge.this, ScrLabourListing.class);
                        // The same HashMap is passed as a Serializable extra, so the listing
                        // screen receives exactly the parameters that were sent here.
                        intent.putExtra("params", params);

                        startActivity(intent);
                    } else {
                        CustomToast.showToast(ScrOtherSearchDialoge.this, "" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: JSON Exception : " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrOtherSearchDialoge.this);
                // A network failure is only logged after the dialog closes, so the user stays on
                // this screen with the inputs unchanged.
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Follows the same show-dialog, post, and parse flow as call_book_now_services, but uses the
     * unit search endpoint.
     */
    public void call_unit_labour_search(HashMap<String, String> params) {

        CustomDialog.showDialog(ScrOtherSearchDialoge.this, "Please Wait...");
        apiInterface.unitLabourSearch(UserData.getInstance().getTOKEN(), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrOtherSearchDialoge.this);
                Log.d(TAG, "onResponse: call_unit_labour_search : " + response.body());
                Log.d(TAG, "onResponse: call_unit_labour_search url : " + call.request().url().toString());

                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {

                        Intent intent = new Intent(ScrOtherSearchDialoge.this, ScrLabourListing.class);
                        intent.putExtra("params", params);
                        // startActivity does not finish this screen, so it stays underneath the
                        // listing and its singleton data is not cleared while the listing is open.
                        startActivity(intent);
                    } else {
                        CustomToast.showToast(ScrOtherSearchDialoge.this, "" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: JSON Exception : " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrOtherSearchDialoge.this);
                Log.d(TAG, "onFailure: call_unit_labour_search  " + t.getMessage());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared inquiry data here ties its lifetime to this screen, so data from an
        // earlier search is not carried into the next one.
        ServiceInquiryData.getInstance().clearData();

    }
}
