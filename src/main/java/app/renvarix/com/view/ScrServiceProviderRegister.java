/*
 * Copies each form change into two singletons, ServiceProviderFormData for the fields and MapData
 * for the work location, so the draft outlives the screen. onCreate wires the views, restores the
 * draft and fetches the state list; the lower address lists load one after another as each level
 * is selected. image_slot records which image a pick is for, even across activity recreation.
 * doValidate checks the fields in a fixed order and stops at the first problem. call_register then
 * posts everything as multipart, and only a true status clears both drafts and closes the screen.
 */
package app.renvarix.com.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.Constants;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.District;
import app.renvarix.com.model.DistrictList;
import app.renvarix.com.model.Panchayat;
import app.renvarix.com.model.PanchayatList;
import app.renvarix.com.model.State;
import app.renvarix.com.model.StateList;
import app.renvarix.com.model.Ward;
import app.renvarix.com.model.WardList;
import app.renvarix.com.places.MyGeoCoder;
import app.renvarix.com.storage.MapData;
import app.renvarix.com.storage.ServiceProviderFormData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.custom.SupportBottomSheetDialog;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Service provider registration. Every field is kept as a draft in ServiceProviderFormData (and
 * the picked work location in MapData) while it is filled in, and restored when the screen opens
 * again. Kerala addresses are also picked down to the ward (allDistrict, allPanchayath, allWard);
 * the work location is the device's location. Submitting posts registrationForm with the photo and
 * the ID proof; the registration is then pending approval.
 */
public class ScrServiceProviderRegister extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, TextWatcher, SupportBottomSheetDialog.BottomSheetListener {
    /**
     * Compared in onRequestPermissionsResult to tell this screen's location prompt apart.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1234;
    /**
     * Matched exactly and case-sensitively against the state name as the server lists it.
     */
    private static final String KERALA = "Kerala";
    /** Positions are the gender codes sent (1 Male, 2 Female, 3 Transgender), as in the inquiry screens. */
    private final List<String> gender_list = Arrays.asList("Select Gender", "Male", "Female", "Transgender");
    /**
     * Position 0 is the prompt. The chosen label itself, for example "AB+", is what gets sent as
     * blood_group.
     */
    private final List<String> blood_list = Arrays.asList("Select Blood Group", "A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-");
    /**
     * Matches exactly ten digits; the text is trimmed before the check in doValidate.
     */
    private final String mobile_pattern = "[0-9]{10}";

