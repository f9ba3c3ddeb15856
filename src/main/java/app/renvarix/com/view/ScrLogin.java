/*
 * Runs the login screen, where a user enters a name and a ten-digit mobile number, accepts the
 * terms and asks for an OTP. Clicking the button runs do_validate, which checks the fields and the
 * checkbox before call_loginAPI sends the number, the name and the device's FCM token to the login
 * endpoint. A response with a true status stores the new-user flag in UserData and opens
 * ScrVerifyOTP with the details. A false status shows a blocked dialog. Network or JSON failures
 * show a toast.
 */
package app.renvarix.com.view;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.FCMData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrLogin extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private EditText et_name,et_mobile;
    private Button bt_get_otp;
    private CheckBox cb_checkbox;
    private TextView tv_terms_and_condition;

    private String mobile_pattern = "[0-9]{10}";
    private ApiInterface apiInterface;

    static final int PERMISSION_REQUEST_CODE = 12;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lollipop and later get a white status bar; from API 23 the light-status-bar flag makes
        // the icons dark so they stay visible on white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setStatusBarColor(android.graphics.Color.WHITE);
            if (Build.VERSION.SDK_INT >= 23) {
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_scr_login);
        // Views are bound only after setContentView, because findViewById needs the inflated
        // layout.
        initUI();
    }

    private void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        et_name = findViewById(R.id.et_name);
        et_mobile = findViewById(R.id.et_mobile);

        bt_get_otp = findViewById(R.id.bt_get_otp);
        // The activity is the click listener for both the button and the terms text; onClick tells
        // them apart by view id.
        bt_get_otp.setOnClickListener(this);

        cb_checkbox =  findViewById(R.id.cb_checkbox);
        cb_checkbox.setOnCheckedChangeListener(this);

        tv_terms_and_condition =  findViewById(R.id.tv_terms_and_condition);
        tv_terms_and_condition.setOnClickListener(this);
    }

    /**
     * Checks both fields before acting, so the name error and the mobile error can appear at once;
     * the flag only turns false and is never reset within one call.
     */
    public void do_validate(){
        String s_name = et_name.getText().toString();
        String s_mobile = et_mobile.getText().toString();

        boolean check = true;

        if(TextUtils.isEmpty(s_name)){
            et_name.setError("Enter Name");
            check = false;
        }
        else {
            et_name.setError(null);
        }

        if(TextUtils.isEmpty(s_mobile)){
            et_mobile.setError("Enter Mobile Number");
            check = false;
        }
        else if(!s_mobile.matches(mobile_pattern)){
            et_mobile.setError("Enter Valid Mobile Number");
            check = false;
        }
        else {
            et_mobile.setError(null);
        }

        if(check){
            // The checkbox is read only here, because onCheckedChanged does nothing; a failing
            // field check shows its field errors but not the terms toast.
            if(cb_checkbox.isChecked()) {
                call_loginAPI(s_mobile,s_name);
            }
            else {
                CustomToast.showToast(this, "Terms & Condition should ne accepted.");
            }
        }
    }

    /**
     * Shows a progress dialog that each callback branch closes first. The argument s is the mobile
     * number and name is the user's name.
     */
    public void call_loginAPI(final String s,final String name){
        CustomDialog.showDialog(this,"Please Wait...");

        String token = FCMData.getInstance().getFCMToken();

        Log.d("TAG", "call_loginAPI: token : "+token);

        // A missing FCM token is sent as the literal text "null" rather than as a null argument.
        if(token == null) {
            token = "null";
        }

        apiInterface.login(s,name,token).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrLogin.this);

                Log.d("TAG", "onResponse: login "+response.body());
                Log.d("TAG", "onResponse: login url "+call.request().url().toString());

                // A non-2xx response ends here with no message; the progress dialog has already
                // been closed above.
                if(!response.isSuccessful()) return;


                JSONObject main_object = null;
                try {
                    // The data object and new_user are read only when status is true, so a
                    // rejection without them still reaches the blocked dialog.
                    main_object = new JSONObject(response.body());
                    boolean status = main_object.getBoolean("status");
                    String message = main_object.getString("message");


                    if(status){
                        JSONObject data = main_object.getJSONObject("data");
                        boolean new_user = data.getBoolean("new_user");
                        // This Token comes from the response data and shadows the FCM token of the
                        // enclosing method; it is the value passed on to the OTP screen.
                        String token = data.getString("Token");

                        Log.d("TAG", "onResponse: if : "+message);
                        // The new-user flag is both stored in UserData and passed as an extra, so
                        // ScrVerifyOTP can read it either way.
                        UserData.getInstance().setNewUser(new_user);

                        Intent intent = new Intent(ScrLogin.this,ScrVerifyOTP.class);
                        intent.putExtra("token",token);
                        intent.putExtra("contact",s);
                        intent.putExtra("name",name);
                        intent.putExtra("new_user",new_user);
                        startActivity(intent);
                    }
                    else {
                        Log.d("TAG", "onResponse: else : "+message);
                        // Any false status shows the same fixed blocked text; the server's message
                        // is only logged.
                        showDialog("Blocked!","Sorry, you are blocked from using this app.");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : "+e.getMessage());
                    CustomToast.showToast(ScrLogin.this,"Something went wrong please try again later");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrLogin.this);

                CustomToast.showToast(ScrLogin.this,"Something went wrong please try again later");
                Log.d("TAG", "onFailure: ");
            }
        });
    }

    /* -----------------------------------------------------------
     * Listeners
     * -----------------------------------------------------------
     * */
    @Override
    public void onClick(View view) {
        // Only the terms text is handled on its own; every other click reaching this listener,
        // which here is the OTP button, runs validation.
        if(view.getId() == R.id.tv_terms_and_condition){
            CustomIntent.startActivity(this,ScrTermsAndConditions.class,false);
        }
        else {
            do_validate();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }


    /* ----------------------------------------------
     *              INFO DIALOG
     * ----------------------------------------------
     * */

    private void showDialog(String title, String text) {
        String str_title = title;
        String str_text = text;

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);

        tv_title.setText(""+str_title);
        tv_text.setText(""+str_text);

        Button bt_no = dialog.findViewById(R.id.bt_no);
        Button bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_no.setVisibility(View.GONE);
        bt_yes.setText("OKAY");

        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.show();

    }

}
