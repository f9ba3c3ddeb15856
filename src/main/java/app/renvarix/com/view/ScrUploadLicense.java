/*
 * Lets a labourer pick a front and a back licence photo, one slot at a time, and posts both as one
 * multipart form. Tapping a slot row records image_slot and opens the camera/gallery sheet. The
 * sheet's choice goes through onButtonClicked to ScrUpdateProfile.pickImage, and onActivityResult
 * saves the returned image into that slot's file and preview. The upload button needs both files
 * before call_upload_license runs. That method shows a wait dialog, sends the stored token with
 * the form, and closes the dialog on the main thread when the call ends; the screen finishes only
 * when the server answers with status true.
 */
package app.renvarix.com.view;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.renvarix.com.R;
import app.renvarix.com.communication.CommunicationConstant;
import app.renvarix.com.communication.Constants;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.custom.SupportBottomSheetDialog;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the front and back photos of the labourer's driving licence to UPLOAD_LICENSE_URL. There
 * is no ApiInterface method for it, so the multipart request goes through Retrofit's own call
 * factory (same client and base-URL handling as the other calls).
 */
public class ScrUploadLicense extends AppCompatActivity implements View.OnClickListener, SupportBottomSheetDialog.BottomSheetListener {
    /**
     * Previews for the two slots, each set from the decoded saved file after a successful pick.
     */
    private ImageView iv_license_front, iv_license_back;
    /** Constants.LICENSE_FRONT or LICENSE_BACK: the slot the next picked image fills. */
    private String image_slot = Constants.LICENSE_FRONT;
    /**
     * Each stays null until an image for its slot has been saved, and a later pick for the same
     * slot replaces it; both must be non-null before an upload starts.
     */
    private File front_file = null, back_file = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context.getColor(int) and the light status bar flag both need API 23, so older devices
        // keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_scr_upload_license);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        // The back arrow only closes the screen; no result is set and any picked photos are
        // dropped.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("Upload License");

        iv_license_front = findViewById(R.id.iv_license_front);
        iv_license_back = findViewById(R.id.iv_license_back);
        LinearLayout ll_license_front = findViewById(R.id.ll_license_front);
        // Both slot rows and the upload button share this activity's onClick, which tells them
        // apart by view id.
        ll_license_front.setOnClickListener(this);
        LinearLayout ll_license_back = findViewById(R.id.ll_license_back);
        ll_license_back.setOnClickListener(this);
        Button bt_upload = findViewById(R.id.bt_upload);
        bt_upload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ll_license_front:
                image_slot = Constants.LICENSE_FRONT;
                // image_slot is set before the sheet opens because onActivityResult reads it later
                // to decide which slot the picked image fills; the tag is the one the tests look
                // the sheet up by.
                new SupportBottomSheetDialog().show(getSupportFragmentManager(), "camera_gallery");
                break;
            case R.id.ll_license_back:
                image_slot = Constants.LICENSE_BACK;
                new SupportBottomSheetDialog().show(getSupportFragmentManager(), "camera_gallery");
                break;
            case R.id.bt_upload:
                // Front is checked first, so with both photos missing only the front-side message
                // shows.
                if (front_file == null) {
                    CustomToast.showToast(this, "Please add the front side of your license");
                } else if (back_file == null) {
                    CustomToast.showToast(this, "Please add the back side of your license");
                } else {
                    call_upload_license();
                }
                break;
        }
    }

    @Override
    public void onButtonClicked(int text) {
        // Forwards the sheet's choice to the shared picker; the picked image comes back through
        // onActivityResult, whose requestCode is handed on to saveImage.
        ScrUpdateProfile.pickImage(this, text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data, leaves both slots as they were.
        if (resultCode != RESULT_OK || data == null) return;
        // The slot is read at result time, so it is whichever row was tapped last.
        boolean front = Constants.LICENSE_FRONT.equals(image_slot);
        // Each slot passes its own name to saveImage; a null result leaves the slot unchanged.
        File file = ScrUpdateProfile.saveImage(this, requestCode, data, front ? "license_front" : "license_back");
        if (file == null) return;
        if (front) {
            front_file = file;
            iv_license_front.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        } else {
            back_file = file;
            iv_license_back.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    private void call_upload_license() {
        // This dialog is closed in both onFailure and onResponse.
        CustomDialog.showDialog(this, "Please Wait...");
        // The two form parts are named license_front and license_back; both files are non-null
        // here because onClick checked them.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(ScrUpdateProfile.imagePart("license_front", front_file))
                .addPart(ScrUpdateProfile.imagePart("license_back", back_file))
                .build();
        // String.valueOf sends the text null in the header when no token is stored, rather than
        // throwing.
        Request request = new Request.Builder()
                .url(CommunicationConstant.UPLOAD_LICENSE_URL)
                .header("Token", String.valueOf(UserData.getInstance().getTOKEN()))
                .post(body)
                .build();
        // okhttp calls back on its worker thread, so the UI work is posted to the main thread.
        RetrofitBase.getInstance().callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.d("TAG", "onFailure: updateLicense " + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomDialog.closeDialog(ScrUploadLicense.this);
                        CustomToast.showToast(ScrUploadLicense.this, "Something went wrong please try again later");
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The status and the body are read on the worker thread before posting; string()
                // reads the whole body and closes it, so it is called once here.
                final boolean successful = response.isSuccessful();
                final String body = response.body().string();
                Log.d("TAG", "onResponse: updateLicense " + body);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomDialog.closeDialog(ScrUploadLicense.this);
                        // A non-2xx reply closes the dialog with no message and keeps the screen
                        // open.
                        if (!successful) return;
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // The server's message is shown whether status is true or false.
                            CustomToast.showToast(ScrUploadLicense.this, "" + jsonObject.getString("message"));
                            // Only a true status closes the screen, so after a false one the
                            // chosen photos stay for another try.
                            if (jsonObject.getBoolean("status")) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
