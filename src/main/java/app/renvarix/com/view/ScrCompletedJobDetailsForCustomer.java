/*
 * Shows the bill for a finished job to the customer, and lets them pay online or offline, rate the
 * job and switch point redemption on or off. onCreate reads the job id and service name from the
 * launching intent, and InitUI then binds the views and listeners. onResume starts a timer that
 * polls the job-details endpoint every two seconds, and onPause cancels it; each poll response
 * rewrites the texts and the row and button visibility from the server's job_status, payment_mode,
 * flag, tick_value and redeem fields. The confirm-payment, rate and redeem calls share the
 * requestsInFlight counter with the poll, so a poll response does not close a progress dialog that
 * one of them opened. The labourId and redeem values from the latest poll are reused as request
 * parameters.
 */
package app.renvarix.com.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DecimalConvertor;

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
 * The activity is itself the listener for the three buttons and for the redeem checkbox, so
 * onClick and onCheckedChanged below are the entry points for every user action on this screen.
 */
public class ScrCompletedJobDetailsForCustomer extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Stays 0 when the intent carries no extras or no job_id key, because Bundle.getInt returns 0
     * for a missing key; the polls then ask for job 0.
     */
    private int job_id = 0;
    /**
     * labourId and redeem are null until the first successful poll fills them. Until then a rate
     * or redeem request sends the text "null" for them, because each one is joined to an empty
     * string.
     */
    private String labourId = null, service = null,redeem = null;
    private TextView tv_job_id, tv_service_provider,
            tv_service,
            tv_req_job_time,
            tv_actual_job_time,
            tv_total_job_hours,
            tv_best_price_title,
            tv_best_price_amount,
            tv_huorly_price_title,
            tv_huorly_price_amount,
            tv_total,
            tv_already_paid,
            tv_grand_total,
            tv_redeem_point,
            tv_waiting_for_labour_confirmation;
    private Button bt_pay_online,
            bt_pay_offline,
            bt_rate_job;
    private LinearLayout ll_hour, ll_total,ll_labour_confirmation,ll_redeem_points,ll_grand_total,ll_buttons;
    private CheckBox cb_redeem;
    private Timer timer;
    private ApiInterface apiInterface;
    /**
     * Counts the confirm, rate and redeem calls that have been sent but not yet answered. Each of
     * those methods increments it before enqueueing and decrements it in both onResponse and
     * onFailure. The poll only reads it.
     */
    private int requestsInFlight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour and the light-status-bar flag are set only on API 23 and up; on 21
        // and 22 the outer check passes but nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // getIntentData must run before InitUI, because InitUI puts the service name into the
        // header.
        setContentView(R.layout.activity_scr_completed_job_details_for_customer);
        getIntentData();
        InitUI();
    }

    public void getIntentData() {
        try {
            Bundle b1 = getIntent().getExtras();
            if (b1 != null) {
                // A job_id key that is missing gives 0, and a missing service key gives null,
                // which the header later shows as the text "null".
                job_id = b1.getInt("job_id");
                service = b1.getString("service");
                Log.d("TAG", "getIntentData: job_id = " + job_id);
                Log.d("TAG", "getIntentData: service = " + service);
            } else {
                Log.d("TAG", "getIntentData: bundle is null");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void InitUI() {

        // The API proxy is created here, in onCreate, which the lifecycle runs before onResume
        // starts the first poll that needs it.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this is the only activity in its task, finishing alone would leave the app,
                // so the home screen is opened after finishing; otherwise it just finishes and
                // returns to the screen below.
                if (isTaskRoot()) {
                    finish();
                    CustomIntent.startActivity(ScrCompletedJobDetailsForCustomer.this, ScrHome.class);
                } else {
                    finish();
                }
            }
        });

        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("" + service);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the support action bar is not
        // null here; elevation 0 removes the bar's shadow.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);

        tv_job_id = findViewById(R.id.tv_job_id);
        tv_service_provider = findViewById(R.id.tv_service_provider);
        tv_service = findViewById(R.id.tv_service);
        tv_req_job_time = findViewById(R.id.tv_req_job_time);
        tv_actual_job_time = findViewById(R.id.tv_actual_job_time);
        tv_total_job_hours = findViewById(R.id.tv_total_job_hours);
        tv_best_price_title = findViewById(R.id.tv_best_price_title);
        tv_best_price_amount = findViewById(R.id.tv_best_price_amount);
        tv_huorly_price_title = findViewById(R.id.tv_huorly_price_title);
        tv_huorly_price_amount = findViewById(R.id.tv_huorly_price_amount);
        tv_already_paid = findViewById(R.id.tv_already_paid);
        tv_grand_total = findViewById(R.id.tv_grand_total);
        tv_total = findViewById(R.id.tv_total);
        tv_redeem_point = findViewById(R.id.tv_redeem_point);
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
        ll_grand_total = findViewById(R.id.ll_grand_total);
        ll_buttons = findViewById(R.id.ll_buttons);
        ll_labour_confirmation = findViewById(R.id.ll_labour_confirmation);

        cb_redeem = findViewById(R.id.cb_redeem);
        // The listener attached here is the one the poll detaches and reattaches around its own
        // setChecked calls.
        cb_redeem.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so polling runs only while the screen is in the foreground, for
        // example stopping while ScrWebview is open and starting again on return.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    // Refreshes the job details every two seconds while the screen is visible.
    private void startTimer() {
        // A new Timer is made on each resume, because stopTimer cancels the old one and a
        // cancelled Timer cannot take new tasks.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread and only enqueues a request; all view
                // updates happen in the Retrofit callbacks.
                call_completed_job_details();
                Log.d("TIMER", "Updating");
            }
        };
        // The first run comes after 2 ms, not two seconds, so the screen fills almost at once;
        // later runs follow every 2000 ms with fixed delay.
        timer.schedule(timerTask, 2, 2000);
    }

    private void stopTimer() {
        // cancel stops further runs and purge drops the cancelled task from the queue. A request
        // that was already enqueued can still answer after the pause and update the views.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            Log.d("TIMER", "stopTimer: timer stopped.");
        }
        Log.d("TIMER", "stopTimer: end line");
    }

    public void call_completed_job_details() {
        // A new request goes out on each tick whether or not the previous one has answered, so
        // responses can overlap and the last one to arrive sets the screen.
        Call<String> call = apiInterface.completedJobDetails(job_id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A poll response closes the progress dialog only when no confirm, rate or
                // redeem call is still in flight.
                if (requestsInFlight == 0) {
                    CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomer.this);
                }
                Log.d("TAG", "onResponse: complete job : " + response.body());
                Log.d("TAG", "onResponse: complete job url : " + call.request().url().toString());
                // A non-2xx response leaves the screen exactly as it was.
                if (!response.isSuccessful()) {
                    return;
                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");

                        // When status is false the screen stays unchanged and the message is not
                        // shown.
                        if (status) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            // All fields are read before any view is touched, so a missing key
                            // throws JSONException before the views change; only labourId may
                            // already have been updated. getString on a JSON null gives the text
                            // "null", which is why the checks below test for that text.
                            String jobId = object.getString("jobId");

                            int tick_value = object.getInt("tick_value");
                            String serviceProvider = object.getString("serviceProvider");
                            String service = object.getString("service");
                            String cashPaid = object.getString("cashPaid");
                            String totalHr = object.getString("totalHr");
                            String requestedFrom = object.getString("requestedFrom");
                            String requestedTo = object.getString("requestedTo");
                            String requestedFromTime = object.getString("requestedFromTime");
                            String requestedToTime = object.getString("requestedToTime");
                            String actualFromDate = object.getString("actualFromDate");
                            String actualToDate = object.getString("actualToDate");
                            String actualFrom = object.getString("actualFrom");
                            String actualTo = object.getString("actualTo");
                            String baseFare = object.getString("baseFare");
                            String hourlyFare = object.getString("hourlyFare");
                            // These locals shadow the job_id and service fields, so the response
                            // never changes which job is polled or the header text.
                            int job_id = object.getInt("job_id");
                            labourId = object.getString("labourId");
                            String extraHr = object.getString("extraHr");
                            String hourlyPrice = object.getString("hourlyPrice");
                            String daily_fare = object.getString("daily_fare");
                            String grandTotal = object.getString("grandTotal");
                            int job_status = object.getInt("job_status");
                            int job_type = object.getInt("job_type");
                            int base_type = object.getInt("base_type");
                            int payment_mode = object.getInt("payment_mode");
                            int flag = object.getInt("flag");
                            String total = object.getString("total");
                            redeem = object.getString("redeem");

                            tv_job_id.setText("JOBID: " + jobId);
                            tv_service_provider.setText("Service Provider : " + serviceProvider);
                            tv_service.setText("Service : " + service);
                            tv_req_job_time.setText("From " + requestedFrom + " " + requestedFromTime + " \nto " + requestedTo + " " + requestedToTime);
                            tv_actual_job_time.setText("From " + actualFromDate + " " + actualFrom + " \nto " + actualToDate + " " + actualTo);
                            tv_total_job_hours.setText(totalHr + " Hrs");

                            // An empty or null totalHr gives the base-price title. For example,
                            // "1" gives the base-price title and "1.5" gives "Daily Fare".
                            if(!totalHr.equals("") && !totalHr.equals("null") && Float.parseFloat(totalHr) > 1){
                                tv_best_price_title.setText("Daily Fare");
                            }else {
                                tv_best_price_title.setText("Base Price (First 1 Hrs)");
                            }

                            // Only the exact text "0" hides the extra row; any other value shows
                            // it. For example, extraHr "3" with base_type 1 and daily_fare "10"
                            // gives "Charge Per Kilometer (3 Km X 10)", and base_type 0 gives
                            // "Hourly Charge (3 Hr X " followed by hourlyFare.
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
                            // An empty value or the text "null" falls back to BuildDecimal("0");
                            // the same rule is used for hourlyPrice and grandTotal below.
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

                            // total must be empty or numeric. A positive total shows the row again
                            // after an earlier refresh hid it.
                            if(!total.equals("")) {
                                if (Float.parseFloat(total) > 0) {
                                    ll_total.setVisibility(View.VISIBLE);
                                    tv_total.setText("₹ " + DecimalConvertor.BuildDecimal(total));
                                } else {
                                    ll_total.setVisibility(View.GONE);
                                }
                            }else {
                                ll_total.setVisibility(View.GONE);
                            }

                            // The checkbox label shows the raw redeem text as sent by the server,
                            // without going through BuildDecimal.
                            cb_redeem.setText("  Redeem Point-₹"+redeem);

                            if (grandTotal != null && !grandTotal.equals("null") && !grandTotal.equals("")) {
                                tv_grand_total.setText("₹ " + DecimalConvertor.BuildDecimal(grandTotal));
                            } else {
                                tv_grand_total.setText("₹ " + DecimalConvertor.BuildDecimal("0"));
                            }

                            // job_status 2 shows both pay buttons and hides the rate button and
                            // the paid note. Any other status hides the pay buttons and shows the
                            // rate button and paid note, and payment_mode then adjusts them.
                            if (job_status == 2) {
                                ll_buttons.setVisibility(View.VISIBLE);
                                ll_labour_confirmation.setVisibility(View.GONE);
                                bt_pay_online.setVisibility(View.VISIBLE);
                                bt_pay_offline.setVisibility(View.VISIBLE);
                                bt_rate_job.setVisibility(View.GONE);
                                tv_already_paid.setVisibility(View.GONE);
                            } else {
                                bt_pay_online.setVisibility(View.GONE);
                                bt_pay_offline.setVisibility(View.GONE);
                                bt_rate_job.setVisibility(View.VISIBLE);
                                tv_already_paid.setVisibility(View.VISIBLE);

                                // Modes 1 and 2 differ only in the paid-note text. In both, flag 1
                                // hides the rate button and any other flag shows it.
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
                                    ll_buttons.setVisibility(View.GONE);
                                    ll_labour_confirmation.setVisibility(View.VISIBLE);
                                    Log.d("TAG", "onResponse: redeem point : "+redeem);

                                    tv_waiting_for_labour_confirmation.setVisibility(View.VISIBLE);
                                    cb_redeem.setVisibility(View.GONE);
                                    bt_pay_online.setVisibility(View.GONE);
                                    bt_pay_offline.setVisibility(View.GONE);
                                    bt_rate_job.setVisibility(View.GONE);
                                    tv_already_paid.setVisibility(View.GONE);
                                }

                            }
                            Log.d("TAG", "onResponse: payment mode : "+payment_mode);
                            Log.d("TAG", "onResponse: redeem point : "+redeem);
                            Log.d("TAG", "onResponse: tick value : "+tick_value);

                            // redeem must be the text null or parse as a float here. The checkbox is offered only when
                            // no payment mode is set and there are points to redeem. An unexpected
                            // payment_mode value falls through and leaves the earlier visibilities
                            // as they were.
                            if (payment_mode == 0&&!redeem.equals("null")&&Float.parseFloat(redeem) != 0) {
                                Log.d("TAG", "onResponse: inside if ");

                                cb_redeem.setVisibility(View.VISIBLE);

                                // The listener is detached while the refresh sets the box, so
                                // only user taps send a redeem request. While a request is in
                                // flight the box keeps the user's choice.
                                if (requestsInFlight == 0) {
                                    cb_redeem.setOnCheckedChangeListener(null);
                                    if(tick_value == 1){
                                        cb_redeem.setChecked(true);
                                    }else {
                                        cb_redeem.setChecked(false);
                                    }
                                    cb_redeem.setOnCheckedChangeListener(ScrCompletedJobDetailsForCustomer.this);
                                }


                            }else {
                                // The else branch also hides the redeem and grand-total rows, but
                                // the tick_value check right after sets those two rows again, so
                                // tick_value alone decides whether they are shown.
                                Log.d("TAG", "onResponse: inside else ");
                                cb_redeem.setVisibility(View.GONE);
                                ll_redeem_points.setVisibility(View.GONE);
                                ll_grand_total.setVisibility(View.GONE);
                            }

                            // Runs after the payment and redeem branches and overrides them for
                            // these two rows. For example, payment_mode 1 with tick_value 1 shows
                            // the redeem and grand-total rows even though the checkbox is hidden.
                            if(tick_value == 1) {
                                ll_redeem_points.setVisibility(View.VISIBLE);
                                ll_grand_total.setVisibility(View.VISIBLE);
                                tv_redeem_point.setText("₹ " + DecimalConvertor.BuildDecimal(redeem));
                            }else {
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
                // A failed poll changes no views; only the dialog may be closed, under the same
                // in-flight rule as a response.
                if (requestsInFlight == 0) {
                    CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomer.this);
                }
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pay_online:
                Log.d("TAG", "getIntentData: onclick : job_id : "+job_id);
                // Online payment takes place in ScrWebview with this job id. This screen learns
                // the result only from polls after it resumes.
                Intent intent = new Intent(this, ScrWebview.class);
                intent.putExtra("job_id", job_id);
                startActivity(intent);
                break;
            case R.id.bt_pay_offline:
                // Offline payment sends payment mode 3, the same value the poll uses to show the
                // waiting-for-confirmation panel.
                call_confirm_payment(3);
                break;
            case R.id.bt_rate_job:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // A new full-screen dialog with a transparent background is built on each tap, so the
        // rating and review always start empty.
        final Dialog dialog = new Dialog(ScrCompletedJobDetailsForCustomer.this);
        dialog.setContentView(R.layout.dlg_rate_job);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final RatingBar rb_job = dialog.findViewById(R.id.rb_job);
        Button bt_confirm = dialog.findViewById(R.id.bt_confirm);
        final EditText et_review = dialog.findViewById(R.id.et_review);
        TextView tv_close = dialog.findViewById(R.id.tv_close);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A rating of 0 or an empty review shows a toast and sends nothing. Otherwise the
                // float rating goes as text, for example 4 stars is sent as "4.0".
                if (rb_job.getRating() == 0) {
                    CustomToast.showToast(ScrCompletedJobDetailsForCustomer.this, "Please add rating.");
                } else if (TextUtils.isEmpty(et_review.getText().toString())) {
                    CustomToast.showToast(ScrCompletedJobDetailsForCustomer.this, "Please enter your review.");
                } else {
                    // The dialog is passed in so that only a successful response dismisses it; on
                    // failure it stays open with the user's input, ready for another try.
                    call_rateJob(et_review.getText().toString(), "" + rb_job.getRating(), dialog);
                }

            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    public void call_confirm_payment(int payment_mode) {
        CustomDialog.showDialog(ScrCompletedJobDetailsForCustomer.this, "Please Wait...");
        // The counter goes up before enqueueing, so a poll that answers while this call is pending
        // leaves the progress dialog open.
        requestsInFlight++;
        Call<String> call = apiInterface.confirmPayment(job_id, payment_mode);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                requestsInFlight--;
                // This closes the dialog as soon as this call answers, even if another user call
                // is still pending.
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomer.this);
                Log.d("TAG", "onResponse: call_confirm_payment job : " + response.body());
                Log.d("TAG", "onResponse: call_confirm_payment job url : " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    return;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");

                        // On success nothing is shown here; the screen changes only when a later
                        // poll reports the new payment state.
                        if (!status) {
                            CustomToast.showToast(ScrCompletedJobDetailsForCustomer.this, "" + message);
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
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomer.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    public void call_rateJob(String review, String rateCount, Dialog dialog) {
        CustomDialog.showDialog(ScrCompletedJobDetailsForCustomer.this, "Please Wait...");
        Map<String, String> params = new HashMap<>();
        params.put("job_id", "" + job_id);
        // labourId comes from the latest poll, so rating before the first poll has answered sends
        // the text "null".
        params.put("labourId", "" + labourId);
        params.put("review", "" + review);
        params.put("rateCount", "" + rateCount);
        requestsInFlight++;
        // Sends the token stored in UserData along with the form fields.
        Call<String> call = apiInterface.rateJob(UserData.getInstance().getTOKEN(), params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                requestsInFlight--;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomer.this);
                Log.d("TAG", "onResponse: call_rateJob job : " + response.body());
                Log.d("TAG", "onResponse: call_rateJob job url : " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    return;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");

                        // On success the dialog closes and the rate button is hidden at once,
                        // without waiting for a poll. A later poll sets the button again from
                        // job_status, payment_mode and flag.
                        if (status) {
                            dialog.dismiss();
                            bt_rate_job.setVisibility(View.GONE);
                        } else {
                            CustomToast.showToast(ScrCompletedJobDetailsForCustomer.this, "" + message);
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
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomer.this);
                Log.d("TAG", "onFailure: call_rateJob : " + t.getMessage());

            }
        });
    }

    /**
     * tick_value 1 asks to redeem and 0 asks to undo it. The amount sent is the redeem text from
     * the latest poll.
     */
    public void call_RedeemPoint(int tick_value) {
        CustomDialog.showDialog(ScrCompletedJobDetailsForCustomer.this, "Please Wait...");
        HashMap<String,String> params = new HashMap<>();
        params.put("job_id",""+job_id);
        params.put("tick_value",""+tick_value);
        params.put("redeem",""+redeem);
        // As in the other user calls, the counter goes up before enqueueing. While it is above
        // zero the poll leaves the checkbox as the user set it.
        requestsInFlight++;
        Call<String> call = apiInterface.redeemPoint(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                requestsInFlight--;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomer.this);
                Log.d("TAG", "onResponse: call_RedeemPoint : " + response.body());
                Log.d("TAG", "onResponse: call_RedeemPoint url : " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    return;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");

                        // A successful redeem hides the rate button until a later poll sets it
                        // again.
                        if (status) {
                            bt_rate_job.setVisibility(View.GONE);
                        } else {
                            CustomToast.showToast(ScrCompletedJobDetailsForCustomer.this, "" + message);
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
                CustomDialog.closeDialog(ScrCompletedJobDetailsForCustomer.this);
                Log.d("TAG", "onFailure: call_RedeemPoint : " + t.getMessage());

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back arrow: if this is the task root, it finishes and opens the
        // home screen, so back never leaves the app from here.
        if (isTaskRoot()) {
            finish();
            CustomIntent.startActivity(ScrCompletedJobDetailsForCustomer.this, ScrHome.class);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This fires for user taps; the refresh detaches the listener while it sets the box. Each
        // change sends the new state (1 or 0) together with the redeem amount from the latest
        // refresh.
        if(b){
            // Checking sends 1 and unchecking sends 0. The box is not turned back if the request
            // fails; the next poll that finds no request in flight sets it again from the server's
            // tick_value.
            call_RedeemPoint(1);
        }else {
            call_RedeemPoint(0);
        }
    }
}
