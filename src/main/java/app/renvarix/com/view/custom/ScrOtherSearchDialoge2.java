/*
 * Collects the details for booking a service: a start date, a start time, a daily or hourly job
 * type with a count of days or hours, and remarks. It then posts them to the booking API and, on
 * success, restarts the home screen as a fresh task. The shared ServiceInquiryData singleton holds
 * the job type, the category ids and title from the intent, and the submitted values, and it is
 * cleared in onDestroy. initUI must run before getIntentData, because getIntentData writes into
 * tv_title. The date listener stores the picked date in myCalendar, and the time check reads it
 * later, so the chosen date affects which times are accepted.
 */
package app.renvarix.com.view.custom;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import app.renvarix.com.view.ScrHome;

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
 * The same object handles every click and both radio buttons, and each handler picks its branch by
 * the id of the view.
 */
public class ScrOtherSearchDialoge2 extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    LinearLayout ll_gender, ll_date, ll_time;
    private EditText et_from_time, et_from_date;
    ImageView ic_date, ic_time;
    TextView tv_close;
    EditText et_remark;
    Button bt_submit;
    private AppCompatSpinner sp_gender, sp_num_of_hours_and_days;
    ArrayAdapter<String> gender_adapter, number_days_adapter;
    ArrayList<String> gender_list, number_days_list;
    /**
     * Holds the picked start date. It starts as the current moment, and only onDateSet changes its
     * year, month and day.
     */
    private Calendar myCalendar;
    /**
     * These keep their defaults of 0 and null when the activity is started without extras.
     */
    int categoryId = 0, subCategoryId = 0;
    String title = null;
    /**
     * id and service_type are not shown on screen; they are only passed through into the booking
     * request.
     */
    int id = 0, service_type = 0;
    private ApiInterface apiInterface;
    private RadioButton rb_daily, rb_hourly;
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_other_search_dialoge);
        // Stretches the dialog-styled window to fill the screen, and the next line stops a touch
        // outside from closing it, so only tv_close or a successful booking leaves this screen.
        getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(false);
        // The order matters: getIntentData sets text on tv_title, which is only found inside
        // initUI.
        initUI();
        getIntentData();
    }

    public void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        myCalendar = Calendar.getInstance();

        ll_gender = findViewById(R.id.ll_gender);
        // The gender row is hidden, and no value from sp_gender goes into the request.
        ll_gender.setVisibility(View.GONE);

        sp_gender = findViewById(R.id.sp_gender);
        gender_list = new ArrayList<>();
        gender_list.add(0, "Select Gender");
        gender_list.add(1, "Male");
        gender_list.add(2, "Female");
        gender_list.add(3, "Transgender");
        gender_list.add(4, "Anyone");

        gender_adapter = new ArrayAdapter<>(this,
                R.layout.item_custom_spinner, R.id.tv_fucking_text, gender_list);
        sp_gender.setAdapter(gender_adapter);
        gender_adapter.notifyDataSetChanged();

        sp_num_of_hours_and_days = findViewById(R.id.sp_num_of_hours_and_days);
        number_days_list = new ArrayList<>();
        // Position 0 holds a placeholder and positions 1 to 5 hold "1" to "5", so the selected
        // position equals the count, and doValidate treats position 0 as no choice.
        number_days_list.add(0, "Number of days");
        int count = 1;
        for (int i = 1; i <= 5; i++) {
            number_days_list.add(i, "" + count);
            count++;
        }

        // Starts as job type 1 to match the daily list built just above. The radio handler
        // switches it between 1 and 2.
        ServiceInquiryData.getInstance().setJobType(1);
        number_days_adapter = new ArrayAdapter<>(this, R.layout.item_custom_spinner,
                R.id.tv_fucking_text, number_days_list);
        sp_num_of_hours_and_days.setAdapter(number_days_adapter);
        number_days_adapter.notifyDataSetChanged();

        tv_title = findViewById(R.id.tv_title);
        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        ll_date = findViewById(R.id.ll_date);
        ll_date.setOnClickListener(this);

        ll_time = findViewById(R.id.ll_time);
        ll_time.setOnClickListener(this);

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

        et_remark = findViewById(R.id.et_remark);

        bt_submit = findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);

        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);

        // Uses the same pattern and locale as onDateSet, so the field keeps one format whether the
        // date is the default or a picked one.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String formattedDate = df.format(currentTime);
        Log.d("TAG", "showDialog: from date : " + formattedDate);
        et_from_date.setText(formattedDate);

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        // Lower-cases the AM/PM marker so the default text matches the "am"/"pm" written by
        // onTimeSet.
        String time = sdf.format(Calendar.getInstance().getTime()).toLowerCase(Locale.US);

        Log.d("TAG", "showDialog: from time : " + Calendar.getInstance().getTime());
        Log.d("TAG", "showDialog: parsed from time : " + time);

        et_from_time.setText(time);
    }

    public void getIntentData() {
        // getExtras returns null when no extras were supplied, and then nothing is copied. getInt
        // returns 0 for any missing key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getInt("categoryId");
            subCategoryId = bundle.getInt("subCategoryId");
            title = bundle.getString("title");
            id = bundle.getInt("id");
            service_type = bundle.getInt("service_type");

            // Copies the values into the shared singleton so other screens reading
            // ServiceInquiryData see this selection.
            ServiceInquiryData.getInstance().setCategoryId(categoryId);
            ServiceInquiryData.getInstance().setSubCategoryId(subCategoryId);
            ServiceInquiryData.getInstance().setServiceTitle(title);

            tv_title.setText(title);
        }
        Log.d("TAG", "getIntentData: category id : " + categoryId +
                " sub-category id : " + subCategoryId + " title : " + title +
                " id : " + id + " Service type : " + service_type);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the button that became checked acts. Unchecking the other button calls this method
        // again with isChecked false, and that call does nothing.
        switch (compoundButton.getId()) {
            case R.id.rb_daily:
                if (isChecked) {
                    rb_daily.setChecked(true);
                    rb_hourly.setChecked(false);
                    ServiceInquiryData.getInstance().setJobType(1);

                    // Rebuilds the list that the adapter already holds, then notifies it, so the
                    // spinner shows the new counts without a new adapter.
                    number_days_list.clear();
                    number_days_list.add(0, "Number of days");

                    int count = 1;
                    for (int i = 1; i <= 5; i++) {
                        number_days_list.add(i, "" + count);
                        count++;
                    }
                    number_days_adapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_hourly:
                if (isChecked) {
                    rb_hourly.setChecked(true);
                    rb_daily.setChecked(false);
                    ServiceInquiryData.getInstance().setJobType(2);
                    number_days_list.clear();
                    // The list was just cleared, so this plain add lands at index 0. The loop then
                    // fills positions 1 to 12, which gives 13 entries, with position 12 showing
                    // "12".
                    number_days_list.add("Number of hours");
                    int count = 1;
                    for (int i = 1; i <= 12; i++) {
                        number_days_list.add(i, "" + count);
                        count++;
                    }
                    number_days_adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_date:
            case R.id.ic_date:
            case R.id.et_from_date:
                // The picker opens on myCalendar, so reopening it shows the last picked date and
                // not always today.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        R.style.DialogTheme, date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Days before today are disabled in the picker, so a past start date cannot be
                // picked here.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;

            case R.id.ll_time:
            case R.id.ic_time:
            case R.id.et_from_time:
                // The time picker always opens at the current time, not at the last chosen one.
                // The false argument below selects a 12-hour clock.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(this, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String am_pm = "am";

                        // dateTime takes the picked date with the chosen hour and minute, while c is
                        // the moment of picking. Both carry the current seconds, so choosing the
                        // current minute passes the check below.
                        Calendar dateTime = Calendar.getInstance();
                        Calendar c = Calendar.getInstance();
                        // This three-argument set changes only the year, month and day, so the
                        // hour and minute set next replace the current ones on the picked date.
                        dateTime.set(myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH));
                        dateTime.set(Calendar.HOUR_OF_DAY, selectedHour);
                        dateTime.set(Calendar.MINUTE, selectedMinute);

                        Log.d("TAG", "onTimeSet: dateTime : " + dateTime.getTimeInMillis());
                        Log.d("TAG", "onTimeSet: c : " + c.getTimeInMillis());
                        Log.d("TAG", "onTimeSet: ");

                        // only accept a time that is not earlier than now
                        if (dateTime.getTimeInMillis() >= c.getTimeInMillis()) {

                            // Converts the 24-hour value to a 12-hour one. For example, 0 becomes
                            // 12 am, 12 stays 12 pm, and 13 becomes 1 pm, which is written as
                            // "01:05 pm" when the minute is 5.
                            int hours = selectedHour % 12;
                            hours = hours != 0 ? hours : 12;

                            if (selectedHour < 12)
                                am_pm = "am";
                            else
                                am_pm = "pm";

                            et_from_time.setText(String.format("%02d:%02d %s", hours, selectedMinute, am_pm));
                        } else {
                            CustomToast.showToast(ScrOtherSearchDialoge2.this, "Invalid Time");
                        }
                    }
                }, hour, minute, false);
                mTimePicker.show();
                break;

            case R.id.tv_close:
                finish();
                break;

            case R.id.bt_submit:
                doValidate();
                break;
        }
    }

    /**
     * The only check is that a count is chosen. The date and time fields always hold text because
     * initUI fills them.
     */
    private void doValidate() {
        if (sp_num_of_hours_and_days.getSelectedItemPosition() == 0) {
            // Chooses the prompt from the job type, which is 1 for days and anything else for
            // hours.
            if (ServiceInquiryData.getInstance().getJobType() == 1) {
                CustomToast.showToast(this, "Please Select number of days");
            } else {
                CustomToast.showToast(this, "Please Select number of hours");
            }
            return;
        }

        // All values are sent as display strings: the date as in the date field, the time as
        // "hh:mm am/pm", and "number" as the spinner label such as "3", not as its position.
        HashMap<String, String> serviceRequired = new HashMap<String, String>();
        serviceRequired.put("id", String.valueOf(id));
        serviceRequired.put("service_type", String.valueOf(service_type));
        serviceRequired.put("fromDate", String.valueOf(et_from_date.getText().toString()));
        serviceRequired.put("fromTime", String.valueOf(et_from_time.getText().toString()));
        serviceRequired.put("subcategoryId", String.valueOf(subCategoryId));
        serviceRequired.put("jobType", String.valueOf(ServiceInquiryData.getInstance().getJobType()));
        serviceRequired.put("number", String.valueOf(sp_num_of_hours_and_days.getSelectedItem().toString()));
        serviceRequired.put("remarks", et_remark.getText().toString());

        // Stores the same values in the singleton as well as in the request map.
        ServiceInquiryData.getInstance().setTitle("" + title);
        ServiceInquiryData.getInstance().setNumber("" + sp_num_of_hours_and_days.getSelectedItem().toString());
        ServiceInquiryData.getInstance().setFromDate(et_from_date.getText().toString());
        ServiceInquiryData.getInstance().setFromTime(et_from_time.getText().toString());
        ServiceInquiryData.getInstance().setRemark(et_remark.getText().toString());

        call_book_now_services(serviceRequired);
    }

    /**
     * Shows a progress dialog before the asynchronous call, and each callback closes it. The
     * user's token from UserData goes with the request.
     */
    public void call_book_now_services(HashMap<String, String> serviceInquiry) {
        CustomDialog.showDialog(this, "Please Wait...");
        Call<String> call_book_service = apiInterface.bookService(UserData.getInstance().getTOKEN(),
                serviceInquiry);

        call_book_service.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Closes the progress dialog before anything else, so each outcome below leaves
                // the screen usable.
                CustomDialog.closeDialog(ScrOtherSearchDialoge2.this);
                Log.d("TAG", "onResponse: serviceRequired : " + response.body());
                Log.d("TAG", "onResponse: serviceRequired url : " + call.request().url().toString());
                // Only a 2xx response is parsed. The body must be a JSON object with a boolean
                // "status" and a string "message"; if either key is absent, a JSONException is
                // thrown and then logged and reported below.
                if (!response.isSuccessful()) {
                    CustomToast.showToast(ScrOtherSearchDialoge2.this, "Booking failed, please try again");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {
                        CustomToast.showToast(ScrOtherSearchDialoge2.this, "Service has been Booked");
                        Intent intent = new Intent(ScrOtherSearchDialoge2.this, ScrHome.class);
                        // Clears the task so that the home screen becomes its only activity and
                        // this screen is destroyed. The "Home" extra tells that screen the job was
                        // booked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("Home", "JOB_BOOKED");
                        startActivity(intent);
                    } else {
                        // A 2xx reply whose status is false shows the server's own message and
                        // keeps the user on this screen to retry.
                        CustomToast.showToast(ScrOtherSearchDialoge2.this, "" + message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                    CustomToast.showToast(ScrOtherSearchDialoge2.this, "Booking failed, please try again");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when the request could not complete, for example with no network. This
                // shows the same generic message as a non-2xx reply.
                CustomDialog.closeDialog(ScrOtherSearchDialoge2.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomToast.showToast(ScrOtherSearchDialoge2.this, "Booking failed, please try again");
            }
        });
    }

    /**
     * Set up as a field so the date branch of onClick can pass it to every DatePickerDialog it
     * creates.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Only the date fields change, and the hour and minute in myCalendar are not read. The
            // time check in onTimeSet takes just the date from here.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd-MMM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            et_from_date.setText(sdf.format(myCalendar.getTime()));
        }

    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls clearData on the shared singleton whenever this screen is destroyed, whether after
        // closing or after the clear-task jump to home.
        ServiceInquiryData.getInstance().clearData();
    }
}
