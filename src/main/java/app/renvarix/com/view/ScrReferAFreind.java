/*
 * Shows the signed-in user's referral code and reward amounts, and lets them share an invite text.
 * Each onResume fetches the code with the stored token. The response callback fills the two text
 * views and stores user_point, which shareApp reads. Sharing is gated on that field: until a fetch
 * has succeeded, pressing the button starts a new fetch instead of sharing. Back from the toolbar
 * or the system key finishes the screen, and when this screen is the task's root it also starts
 * ScrHome, since nothing lies beneath it.
 */
package app.renvarix.com.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrReferAFreind extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView tv_reffer_text;
    private TextView tv_referral_code;
    private Button bt_submit;
    private ApiInterface apiInterface;
    /**
     * Stays null until a fetch returns status true. shareApp treats null as "no code loaded yet".
     * It is held as the server's string, so it goes into the texts unchanged.
     */
    private String user_point = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_refer_a_freind);
        // The colour and the light-icon flag are applied only on API 23 and above, where
        // getColor(int) and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exist.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initUI();
    }

    public void initUI() {
        // The client must exist before get_myReferral_code runs; that call comes from onResume,
        // which follows onCreate.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A root activity has nothing under it to return to, so home is started in its
                // place after finishing.
                if (isTaskRoot()) {
                    finish();
                    CustomIntent.startActivity(ScrReferAFreind.this, ScrHome.class);
                } else {
                    finish();
                }
            }
        });
        TextView tv_category_details = toolbar.findViewById(R.id.tv_header);
        tv_category_details.setText("Refer A Friend");
        tv_reffer_text = findViewById(R.id.tv_reffer_text);
        tv_referral_code = findViewById(R.id.tv_referral_code);
        bt_submit = findViewById(R.id.bt_submit);

        // The activity handles the click itself, and every click leads to shareApp.
        bt_submit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches each time the screen comes to the foreground, so the code and amounts are
        // reloaded on every return.
        get_myReferral_code();
    }

    public void get_myReferral_code() {
        CustomDialog.showDialog(ScrReferAFreind.this, "Please Wait...");

        // Only the stored user token is sent; the server decides whose code comes back.
        Call<String> call = apiInterface.myreferralCode(UserData.getInstance().getTOKEN());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Closed first, so the dialog goes away on every outcome below, including non-2xx
                // responses and parse errors.
                CustomDialog.closeDialog(ScrReferAFreind.this);

                Log.d("TAG", "onResponse: get_myReferral_code " + response.body());
                Log.d("TAG", "onResponse: get_myReferral_code url " + call.request().url().toString());

                // A non-2xx reply leaves the views and user_point as they were, and nothing is
                // shown to the user.
                if (!response.isSuccessful()) {
                    return;
                }

                try {

                    JSONObject jsonObject = new JSONObject(response.body());

                    // getBoolean and getString throw JSONException when a key is missing or has
                    // the wrong type; the catch below only logs it.
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        String referral_code = data.getString("referral_code");
                        // Setting this is what enables sharing. Example: user_point "50" and
                        // referral_point "100" give the text "...they'll each\nget ₹ 50 we'll give
                        // you ₹ 100".
                        user_point = data.getString("user_point");
                        String referral_point = data.getString("referral_point");

                        tv_referral_code.setText(referral_code);
                        tv_reffer_text.setText("Refer your friends to us and they'll each\nget ₹ " + user_point + " we'll give you ₹ " + referral_point);

                    } else {
                        // With status false, the server's own message is shown as it stands.
                        CustomToast.showToast(ScrReferAFreind.this, message);
                    }

                } catch (JSONException e) {
                    Log.d("TAG", "onResponse: JSON Exception " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrReferAFreind.this);
                Log.d("TAG", "onFailure: get_myReferral_code " + t.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // This follows the same rule as the toolbar back arrow, so both ways out behave alike.
        if (isTaskRoot()) {
            finish();
            CustomIntent.startActivity(ScrReferAFreind.this, ScrHome.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        shareApp();

    }

    public void shareApp() {

        // No successful fetch yet: retry the fetch and drop this click. The user has to press
        // again once the code appears.
        if (user_point == null) {
            get_myReferral_code();
            return;
        }

        try {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The code is read back from the text view, which was filled by the same successful
            // fetch that set user_point.
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Hola!" +
                            "\nGet ₹" + user_point + " in your wallet by installing Tons Online using referral code " + tv_referral_code.getText().toString() + ". I invite you to the most comprehensive service providers platform with many amazing features." +
                            "\nwww.app-host.example/app");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }
    }
}
