/*
 * Lets the user edit name, email, address and profile photo, and submits them through editProfile.
 * On start myProfile fills the fields and the photo. Tapping the photo or the change link opens
 * the camera/gallery sheet, whose choice goes to pickImage; the result returns through
 * onActivityResult, where saveImage writes it to the cache and profile_file keeps it. Submit
 * checks the name, builds the form map with the token, and sends it with the parts from imagePart
 * and namePart. The static helpers keep no state, so any activity can call them with its own
 * context and file name.
 */
package app.renvarix.com.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.CommunicationConstant;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.custom.SupportBottomSheetDialog;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits name, email, address and photo. The fields are prefilled from myProfile; the photo comes
 * from the camera or the gallery through SupportBottomSheetDialog and goes up with editProfile.
 * The static image helpers below are shared with the other photo screens.
 */
public class ScrUpdateProfile extends AppCompatActivity implements View.OnClickListener, SupportBottomSheetDialog.BottomSheetListener {
    /** Request codes equal the bottom sheet's choices: 1 camera, 2 gallery. */
    static final int CAMERA = 1, GALLERY = 2;

    private EditText et_name, et_email, et_address;
    private CircleImageView civ_profile;
    /**
     * Null until a photo is picked and saved; it decides whether the server photo is loaded into
     * the preview and whether photo parts are uploaded.
     */
    private File profile_file = null;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window.setStatusBarColor, Context.getColor and the light status bar flag need API 23, so
        // older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_scr_update_profile);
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
        tv_header.setText("Update Profile");

        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);
        et_address = findViewById(R.id.et_address);
        civ_profile = findViewById(R.id.civ_profile);
        // The photo and the change link share this activity as listener; onClick sends every id
        // other than bt_submit to the bottom sheet.
        civ_profile.setOnClickListener(this);
        TextView tv_change_profile = findViewById(R.id.tv_change_profile);
        tv_change_profile.setOnClickListener(this);
        Button bt_submit = findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);

        // Loading starts at once; any text typed before the reply arrives is replaced by the
        // server values when status is true.
        call_get_profile();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_submit) {
            doValidate();
        } else {
            new SupportBottomSheetDialog().show(getSupportFragmentManager(), "camera_gallery");
        }
    }

    @Override
    public void onButtonClicked(int text) {
        // The sheet's value is passed unchanged as the picker choice, so any value other than
        // CAMERA opens the gallery.
        pickImage(this, text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no intent, leaves the preview and profile_file as
        // they were.
        if (resultCode != RESULT_OK || data == null) return;
        // requestCode tells saveImage how to read data: CAMERA means a Bitmap in the extras, any
        // other code a content Uri. The fixed name means each pick overwrites
        // cacheDir/update_profile.jpg.
        File file = saveImage(this, requestCode, data, "update_profile");
        if (file != null) {
            profile_file = file;
            // The preview is decoded from the saved file, so it shows exactly what will be
            // uploaded.
            civ_profile.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    private void doValidate() {
        String name = et_name.getText().toString().trim();
        // Only the name is required; email and address are sent even when empty.
        if (TextUtils.isEmpty(name)) {
            et_name.setError("Enter Name");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("email", et_email.getText().toString().trim());
        map.put("address", et_address.getText().toString().trim());
        // Here the token goes as a form field named Token inside the map, whereas myProfile takes
        // it as a separate argument.
        map.put("Token", UserData.getInstance().getTOKEN());
        call_update_profile(map);
    }

    private void call_get_profile() {
        CustomDialog.showDialog(this, "Please Wait...");
        apiInterface.myProfile(UserData.getInstance().getTOKEN()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrUpdateProfile.this);
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A false status leaves the fields empty and shows no message.
                    if (jsonObject.getBoolean("status")) {
                        JSONObject profile = jsonObject.getJSONObject("data").getJSONObject("profile");
                        et_name.setText(profile.getString("name"));
                        et_email.setText(profile.getString("email"));
                        et_address.setText(profile.getString("address"));
                        // If a photo was picked before this reply arrived, the server photo is not
                        // loaded over the local preview.
                        if (profile_file == null) {
                            // The URL is PROFILE_IMAGE_URL followed by the attachPhoto value; the
                            // same drawable shows while loading and on error.
                            Picasso.with(ScrUpdateProfile.this)
                                    .load(CommunicationConstant.PROFILE_IMAGE_URL + profile.getString("attachPhoto"))
                                    .placeholder(getResources().getDrawable(R.drawable.ic_error_profile_2))
                                    .error(getResources().getDrawable(R.drawable.ic_error_profile_2))
                                    .into(civ_profile);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrUpdateProfile.this);
                Log.d("TAG", "onFailure: myProfile " + t.getMessage());
            }
        });
    }

    private void call_update_profile(Map<String, String> map) {
        UIUtil.hideKeyboard(this);
        CustomDialog.showDialog(this, "Please Wait...");
        // Without a new photo both file parts are null, and Retrofit leaves null parts out.
        apiInterface.editProfile(map, imagePart("profile_photo", profile_file), namePart(profile_file)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrUpdateProfile.this);
                Log.d("TAG", "onResponse: editProfile " + response.body());
                // A non-2xx reply keeps the screen open without a message once the dialog is
                // closed.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The message is toasted whatever the status, but the screen closes only when
                    // status is true.
                    CustomToast.showToast(ScrUpdateProfile.this, "" + jsonObject.getString("message"));
                    if (jsonObject.getBoolean("status")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrUpdateProfile.this);
                CustomToast.showToast(ScrUpdateProfile.this, "Something went wrong please try again later");
            }
        });
    }

    /* ----------------------------------------------
     *  Image helpers (also used by ScrServiceProviderRegister and ScrUploadLicense)
     * ----------------------------------------------
     * */

    /**
     * Opens the camera (which = CAMERA, thumbnail returned in "data") or the gallery (GALLERY). The
     * camera permission is asked for first when it is missing; the user then taps again.
     */
    static void pickImage(Activity activity, int which) {
        if (which == CAMERA) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The permission request reuses CAMERA as its request code.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA);
                return;
            }
            // No output Uri is supplied, so the camera app puts its result in the returned
            // intent's extras, where saveImage reads it.
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, GALLERY);
        }
    }

    /**
     * Writes a camera thumbnail or a gallery image to getCacheDir()/name.jpg; null when that fails.
     */
    static File saveImage(Context context, int requestCode, Intent data, String name) {
        // Reusing a name truncates the same file each time; for example, name "update_profile"
        // gives cacheDir/update_profile.jpg.
        File file = new File(context.getCacheDir(), name + ".jpg");
        // try-with-resources closes the stream on every path, including the IOException path that
        // returns null.
        try (OutputStream out = new FileOutputStream(file)) {
            if (requestCode == CAMERA) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // The thumbnail is re-encoded as JPEG at quality 90 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                    // Bytes are copied unchanged in 8 KB chunks until read returns -1, so a
                    // gallery file keeps its own format even though it is named .jpg.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            // The stream is closed before this value reaches the caller; an IOException raised
            // while closing also ends in the catch and returns null.
            return file;
        } catch (IOException e) {
            Log.d("TAG", "saveImage: " + e.getMessage());
            return null;
        }
    }

    static MultipartBody.Part imagePart(String partName, File file) {
        if (file == null) return null;
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    static RequestBody namePart(File file) {
        if (file == null) return null;
        // Sends the file name alone as plain text, for example "update_profile.jpg".
        return RequestBody.create(MediaType.parse("text/plain"), file.getName());
    }
}
