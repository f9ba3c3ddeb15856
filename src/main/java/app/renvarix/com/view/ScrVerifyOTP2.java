/*
 * Shows an OTP entry screen for a flow that carries only a mobile number, verifies the code with
 * the server and opens ScrHome on success. onCreate runs initUI, which finds the views, then
 * setText, which reads contact from the intent and writes it into the number label. The verify
 * button validates the four-digit code and sends contact and code. Success stores only the mobile
 * number in UserData. The resend link calls the resend endpoint and starts a 30-second countdown
 * that runs out in full whatever the server replies. Non-2xx replies from either call end without
 * any message to the user.
 */
package app.renvarix.com.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrVerifyOTP2 extends AppCompatActivity implements View.OnClickListener
{

    private static final String TAG = "TAG";

    private TextView tv_entered_mobile_number,tv_change_mobile_number,tv_resend_otp,tv_resend_timer;
    private PinEntryEditText pee_otp;
    private Button bt_verify;

    /**
     * String.matches checks the whole text, so only exactly four digits pass, such as "0427".
     * "427" and "04275" fail.
     */
    private String otp_pattern = "[0-9]{4}";
    private ApiInterface apiInterface;
    /**
     * Set only in setText; it stays null when the intent has no extras, and that null is then sent
     * to both endpoints.
     */
    private String contact;
    /**
     * Replaced on each resend tap and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Set status bar white
        if (Build.VERSION.SDK_INT >= 21)
        {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= 23)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Uses the same layout as ScrVerifyOTP, so the view ids below match that screen.
        setContentView(R.layout.activity_scr_verify_o_t_p);

        initUI();
        // Must follow initUI, because setText writes into tv_entered_mobile_number, which initUI
        // looks up.
        setText();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * The number is shown exactly as received, with no prefix. Without extras, the label keeps its
     * layout text.
     */
    public void setText() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            contact = extras.getString("contact");
            tv_entered_mobile_number.setText(contact);
            Log.d(TAG, "setText: intent data is : " + contact);
        } else {
            Log.d(TAG, "setText: intent data is null ");
        }

    }
    private void initUI()
    {
        // Both network methods use this proxy, so they rely on initUI having run first.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        pee_otp = findViewById(R.id.pee_otp);

        tv_entered_mobile_number = findViewById(R.id.tv_entered_mobile_number);

        tv_change_mobile_number = findViewById(R.id.tv_change_mobile_number);
        tv_resend_otp = (TextView)findViewById(R.id.tv_resend_otp);
        tv_resend_otp.setOnClickListener(this);
        tv_resend_timer= findViewById(R.id.tv_resend_timer);
        tv_change_mobile_number.setOnClickListener(this);

        bt_verify = findViewById(R.id.bt_verify);
        bt_verify.setOnClickListener(this);
    }

    /**
     * Gives the last four-digit run bounded by non-word characters, or "" if none. "PIN 5521 sent"
     * gives "5521", while "123456" gives "" because no four-digit piece of it has a boundary on
     * both sides.
     */
    private String parseCode(String message) {
        Pattern p = Pattern.compile("\\b\\d{4}\\b");
        Matcher m = p.matcher(message);
        String code = "";
        while (m.find()) {
            code = m.group(0);
        }
        return code;
    }

    public void doValidate()
    {
        String otp = pee_otp.getText().toString();
        boolean valid = true;
        // Sets a field error on empty or malformed text, and calls call_otp_api only for exactly
        // four digits.
        if (TextUtils.isEmpty(otp))
        {
            pee_otp.setError("Enter OTP");
            valid = false;
        }
        else if (otp.matches(otp_pattern))
        {
            pee_otp.setError(null);
        }
        else
        {
            pee_otp.setError("Enter Valid OTP");
            valid = false;
        }

        if (valid)
        {
            call_otp_api(otp);
        }
    }

    public void call_otp_api(String otp)
    {
        // Every callback path closes this dialog before doing anything else.
        CustomDialog.showDialog(ScrVerifyOTP2.this, "Please Wait...");
        apiInterface.checkOtp1(contact,otp).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrVerifyOTP2.this);
                // A non-2xx reply leaves the entered PIN in place and shows no toast.
                if (!response.isSuccessful()) {
                    return;
                }
                String body =  response.body();
                Log.d(TAG, "onResponse: call_otp_api2"+body);
                Log.d(TAG, "onResponse: call_otp_api2 url "+call.request().url().toString());
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    int data  = jsonObject.getInt("data");
                    // The code counts as accepted only when status is true and data is not -1.
                    // Anything else shows the server message.
                    if(status && data != -1)
                    {
                        Log.d(TAG, "onResponse: message "+message);
                        // Only the mobile is saved here; no token or name is available on this
                        // screen.
                        UserData.getInstance().setMobile(contact);
                        CustomIntent.startActivity(ScrVerifyOTP2.this, ScrHome.class);
                    }
                    else
                    {
                        Log.d(TAG, "onResponse: message "+message);
                        CustomToast.showToast(ScrVerifyOTP2.this,""+message);
                        // Clears the PIN boxes for a fresh attempt.
                        pee_otp.setText("");
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, so the user sees the dialog close with no
                    // message.
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: JSON Exception : "+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomToast.showToast(ScrVerifyOTP2.this,"Something went wrong please try again later");
                // Also closes the dialog, because onResponse never runs when the request fails.
                CustomDialog.closeDialog(ScrVerifyOTP2.this);
                Log.d(TAG, "onFailure: ");
            }
        });
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_change_mobile_number:
                finish();
                break;
            case R.id.bt_verify:
                doValidate();
                break;
            case R.id.tv_resend_otp:
                call_resend_otp_api();
                // The countdown starts right after queueing the request, and nothing in the reply
                // handlers stops it.
                startTimer();
                break;
        }
    }

    public void call_resend_otp_api()
    {
        apiInterface.resend_otp(contact).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                String body =  response.body();
                Log.d(TAG, "onResponse: resend otp "+body);
                Log.d(TAG, "onResponse: resend otp url "+call.request().toString());
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // The parsed values are discarded; a missing or mistyped field only leads to
                    // the catch and a log line.
                    jsonObject.getBoolean("status");
                    jsonObject.getString("message");
                    jsonObject.getInt("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: JSON Exception : "+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Shows a toast on network failure, while the countdown keeps running.
                CustomToast.showToast(ScrVerifyOTP2.this,"Something went wrong please try again later");
                Log.d(TAG, "onFailure: ");
            }
        });
    }

    public void startTimer() {
        // Runs for 30 000 ms with a tick each 1 000 ms. The link stays hidden and unclickable
        // until onFinish runs.
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                tv_resend_otp.setClickable(false);
                tv_resend_otp.setVisibility(View.GONE);
                tv_resend_timer.setVisibility(View.VISIBLE);
                // Integer division shows whole seconds left, so 15 400 ms appears as 15.
                tv_resend_timer.setText("Resend OTP within : " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // Makes the resend link tappable and visible again, and hides the countdown text.
                tv_resend_otp.setClickable(true);
                tv_resend_otp.setVisibility(View.VISIBLE);
                tv_resend_timer.setVisibility(View.GONE);
            }

        }.start();
    }


}
