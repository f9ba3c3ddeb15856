/*
 * Runs the profile screen: each time it resumes it loads the user's profile and their list of
 * offered services from the server, then fills the counters, wallet lines, photo and the sections
 * for each provider status. Both requests are sent through a Retrofit interface with the stored
 * token, and their callbacks write straight into views found in intiUI, so intiUI must run before
 * onResume. The profile response also stores the QR code file name and the saved coordinates in
 * fields that the QR dialog and the map-edit click read later. Clicks open other activities or
 * replace the content of homePageFrameLayout with a job list fragment. The location switch runs a
 * chain of permission request, location-settings check and starting the tracking service.
 */
package app.renvarix.com.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.TonsApplication;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.MyServicesProfile;
import app.renvarix.com.model.MyServicesProfileList;
import app.renvarix.com.places.MyGeoCoder;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.trackingservice.LocationMonitorService2;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DecimalConvertor;
import app.renvarix.com.view.ScrAddNewService;
import app.renvarix.com.view.ScrChanngeMobileNumber;
import app.renvarix.com.view.ScrMapEditLocation;
import app.renvarix.com.view.ScrMyWallet;
import app.renvarix.com.view.ScrServiceProviderRegister;
import app.renvarix.com.view.ScrUpdateBankeDetails;
import app.renvarix.com.view.ScrUpdateProfile;
import app.renvarix.com.view.ScrUploadLicense;
import app.renvarix.com.view.adapter.MyProfileServicesAdapter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click, key and checked-change listener, so the onClick, onKey and
 * onCheckedChanged methods below receive events from every view that intiUI registers.
 */
