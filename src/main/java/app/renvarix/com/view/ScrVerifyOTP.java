/*
 * Lets the user enter a four-digit code sent to a mobile number, checks it with the server, then
 * saves the session and moves to the next screen. onCreate reads token, contact, name and new_user
 * from the launching intent before initUI, so the number shown and the values sent to the server
 * come from those extras. The verify button runs doValidate, which checks the text against
 * otp_pattern before call_otp_api sends contact and code. On success token, mobile and name go
 * into UserData and new_user picks the next screen. The resend link calls the resend endpoint and
 * starts a 30-second countdown that hides the link until it ends or resendFailed stops it early.
 */
package app.renvarix.com.view;

import android.content.Intent;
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

public class ScrVerifyOTP extends AppCompatActivity implements View.OnClickListener
{

    private static final String TAG = "TAG";

    private TextView tv_entered_mobile_number,tv_change_mobile_number,tv_resend_otp,tv_resend_timer;
    private PinEntryEditText pee_otp;
    private Button bt_verify;

    /**
     * Used with String.matches, which must match the whole string, so only exactly four ASCII
     * digits pass: "1234" passes, "12a4" and "12345" fail.
     */
    private String otp_pattern = "[0-9]{4}";
    private ApiInterface apiInterface;
    private boolean new_user;
    /**
     * Set only by getIntentData; they stay null when the intent carries no extras.
     */
    private String token = null, contact = null,name = null;
    /**
     * Holds the latest countdown. startTimer replaces it on each resend, and onDestroy and
     * resendFailed cancel it.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Set status bar white
        if (Build.VERSION.SDK_INT >= 21)
        {
            // setStatusBarColor exists from API 21, hence the guard. The API 23 light-status-bar
            // flag draws dark icons so they stay visible on white.
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= 23)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        setContentView(R.layout.activity_scr_verify_o_t_p);

        // Must run before initUI, because initUI writes contact into the number label.
        getIntentData();
        initUI();
    }

    public void getIntentData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            token = extras.getString("token");
            contact = extras.getString("contact");
            name = extras.getString("name");
            // getBoolean returns false when the extra is absent, so such a caller is handled as an
            // existing user.
            new_user = extras.getBoolean("new_user");
        }
        Log.d(TAG, "getIntentData: contact : "+contact+"   name : "+name);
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
        // Cancelling stops later ticks from updating views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * cancel alone does not run onFinish, so onFinish is called directly to bring the resend link
     * back at once instead of after the full 30 seconds.
     */
    private void resendFailed(String message) {
        CustomToast.showToast(ScrVerifyOTP.this, message);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    private void initUI()
    {
        // call_otp_api and call_resend_otp_api both use this proxy, so they depend on initUI
        // having run.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        pee_otp = findViewById(R.id.pee_otp);

        tv_entered_mobile_number = findViewById(R.id.tv_entered_mobile_number);
        // Shows contact with a +91 prefix added in front.
        tv_entered_mobile_number.setText("+91 "+contact);

        tv_change_mobile_number = findViewById(R.id.tv_change_mobile_number);
        tv_resend_otp = (TextView)findViewById(R.id.tv_resend_otp);
        tv_resend_otp.setOnClickListener(this);
        tv_resend_timer= findViewById(R.id.tv_resend_timer);
        tv_change_mobile_number.setOnClickListener(this);

        bt_verify = findViewById(R.id.bt_verify);
        bt_verify.setOnClickListener(this);
    }

    /**
     * Returns the last standalone four-digit run in message, or "" if there is none. For "Code
     * 1234, ref 56789" the \b boundaries reject every four-digit piece of 56789, so the result is
     * "1234". For "1111 then 2222" the loop keeps overwriting code and returns "2222".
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
        // An empty field takes the first branch, text of the wrong form takes the last, and only
        // exactly four digits reach call_otp_api.
        String otp = pee_otp.getText().toString();
        boolean valid = true;
        if (TextUtils.isEmpty(otp))
        {
            pee_otp.setError("Enter OTP");
            valid = false;
        }
        else if (otp.matches(otp_pattern))
        {
            // Clears an error left by an earlier failed attempt.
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
        // The wait dialog is closed in every callback path: success, non-2xx and network failure.
        CustomDialog.showDialog(ScrVerifyOTP.this, "Please Wait...");
        apiInterface.checkOtp1(contact,otp).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrVerifyOTP.this);
                // The dialog is already closed. A non-2xx reply shows a toast and leaves the
                // entered PIN in place.
                if (!response.isSuccessful()) {
                    CustomToast.showToast(ScrVerifyOTP.this,"Something went wrong please try again later");
                    return;
                }
                String body =  response.body();
                Log.d(TAG, "onResponse: "+body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    // If data is missing or not numeric, getInt throws and the catch below logs
                    // it and shows a toast.
                    int data  = jsonObject.getInt("data");
                    // A true status is not enough. A data value of -1 also counts as a rejection,
                    // so {"status":true,"data":-1} shows the message and clears the PIN.
                    if(status && data != -1)
                    {
                        Log.d(TAG, "onResponse: message "+message);
                        // Session values are stored only after the server accepts the code.
                        UserData.getInstance().setTOKEN(token);
                        UserData.getInstance().setMobile(contact);
                        UserData.getInstance().setName(name);
                        if(new_user)
                        {
                            CustomIntent.startActivity(ScrVerifyOTP.this, ScrReferalCode.class);
                        }
                        else
                        {
                            CustomIntent.startActivity(ScrVerifyOTP.this, ScrSelectLocation.class);
                        }


                    }
                    else
                    {
                        Log.d(TAG, "onResponse: message "+message);
                        CustomToast.showToast(ScrVerifyOTP.this,""+message);
                        // Empties the PIN boxes so the user can type a new code.
                        pee_otp.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: JSON Exception : "+e.getMessage());
                    CustomToast.showToast(ScrVerifyOTP.this,"Something went wrong please try again later");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomToast.showToast(ScrVerifyOTP.this,"Something went wrong please try again later");
                // Closes the dialog here too, since onResponse is not called when the request
                // fails.
                CustomDialog.closeDialog(ScrVerifyOTP.this);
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
                // Closes this screen, returning to whichever screen launched it.
                finish();
                break;
            case R.id.bt_verify:
                doValidate();
                break;
            case R.id.tv_resend_otp:
                call_resend_otp_api();
                // The countdown starts as soon as the request is queued, and is stopped if the
                // server reports that the resend failed.
                startTimer();
                break;
        }
    }

    public void call_resend_otp_api()
    {
        // Asks the server to send a new code to contact. Non-2xx replies and a false status go
        // through resendFailed, which restores the link. A network failure only shows a toast, so
        // the countdown keeps running.
        apiInterface.resend_otp(contact).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    resendFailed("Something went wrong please try again later");
                    return;
                }
                String body =  response.body();
                Log.d(TAG, "onResponse: resend otp "+body);
                Log.d(TAG, "onResponse: resend otp url "+call.request().toString());
                try {
                    // A false status shows the server message and stops the countdown. Parse
                    // errors are only logged.
                    JSONObject jsonObject = new JSONObject(body);
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    // The value is discarded. The call only makes a missing or non-numeric data
                    // field throw, so parsing goes to the catch and the status check is skipped.
                    jsonObject.getInt("data");
                    if (!status) {
                        resendFailed(""+message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: JSON Exception : "+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomToast.showToast(ScrVerifyOTP.this,"Something went wrong please try again later");
                Log.d(TAG, "onFailure: ");
            }
        });
    }

    public void startTimer() {
        // Counts down 30 000 ms with a tick every 1 000 ms, and assigns the new timer to
        // countDownTimer so it can later be cancelled.
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                tv_resend_otp.setClickable(false);
                tv_resend_otp.setVisibility(View.GONE);
                tv_resend_timer.setVisibility(View.VISIBLE);
                // Integer division truncates the remaining time, so 29 600 ms left shows as 29.
                tv_resend_timer.setText("Resend OTP within : " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // Runs at the end of the countdown, and also directly from resendFailed.
                tv_resend_otp.setClickable(true);
                tv_resend_otp.setVisibility(View.VISIBLE);
                tv_resend_timer.setVisibility(View.GONE);
            }

        }.start();
    }


}