    private ApiInterface apiInterface;
    private ServiceProviderFormData form;
    private EditText et_name, et_mobile_number, et_refer_by_name, et_refer_by_contact;
    private AppCompatSpinner sp_gender, sp_blood_grp;
    private SearchableSpinner sp_state, sp_district, sp_panchayath, sp_ward;
    private LinearLayout ll_other_than_kerala_state;
    private TextView tv_selected_location;
    private CircleImageView civ_profile;
    private ImageView iv_profile_dum, iv_id_proof;
    /** Constants.ID_PROOF while the ID proof is being picked, null for the profile photo. */
    private String image_slot = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored so that a picker result delivered to a recreated activity goes to the right
            // image. Without it, image_slot would be null, and an ID proof would be stored and
            // shown as the profile photo.
            image_slot = savedInstanceState.getString("image_slot");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_scr_service_provider_register);
        form = ServiceProviderFormData.getInstance();
        initUI();
        restoreDraft();
        // Only the state list is fetched here. Districts, panchayaths and wards are fetched as the
        // level above is selected, including when load_list reselects the draft's values.
        load_list(apiInterface.allState(), sp_state);
    }

    private void initUI() {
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
        tv_header.setText("Register as Service Provider");

        et_name = findViewById(R.id.et_name);
        et_mobile_number = findViewById(R.id.et_mobile_number);
        et_refer_by_name = findViewById(R.id.et_refer_by_name);
        et_refer_by_contact = findViewById(R.id.et_refer_by_contact);
        sp_gender = findViewById(R.id.sp_gender);
        sp_blood_grp = findViewById(R.id.sp_blood_grp);
        sp_state = findViewById(R.id.sp_state);
        sp_district = findViewById(R.id.sp_district);
        sp_panchayath = findViewById(R.id.sp_panchayath);
        sp_ward = findViewById(R.id.sp_ward);
        ll_other_than_kerala_state = findViewById(R.id.ll_other_than_kerala_state);
        tv_selected_location = findViewById(R.id.tv_selected_location);
        civ_profile = findViewById(R.id.civ_profile);
        iv_profile_dum = findViewById(R.id.iv_profile_dum);
        iv_id_proof = findViewById(R.id.iv_id_proof);

        // A single listener serves all six spinners; onItemSelected tells them apart by view id.
        for (Spinner spinner : new Spinner[]{sp_gender, sp_blood_grp, sp_state, sp_district, sp_panchayath, sp_ward}) {
            spinner.setOnItemSelectedListener(this);
        }
        sp_state.setTitle("");
        sp_district.setTitle("");
        sp_panchayath.setTitle("");
        sp_ward.setTitle("");
        // Both image areas open the same camera/gallery sheet; image_slot, set in onClick, records
        // which one was tapped.
        findViewById(R.id.ll_profile).setOnClickListener(this);
        findViewById(R.id.ll_id_proof).setOnClickListener(this);
        Button bt_current_location = findViewById(R.id.bt_current_location);
        bt_current_location.setOnClickListener(this);
        Button bt_register_here = findViewById(R.id.bt_register_here);
        bt_register_here.setOnClickListener(this);
    }

    /** The text watchers are added only after the saved texts are back, so restoring saves nothing. */
    private void restoreDraft() {
        et_name.setText(form.getName());
        et_mobile_number.setText(form.getMobile());
        et_refer_by_name.setText(form.getRefereByName());
        et_refer_by_contact.setText(form.getRefereByContact());
        for (EditText editText : new EditText[]{et_name, et_mobile_number, et_refer_by_name, et_refer_by_contact}) {
            editText.addTextChangedListener(this);
        }
        // Arrays.asList does not return a java.util.ArrayList, so the fixed lists are copied to
        // match setSpinner's parameter type.
        setSpinner(sp_gender, new ArrayList<>(gender_list), form.getGender());
        setSpinner(sp_blood_grp, new ArrayList<>(blood_list), form.getBloodGroup());
        // The Kerala section is shown for a saved Kerala state straight away, before the state
        // list has even arrived.
        setKeralaLayout(KERALA.equals(form.getState()));
        // The location text is restored only if a location was picked earlier; otherwise the
        // layout's own text stays.
        if (MapData.getInstance().getADDRESS() != null) {
            tv_selected_location.setText(MapData.getInstance().getADDRESS());
        }
        // Saved paths whose files no longer exist are skipped by showImage, which leaves the
        // placeholders showing.
        showImage(null, form.getProfilePath());
        showImage(Constants.ID_PROOF, form.getIdProofPath());
    }

    private void setSpinner(Spinner spinner, ArrayList<String> items, String selected) {
        spinner.setAdapter(new ArrayAdapter<String>(this, R.layout.item_custom_spinner, R.id.tv_fucking_text, items));
        // indexOf returns -1 for null or for a value not in the list, and Math.max turns that into
        // 0. For example, a saved "B+" in blood_list selects position 3, and a null selects 0.
        spinner.setSelection(Math.max(0, items.indexOf(selected)));
    }

    /** The district, panchayath and ward lists (inside ll_other_than_kerala_state) exist for Kerala only. */
    private void setKeralaLayout(boolean kerala) {
        ll_other_than_kerala_state.setVisibility(kerala ? View.VISIBLE : View.GONE);
    }

    private void showImage(String slot, String path) {
        // A missing path or a deleted file leaves the view as it is.
        if (path == null || !new File(path).exists()) return;
        // The ID_PROOF slot fills iv_id_proof. Any other slot, null included, fills the profile
        // photo and hides its dummy icon.
        if (Constants.ID_PROOF.equals(slot)) {
            iv_id_proof.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            civ_profile.setImageBitmap(BitmapFactory.decodeFile(path));
            iv_profile_dum.setVisibility(View.GONE);
        }
    }

    /* -----------------------------------------------------------
     * Draft saving
     * -----------------------------------------------------------
     * */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Whichever field changed, all four texts are saved, which lets one watcher serve every
        // field. The text is stored untrimmed.
        form.setName(et_name.getText().toString());
        form.setMobile(et_mobile_number.getText().toString());
        form.setRefereByName(et_refer_by_name.getText().toString());
        form.setRefereByContact(et_refer_by_contact.getText().toString());
    }

    /** Position 0 is each list's prompt; choosing it keeps the saved value. */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Returning early also means picking the state prompt neither hides the Kerala section nor
        // reloads any lower list.
        if (position == 0) return;
        String value = adapterView.getSelectedItem().toString();
        switch (adapterView.getId()) {
            case R.id.sp_gender:
                form.setGender(value);
                break;
            case R.id.sp_blood_grp:
                form.setBloodGroup(value);
                break;
            case R.id.sp_state:
                form.setState(value);
                // Choosing another state hides the Kerala section. The saved district, panchayat
                // and ward stay in the draft, but doValidate sends "0" for their ids outside
                // Kerala.
                setKeralaLayout(KERALA.equals(value));
                if (KERALA.equals(value)) {
                    // The district list is fetched only for Kerala, and allDistrict takes no state
                    // id.
                    load_list(apiInterface.allDistrict(), sp_district);
                }
                break;
            case R.id.sp_district:
                form.setDistrict(value);
                // Empties the ward list and rebinds the ward spinner to it with no selection while
                // the new district's panchayaths load. A ward from the previous district can
                // therefore no longer be chosen.
                WardList.getInstance().clearList();
                setSpinner(sp_ward, WardList.getInstance().getWards(), null);
                // The district id is looked up by name in DistrictList, which must already have
                // been filled by the district load.
                load_list(apiInterface.allPanchayath(DistrictList.getInstance().getDistrictID(value)), sp_panchayath);
                break;
            case R.id.sp_panchayath:
                form.setPanchayat(value);
                // The panchayat id is looked up by name in PanchayatList, filled by the previous
                // load, before the wards are requested.
                load_list(apiInterface.allWard(PanchayatList.getInstance().getPanchayatID(value)), sp_ward);
                break;
            case R.id.sp_ward:
                form.setWard(value);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Fills the spinner's list from the reply's data array and reselects the draft's value, which
     * in turn loads the next list down.
     */
    private void load_list(Call<String> call, final SearchableSpinner spinner) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: " + call.request().url().toString() + " " + response.body());
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response.body());
                    // A false status toasts the message and leaves the spinner bound to its
                    // previous list.
                    if (!object.getBoolean("status")) {
                        CustomToast.showToast(ScrServiceProviderRegister.this, "" + object.getString("message"));
                        return;
                    }
                    JSONArray data = object.getJSONArray("data");
                    // The spinner's id decides which singleton is cleared and refilled. Each level
                    // reads its own JSON keys: state_id/state, district_id/district,
                    // panchayath_id/panchayat and ward_id/ward.
                    switch (spinner.getId()) {
                        case R.id.sp_state:
                            StateList.getInstance().clearList();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                StateList.getInstance().add(new State(item.getInt("state_id"), item.getString("state")));
                            }
                            // When the draft's value is in the new list, selecting it fires
                            // onItemSelected, which starts the next load. A saved Kerala state
                            // thus loads districts, and the saved district then loads panchayaths
                            // and finally wards.
                            setSpinner(spinner, StateList.getInstance().getStates(), form.getState());
                            break;
                        case R.id.sp_district:
                            DistrictList.getInstance().clearList();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                DistrictList.getInstance().add(new District(item.getInt("district_id"), item.getString("district")));
                            }
                            setSpinner(spinner, DistrictList.getInstance().getDistricts(), form.getDistrict());
                            break;
                        case R.id.sp_panchayath:
                            PanchayatList.getInstance().clearList();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                PanchayatList.getInstance().add(new Panchayat(item.getInt("panchayath_id"), item.getString("panchayat")));
                            }
                            setSpinner(spinner, PanchayatList.getInstance().getPanchayats(), form.getPanchayat());
                            break;
                        case R.id.sp_ward:
                            WardList.getInstance().clearList();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                WardList.getInstance().add(new Ward(item.getInt("ward_id"), item.getString("ward")));
                            }
                            setSpinner(spinner, WardList.getInstance().getWards(), form.getWard());
                            break;
                    }
                } catch (JSONException e) {
                    // An unreadable reply leaves the spinner as it was, with no message to the
                    // user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /* -----------------------------------------------------------
     * Clicks, photos and location
     * -----------------------------------------------------------
     * */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_profile:
                // Set before the sheet opens, because onActivityResult later uses it to decide
                // where the picked image goes.
                image_slot = null;
                new SupportBottomSheetDialog().show(getSupportFragmentManager(), "camera_gallery");
                break;
            case R.id.ll_id_proof:
                image_slot = Constants.ID_PROOF;
                new SupportBottomSheetDialog().show(getSupportFragmentManager(), "camera_gallery");
                break;
            case R.id.bt_current_location:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                } else {
                    getDeviceLocation();
                }
                break;
            case R.id.bt_register_here:
                doValidate();
                break;
        }
    }

    @Override
    public void onButtonClicked(int text) {
        // The int chosen on the sheet is handed to ScrUpdateProfile.pickImage. The requestCode of
        // the result is then handed to ScrUpdateProfile.saveImage.
        ScrUpdateProfile.pickImage(this, text);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, so the slot survives the activity being recreated while the
        // picker is open.
        outState.putString("image_slot", image_slot);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data changes neither the draft nor the images.
        if (resultCode != RESULT_OK || data == null) return;
        boolean id_proof = Constants.ID_PROOF.equals(image_slot);
        // Each slot uses its own file name, so the profile photo and the ID proof do not overwrite
        // each other.
        File file = ScrUpdateProfile.saveImage(this, requestCode, data, id_proof ? "register_id_proof" : "register_profile");
        // When saveImage returns null, nothing is stored and the old image stays.
        if (file == null) return;
        if (id_proof) {
            form.setIdProofPath(file.getPath());
        } else {
            form.setProfilePath(file.getPath());
        }
        showImage(image_slot, file.getPath());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Any granted entry starts the lookup, so approximate location alone is enough here.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    getDeviceLocation();
                    return;
                }
            }
        }
    }

    private void getDeviceLocation() {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                Location location = task.isSuccessful() ? task.getResult() : null;
                // With no last known location, MapData and the displayed text are left unchanged.
                if (location == null) {
                    CustomToast.showToast(ScrServiceProviderRegister.this, "Seems like GPS  is off");
                    return;
                }
                String lat = String.valueOf(location.getLatitude());
                String lng = String.valueOf(location.getLongitude());
                String address = MyGeoCoder.getAddressfromGeocoder(lat, lng, ScrServiceProviderRegister.this);
                MapData.getInstance().setLAT(lat);
                MapData.getInstance().setLNG(lng);
                // When the geocoder has no address, the coordinates become the text, for example
                // "9.9312, 76.2673".
                MapData.getInstance().setADDRESS(address != null ? address : lat + ", " + lng);
                tv_selected_location.setText(MapData.getInstance().getADDRESS());
            }
        });
    }

    /* -----------------------------------------------------------
     * Submit
     * -----------------------------------------------------------
     * */
    private void doValidate() {
        String name = et_name.getText().toString().trim();
        String mobile = et_mobile_number.getText().toString().trim();
        // Kerala is decided from the saved draft state rather than from the spinner's current
        // item.
        boolean kerala = KERALA.equals(form.getState());
        // The checks run in order, and only the first one that fails shows its message.
        if (TextUtils.isEmpty(name)) {
            et_name.setError("Enter Name");
        } else if (!mobile.matches(mobile_pattern)) {
            et_mobile_number.setError("Enter Valid Mobile Number");
        } else if (sp_gender.getSelectedItemPosition() == 0) {
            CustomToast.showToast(this, "Please select gender");
        } else if (sp_blood_grp.getSelectedItemPosition() == 0) {
            CustomToast.showToast(this, "Please select blood group");
        } else if (sp_state.getSelectedItemPosition() == 0) {
            CustomToast.showToast(this, "Please select state");
        } else if (kerala && (sp_district.getSelectedItemPosition() == 0 || sp_panchayath.getSelectedItemPosition() == 0
                || sp_ward.getSelectedItemPosition() == 0)) {
            CustomToast.showToast(this, "Please select district, panchayath and ward");
        } else if (MapData.getInstance().getLAT() == null) {
            CustomToast.showToast(this, "Please select your location");
        } else if (form.getProfilePath() == null || !new File(form.getProfilePath()).exists()) {
            CustomToast.showToast(this, "Please add your photo");
        } else if (form.getIdProofPath() == null || !new File(form.getIdProofPath()).exists()) {
            CustomToast.showToast(this, "Please add your ID proof");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("Token", UserData.getInstance().getTOKEN());
            map.put("name", name);
            map.put("mobile", mobile);
            // The gender code is the spinner position; for example, "Female" at position 2 is sent
            // as "2".
            map.put("gender", String.valueOf(sp_gender.getSelectedItemPosition()));
            map.put("blood_group", sp_blood_grp.getSelectedItem().toString());
            // The state id is looked up by the saved name in StateList, which the state list reply
            // filled.
            map.put("state_id", String.valueOf(StateList.getInstance().getStateID(form.getState())));
            // Outside Kerala, district_id, panchayath_id and ward_id are all sent as "0".
            map.put("district_id", kerala ? String.valueOf(DistrictList.getInstance().getDistrictID(sp_district.getSelectedItem().toString())) : "0");
            map.put("panchayath_id", kerala ? String.valueOf(PanchayatList.getInstance().getPanchayatID(sp_panchayath.getSelectedItem().toString())) : "0");
            map.put("ward_id", kerala ? String.valueOf(WardList.getInstance().getWardID(sp_ward.getSelectedItem().toString())) : "0");
            map.put("labr_latitude", MapData.getInstance().getLAT());
            map.put("labr_longitude", MapData.getInstance().getLNG());
            map.put("address", MapData.getInstance().getADDRESS());
            // The referral fields are optional and are sent as empty strings when left blank.
            map.put("refer_by_name", et_refer_by_name.getText().toString().trim());
            map.put("refer_by_contact", et_refer_by_contact.getText().toString().trim());
            call_register(map, new File(form.getProfilePath()), new File(form.getIdProofPath()));
        }
    }

    private void call_register(Map<String, String> map, File profile, File id_proof) {
        UIUtil.hideKeyboard(this);
        CustomDialog.showDialog(this, "Please Wait...");
        // Each file is sent as two parts built by ScrUpdateProfile: an image part under its own
        // field name, and a name part.
        apiInterface.registrationForm(map, ScrUpdateProfile.imagePart("profile_photo", profile), ScrUpdateProfile.namePart(profile),
                ScrUpdateProfile.imagePart("id_proof_photo", id_proof), ScrUpdateProfile.namePart(id_proof)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrServiceProviderRegister.this);
                Log.d("TAG", "onResponse: registrationForm " + response.body());
                // A non-2xx reply closes the dialog but keeps the draft and shows no message.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The message is toasted whatever the status; only a true status goes on to
                    // clear the drafts.
                    CustomToast.showToast(ScrServiceProviderRegister.this, "" + jsonObject.getString("message"));
                    if (jsonObject.getBoolean("status")) {
                        // Registered: the draft is no longer needed.
                        form.clearData();
                        MapData.getInstance().clearData();
                        finish();
                    }
                } catch (JSONException e) {
                    // An unreadable reply keeps the draft and the screen, so the user can submit
                    // again.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrServiceProviderRegister.this);
                // The draft is untouched, so submitting again sends the same fields and images.
                CustomToast.showToast(ScrServiceProviderRegister.this, "Something went wrong please try again later");
            }
        });
    }
}