public class FrgProfile extends BaseFragment implements View.OnClickListener, View.OnKeyListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Root of the inflated layout, set in BaseFragmentInflater; intiUI uses it for every
     * findViewById call and for the back-key listener.
     */
    private View view;
    /**
     * Created in intiUI and used by both server calls, so those calls must not run before intiUI.
     */
    private ApiInterface apiInterface;
    private CircleImageView civ_profile;
    /**
     * Going by what the profile callback writes, tv_req_rejected shows ongoingJobs and
     * tv_add_rejected shows myongoing, so the middle counter in each row is an ongoing count.
     */
    private TextView
            tv_name,
            tv_contact,
            tv_req_req,
            tv_req_rejected,
            tv_req_completed,
            tv_ass_received,
            tv_add_rejected,
            tv_completed,
            tv_labr_location,
            tv_license,
            tv_wallet_amount, tv_bank_details,
            tv_wallet_amount_and_expiry_date;

    private TextView tv_location_header;
    private ImageView
            iv_change_profile,
            iv_change_contact,
            tv_qr_code,
            iv_license,
            iv_bank_details;
    private CardView cv_edit_profile;
    private LinearLayout
            ll_req_req,
            ll_req_reject,
            ll_req_completed,
            ll_ass_received,
            ll_ass_reject,
            ll_ass_completed,
            ll_my_services,
            ll_assigned_jobs,
            ll_wallet_layout;
    private RecyclerView rv_my_profile_services;
    private MyProfileServicesAdapter adapter;
    private LinearLayout
            ll_availability,
            ll_service_provider,
            ll_service_provider_pending,
            ll_service_provider_rejected,
            ll_buttons;
    private Button
            bt_register_here;
    private Button bt_manage_services;
    /**
     * Raw coordinate strings from the profile response; they stay null until the first successful
     * load and are passed unchanged to the map-edit screen.
     */
    String labr_latitude = null, labr_longitude = null;
    private LinearLayout ll_labr_location, ll_license_border;
    /**
     * File name of the user's QR image, filled by the profile response and appended to the image
     * path in showQrcodeDialoge.
     */
    private String qrcode = null;
    private LinearLayout ll_upload_license, ll_upload_license_approval, ll_license_text, ll_bank_details, ll_bank_details_text;
    private LinearLayout ll_upload_bank_details;
    private SwitchMaterial switch_location;
    /**
     * Host activity, cast in onAttach; its onBottomAppBarClicked gets 1 on back, 2 for
     * assigned-job tiles and 3 for requested-job tiles.
     */
    BottomAppBarClickListner bottomAppBarClickListner;
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult acts only when
     * it sees this value.
     */
    static final int PERMISSION_REQUEST_CODE = 500;
    /**
     * Request code for the location-settings resolution dialog; onActivityResult starts the
     * service only for this code.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 0x1;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // from a container; the result is kept in the view field for intiUI.
        view = inflater.inflate(R.layout.frg_profile, null);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must implement BottomAppBarClickListner; any other activity makes this cast
        // throw ClassCastException when the fragment attaches.
        bottomAppBarClickListner = (BottomAppBarClickListner) context;
        super.onAttach(context);
    }

    @Override
    public void intiUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        // The root has to be focusable in touch mode and hold focus, or onKey would not get the
        // back key through this listener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);

        civ_profile = view.findViewById(R.id.civ_profile);
        civ_profile.setOnClickListener(this);

        iv_change_profile = view.findViewById(R.id.iv_change_profile);
        iv_change_profile.setOnClickListener(this);

        tv_name = view.findViewById(R.id.tv_name);
        tv_contact = view.findViewById(R.id.tv_contact);

        tv_req_req = view.findViewById(R.id.tv_req_req);
        tv_req_rejected = view.findViewById(R.id.tv_req_rejected);
        tv_req_completed = view.findViewById(R.id.tv_req_completed);

        tv_ass_received = view.findViewById(R.id.tv_ass_received);
        tv_add_rejected = view.findViewById(R.id.tv_add_rejected);
        tv_completed = view.findViewById(R.id.tv_completed);

        iv_change_contact = view.findViewById(R.id.iv_change_contact);
        iv_change_contact.setOnClickListener(this);

        cv_edit_profile = view.findViewById(R.id.cv_edit_profile);
        cv_edit_profile.setOnClickListener(this);

        ll_req_req = view.findViewById(R.id.ll_req_req);
        ll_req_req.setOnClickListener(this);
        ll_req_reject = view.findViewById(R.id.ll_req_reject);
        ll_req_reject.setOnClickListener(this);
        ll_req_completed = view.findViewById(R.id.ll_req_completed);
        ll_req_completed.setOnClickListener(this);

        ll_ass_received = view.findViewById(R.id.ll_ass_received);
        ll_ass_received.setOnClickListener(this);
        ll_ass_reject = view.findViewById(R.id.ll_ass_reject);
        ll_ass_reject.setOnClickListener(this);
        ll_ass_completed = view.findViewById(R.id.ll_ass_completed);
        ll_ass_completed.setOnClickListener(this);

        tv_wallet_amount = view.findViewById(R.id.tv_wallet_amount);
        tv_wallet_amount_and_expiry_date = view.findViewById(R.id.tv_wallet_amount_and_expiry_date);

        ll_my_services = view.findViewById(R.id.ll_my_services);
        ll_assigned_jobs = view.findViewById(R.id.ll_assigned_jobs);

        rv_my_profile_services = view.findViewById(R.id.rv_my_profile_services);
        // A grid with a span count of 1 lays the services out as a single vertical column.
        rv_my_profile_services.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // The adapter gets this fragment and is filled later by call_get_my_services through
        // setList.
        adapter = new MyProfileServicesAdapter(this);
        rv_my_profile_services.setAdapter(adapter);

        tv_qr_code = view.findViewById(R.id.tv_qr_code);
        tv_qr_code.setOnClickListener(this);

        ll_wallet_layout = view.findViewById(R.id.ll_wallet_layout);
        ll_wallet_layout.setOnClickListener(this);

        ll_availability = view.findViewById(R.id.ll_availability);
        ll_service_provider = view.findViewById(R.id.ll_service_provider);

        ll_service_provider_pending = view.findViewById(R.id.ll_service_provider_pending);
        ll_service_provider_rejected = view.findViewById(R.id.ll_service_provider_rejected);

        ll_buttons = view.findViewById(R.id.ll_buttons);
        bt_register_here = view.findViewById(R.id.bt_register_here);
        bt_register_here.setOnClickListener(this);
        bt_manage_services = view.findViewById(R.id.bt_manage_services);
        bt_manage_services.setOnClickListener(this);

        tv_labr_location = view.findViewById(R.id.tv_labr_location);
        ll_labr_location = view.findViewById(R.id.ll_labr_location);
        tv_labr_location.setOnClickListener(this);
        // Marking the location text as selected lets it scroll as a marquee when the layout sets
        // that ellipsize mode.
        tv_labr_location.setSelected(true);

        ll_upload_license = view.findViewById(R.id.ll_upload_license);
        ll_upload_license.setOnClickListener(this);
        ll_upload_license_approval = view.findViewById(R.id.ll_upload_license_approval);
        ll_license_border = view.findViewById(R.id.ll_license_border);
        ll_license_border.setOnClickListener(this);
        ll_license_text = view.findViewById(R.id.ll_license_text);
        ll_license_text.setOnClickListener(this);
        iv_license = view.findViewById(R.id.iv_license);
        iv_license.setOnClickListener(this);

        tv_license = view.findViewById(R.id.tv_license);
        tv_license.setOnClickListener(this);

        tv_location_header = view.findViewById(R.id.tv_location_header);
        tv_location_header.setOnClickListener(this);

        switch_location = view.findViewById(R.id.switch_location);
        // The listener is attached before the view is hidden; onCheckedChanged still runs whenever
        // the checked state changes in code.
        switch_location.setOnCheckedChangeListener(this);
        switch_location.setVisibility(View.GONE);

        ll_upload_bank_details = view.findViewById(R.id.ll_upload_bank_details);

        ll_bank_details = view.findViewById(R.id.ll_bank_details);
        ll_bank_details.setOnClickListener(this);

        iv_bank_details = view.findViewById(R.id.iv_bank_details);
        iv_bank_details.setOnClickListener(this);

        ll_bank_details_text = view.findViewById(R.id.ll_bank_details_text);
        ll_bank_details_text.setOnClickListener(this);

        tv_bank_details = view.findViewById(R.id.tv_bank_details);
        tv_bank_details.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the data is reloaded after the user comes back
        // from an edit, wallet or upload screen that this fragment opened.
        call_get_profile_data();
        call_get_my_services();
    }

    private void call_get_profile_data() {

        // The wait dialog is shown only for the profile request; call_get_my_services runs at the
        // same time without one.
        CustomDialog.showDialog(getActivity(), "Please Wait...");

        // The call is asynchronous; onResponse and onFailure run later on the main thread and
        // write into the views found in intiUI.
        apiInterface.myProfile(String.valueOf(UserData.getInstance().getTOKEN())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is closed as soon as any response arrives, before the status check,
                // so a non-2xx response or a JSON error does not leave it open.
                CustomDialog.closeDialog(getActivity());
                Log.d("TAG", "onResponse: profile " + response.body());
                Log.d("TAG", "onResponse: profile url " + call.request().url().toString());
                // An HTTP error response leaves every view as it was from the last load or from
                // the layout.
                if (!response.isSuccessful()) {
                    return;
                }
                try {

                    JSONObject jRoot = new JSONObject(response.body());
                    // Each getX call throws JSONException when its key is missing or has the wrong
                    // type; that jumps to the catch block and skips all later view updates.
                    boolean responseSt = jRoot.getBoolean("status");
                    String message = jRoot.getString("message");
                    if (responseSt) {
                        JSONObject jdata = jRoot.getJSONObject("data");

                        JSONObject profile = jdata.getJSONObject("profile");

                        profile.getInt("id");
                        String reference = profile.getString("reference");
                        String name = profile.getString("name");
                        String phone = profile.getString("phone");
                        profile.getString("email");
                        profile.getString("address");
                        String attachPhoto = profile.getString("attachPhoto");
                        int labour_type = profile.getInt("labour");
                        profile.getInt("availability");
                        // These three values are kept in fields because the QR dialog and the
                        // location click use them after this callback returns.
                        qrcode = profile.getString("qrcode");
                        labr_latitude = profile.getString("labr_latitude");
                        labr_longitude = profile.getString("labr_longitude");
                        int lisence = profile.getInt("license");
                        int bank_status = profile.getInt("bank");

                        // A bank value of 0 shows the prompt to add bank details; any other value
                        // hides it.
                        if (bank_status == 0) {
                            ll_upload_bank_details.setVisibility(View.VISIBLE);
                        } else {
                            ll_upload_bank_details.setVisibility(View.GONE);
                        }

                        // The job counts are read as strings and shown as they arrive, so the
                        // server decides how they look.
                        String requestedJobs = jdata.getString("requestedJobs");
                        String ongoingJobs = jdata.getString("ongoingJobs");
                        String completedJobs = jdata.getString("completedJobs");
                        String receivedJobs = jdata.getString("receivedJobs");
                        jdata.getString("rejectedJobs");
                        String myongoing = jdata.getString("myongoing");
                        String ass_completedJobs = jdata.getString("ass_completedJobs");
                        String wallet = jdata.getString("wallet");

                        String expire_date = jdata.getString("expire_date");
                        String expire_date_amount = jdata.getString("expire_date_amount");
                        // BuildDecimal2 formats the wallet balance before it is shown.
                        tv_wallet_amount.setText(DecimalConvertor.BuildDecimal2(wallet));

                        // The expiry notice is shown only when the amount parses above zero; for
                        // example, "0" hides it and "150" shows the formatted amount with
                        // expire_date. A value that is not a number throws NumberFormatException,
                        // which the JSONException handler does not catch.
                        if (Float.parseFloat(expire_date_amount) > 0) {
                            tv_wallet_amount_and_expiry_date.setVisibility(View.VISIBLE);
                            tv_wallet_amount_and_expiry_date.setText("₹" + DecimalConvertor.BuildDecimal2(expire_date_amount) + " of wallet amount will expire on " + expire_date);
                        } else {
                            tv_wallet_amount_and_expiry_date.setVisibility(View.GONE);
                        }


                        // The photo is loaded from the uploads path plus the attachPhoto file
                        // name; the same fallback drawable is shown while it loads and when
                        // loading fails.
                        Picasso.with(TonsApplication.appContext)
                                .load("http://service.example/uploads/photo/" + attachPhoto)
                                .placeholder(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_profile_2))
                                .error(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_profile_2))
                                .into(civ_profile);
                        // For name "X" and reference "42" the title reads "X (42)"; the phone
                        // number is always shown with a +91 prefix.
                        tv_name.setText(name + " (" + reference + ")");
                        tv_contact.setText("+91 " + phone);

                        tv_req_req.setText("" + requestedJobs);
                        tv_req_rejected.setText("" + ongoingJobs);
                        tv_req_completed.setText("" + completedJobs);

                        tv_ass_received.setText("" + receivedJobs);
                        tv_add_rejected.setText("" + myongoing);
                        tv_completed.setText("" + ass_completedJobs);


                        // The labour value picks which provider sections are visible: 0 shows the
                        // register button, 1 the pending panel, 2 the assigned jobs, manage
                        // button, license and location rows, and 3 the rejected panel. Each case
                        // sets only the views it lists, so the rest keep their earlier state, and
                        // any other value changes none of them.
                        switch (labour_type) {
                            case 0:
                                ll_buttons.setVisibility(View.VISIBLE);
                                ll_service_provider.setVisibility(View.VISIBLE);
                                bt_register_here.setVisibility(View.VISIBLE);
                                bt_manage_services.setVisibility(View.GONE);
                                ll_service_provider_pending.setVisibility(View.GONE);
                                ll_service_provider_rejected.setVisibility(View.GONE);
                                break;
                            case 1:
                                ll_service_provider_pending.setVisibility(View.VISIBLE);
                                ll_service_provider_rejected.setVisibility(View.GONE);
                                ll_service_provider.setVisibility(View.GONE);
                                bt_register_here.setVisibility(View.GONE);
                                bt_manage_services.setVisibility(View.GONE);
                                break;
                            case 2:
                                ll_assigned_jobs.setVisibility(View.VISIBLE);
                                ll_buttons.setVisibility(View.VISIBLE);
                                bt_manage_services.setVisibility(View.VISIBLE);
                                ll_service_provider.setVisibility(View.GONE);
                                bt_register_here.setVisibility(View.GONE);
                                ll_service_provider_pending.setVisibility(View.GONE);
                                ll_service_provider_rejected.setVisibility(View.GONE);
                                // License 0 shows the upload prompt, 2 shows the approval row, and
                                // any other value hides both.
                                if (lisence == 0) {
                                    ll_upload_license.setVisibility(View.VISIBLE);
                                    ll_upload_license_approval.setVisibility(View.GONE);
                                } else if (lisence == 2) {
                                    ll_upload_license.setVisibility(View.GONE);
                                    ll_upload_license_approval.setVisibility(View.VISIBLE);
                                } else {
                                    ll_upload_license_approval.setVisibility(View.GONE);
                                    ll_upload_license.setVisibility(View.GONE);
                                }
                                // The location row is made visible only for labour value 2, even
                                // when no coordinates are saved yet.
                                ll_labr_location.setVisibility(View.VISIBLE);

                                // A coordinate of "0" or an empty string counts as not set, so no
                                // address lookup is done and the text keeps its layout value.
                                if (labr_latitude.equals("0") || labr_latitude.equals("") || labr_longitude.equals("0") || labr_longitude.equals("")) {
                                    Log.d("TAG", "onResponse: lat lng is null : ");
                                } else {
                                    try {
                                        // The coordinate strings are turned into an address text
                                        // by MyGeoCoder; a NullPointerException from that lookup
                                        // is logged and leaves the old text in place.
                                        tv_labr_location.setText(MyGeoCoder.getAddressfromGeocoder(labr_latitude, labr_longitude, getActivity()));
                                    } catch (NullPointerException npe) {
                                        Log.d("TAG", "onResponse: " + npe.getMessage());
                                    }
                                }

                                break;
                            case 3:
                                ll_service_provider_rejected.setVisibility(View.VISIBLE);
                                bt_manage_services.setVisibility(View.GONE);
                                ll_service_provider.setVisibility(View.GONE);
                                bt_register_here.setVisibility(View.GONE);
                                ll_service_provider_pending.setVisibility(View.GONE);
                                break;
                        }

                        // The dialog was already closed on entry; closing it again here and in the
                        // else branch repeats the same call.
                        CustomDialog.closeDialog(getActivity());
                    }else{
                        // When status is false the server's message is shown as a toast and no
                        // view changes.
                        CustomToast.showToast(TonsApplication.appContext,""+message);
                        CustomDialog.closeDialog(getActivity());
                    }

                } catch (JSONException e) {
                    // A malformed or incomplete body leaves the screen partly updated, up to the
                    // field that failed.
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure only the dialog is closed; all views keep their previous
                // values.
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomDialog.closeDialog(getActivity());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One transaction variable, and the fragment and bundle declared in the first tile case,
        // are reused by the later cases of the same switch.
        FragmentTransaction ft;
        // Views that share a target are grouped into fall-through cases, so the photo, edit icon
        // and edit card all open the same profile screen.
        switch (view.getId()) {
            case R.id.civ_profile:
            case R.id.iv_change_profile:
            case R.id.cv_edit_profile:
                CustomIntent.startActivity(getActivity(), ScrUpdateProfile.class, false);
                break;
            case R.id.iv_change_contact:
                CustomIntent.startActivity(getActivity(), ScrChanngeMobileNumber.class, false);
                break;
            case R.id.ll_req_req:
                // Tells the host to select bottom-bar item 3 before swapping in the requested-jobs
                // list, so the bar matches the content.
                bottomAppBarClickListner.onBottomAppBarClicked(3);
                Fragment fragment = new FrgMyRequestedJobs();
                ft = getFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                // The tab_value string tells the job fragment which tab to open; the three
                // requested-job tiles differ only in this value.
                bundle.putString("tab_value", "REQ_REQUESTED");
                fragment.setArguments(bundle);
                // Replaces whatever is in homePageFrameLayout without adding to the back stack, so
                // back goes through onKey of the new fragment and not to this profile.
                ft.replace(R.id.homePageFrameLayout, fragment);
                ft.commit();
                break;
            case R.id.ll_req_reject:
                bottomAppBarClickListner.onBottomAppBarClicked(3);
                fragment = new FrgMyRequestedJobs();
                ft = getFragmentManager().beginTransaction();
                bundle = new Bundle();
                bundle.putString("tab_value", "REQ_ONGOING");
                fragment.setArguments(bundle);
                ft.replace(R.id.homePageFrameLayout, fragment);
                ft.commit();
                break;
            case R.id.ll_req_completed:
                bottomAppBarClickListner.onBottomAppBarClicked(3);
                fragment = new FrgMyRequestedJobs();
                ft = getFragmentManager().beginTransaction();
                bundle = new Bundle();
                bundle.putString("tab_value", "REQ_COMPLETED");
                fragment.setArguments(bundle);
                ft.replace(R.id.homePageFrameLayout, fragment);
                ft.commit();
                break;
            case R.id.ll_ass_received:
                // Assigned-job tiles select bottom-bar item 2 and open FrgMyAssignedJobs with
                // ASS_RECIEVED, ASS_REJECTED or ASS_COMPLETED as the tab.
                bottomAppBarClickListner.onBottomAppBarClicked(2);
                fragment = new FrgMyAssignedJobs();
                ft = getFragmentManager().beginTransaction();
                bundle = new Bundle();
                bundle.putString("tab_value", "ASS_RECIEVED");
                fragment.setArguments(bundle);
                ft.replace(R.id.homePageFrameLayout, fragment);
                ft.commit();
                break;
            case R.id.ll_ass_reject:
                bottomAppBarClickListner.onBottomAppBarClicked(2);
                fragment = new FrgMyAssignedJobs();
                ft = getFragmentManager().beginTransaction();
                bundle = new Bundle();
                bundle.putString("tab_value", "ASS_REJECTED");
                fragment.setArguments(bundle);
                ft.replace(R.id.homePageFrameLayout, fragment);
                ft.commit();
                break;
            case R.id.ll_ass_completed:
                bottomAppBarClickListner.onBottomAppBarClicked(2);
                fragment = new FrgMyAssignedJobs();
                ft = getFragmentManager().beginTransaction();
                bundle = new Bundle();
                bundle.putString("tab_value", "ASS_COMPLETED");
                fragment.setArguments(bundle);
                ft.replace(R.id.homePageFrameLayout, fragment);
                ft.commit();
                break;

            case R.id.bt_register_here:
                CustomIntent.startActivity(getActivity(), ScrServiceProviderRegister.class, false);
                break;
            case R.id.bt_manage_services:
                CustomIntent.startActivity(getActivity(), ScrAddNewService.class, false);
                break;
            case R.id.ll_wallet_layout:
                CustomIntent.startActivity(getActivity(), ScrMyWallet.class, false);
                break;
            case R.id.tv_labr_location:
            case R.id.tv_location_header:
                // The map-edit screen receives the stored coordinate strings as "lat" and "lng";
                // before the profile has loaded both extras are null.
                Intent intent = new Intent(getActivity(), ScrMapEditLocation.class);
                intent.putExtra("lat", labr_latitude);
                intent.putExtra("lng", labr_longitude);
                // requireNonNull throws at once if the fragment is no longer attached to an
                // activity when the click arrives.
                Objects.requireNonNull(getActivity()).startActivity(intent);
                break;
            case R.id.tv_qr_code:
                // Opens a full-screen dialog with the QR image for the file name saved by the last
                // profile load.
                showQrcodeDialoge();
                break;
            case R.id.ll_upload_license:
            case R.id.ll_license_text:
            case R.id.tv_license:
            case R.id.iv_license:
                CustomIntent.startActivity(getActivity(), ScrUploadLicense.class, false);
                break;

            case R.id.iv_bank_details:
            case R.id.ll_bank_details_text:
            case R.id.tv_bank_details:
            case R.id.ll_upload_bank_details:
                CustomIntent.startActivity(getActivity(), ScrUpdateBankeDetails.class, false);
                break;
        }
    }


    private void call_get_my_services() {
        // Loads the services the user offers into the shared MyServicesProfileList singleton and
        // then shows that list in the recycler view.
        apiInterface.listServicesProfile(UserData.getInstance().getTOKEN()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: call_get_my_services " + response.body());
                Log.d("TAG", "onResponse: call_get_my_services url " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject jObj = new JSONObject(response.body());
                    boolean status = jObj.getBoolean("status");
                    String message = jObj.getString("message");
                    // The shared list is cleared before the status check, so a false status leaves
                    // it empty and the services section is hidden.
                    MyServicesProfileList.getInstance().clearList();
                    if (status) {
                        JSONObject jdata = jObj.getJSONObject("data");
                        JSONArray jsonArray = jdata.getJSONArray("service");
                        // Each array entry becomes one MyServicesProfile in the order the server
                        // sends them; an empty array gives an empty list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jServices = jsonArray.getJSONObject(i);

                            int serviceId = jServices.getInt("serviceId");
                            int subCategoryId = jServices.getInt("subCategoryId");
                            String title = jServices.getString("title");
                            jServices.getString("image");
                            String base_fare = jServices.getString("base_fare");
                            String hourly_fare = jServices.getString("hourly_fare");
                            String daily_fare = jServices.getString("daily_fare");
                            String description = jServices.getString("description");
                            String unit_type = jServices.getString("unit_type");
                            String unit_rate = jServices.getString("unit_rate");
                            String base_type = jServices.getString("base_type");
                            String margin_type = jServices.getString("margin_type");
                            String margin = jServices.getString("margin");
                            int availability = jServices.getInt("availability");
                            double totalRating = jServices.getDouble("totalRating");

                            MyServicesProfile profile = new MyServicesProfile(
                                    serviceId,
                                    subCategoryId,
                                    title,
                                    base_fare,
                                    hourly_fare,
                                    daily_fare,
                                    description,
                                    unit_type,
                                    unit_rate,
                                    base_type,
                                    margin_type,
                                    margin,
                                    availability,
                                    totalRating
                            );
                            // Items go into the singleton and not only into the adapter, so other
                            // code that reads MyServicesProfileList sees the same services.
                            MyServicesProfileList.getInstance().add(profile);
                        }
                    } else {
                        // A false status shows the server message; the adapter is still given the
                        // list, which is now empty.
                        CustomToast.showToast(getActivity(), "" + message);
                    }
                    // A JSONException partway through the loop skips this update, so the adapter
                    // keeps its old list while the singleton holds the entries added before the
                    // failure.
                    adapter.setList(MyServicesProfileList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    // The services section is shown or hidden from the adapter's new item count.
                    setEmpltyLayout();
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: call_get_my_servicesF" + t.getMessage());
                // On a network failure the list was never cleared, so the adapter shows whatever
                // the singleton held before this call.
                adapter.setList(MyServicesProfileList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    /**
     * Hides the whole services section when the adapter has no items, so an empty list shows
     * neither a header nor an empty grid.
     */
    public void setEmpltyLayout() {
        if (adapter.getItemCount() > 0) {
            ll_my_services.setVisibility(View.VISIBLE);
        } else {
            ll_my_services.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the key-down event is handled, so one back press acts once and not again on key-up.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (i == KeyEvent.KEYCODE_BACK) {
                if (getFragmentManager() != null) {
                    // Pops every entry off the fragment back stack, including the first, to return
                    // to a clean state.
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // Index 1 asks the host to select the first bottom-bar item after the stack is
                // cleared.
                bottomAppBarClickListner.onBottomAppBarClicked(1);
                // Returning true consumes the back key, so the activity's default back handling
                // does not also run.
                return true;
            }
        }
        // Every other key and the key-up event go on to normal handling.
        return false;
    }

    private void showQrcodeDialoge() {
        // The dialog is built fresh on each tap and is not kept in a field.
        Dialog dialogQrcode = new Dialog(getActivity());
        dialogQrcode.setContentView(R.layout.dlg_qr_code);
        // A transparent window background lets the rounded or padded layout of the dialog show
        // without the default frame.
        dialogQrcode.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialogQrcode.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The window fills the screen and hides the status bar while the QR code is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ImageView iv_qr_code = dialogQrcode.findViewById(R.id.iv_qr_code);
        Button bt_close = dialogQrcode.findViewById(R.id.bt_close);
        // Loads the QR image from the qr_image uploads path plus the stored file name, with the
        // same no-data drawable shown while loading and on error.
        Picasso.with(getActivity()).load("http://service.example/uploads/qr_image/" + qrcode)
                .placeholder(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_no_data)).into(iv_qr_code);

        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogQrcode.dismiss();
            }
        });
        // As a cancelable dialog it also closes on back or an outside touch, besides the close
        // button.
        dialogQrcode.setCancelable(true);
        dialogQrcode.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Turning the switch on checks permission, then device location, then starts the tracking
        // service; turning it off stops the service.
        if (b) {
            Log.d("TAG", "onCheckedChanged: on");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The permission prompt is shown only when neither fine nor coarse location is
                // granted; if either one is granted the code goes straight to the settings check.
                if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        &&
                        getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            PERMISSION_REQUEST_CODE);
                    // Stops here while the system prompt is open; onRequestPermissionsResult
                    // continues the flow with request code 500.
                    return;
                }
            }

            // isLocationEnabled reads the system location setting, so permission alone does not
            // start the service.
            if (isLocationEnabled(getActivity())) {
                Log.d("TAG", "startService: locations is enabled ");
                startService();
            } else {
                // Unchecking the switch from inside this listener calls onCheckedChanged again
                // with false, which runs stopService before the settings dialog is requested.
                switch_location.setChecked(false);
                Log.d("TAG", "startService: locations is disabled ");
                displayLocationSettingsRequest(getActivity());
            }
        } else {
            Log.d("TAG", "onCheckedChanged: off");
            stopService();

        }
    }

    /**
     * Starts LocationMonitorService2; from Android O the foreground variant is used, and the
     * service must then call startForeground within the system time limit.
     */
    public void startService() {
        Log.d("TAG", "startService: ");
        Intent serviceIntent = new Intent(getActivity(), LocationMonitorService2.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Objects.requireNonNull(getActivity()).startForegroundService(serviceIntent);
        } else {
            Objects.requireNonNull(getActivity()).startService(serviceIntent);
        }

    }

    /**
     * Stops the tracking service; calling it when the service is not running has no effect.
     */
    public void stopService() {
        Log.d("TAG", "stopService: ");
        Intent serviceIntent = new Intent(getActivity(), LocationMonitorService2.class);
        Objects.requireNonNull(getActivity()).stopService(serviceIntent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The super call comes first so any handling in the parent classes still runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.d("TAG", "onRequestPermissionsResult: requestCode : " + requestCode);

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // The service starts only when both requested permissions come back granted;
                // otherwise nothing happens and the switch stays checked.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "onRequestPermissionsResult: service should permission granted");
                    startService();
                }
                break;
        }
    }


    /**
     * Reports whether device location is turned on, reading LOCATION_MODE from KitKat on and the
     * allowed-provider list before that.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // A missing LOCATION_MODE setting throws SettingNotFoundException, which is
                // treated as location off.
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            // Any mode other than off, such as battery saving or high accuracy, counts as enabled.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            // On older versions the allowed providers come as one comma-separated string, and any
            // non-empty value counts as enabled.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }


    /**
     * Asks Play services whether current settings meet a high-accuracy location request, and when
     * they can be changed it shows the system dialog that turns location on.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        // connect() is asynchronous; the settings check is queued on the same client and its
        // callback disconnects it.
        googleApiClient.connect();

        // The high-accuracy priority and the 10-second interval with a 5-second fastest interval
        // set what the settings check must support; this request is not used to receive updates.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // setAlwaysShow keeps the dialog from offering a never-ask-again option.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client is disconnected as soon as the result arrives, since it is only
                // needed for this single check.
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        Log.i("UCropFragment", "All location settings are satisfied.");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        Log.i("UCropFragment", "Location settings are not satisfied. Show the user a dialog to" +
                                " upgrade location settings ");
                        try {
                            // The dialog result comes back as REQUEST_CHECK_SETTINGS; it reaches
                            // onActivityResult here only if the host activity passes it on.
                            status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("UCropFragment", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("UCropFragment", "Location settings are inadequate, and cannot be fixed here. Dialog " +
                                "not created.");
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK starts the service directly; the switch was unchecked earlier in
        // onCheckedChanged and is not checked again here.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Log.i("UCropFragment", "User agreed to make required location settings changes.");
                    // The user turned location on from the dialog, so the service starts without
                    // going through the permission check again.
                    startService();
                    break;
                case Activity.RESULT_CANCELED:
                    Log.i("UCropFragment", "User chose not to make required location settings changes.");
                    break;
            }
        }
    }

}
