/*
 * Checks the number typed when the OTP button is pressed, then sends it with the user's token to
 * changeMobilenumber while a progress dialog is up. A true status opens ScrVerifyOTP2 with the
 * number. A false status toasts the server's message, and a network failure or an unreadable reply
 * toasts a generic error. Both callbacks close the dialog before doing anything else, so even an
 * HTTP error clears it.
 */
package app.renvarix.com.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a new ten-digit mobile number, asks the server to send it an OTP (changeMobilenumber) and
 * opens ScrVerifyOTP2 with the number as "contact".
 */
public class ScrChanngeMobileNumber extends AppCompatActivity implements View.OnClickListener {
    private EditText et_mobile;
    /**
     * String.matches tests the whole string. Exactly ten ASCII digits pass; "98765 43210",
     * "+919876543210" and a nine-digit number are all rejected.
     */
    private String mobile_pattern = "[0-9]{10}";
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_scr_change_contact);
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        et_mobile = findViewById(R.id.et_mobile);
        Button bt_get_otp = findViewById(R.id.bt_get_otp);
        bt_get_otp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The text is not trimmed. "9876543210 " with a trailing space fails the pattern and shows
        // "Enter Valid Mobile Number", not the empty-field message.
        String s_mobile = et_mobile.getText().toString();
        if (TextUtils.isEmpty(s_mobile)) {
            et_mobile.setError("Enter Mobile Number");
        } else if (!s_mobile.matches(mobile_pattern)) {
            et_mobile.setError("Enter Valid Mobile Number");
        } else {
            // Clears an error left by an earlier invalid attempt before the request starts.
            et_mobile.setError(null);
            call_change_mobile_api(s_mobile);
        }
    }

    private void call_change_mobile_api(final String mobile) {
        UIUtil.hideKeyboard(this);
        CustomDialog.showDialog(this, "Please Wait...");
        // The token is read from UserData at call time. mobile is final so the success branch can
        // pass the same number on.
        apiInterface.changeMobilenumber(mobile, UserData.getInstance().getTOKEN()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrChanngeMobileNumber.this);
                Log.d("TAG", "onResponse: changeMobilenumber " + response.body());
                // A non-2xx reply closes the dialog and shows nothing, so the user stays on this
                // screen with no message.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (status) {
                        Intent intent = new Intent(ScrChanngeMobileNumber.this, ScrVerifyOTP2.class);
                        // The next screen reads the number under the "contact" key.
                        intent.putExtra("contact", mobile);
                        startActivity(intent);
                    } else {
                        CustomToast.showToast(ScrChanngeMobileNumber.this, "" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomToast.showToast(ScrChanngeMobileNumber.this, "Something went wrong please try again later");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrChanngeMobileNumber.this);
                CustomToast.showToast(ScrChanngeMobileNumber.this, "Something went wrong please try again later");
            }
        });
    }
}
