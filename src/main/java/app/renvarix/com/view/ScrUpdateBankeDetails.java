/*
 * Collects a bank account number and IFSC code, checks that both are filled in, and sends them
 * with the stored token through updateBankDetails. The click handler builds the form map and hands
 * it to call_update_bank_details, which shows a wait dialog and enqueues the request; the callback
 * closes the dialog, toasts the server's message, and finishes the screen only when the reply's
 * status is true.
 */
package app.renvarix.com.view;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;

import java.util.HashMap;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the labourer's bank account number and IFSC code (updateBankDetails) and closes on success.
 */
public class ScrUpdateBankeDetails extends AppCompatActivity implements View.OnClickListener {
    private EditText et_bank_account, et_ifsc;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window.setStatusBarColor, Context.getColor and the light status bar flag need API 23, so
        // older devices keep the theme's default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_scr_update_banke_details);
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("Bank Details");

        et_bank_account = findViewById(R.id.et_bank_account);
        et_ifsc = findViewById(R.id.et_ifsc);
        Button bt_bank_details = findViewById(R.id.bt_bank_details);
        bt_bank_details.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String account = et_bank_account.getText().toString().trim();
        String ifsc = et_ifsc.getText().toString().trim();
        // Checks run in order and stop at the first empty field, so only one error shows at a
        // time, and the account field is flagged before the IFSC field.
        if (TextUtils.isEmpty(account)) {
            et_bank_account.setError("Enter Account Number");
        } else if (TextUtils.isEmpty(ifsc)) {
            et_ifsc.setError("Enter IFSC Code");
        } else {
            // The keys bank_account and ifsc are the form field names sent to the server; the
            // token travels as a separate argument, not in this map.
            HashMap<String, String> map = new HashMap<>();
            map.put("bank_account", account);
            map.put("ifsc", ifsc);
            call_update_bank_details(map);
        }
    }

    private void call_update_bank_details(HashMap<String, String> map) {
        UIUtil.hideKeyboard(this);
        CustomDialog.showDialog(this, "Please Wait...");
        // The call runs asynchronously; each callback closes the dialog opened above, so every
        // path out of the request clears it.
        apiInterface.updateBankDetails(UserData.getInstance().getTOKEN(), map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrUpdateBankeDetails.this);
                Log.d("TAG", "onResponse: updateBankDetails " + response.body());
                // A non-2xx reply leaves the screen open with no message once the dialog is
                // closed.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    // The body is read as a JSON object with a boolean status and a string
                    // message; a missing key or a non-JSON body ends in the catch and the screen
                    // stays open.
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    CustomToast.showToast(ScrUpdateBankeDetails.this, "" + jsonObject.getString("message"));
                    if (status) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrUpdateBankeDetails.this);
                CustomToast.showToast(ScrUpdateBankeDetails.this, "Something went wrong please try again later");
            }
        });
    }
}
