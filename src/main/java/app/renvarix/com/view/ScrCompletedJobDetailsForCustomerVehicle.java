/*
 * Shows one finished vehicle job to the customer and lets them pay, rate it or redeem points
 * against it. onCreate reads the job id and service name from the launching intent and binds the
 * views. onResume then starts a timer whose task asks the server for the job details, and each
 * reply rewrites every label, amount and visibility from the JSON, so the screen follows the
 * server until onPause cancels the timer. The pay-offline, rate and redeem actions each send their
 * own request, raise a wait dialog and bump a shared in-flight count that the poll checks before
 * closing that dialog. labourId and redeem are copied from the latest poll reply and sent back by
 * the rate and redeem calls.
 */
package app.renvarix.com.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.places.MyGeoCoder;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DecimalConvertor;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click and checked-change listener: onClick routes the three buttons by view id,
 * and onCheckedChanged handles the redeem box.
 */
public class ScrCompletedJobDetailsForCustomerVehicle extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Built in InitUI. Polling starts only in onResume, which Android runs after onCreate, so the
     * first poll already has this interface.
     */
    private ApiInterface apiInterface;
    /**
     * Counts pay, rate and redeem requests still awaiting an answer. Each call adds one before
     * enqueueing and subtracts one in both onResponse and onFailure, so the count returns to 0
     * once every started action has answered.
     */
    private int requestsInFlight = 0;
    private TextView tv_job_id;
    private TextView tv_service_provider;
    private TextView tv_service;
    private TextView tv_pick_up_location;
    private TextView tv_drop_of_location;
    private TextView tv_huorly_price_title;
    private TextView tv_huorly_price_amount;
    private TextView tv_grand_total;
    private CheckBox cb_redeem;
    private Button bt_pay_online;
    private Button bt_pay_offline;
    private Button bt_rate_job;
    private TextView tv_already_paid;
    private TextView tv_waiting_for_labour_confirmation;
    private TextView tv_total_kilometers;
    private TextView tv_best_price_title;
    private TextView tv_best_price_amount;
    private TextView tv_redeem_point;
    private Timer timer;
    /**
     * Set from the intent extra and sent by every request. It stays 0 when the extras bundle is
     * null, because nothing else in this class assigns it.
     */
    private int job_id = 0;
    private LinearLayout ll_hour;
    private LinearLayout ll_total;
    private TextView tv_total;
    private TextView tv_service_charge;
    private LinearLayout ll_redeem_points;
    private LinearLayout ll_service;
    private LinearLayout ll_grand_total;
    private LinearLayout ll_buttons;
    private LinearLayout ll_labour_confirmation;
    /**
     * Copied from each successful poll reply and sent by call_rateJob. Until a poll has succeeded
     * it is null, and the "" + concatenation there sends it as the text "null".
     */
    private String labourId = null;
    /**
     * Read from the intent extra "service" and shown as the toolbar title.
     */
    private String service = null;
    /**
     * Redeem amount as text from the latest poll. onCheckedChanged displays it and
     * call_RedeemPoint sends it back with the tick value.
     */
    private String redeem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is tinted and switched to the light-status-bar flag (dark icons) only
        // from API 23 on, which the inner check gates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_scr_completed_job_details_for_customer_vehicle);
        // Must run before InitUI, because InitUI writes service into the header.
        getIntentData();
        InitUI();
    }

    /**
     * Bundle.getInt gives 0 for an absent key and getString gives null. For example, an intent
     * carrying job_id 57 but no service leaves service null, and the header then reads "null".
     */
    public void getIntentData() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                job_id = extras.getInt("job_id");
                service = extras.getString("service");
                Log.d("TAG", "getIntentData: job_id = " + job_id);
                Log.d("TAG", "getIntentData: service = " + service);
            } else {
                Log.d("TAG", "getIntentData: bundle is null");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds views and listeners only, with no network call. The first data arrives from the timer
     * that onResume starts.
     */
    public void InitUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this screen is the task root, finishing it would leave the task empty, so
                // the home screen is started after finish. Otherwise finish simply returns to the
                // previous screen.
                if (isTaskRoot()) {
                    finish();
                    CustomIntent.startActivity(ScrCompletedJobDetailsForCustomerVehicle.this, ScrHome.class);
                } else {
                    finish();
                }
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        // Concatenating with "" turns a null service into the text "null" instead of throwing.
        tv_header.setText("" + service);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above has just installed the toolbar as the action bar,
        // so requireNonNull passes. Zero elevation drops the bar's shadow.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);
        tv_job_id = findViewById(R.id.tv_job_id);
        tv_service_provider = findViewById(R.id.tv_service_provider);
        tv_service = findViewById(R.id.tv_service);
        tv_pick_up_location = findViewById(R.id.tv_pick_up_location);
        tv_drop_of_location = findViewById(R.id.tv_drop_of_location);
        tv_total_kilometers = findViewById(R.id.tv_total_kilometers);
        tv_best_price_title = findViewById(R.id.tv_best_price_title);
        tv_best_price_amount = findViewById(R.id.tv_best_price_amount);
        tv_huorly_price_title = findViewById(R.id.tv_huorly_price_title);
        tv_huorly_price_amount = findViewById(R.id.tv_huorly_price_amount);
        tv_already_paid = findViewById(R.id.tv_already_paid);
        tv_grand_total = findViewById(R.id.tv_grand_total);
        tv_total = findViewById(R.id.tv_total);
        tv_redeem_point = findViewById(R.id.tv_redeem_point);
        tv_service_charge = findViewById(R.id.tv_service_charge);
        tv_waiting_for_labour_confirmation = findViewById(R.id.tv_waiting_for_labour_confirmation);
        bt_pay_online = findViewById(R.id.bt_pay_online);
        bt_pay_online.setOnClickListener(this);
        bt_pay_offline = findViewById(R.id.bt_pay_offline);
        bt_pay_offline.setOnClickListener(this);
        bt_rate_job = findViewById(R.id.bt_rate_job);
        bt_rate_job.setOnClickListener(this);
        ll_hour = findViewById(R.id.ll_hour);
        ll_total = findViewById(R.id.ll_total);
        ll_redeem_points = findViewById(R.id.ll_redeem_points);
        ll_service = findViewById(R.id.ll_service);
        ll_grand_total = findViewById(R.id.ll_grand_total);
        ll_buttons = findViewById(R.id.ll_buttons);
        ll_labour_confirmation = findViewById(R.id.ll_labour_confirmation);
        cb_redeem = findViewById(R.id.cb_redeem);
        // The listener is attached here once, and each poll detaches and reattaches it around its
        // own setChecked calls.
        cb_redeem.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example coming back from the online payment web
        // view. A fresh timer then starts and the new payment state appears after the next reply.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here means no polls are sent while another screen is in front.
        stopTimer();
    }

    // Polls the job details every two seconds while the screen is visible
    private void startTimer() {
        // A cancelled java.util.Timer cannot schedule tasks again, so each resume builds a new one
        // instead of reusing the field.
        timer = new Timer();
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                call_completed_job_details();
                Log.d("TIMER", "Updating");
            }
        };
        // The first run comes after 2 ms and later runs follow at a fixed delay of 2000 ms. Each
        // run only enqueues a request and returns, so replies arrive on their own and can overlap
        // when the server takes longer than two seconds.
        timer.schedule(t, 2, 2000);
    }

    /**
     * cancel stops future runs and purge drops cancelled tasks from the timer's queue. The field
     * keeps the dead Timer, and cancelling it again does nothing.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            Log.d("TIMER", "stopTimer: timer stopped.");
        }
        Log.d("TIMER", "stopTimer: end line");
    }

    /**
     * Fetches the details for the field job_id and repaints the screen from the reply. A
     * non-successful HTTP response or a status-false reply leaves the screen as the previous poll
     * left it; message is read but never shown.
     */
    public void call_completed_job_details() {
        apiInterface.completedJobDetails(job_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A poll reply closes the wait dialog only when no pay, rate or redeem call is
                // still in flight.
                if (requestsInFlight == 0) {
                    CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomerVehicle.this);
                }
                Log.d("TAG", "onResponse: complete vehicle job : " + response.body());
                Log.d("TAG", "onResponse: complete vehicle job url : " + call.request().url().toString());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        if (status) {
                            // Every key is read before any view is touched. A missing or wrongly
                            // typed key therefore throws JSONException before the first setText,
                            // and the screen keeps its earlier values for that poll.
                            final JSONObject data = jsonObject.getJSONObject("data");
                            final String jobId = data.getString("jobId");
                            int tick_value = data.getInt("tick_value");
                            final String serviceProvider = data.getString("serviceProvider");
                            final String Service = data.getString("service");
                            final String cashPaid = data.getString("cashPaid");
                            final String totalHr = data.getString("totalHr");
                            final String requestedFrom = data.getString("requestedFrom");
                            final String requestedTo = data.getString("requestedTo");
                            final String requestedFromTime = data.getString("requestedFromTime");
                            final String requestedToTime = data.getString("requestedToTime");
                            final String actualFromDate = data.getString("actualFromDate");
                            final String actualToDate = data.getString("actualToDate");
                            final String actualFrom = data.getString("actualFrom");
                            final String actualTo = data.getString("actualTo");
                            final String baseFare = data.getString("baseFare");
                            final String hourlyFare = data.getString("hourlyFare");
                            // This local job_id shadows the field, so the id sent by the pay, rate
                            // and redeem calls stays the one from the intent.
                            final int job_id = data.getInt("job_id");
                            // Unlike the other values, labourId and redeem go into fields, because
                            // the rate and redeem calls read them later.
                            labourId = data.getString("labourId");
                            final String extraHr = data.getString("extraHr");
                            final String hourlyPrice = data.getString("hourlyPrice");
                            String daily_fare = data.getString("daily_fare");
                            final String grandTotal = data.getString("grandTotal");
                            final int job_status = data.getInt("job_status");
                            final int job_type = data.getInt("job_type");
                            int base_type = data.getInt("base_type");
                            final int payment_mode = data.getInt("payment_mode");
                            final int flag = data.getInt("flag");
                            final String total = data.getString("total");
                            final String latitude_pickup = data.getString("latitude_pickup");
                            final String longitude_pickup = data.getString("longitude_pickup");
                            final String latitude_dropoff = data.getString("latitude_dropoff");
                            final String longitude_dropoff = data.getString("longitude_dropoff");
                            redeem = data.getString("redeem");
                            final String service_charge = data.getString("service_charge");
                            tv_job_id.setText("JOBID: " + jobId);
                            tv_service_provider.setText("Service Provider : " + serviceProvider);
                            tv_service.setText("Service : " + Service);
                            // Latitude longitude
                            if (!latitude_pickup.equals("null") && !longitude_pickup.equals("null")) {
                                // Both addresses are looked up again on each poll. A null lookup
                                // result shows the same fallback text as absent coordinates.
                                String pick_up_location = getAddressfromGeocoder(latitude_pickup, longitude_pickup);
                                Log.d("TAG", "onResponse: latlng pic_up_location : " + pick_up_location);
                                if (pick_up_location != null) {
                                    tv_pick_up_location.setText(pick_up_location);
                                } else {
                                    tv_pick_up_location.setText("Location not found");
                                }
                            } else {
                                tv_pick_up_location.setText("Location not found");
                            }
                            if (!latitude_dropoff.equals("null") && !longitude_dropoff.equals("null")) {
                                String drop_off_location = getAddressfromGeocoder(latitude_dropoff, longitude_dropoff);
                                Log.d("TAG", "onResponse: latlng drop_off_location : " + drop_off_location);
                                if (drop_off_location != null) {
                                    tv_drop_of_location.setText(drop_off_location);
                                } else {
                                    tv_drop_of_location.setText("Location not found");
                                }
                            } else {
                                tv_drop_of_location.setText("Location not found");
                            }
                            // totalHr gets a Km suffix, so "7" is shown as "7 Km".
                            tv_total_kilometers.setText(totalHr + " Km");
                            tv_best_price_title.setText("Base Fare (First 1 Km)");
                            // extraHr is compared as text, so only the exact string "0" hides the
                            // extra-charge row. For example, extraHr "3" with base_type 1 and
                            // daily_fare "12" gives "Charge Per Kilometer (3 Km X 12)". Any other
                            // base_type with hourlyFare "50" gives "Hourly Charge (3 Hr X 50)".
                            if (!extraHr.equals("0")) {
                                ll_hour.setVisibility(View.VISIBLE);
                                if (base_type == 1) {
                                    tv_huorly_price_title.setText("Charge Per Kilometer (" + extraHr + " Km X " + daily_fare + ")");
                                } else {
                                    tv_huorly_price_title.setText("Hourly Charge (" + extraHr + " Hr X " + hourlyFare + ")");
                                }
                            } else {
                                ll_hour.setVisibility(View.GONE);

                            }
                            // An amount that arrives empty or as "null" is shown as a formatted 0
                            // rather than hidden.
                            if (baseFare != null && !baseFare.equals("null") && !baseFare.equals("")) {
                                tv_best_price_amount.setText("₹ " + DecimalConvertor.BuildDecimal(baseFare));
                            } else {
                                tv_best_price_amount.setText("₹ " + DecimalConvertor.BuildDecimal("0"));
                            }
                            if (hourlyPrice != null && !hourlyPrice.equals("null") && !hourlyPrice.equals("")) {
                                tv_huorly_price_amount.setText("₹ " + DecimalConvertor.BuildDecimal(hourlyPrice));
                            } else {
                                tv_huorly_price_amount.setText("₹ " + DecimalConvertor.BuildDecimal("0"));
                            }
                            // total and service_charge work differently: each row appears only
                            // when its text is neither empty nor "null" and parses above zero. So
                            // "0" or "null" hides the row, while "150" shows it with the formatted
                            // amount.
                            if (!total.equals("") && !total.equals("null")) {
                                if (Float.parseFloat(total) > 0) {
                                    ll_total.setVisibility(View.VISIBLE);
                                    tv_total.setText("₹ " + DecimalConvertor.BuildDecimal(total));
                                } else {
                                    ll_total.setVisibility(View.GONE);
                                }
                            } else {
                                ll_total.setVisibility(View.GONE);
                            }
                            if (!service_charge.equals("") && !service_charge.equals("null")) {
                                if (Float.parseFloat(service_charge) > 0) {
                                    ll_service.setVisibility(View.VISIBLE);
                                    tv_service_charge.setText("₹ " + DecimalConvertor.BuildDecimal(service_charge));
                                } else {
                                    ll_service.setVisibility(View.GONE);
                                }
                            } else {
                                ll_service.setVisibility(View.GONE);
                            }

                            // The label uses the raw redeem text, so redeem "25" gives "  Redeem
                            // Point-₹25".
                            cb_redeem.setText("  Redeem Point-₹" + redeem);
                            if (grandTotal != null && !grandTotal.equals("null") && !grandTotal.equals("")) {
                                tv_grand_total.setText("₹ " + DecimalConvertor.BuildDecimal(grandTotal));
                            } else {
                                tv_grand_total.setText("₹ " + DecimalConvertor.BuildDecimal("0"));
                            }
                            // job_status 2 is the only status that offers payment. In that case
                            // the rate button and the paid note are hidden, and payment_mode is
                            // not consulted.
                            if (job_status == 2) {
                                ll_buttons.setVisibility(View.VISIBLE);
                                ll_labour_confirmation.setVisibility(View.GONE);
                                bt_pay_online.setVisibility(View.VISIBLE);
                                bt_pay_offline.setVisibility(View.VISIBLE);
                                bt_rate_job.setVisibility(View.GONE);
                                tv_already_paid.setVisibility(View.GONE);
                            } else {
                                // For any other status, the rate button and the paid note are
                                // shown first, and then payment_mode narrows them. Modes 1 and 2
                                // label the note and let flag 1 hide the rate button. Mode 3 swaps
                                // the button row for the confirmation message. Any other mode,
                                // such as 0, keeps the buttons and leaves the note's text as it
                                // was.
                                bt_pay_online.setVisibility(View.GONE);
                                bt_pay_offline.setVisibility(View.GONE);
                                bt_rate_job.setVisibility(View.VISIBLE);
                                tv_already_paid.setVisibility(View.VISIBLE);
                                if (payment_mode == 1) {
                                    ll_buttons.setVisibility(View.VISIBLE);
                                    ll_labour_confirmation.setVisibility(View.GONE);
                                    cb_redeem.setVisibility(View.GONE);
                                    tv_already_paid.setText("Amount Paid by Cash");
                                    if (flag == 1) {
                                        bt_rate_job.setVisibility(View.GONE);
                                    } else {
                                        bt_rate_job.setVisibility(View.VISIBLE);
                                    }
                                } else if (payment_mode == 2) {
                                    ll_buttons.setVisibility(View.VISIBLE);
                                    ll_labour_confirmation.setVisibility(View.GONE);
                                    cb_redeem.setVisibility(View.GONE);
                                    tv_already_paid.setText("Amount Paid by Online");
                                    if (flag == 1) {
                                        bt_rate_job.setVisibility(View.GONE);
                                    } else {
                                        bt_rate_job.setVisibility(View.VISIBLE);
                                    }
                                } else if (payment_mode == 3) {
                                    // With the whole button row hidden, nothing can be pressed
                                    // until a later poll reports another mode or status.
                                    ll_buttons.setVisibility(View.GONE);
                                    ll_labour_confirmation.setVisibility(View.VISIBLE);
                                    tv_waiting_for_labour_confirmation.setVisibility(View.VISIBLE);
                                    bt_pay_online.setVisibility(View.GONE);
                                    bt_pay_offline.setVisibility(View.GONE);
                                    bt_rate_job.setVisibility(View.GONE);
                                    tv_already_paid.setVisibility(View.GONE);
                                }
                            }
                            Log.d("TAG", "onResponse: payment mode : " + payment_mode);
                            Log.d("TAG", "onResponse: redeem point : " + redeem);
                            Log.d("TAG", "onResponse: tick value : " + tick_value);
                            // The redeem box is offered only while payment_mode is 0 and redeem
                            // parses to a nonzero number. The empty and "null" checks come first,
                            // so parseFloat is never reached with either of those.
                            if (payment_mode == 0 && !redeem.equals("") && !redeem.equals("null") && Float.parseFloat(redeem) != 0) {
                                Log.d("TAG", "onResponse: inside if ");
                                cb_redeem.setVisibility(View.VISIBLE);
                                // The listener is detached while the box is set here, so a poll
                                // that flips the box sends no call_RedeemPoint.
                                cb_redeem.setOnCheckedChangeListener(null);
                                if (tick_value == 1) {
                                    cb_redeem.setChecked(true);
                                } else {
                                    cb_redeem.setChecked(false);
                                }
                                cb_redeem.setOnCheckedChangeListener(ScrCompletedJobDetailsForCustomerVehicle.this);
                            } else {
                                Log.d("TAG", "onResponse: inside else ");
                                // Hiding the box does not change its checked state. The redeem and
                                // grand total rows hidden here can be shown again by the
                                // tick_value block below.
                                cb_redeem.setVisibility(View.GONE);
                                ll_redeem_points.setVisibility(View.GONE);
                                ll_grand_total.setVisibility(View.GONE);
                            }
                            // This block runs after the branch above, so it has the last word on
                            // these two rows. For example, payment_mode 1 with tick_value 1 first
                            // hides both rows in the else branch, then shows them here with the
                            // redeem amount.
                            if (tick_value == 1) {
                                ll_redeem_points.setVisibility(View.VISIBLE);
                                ll_grand_total.setVisibility(View.VISIBLE);
                                tv_redeem_point.setText("₹ " + DecimalConvertor.BuildDecimal(redeem));
                            } else {
                                ll_redeem_points.setVisibility(View.GONE);
                                ll_grand_total.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed poll is only logged, and the timer keeps polling on its schedule.
                if (requestsInFlight == 0) {
                    CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomerVehicle.this);
                }
                Log.d("TAG", "onFailure: complete vehicle job " + t.getMessage());
            }
        });
    }

    /**
     * Parses both strings as doubles, so non-numeric text throws NumberFormatException from
     * parseDouble. Returns the first address line of MyGeoCoder's result, or null when that result
     * is null.
     */
    public String getAddressfromGeocoder(String lat, String lng) {
        String tempaddress = null;
        LatLng tempLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        Address tempAddress = MyGeoCoder.getAddressFromLatLng(tempLatLng, this);
        if (tempAddress != null) {
            Log.d("geocoder", "Address :" + tempAddress.toString());
            Log.d("geocoder", "Address Line : " + tempAddress.getAddressLine(0));
            Log.d("geocoder", "Phone : " + tempAddress.getPhone());
            Log.d("geocoder", "Pin Code " + tempAddress.getPostalCode());
            Log.d("geocoder", "Feature " + tempAddress.getFeatureName());
            Log.d("geocoder", "More : " + tempAddress.getLocality());
            Log.d("geocoder", "More : " + tempAddress.getSubAdminArea());
            tempaddress = tempAddress.getAddressLine(0);
        }
        return tempaddress;
    }

    @Override
    public void onClick(View view) {
        // Only the three buttons registered in InitUI send clicks here.
        switch (view.getId()) {
            case R.id.bt_pay_online:
                // Payment happens in ScrWebview and no result is awaited. The poll restarted in
                // onResume shows the outcome.
                Intent intent = new Intent(this, ScrWebview.class);
                intent.putExtra("job_id", job_id);
                startActivity(intent);
                break;
            case R.id.bt_pay_offline:
                // Sends status 3 with the job id. The screen changes only when a later poll
                // reports the new state.
                call_confirm_payment(3);
                break;
            case R.id.bt_rate_job:
                showDialog();
                break;
        }
    }

    /**
     * Builds a new full-screen rating dialog on every press. tv_close, or a back press since the
     * dialog is cancelable, closes it without sending anything.
     */
    private void showDialog() {
        final Dialog mDialog = new Dialog(ScrCompletedJobDetailsForCustomerVehicle.this);
        mDialog.setContentView(R.layout.dlg_rate_job);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = mDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final RatingBar rb_job = mDialog.findViewById(R.id.rb_job);
        final Button bt_confirm = mDialog.findViewById(R.id.bt_confirm);
        final EditText et_review = mDialog.findViewById(R.id.et_review);
        TextView tv_close = mDialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A rating of 0 means no star was picked. A rating and a non-empty review are both
                // required before any request is sent.
                if (rb_job.getRating() == 0) {
                    CustomToast.showToast(ScrCompletedJobDetailsForCustomerVehicle.this, "Please add rating.");
                } else if (TextUtils.isEmpty(et_review.getText().toString())) {
                    CustomToast.showToast(ScrCompletedJobDetailsForCustomerVehicle.this, "Please enter your review.");
                } else {
                    // The rating float goes out as text, so four stars becomes "4.0". The dialog
                    // is handed along so it is closed only after the server accepts.
                    call_rateJob(et_review.getText().toString(), "" + rb_job.getRating(), mDialog);
                }
            }
        });
        mDialog.setCancelable(true);
        mDialog.show();
    }

    /**
     * The int status parameter is sent as given. Inside onResponse it is shadowed by the boolean
     * status read from the reply.
     */
    public void call_confirm_payment(int status) {
        CustomDialog.showDialog(ScrCompletedJobDetailsForCustomerVehicle.this, "Please Wait...");
        // Incremented before enqueueing, so a poll reply arriving in the meantime sees a pending
        // action and leaves the wait dialog up.
        requestsInFlight++;
        apiInterface.confirmPayment(job_id, status).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                requestsInFlight--;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomerVehicle.this);
                Log.d("TAG", "onResponse: call_confirm_payment job : " + response.body());
                Log.d("TAG", "onResponse: call_confirm_payment job url : " + call.request().url().toString());
                // Success changes nothing locally. Only a status-false reply surfaces its message,
                // as a toast.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        if (!status) {
                            CustomToast.showToast(ScrCompletedJobDetailsForCustomerVehicle.this, "" + message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: call_confirm_payment JSON Exception : " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                requestsInFlight--;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomerVehicle.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends the job id, the stored labourId, the review and the rating with the user's token.
     * Every value is prefixed with "", so a null goes as "null".
     */
    public void call_rateJob(String review, String rating, final Dialog mDialog) {
        CustomDialog.showDialog(ScrCompletedJobDetailsForCustomerVehicle.this, "Please Wait...");
        Map<String, String> data = new HashMap<>();
        data.put("job_id", "" + job_id);
        data.put("labourId", "" + labourId);
        data.put("review", "" + review);
        data.put("rateCount", "" + rating);
        requestsInFlight++;
        apiInterface.rateJob(UserData.getInstance().getTOKEN(), data).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                requestsInFlight--;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomerVehicle.this);
                Log.d("TAG", "onResponse: call_rateJob job : " + response.body());
                Log.d("TAG", "onResponse: call_rateJob job url : " + call.request().url().toString());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        // The dialog stays open on status false or on failure, so the user can try
                        // again. Hiding the rate button lasts only until the next poll, which sets
                        // it again from job_status, payment_mode and flag.
                        if (status) {
                            mDialog.dismiss();
                            bt_rate_job.setVisibility(View.GONE);
                        } else {
                            CustomToast.showToast(ScrCompletedJobDetailsForCustomerVehicle.this, "" + message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: call_rateJob JSON Exception : " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                requestsInFlight--;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomerVehicle.this);
                Log.d("TAG", "onFailure: call_rateJob : " + t.getMessage());
            }
        });
    }
    /**
     * tick_value 1 asks the server to apply the stored redeem amount and 0 asks it to remove it.
     * The box is not rolled back when the call fails; the next poll sets it from the server's
     * tick_value while the box is still offered.
     */
    public void call_RedeemPoint(int tick_value) {
        CustomDialog.showDialog(ScrCompletedJobDetailsForCustomerVehicle.this, "Please Wait...");
        HashMap<String, String> data = new HashMap<>();
        data.put("job_id", "" + job_id);
        data.put("tick_value", "" + tick_value);
        data.put("redeem", "" + redeem);
        requestsInFlight++;
        apiInterface.redeemPoint(data).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                requestsInFlight--;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomerVehicle.this);
                Log.d("TAG", "onResponse: call_RedeemPoint : " + response.body());
                Log.d("TAG", "onResponse: call_RedeemPoint url : " + call.request().url().toString());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        if (status) {
                            // As with rating, this hidden state holds only until the next poll
                            // resets the rate button.
                            bt_rate_job.setVisibility(View.GONE);
                        } else {
                            CustomToast.showToast(ScrCompletedJobDetailsForCustomerVehicle.this, "" + message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: call_RedeemPoint JSON Exception : " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                requestsInFlight--;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomerVehicle.this);
                Log.d("TAG", "onFailure: call_RedeemPoint : " + t.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same task-root rule as the toolbar back icon: with no screen beneath, home is started so
        // the app does not simply close.
        if (isTaskRoot()) {
            finish();
            CustomIntent.startActivity(ScrCompletedJobDetailsForCustomerVehicle.this, ScrHome.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            ll_redeem_points.setVisibility(View.VISIBLE);
            ll_grand_total.setVisibility(View.VISIBLE);
            tv_redeem_point.setText("₹ " + DecimalConvertor.BuildDecimal(redeem));
            call_RedeemPoint(1);
        } else {
            ll_redeem_points.setVisibility(View.GONE);
            ll_grand_total.setVisibility(View.GONE);
            tv_redeem_point.setText("");
            call_RedeemPoint(0);
        }
    }
}
