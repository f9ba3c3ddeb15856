/*
 * Asks the user for a referral code and submits it with the stored token, or lets them skip. Both
 * ways lead to ScrSelectLocation: skipping goes there at once, and submitting goes there only
 * after the server replies with status true; otherwise a toast is shown. Empty input is caught on
 * the device and never reaches the network.
 */
package app.renvarix.com.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrReferalCode extends AppCompatActivity implements View.OnClickListener {
    private Button bt_submit;
    private TextView tv_skip;
    private EditText et_referral_code;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The white bar is set from API 21. The light-icon flag needs API 23, so it sits in the
        // inner check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_scr_referal_code);
        initUI();
    }

    private void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        et_referral_code = findViewById(R.id.et_referral_code);
        bt_submit = findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);
        tv_skip = findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Both the submit button and the skip text use this activity as their listener, so the
        // view id picks the action.
        switch (view.getId()) {
            case R.id.bt_submit:
                // Only an empty string is rejected. Input such as " " passes and is sent as typed.
                if (TextUtils.isEmpty(et_referral_code.getText().toString())) {
                    et_referral_code.setError("Enter Referral Code");
                } else {
                    call_referral_api();
                }
                break;
            case R.id.tv_skip:
                // Skipping needs no network call. Note that the success path passes an extra false
                // argument that this call leaves out.
                CustomIntent.startActivity(this, ScrSelectLocation.class);
                break;
        }
    }

    public void call_referral_api() {
        // Hides the keyboard before the wait dialog opens.
        UIUtil.hideKeyboard(ScrReferalCode.this);
        CustomDialog.showDialog(ScrReferalCode.this, "Please Wait...");
        // The code is read from the field when the call is made, with no trimming.
        Call<String> call = apiInterface.referral_code(et_referral_code.getText().toString(), UserData.getInstance().getTOKEN());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Closed before any check, so the dialog goes away whatever the reply.
                CustomDialog.closeDialog(ScrReferalCode.this);
                Log.d("TAG", "onResponse: referral " + response.body());
                Log.d("TAG", "onResponse: referral url " + call.request().url().toString());
                // A non-2xx reply keeps the user on this screen with no message.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    // Only the status flag is read. Any message from the server is ignored, and a
                    // false status always shows the same fixed toast.
                    if (status) {
                        CustomIntent.startActivity(ScrReferalCode.this, ScrSelectLocation.class, false);
                    } else {
                        CustomToast.showToast(ScrReferalCode.this, "Invalid referral code");
                    }

                } catch (JSONException e) {
                    // A malformed body is only printed, and the user stays here and can submit
                    // again.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure only the dialog is closed; nothing is shown, and the user
                // can press submit again.
                CustomDialog.closeDialog(ScrReferalCode.this);
            }
        });
    }

}
