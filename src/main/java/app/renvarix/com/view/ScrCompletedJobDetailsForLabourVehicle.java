/*
 * Shows the details and fare breakdown of one completed labour or vehicle job, and refreshes them
 * from the server about every two seconds while the screen is in front. onCreate reads job_id and
 * service from the intent, then InitUI builds the API client and binds the views. onResume starts
 * a Timer whose task calls call_completed_job_details_for_labour, and onPause cancels it. Each
 * reply rewrites every label and shows or hides rows. The pay button runs call_confirm_payment,
 * whose paymentInProgress flag stops poll replies from closing its wait dialog. Back navigation
 * opens ScrHome when this activity is the task root.
 */
package app.renvarix.com.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import app.renvarix.com.places.MyGeoCoder;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DecimalConvertor;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the pay and rate buttons, which InitUI registers with this.
 */
public class ScrCompletedJobDetailsForLabourVehicle extends AppCompatActivity implements View.OnClickListener {

    /**
     * Rewritten by every successful poll reply; these are only usable after InitUI has bound them
     * in onCreate.
     */
    private TextView tv_job_id, tv_customer_id, tv_service, tv_pick_up_location, tv_drop_of_location, tv_total_kilometers, tv_best_price_title,
            tv_best_price_amount, tv_huorly_price_title, tv_huorly_price_amount, tv_already_paid, tv_grand_total, tv_total, tv_redeem_point,
            tv_service_charge_title, tv_service_charge_amount;

    private Button bt_pay_online, bt_rate_job;
    private Timer timer;
    private ApiInterface apiInterface;
    private LinearLayout ll_hour, ll_service, ll_total, ll_redeem_points, ll_grand_total;

