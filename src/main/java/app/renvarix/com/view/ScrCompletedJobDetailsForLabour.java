/*
 * Shows the billing details of one completed job to a labour user and refreshes them from the
 * server every two seconds while the screen is visible. onCreate reads job_id and service from the
 * launching intent, then InitUI binds the views and builds the API client. onResume starts a Timer
 * whose task calls call_completed_job_details_for_labour, and onPause cancels it. Each poll reply
 * rewrites the amounts, shows or hides the fare, charge, redeem and total rows, and picks between
 * the online-pay button and a paid-by label. Tapping pay runs call_confirm_payment, which sets
 * paymentInProgress so poll replies leave its progress dialog open, and closes the screen on
 * success.
 */
package app.renvarix.com.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DecimalConvertor;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrCompletedJobDetailsForLabour extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_job_id, tv_service_provider, tv_service, tv_req_job_time, tv_actual_job_time,
            tv_total_job_hours, tv_best_price_title, tv_best_price_amount, tv_huorly_price_title,
            tv_huorly_price_amount, tv_already_paid, tv_grand_total, tv_total, tv_redeem_point;

    private TextView tv_service_charge_title, tv_service_charge_amount;

    private Button bt_pay_online, bt_rate_job;
    private ApiInterface apiInterface;
    /**
     * Set by call_confirm_payment before its request and cleared in both of its callbacks. While
     * it is true, poll callbacks skip closing the progress dialog.
     */
    private boolean paymentInProgress = false;

    private LinearLayout ll_hour, ll_service, ll_total, ll_redeem_points, ll_grand_total,ll_base_fare;

    /**
     * Stays 0 when the intent carries no extras. Every poll and the payment call send this value.
     */
    private int job_id = 0;
    /**
     * Used only for the toolbar title. The JSON field of the same name is read into a local
     * variable that shadows this field, so polls never change the title.
     */
    private String service=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag and getColor need API 23, so both calls are guarded by the M
        // check nested inside the Lollipop check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_scr_completed_job_details_for_labour);
        // Must run before InitUI, because InitUI reads service into the toolbar title.
        getIntentData();
        InitUI();
    }


    public void getIntentData() {
        try {
            Bundle basket = getIntent().getExtras();
            if (basket != null) {
                // Bundle.getInt returns 0 when the key is absent, so a missing job_id looks the
                // same as job id 0.
                job_id = basket.getInt("job_id");
                service = basket.getString("service");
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
        // Created here in onCreate so it exists before onResume starts the timer that uses it.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        TextView toolbartitle = toolbar.findViewById(R.id.tv_header);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this activity is the only one in its task, plain finish would leave the
                // app. ScrHome is opened so the user lands on the home screen instead.
                if (isTaskRoot()) {
                    finish();
                    CustomIntent.startActivity(ScrCompletedJobDetailsForLabour.this, ScrHome.class);
                } else {
                    finish();
                }
            }
        });

        toolbartitle.setText("" + service);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar is set, so setSupportActionBar on the line before
        // must come first.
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
        bt_pay_online = findViewById(R.id.bt_pay_online);
        bt_rate_job = findViewById(R.id.bt_rate_job);
        // Both buttons use the activity's own onClick, which dispatches on the view id.
        bt_pay_online.setOnClickListener(this);
        bt_rate_job.setOnClickListener(this);
        ll_hour = findViewById(R.id.ll_hour);
        ll_service = findViewById(R.id.ll_service);
        tv_service_charge_title = findViewById(R.id.tv_service_charge_title);
        tv_service_charge_amount = findViewById(R.id.tv_service_charge_amount);
        ll_total = findViewById(R.id.ll_total);
        ll_redeem_points = findViewById(R.id.ll_redeem_points);
        ll_grand_total = findViewById(R.id.ll_grand_total);
        ll_base_fare = findViewById(R.id.ll_base_fare);

    }

    /**
     * Replaced by a new Timer on each onResume. A cancelled Timer cannot schedule again, so
     * startTimer always builds a fresh one.
     */
    private Timer timer;

    @Override
    protected void onResume() {
        super.onResume();
        // Polling only runs while the activity is in the foreground. It starts again on each
        // resume, so returning to the screen triggers an immediate refresh.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    private void startTimer() {

        timer = new Timer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {

                // Runs on the Timer's background thread. enqueue returns at once, so a slow
                // request does not delay the next tick, and replies can overlap.
                call_completed_job_details_for_labour();
                Log.d("TIMER", "Updating");
            }
        };

        //Set how long before to start calling the TimerTask (in milliseconds)
        int delay = 2;
        //Set the interval at which the TimerTask will be executed (in milliseconds)
        int period = 2000;
        // With a 2 ms delay and a 2000 ms period, the first request is sent almost at once and
        // then about every two seconds, e.g. at 2 ms, 2002 ms and 4002 ms.
        timer.schedule(timerTask, delay, period);
    }

    private void stopTimer() {

        if (timer != null) {
            // cancel stops future ticks, and purge drops the cancelled task from the queue. A
            // request already enqueued still delivers its callback after the pause.
            timer.cancel();
            timer.purge();
            Log.d("TIMER", "stopTimer: timer stopped.");
        }
        Log.d("TIMER", "stopTimer: end line");
    }

    /**
     * Reads the job's fields from the JSON "data" object and writes them into the views already
     * bound by InitUI. Any view not touched by a reply keeps its value from the previous poll.
     */
    public void call_completed_job_details_for_labour() {
        apiInterface.mycompletedJobDetails(job_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An open progress dialog is closed on every poll result, except one opened by
                // call_confirm_payment, which stays until the payment reply arrives.
                if (!paymentInProgress) CustomDialog.closeDialog(ScrCompletedJobDetailsForLabour.this);
                Log.d("TAG", "onResponse: call_completed_job_details_for_labour complete job : " + response.body());
                Log.d("TAG", "onResponse: call_completed_job_details_for_labour complete job url : " + call.request().url().toString());
                // A non-2xx reply updates nothing, and the screen keeps showing the last good
                // values.
                if (!response.isSuccessful()) {

                } else {
                    try {
                        // Any missing key makes getString or getInt throw JSONException. The catch
                        // below then only logs it, leaving views set before the failing key
                        // updated and the rest unchanged.
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        if (status) {
                            // Fields below are read as strings even when they hold numbers. For a
                            // JSON null, org.json's getString returns the text "null", which is
                            // why the checks further down compare with "null" as well as "".
                            JSONObject jobobj = jsonObject.getJSONObject("data");
                            int service_type = jobobj.getInt("service_type");
                            int  base_type = jobobj.getInt("base_type");
                            String redeem_poin_amount = jobobj.getString("redeem");
                            String jobid = jobobj.getString("jobId");
                            String cust_id = jobobj.getString("customer");
                            String service = jobobj.getString("service");
                            String fare =jobobj.getString("cashPaid");
                            String total_hr = jobobj.getString("totalHr");
                            String requested_from_date = jobobj.getString("requestedFrom");
                            String requested_from_time = jobobj.getString("requestedFromTime");
                            String requested_to_date = jobobj.getString("requestedTo");
                            String requested_to_time = jobobj.getString("requestedToTime");

                            String actual_from_date = jobobj.getString("actualFromDate");
                            String actual_from_time = jobobj.getString("actualFrom");
                            String actual_to_time = jobobj.getString("actualTo");
                            String actual_to_date = jobobj.getString("actualToDate");

                            String base_fare = jobobj.getString("baseFare");
                            String hourly_fare_price =jobobj.getString("hourlyFare");
                            String daily_fare_price = jobobj.getString("daily_fare");
                            String extra_hr = jobobj.getString("extraHr");
                            String hourly_price =jobobj.getString("hourlyPrice");
                            String grand_total = jobobj.getString("grandTotal");
                            String base_price_hr = jobobj.getString("base_price_hr");

                            int job_status = jobobj.getInt("job_status");
                            int job_type = jobobj.getInt("job_type");
                            int paymentMode = jobobj.getInt("payment_mode");

                            String service_charge_amount = jobobj.getString("service_charge");
                            String total_amount = jobobj.getString("total");




                            tv_job_id.setText("JOBID: "+jobid);
                            tv_service_provider.setText("Customer ID : "+cust_id);
                            tv_service.setText("Service : "+service);
                            tv_req_job_time.setText("From "+requested_from_date+" "+requested_from_time+ " \nto "+ requested_to_date + " "+requested_to_time);
                            tv_actual_job_time.setText("From "+actual_from_date+" "+actual_from_time+ " \nto "+ actual_to_date + " "+actual_to_time);
                            tv_total_job_hours.setText(total_hr +" Hrs");

                            // Compares the total hours as a number. For example, totalHr "3" gives
                            // "Daily Fare", while "0.5" with base_price_hr "2" gives "Best Price
                            // (First 2 Hrs)".
                            if(Float.parseFloat(total_hr) > 1)
                            {
                                tv_best_price_title.setText("Daily Fare");
                            }
                            else {
                                tv_best_price_title.setText("Best Price ("+"First "+base_price_hr +" Hrs)");
                            }
                            // A missing, null or empty baseFare shows a zero amount instead of
                            // leaving the old text.
                            if(base_fare != null && !base_fare.equals("null") && !base_fare.equals("")) {
                                tv_best_price_amount.setText("₹ " + DecimalConvertor.BuildDecimal(base_fare));
                            }
                            else {
                                tv_best_price_amount.setText("₹ " + DecimalConvertor.BuildDecimal("0"));
                            }

                            // An empty, null or non-positive service charge hides the row, and a
                            // positive one shows it again on a later poll.
                            if(!service_charge_amount.equals("") && !service_charge_amount.equals("null"))
                            {
                                if(Float.parseFloat(service_charge_amount)>0)
                                {
                                    ll_service.setVisibility(View.VISIBLE);
                                    tv_service_charge_title.setText("Service Charge");
                                    tv_service_charge_amount.setText("₹ " + DecimalConvertor.BuildDecimal(service_charge_amount));

                                }
                                else{
                                    ll_service.setVisibility(View.GONE);
                                }
                            }
                            else{
                                ll_service.setVisibility(View.GONE);
                            }

                            // The total row behaves the same way: hidden for empty, null or
                            // non-positive values, and shown again for positive ones.
                            if(!total_amount.equals("") && !total_amount.equals("null"))
                            {
                                if(Float.parseFloat(total_amount)>0) {
                                    ll_total.setVisibility(View.VISIBLE);
                                    tv_total.setText("₹ " + DecimalConvertor.BuildDecimal(total_amount));
                                }
                                else{
                                    ll_total.setVisibility(View.GONE);
                                }
                            }
                            else{
                                ll_total.setVisibility(View.GONE);
                            }



                            // A positive redeem amount shows both the redeem row and the grand
                            // total row. Otherwise both are hidden together, so the grand total
                            // appears only when points were redeemed.
                            if(!redeem_poin_amount.equals("") && !redeem_poin_amount.equals("null"))
                            {
                                if(Float.parseFloat(redeem_poin_amount) > 0)
                                {
                                    tv_redeem_point.setText("₹ "+ DecimalConvertor.BuildDecimal(redeem_poin_amount));
                                    ll_redeem_points.setVisibility(View.VISIBLE);
                                    ll_grand_total.setVisibility(View.VISIBLE);
                                }
                                else{
                                    ll_redeem_points.setVisibility(View.GONE);
                                    ll_grand_total.setVisibility(View.GONE);
                                }
                            }
                            else {
                                ll_redeem_points.setVisibility(View.GONE);
                                ll_grand_total.setVisibility(View.GONE);
                            }


                            // Only the exact text "0" hides the row. Any other text, including a
                            // different spelling of zero, shows it.
                            if(!extra_hr.equals("0"))
                            {
                                ll_hour.setVisibility(View.VISIBLE);
                                // When base_type is 1, the row is labelled per kilometer using
                                // daily_fare. The amount below is the priced extra, hourlyPrice.
                                if(base_type==1)
                                {
                                    // Example: extra_hr "5" and daily_fare "10" produce "Charge
                                    // Per Kilometer (5 Km X 10)".
                                    tv_huorly_price_title.setText("Charge Per Kilometer ("+extra_hr +" Km X "+daily_fare_price+")");
                                }
                                else{
                                    tv_huorly_price_title.setText("Hourly Charge ("+extra_hr +" Hr X "+hourly_fare_price+")");
                                }


                            }
                            else{
                                ll_hour.setVisibility(View.GONE);
                            }


                            // The amount is set on every poll even when ll_hour is hidden, and a
                            // missing value becomes zero.
                            if(hourly_price != null && !hourly_price.equals("null") && !hourly_price.equals("")) {
                                tv_huorly_price_amount.setText("₹ " + DecimalConvertor.BuildDecimal(hourly_price));
                            }
                            else {
                                tv_huorly_price_amount.setText("₹ " + DecimalConvertor.BuildDecimal("0"));
                            }
                            if(grand_total != null && !grand_total.equals("null") && !grand_total.equals("")) {
                                tv_grand_total.setText("₹ " + DecimalConvertor.BuildDecimal(grand_total));
                            }
                            else {
                                tv_grand_total.setText("₹ " + DecimalConvertor.BuildDecimal("0"));
                            }

                            // When job_status is 2, the pay button shows only for payment_mode 3
                            // and the paid label is hidden. For any other status, modes 1 and 2
                            // show a paid-by label, and every other mode shows the pay button
                            // instead.
                            if(job_status == 2){
                                if(paymentMode==3)
                                {
                                    bt_pay_online.setVisibility(View.VISIBLE);
                                }
                                else {
                                    bt_pay_online.setVisibility(View.GONE);
                                }
                                tv_already_paid.setVisibility(View.GONE);
                            }
                            else {
                                bt_pay_online.setVisibility(View.GONE);
                                tv_already_paid.setVisibility(View.VISIBLE);
                                if(paymentMode==1)
                                {
                                    tv_already_paid.setText("Amount Paid by Cash");
                                }
                                else if(paymentMode==2)
                                {
                                    tv_already_paid.setText("Amount Paid by Online");
                                }
                                else {
                                    bt_pay_online.setVisibility(View.VISIBLE);
                                    tv_already_paid.setVisibility(View.GONE);
                                }
                            }



                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable e) {

                // A failed poll changes no views. The next tick simply tries again.
                if (!paymentInProgress) CustomDialog.closeDialog(ScrCompletedJobDetailsForLabour.this);
                Log.d("TAG", "onFailure: call_completed_job_details_for_labour " + e.getMessage());

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.bt_pay_online:
                call_confirm_payment();
                break;
            case R.id.bt_rate_job:
                showDialog();
                break;
        }

    }


    /**
     * Builds a full-screen dialog with a transparent background so the layout's own shape is what
     * shows. The close text dismisses it, and because it is cancelable, the back key also
     * dismisses it.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_rate_job);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RatingBar rb_job = dialog.findViewById(R.id.rb_job);
        Button bt_confirm = dialog.findViewById(R.id.bt_confirm);
        EditText et_review = dialog.findViewById(R.id.et_review);

        TextView tv_close = dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    public void call_confirm_payment()
    {
        // Set before the dialog opens, so a poll reply that arrives during the payment request
        // cannot close this dialog early.
        paymentInProgress = true;
        CustomDialog.showDialog(ScrCompletedJobDetailsForLabour.this,"Please Wait...");
        // Sends the current job_id together with the fixed argument 1.
        apiInterface.confirmPayment(job_id,1).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Cleared before closeDialog, so polls close dialogs again after this reply. Both
                // callbacks do this, so the flag cannot stay set after a reply or failure.
                paymentInProgress = false;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForLabour.this);
                Log.d("TAG", "onResponse: call_confirm_payment job : " + response.body());
                Log.d("TAG", "onResponse: call_confirm_payment job url : " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    CustomToast.showToast(ScrCompletedJobDetailsForLabour.this, "Payment could not be confirmed. Please try again.");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        // A false status keeps the screen open and shows the server's message as a
                        // toast.
                        if(status)
                        {
                            if (isTaskRoot()) {
                                Intent intent = new Intent(ScrCompletedJobDetailsForLabour.this, ScrHome.class);
                                // The "Home" extra is passed to ScrHome with the value
                                // "ASSIGNED_COMPLETED". Its handling is up to ScrHome.
                                intent.putExtra("Home", "ASSIGNED_COMPLETED");
                                startActivity(intent);
                                // finish comes after startActivity, so the home screen replaces
                                // this one rather than the app closing.
                                finish();
                            } else {
                                finish();
                            }

                        }
                        else {
                            CustomToast.showToast(ScrCompletedJobDetailsForLabour.this, "" + message);
                        }
                    } catch (JSONException e) {
                        // A malformed reply only logs. The dialog is already closed and the flag
                        // cleared, so the screen stays usable.
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: call_confirm_payment JSON Exception : " + e.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable e) {
                paymentInProgress = false;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForLabour.this);
                Log.d("TAG", "onFailure: " + e.getMessage());
                CustomToast.showToast(ScrCompletedJobDetailsForLabour.this, "Payment could not be confirmed. Please try again.");

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar back arrow. A root activity finishes and opens ScrHome, and
        // otherwise the default back handling pops this screen.
        if (isTaskRoot()) {
            finish();
            CustomIntent.startActivity(ScrCompletedJobDetailsForLabour.this, ScrHome.class);
        } else {
            super.onBackPressed();
        }
    }
}