    /**
     * Stays 0 when the intent has no extras, and getInt also yields 0 when the key is absent; the
     * value is sent as is to both the details and payment calls.
     */
    private int job_id = 0;
    /**
     * Used only for the toolbar title, and only once, in InitUI; the poll reply's own service
     * value goes to tv_service, so a null here shows the text "null" in the header.
     */
    private String service = null;
    /**
     * Set to true in call_confirm_payment before its wait dialog opens, and cleared in both of
     * that call's callbacks; poll callbacks read it to decide whether they may close the dialog.
     */
    private boolean paymentInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 21)
        {
            // From API 23 upward the status bar takes the primary colour, and
            // setSystemUiVisibility replaces all of the decor view's system UI flags with the
            // single value given.
            if (Build.VERSION.SDK_INT >= 23)
            {
                this.getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(0x00002000);
            }
        }

        setContentView(R.layout.activity_scr_completed_job_details_for_labour_vehicle);

        // Must run before InitUI, because InitUI writes the service field into the header.
        getIntentData();

        InitUI();
    }

    //get the intent data
    public void getIntentData()
    {
        try
        {
            Bundle bundle = getIntent().getExtras();
            if (bundle!=null)
            {
                // When the extras exist but lack this key, getInt gives 0, and the calls then ask
                // the server for job 0.
                job_id = bundle.getInt("job_id");
                service = bundle.getString("service");
                Log.d("TAG", "getIntentData: job_id = "+job_id);
                Log.d("TAG", "getIntentData: service = "+service);
            }
            else
            {
                Log.d("TAG", "getIntentData: bundle is null");
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    //setup UI of the screen
    public void InitUI()
    {
        // Created once here; the timer started in onResume depends on it, and onResume always
        // follows onCreate, so it is set before the first poll.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        Toolbar toolbar = findViewById(R.id.toolbar);

        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this screen is the only one in the task, finishing alone would leave
                // nothing behind, so ScrHome is started as well; otherwise finishing returns to
                // the previous screen.
                if (isTaskRoot())
                {
                    finish();
                    CustomIntent.startActivity(ScrCompletedJobDetailsForLabourVehicle.this, ScrHome.class);
                }
                else
                {
                    finish();
                }
            }
        });

        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        // Concatenating with an empty string turns a null service into the literal text "null"
        // rather than throwing.
        tv_header.setText(""+service);

        setSupportActionBar(toolbar);
        // setSupportActionBar was just called, so getSupportActionBar should return the toolbar
        // here; requireNonNull would throw if it did not.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);

        tv_job_id = findViewById(R.id.tv_job_id);
        tv_customer_id = findViewById(R.id.tv_customer_id);
        tv_service = findViewById(R.id.tv_service);
        tv_pick_up_location  = findViewById(R.id.tv_pick_up_location);
        tv_drop_of_location = findViewById(R.id.tv_drop_of_location);
        tv_total_kilometers = findViewById(R.id.tv_total_kilometers);
        tv_best_price_title = findViewById(R.id.tv_best_price_title);
        tv_best_price_amount  = findViewById(R.id.tv_best_price_amount);
        tv_huorly_price_title = findViewById(R.id.tv_huorly_price_title);
        tv_huorly_price_amount  = findViewById(R.id.tv_huorly_price_amount);
        tv_already_paid = findViewById(R.id.tv_already_paid);
        tv_grand_total = findViewById(R.id.tv_grand_total);
        tv_total = findViewById(R.id.tv_total);
        tv_redeem_point = findViewById(R.id.tv_redeem_point);

        bt_pay_online = findViewById(R.id.bt_pay_online);
        bt_pay_online.setOnClickListener(this);

        bt_rate_job = findViewById(R.id.bt_rate_job);
        bt_rate_job.setOnClickListener(this);

        ll_hour = findViewById(R.id.ll_hour);
        ll_service = findViewById(R.id.ll_service);
        tv_service_charge_title = findViewById(R.id.tv_service_charge_title);
        tv_service_charge_amount = findViewById(R.id.tv_service_charge_amount);

        ll_total = findViewById(R.id.ll_total);
        ll_redeem_points = findViewById(R.id.ll_redeem_points);
        ll_grand_total = findViewById(R.id.ll_grand_total);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A new Timer is made on each resume and the one in use is cancelled on each pause, so
        // polling runs only while the screen is visible.
        startTimer();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        stopTimer();
    }

    private void startTimer()
    {
        // Replaces the field without cancelling any earlier timer; this relies on onPause having
        // cancelled the previous one.
        timer = new Timer();
        TimerTask timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
               // Runs on the Timer's own background thread, but only enqueues the request; the
               // view updates happen in the Retrofit callback, which on Android is delivered on
               // the main thread.
               call_completed_job_details_for_labour();
               Log.d("TIMER", "Updating");
            }
        };

        // First run after 2 ms, then every 2000 ms. Each run enqueues a new request whether or not
        // the previous reply has arrived, so replies slower than two seconds can overlap.
        timer.schedule(timerTask, 2, 2000);
    }

    private void stopTimer()
    {
        // cancel stops future runs of the task, and purge removes the cancelled task from the
        // timer's queue.
        if(timer!= null) {
            timer.cancel();
            timer.purge();
            Log.d("TIMER", "stopTimer: timer stopped.");
        }

        Log.d("TIMER", "stopTimer: end line");
    }

    //get the api data in background
    public void call_completed_job_details_for_labour()
    {
        // Asks for the details of job_id; the reply body is read as a raw JSON string and parsed
        // by hand below.
        Call<String> stringCall = apiInterface.mycompletedJobDetails(job_id);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Every poll reply runs this, success or not. A "Please Wait" dialog opened by
                // call_confirm_payment is left open until the payment reply arrives.
                if (!paymentInProgress) CustomDialog.closeDialog(ScrCompletedJobDetailsForLabourVehicle.this);
                Log.d("TAG", "onResponse: call_completed_job_details_for_labour complete vehicle job : "+response.body());
                Log.d("TAG", "onResponse: call_completed_job_details_for_labour complete vehicle job url : "+call.request().url().toString());

                // A non-2xx reply leaves every view as the previous reply left it.
                if(!response.isSuccessful()) return;

                try
                {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A missing or mistyped key makes the getters throw JSONException, which the
                    // catch below logs.
                    boolean status = jsonObject.getBoolean("status");
                    jsonObject.getString("message");

                    if(status)
                    {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // The getters whose results are discarded still throw when their key is
                        // missing. All reads run before the first setText, so a reply missing any
                        // of these fields changes no view at all.
                        dataObject.getInt("service_type");
                        int base_type = dataObject.getInt("base_type");

                        String redeem  = dataObject.getString("redeem");

                        String jobId = dataObject.getString("jobId");
                        String customer = dataObject.getString("customer");
                        // This local service shadows the field, so the toolbar title set in InitUI
                        // does not change.
                        String service = dataObject.getString("service");
                        dataObject.getString("cashPaid");
                        String totalHr = dataObject.getString("totalHr");
                        dataObject.getString("requestedFrom");
                        dataObject.getString("requestedFromTime");
                        dataObject.getString("requestedTo");
                        dataObject.getString("requestedToTime");
                        dataObject.getString("actualFromDate");
                        dataObject.getString("actualFrom");
                        dataObject.getString("actualTo");
                        dataObject.getString("actualToDate");
                        String baseFare = dataObject.getString("baseFare");
                        String hourlyFare = dataObject.getString("hourlyFare");
                        String dailyFare = dataObject.getString("daily_fare");
                        String extraHr = dataObject.getString("extraHr");
                        String hourlyPrice = dataObject.getString("hourlyPrice");
                        String grandTotal = dataObject.getString("grandTotal");
                        dataObject.getString("base_price_hr");
                        int job_status = dataObject.getInt("job_status");
                        dataObject.getInt("job_type");
                        int payment_mode = dataObject.getInt("payment_mode");
                        String service_charge = dataObject.getString("service_charge");
                        String total = dataObject.getString("total");
                        String latitude_pickup = dataObject.getString("latitude_pickup");
                        String longitude_pickup = dataObject.getString("longitude_pickup");
                        String latitude_dropoff = dataObject.getString("latitude_dropoff");
                        String longitude_dropoff = dataObject.getString("longitude_dropoff");

                        tv_job_id.setText("JOBID: "+jobId);
                        tv_customer_id.setText("Customer ID : "+customer);
                        tv_service.setText("Service : "+service);

                        // org.json's getString returns the text "null" for a JSON null, so that
                        // text marks a missing coordinate here.
                        if (latitude_pickup.equals("null") || longitude_pickup.equals("null"))
                        {
                            tv_pick_up_location.setText("Location not found");
                        }
                        else
                        {
                            // The geocoder lookup runs again on every poll. If it yields no
                            // address, the label keeps whatever text it already had.
                            String latlng = getAddressfromGeocoder(latitude_pickup, longitude_pickup);
                            Log.d("TAG", "onResponse: latlng pic_up_location : "+latlng);

                            if (latlng!=null) tv_pick_up_location.setText(latlng);
                        }

                        if (latitude_dropoff.equals("null") || longitude_dropoff.equals("null"))
                        {
                            tv_drop_of_location.setText("Location not found");
                        }
                        else
                        {
                            String latlng = getAddressfromGeocoder(latitude_dropoff, longitude_dropoff);
                            Log.d("TAG", "onResponse: latlng drop_off_location : "+latlng);

                            if (latlng!=null) tv_drop_of_location.setText(latlng);
                        }

                        // totalHr is shown with a kilometre suffix; for example "12" gives "12
                        // Km".
                        tv_total_kilometers.setText(totalHr+" Km");

                        // hourlyFare is placed in the title as a kilometre count; for example "10"
                        // gives "Best Fare (First 10 Km)".
                        tv_best_price_title.setText("Best Fare" + " (First " + hourlyFare + " Km)");
                        // getString never returns null, so the cases that matter are the text
                        // "null" and the empty string, and both show an amount of 0.
                        if (baseFare == null || baseFare.equals("null") || baseFare.equals("") )
                        {
                            tv_best_price_amount.setText("₹ " + DecimalConvertor.BuildDecimal("0"));
                        }
                        else
                        {
                            tv_best_price_amount.setText("₹ " + DecimalConvertor.BuildDecimal(baseFare));
                        }

                        if (service_charge.equals("") || service_charge.equals("null"))
                        {
                            // The service row is hidden here and shown again below when a
                            // later poll returns a positive charge.
                            ll_service.setVisibility(View.GONE);
                        }
                        else
                        {
                            // trim allows values with surrounding spaces, such as " 25 ", to
                            // parse.
                            float aFloat = Float.parseFloat(service_charge.trim());
                            // Written as !(x > 0) so that zero, negative values and "NaN" all hide
                            // the row. For example, "0.00" hides it and "25" shows it. The text
                            // "null" is treated as empty above.
                            if (!(aFloat > 0))
                            {
                                ll_service.setVisibility(View.GONE);
                            }
                            else
                            {
                                ll_service.setVisibility(View.VISIBLE);
                                tv_service_charge_title.setText("Service Charge");
                                tv_service_charge_amount.setText("₹ " + DecimalConvertor.BuildDecimal(service_charge));
                            }
                        }

                        if (total.equals(""))
                        {
                            // Like the service row, ll_total is hidden here and shown again below
                            // when a later poll returns a positive total.
                            ll_total.setVisibility(View.GONE);
                        }
                        else
                        {
                            // The same !(x > 0) test as the service charge row; for example "0"
                            // hides ll_total and "450.5" shows it.
                            float taka = Float.parseFloat(total.trim());
                            if (!(taka > 0))
                            {
                                ll_total.setVisibility(View.GONE);
                            }
                            else
                            {
                                ll_total.setVisibility(View.VISIBLE);
                                tv_total.setText("₹ " + DecimalConvertor.BuildDecimal(total));
                            }
                        }

                        // The redeem and grand total rows are shown and hidden together, so the
                        // grand total appears only when a positive redeem amount exists. For
                        // example, "0" or "null" hides both rows and "50" shows both.
                        if (redeem.equals("") || redeem.equals("null"))
                        {
                            ll_redeem_points.setVisibility(View.GONE);
                            ll_grand_total.setVisibility(View.GONE);
                        }
                        else
                        {
                            float flt = Float.parseFloat(redeem.trim());

                            if (!(flt > 0))
                            {
                                ll_redeem_points.setVisibility(View.GONE);
                                ll_grand_total.setVisibility(View.GONE);
                            }
                            else
                            {
                                tv_redeem_point.setText("₹ "+DecimalConvertor.BuildDecimal(redeem));
                                ll_grand_total.setVisibility(View.VISIBLE);
                                ll_redeem_points.setVisibility(View.VISIBLE);
                            }
                        }

                        // This is an exact text comparison, so only the string "0" hides the row;
                        // for example "0.0" would show it.
                        if (!extraHr.equals("0"))
                        {
                            ll_hour.setVisibility(View.VISIBLE);

                            // base_type 1 builds a per-kilometre title from dailyFare, and any
                            // other value builds an hourly title from hourlyFare. For example,
                            // extraHr "5" with dailyFare "12" gives "Charge Per Kilometer (5 Km X
                            // 12)".
                            if (base_type==1)
                            {
                                tv_huorly_price_title.setText("Charge Per Kilometer (" +extraHr + " Km" + " X " + dailyFare + ")");
                            }
                            else
                            {
                                tv_huorly_price_title.setText("Hourly Charge" + " (" + extraHr + " Hr X " + hourlyFare + ")");
                            }
                        }
                        else
                        {
                            ll_hour.setVisibility(View.GONE);
                        }

                        // The amount is written even when ll_hour was just hidden, so it is
                        // already correct if a later poll shows the row.
                        if (hourlyPrice == null || hourlyPrice.equals("null") || hourlyPrice.equals("") )
                        {
                            tv_huorly_price_amount.setText("₹ "+DecimalConvertor.BuildDecimal("0"));
                        }
                        else
                        {
                            tv_huorly_price_amount.setText("₹ "+DecimalConvertor.BuildDecimal(hourlyPrice));
                        }

                        if (grandTotal == null || grandTotal.equals("null") || grandTotal.equals("") )
                        {
                            tv_grand_total.setText("₹ " + DecimalConvertor.BuildDecimal("0"));
                        }
                        else
                        {
                            tv_grand_total.setText("₹ " + DecimalConvertor.BuildDecimal(grandTotal));
                        }

                        // With job_status 2, the pay button appears only for payment_mode 3 and
                        // the paid label is hidden. With any other status, mode 1 or 2 shows the
                        // matching paid text, and every other mode shows the pay button and hides
                        // the label.
                        if (job_status == 2)
                        {
                            if (payment_mode==3)
                            {
                                bt_pay_online.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                bt_pay_online.setVisibility(View.GONE);
                            }
                            tv_already_paid.setVisibility(View.GONE);
                        }
                        else
                        {
                            bt_pay_online.setVisibility(View.GONE);
                            tv_already_paid.setVisibility(View.VISIBLE);

                            if (payment_mode ==1)
                            {
                                tv_already_paid.setText("Amount Paid by Cash");
                            }
                            else if (payment_mode ==2)
                            {
                                tv_already_paid.setText("Amount Paid by Online");
                            }
                            else
                            {
                                bt_pay_online.setVisibility(View.VISIBLE);
                                tv_already_paid.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : "+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!paymentInProgress) CustomDialog.closeDialog(ScrCompletedJobDetailsForLabourVehicle.this);
                Log.d("TAG", "onFailure: call_completed_job_details_for_labour vehicle "+t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons were registered in InitUI with this activity as the listener; clicks from
        // any other view fall through the switch.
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
     * Builds a new dialog on every tap of the rate button. It is full-screen with a transparent
     * background, and only tv_close, or the back key because the dialog is cancelable, dismisses
     * it.
     */
    private void showDialog()
    {
        final Dialog openDialog = new Dialog(ScrCompletedJobDetailsForLabourVehicle.this);
        openDialog.setContentView(R.layout.dlg_rate_job);
        openDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = openDialog.getWindow();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the width and the height.
        window.setLayout(-1, -1);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RatingBar rb_job = openDialog.findViewById(R.id.rb_job);
        Button bt_confirm  = openDialog.findViewById(R.id.bt_confirm);
        EditText et_review = openDialog.findViewById(R.id.et_review);

        TextView tv_close = openDialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
            }
        });

        openDialog.setCancelable(true);
        openDialog.show();
    }

    //confirm payment for vehicle
    public void call_confirm_payment()
    {
        // Set before the dialog opens, so a poll reply that arrives in the meantime leaves the
        // dialog up.
        paymentInProgress = true;
        CustomDialog.showDialog(ScrCompletedJobDetailsForLabourVehicle.this, "Please Wait...");
        // Sends job_id together with the fixed second argument 1.
        Call<String> stringCall = apiInterface.confirmPayment(job_id, 1);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Cleared first in both callbacks, so later poll replies go back to closing the
                // dialog themselves.
                paymentInProgress = false;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForLabourVehicle.this);
                Log.d("TAG", "onResponse: call_confirm_payment job : "+response.body());
                Log.d("TAG", "onResponse: call_confirm_payment job url : "+call.request().url().toString());

                // On a non-2xx reply the dialog is already closed, and the screen stays as it is
                // with no message.
                if (!response.isSuccessful()) return;

                try
                {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    // On success the screen closes. As task root it first opens ScrHome with the
                    // extra "Home" set to "ASSIGNED_COMPLETED"; otherwise it returns to the
                    // previous screen. A false status shows the server's message in a toast.
                    if (status)
                    {
                        if (isTaskRoot())
                        {
                            Intent intent = new Intent(ScrCompletedJobDetailsForLabourVehicle.this, ScrHome.class);
                            intent.putExtra("Home", "ASSIGNED_COMPLETED");
                            startActivity(intent);
                            finish();
                        }
                        else
                        {
                            finish();
                        }
                    }
                    else
                    {
                        CustomToast.showToast(ScrCompletedJobDetailsForLabourVehicle.this, ""+message);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: call_confirm_payment JSON Exception : "+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                paymentInProgress = false;
                CustomDialog.closeDialog(ScrCompletedJobDetailsForLabourVehicle.this);
                Log.d("TAG", "onFailure: "+t.getMessage());
            }
        });
    }

    //convert string latlng to actual address
    public String getAddressfromGeocoder(String latitude, String longitude)
    {
        // parseDouble throws NumberFormatException for non-numeric text; both callers have already
        // ruled out the text "null".
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // When no address is found, this method returns null, and the callers then keep the
        // label's previous text.
        Address address = MyGeoCoder.getAddressFromLatLng(latLng, ScrCompletedJobDetailsForLabourVehicle.this);

        String addTrueAddress = null;

        if (address!=null)
        {
            Log.d("geocoder","Address :"+address.toString());
            Log.d("geocoder","Address Line : "+address.getAddressLine(0));
            Log.d("geocoder","Phone : "+address.getPhone());
            Log.d("geocoder","Pin Code "+address.getPostalCode());
            Log.d("geocoder","Feature "+address.getFeatureName());
            Log.d("geocoder","More : "+address.getLocality());
            Log.d("geocoder","More : "+address.getSubAdminArea());

            // Only the first address line is returned; the other fields above are only logged.
            addTrueAddress = address.getAddressLine(0);
        }

        return addTrueAddress;
    }

    @Override
    public void onBackPressed()
    {
        // Matches the toolbar back arrow: as task root it finishes and opens ScrHome, and
        // otherwise the default back handling applies.
        if (isTaskRoot())
        {
            finish();
            CustomIntent.startActivity(ScrCompletedJobDetailsForLabourVehicle.this, ScrHome.class);
        }
        else
        {
            super.onBackPressed();
        }
    }
}
