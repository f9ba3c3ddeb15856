/*
 * Builds and refreshes the provider-facing home screen: profile, wallet, availability switch,
 * ongoing-job panel, flash news, favorites, category grids and banners, all from JSON responses of
 * the app's REST API. onResume starts a Timer that calls call_home_api every 3 seconds and fetches
 * favorites, vehicle services, home services and banners once; onPause cancels the timer. Each
 * home response also decides whether the location tracking service should run, which leads to the
 * permission, location-settings and activity-result callbacks further down. State is shared
 * through fields written by one poll and read by later polls, the chronometer and the QR dialog,
 * and through singleton lists that the adapters display.
 */
package app.renvarix.com.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.renvarix.com.R;
import app.renvarix.com.TonsApplication;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.AllVehicleServicesSubCategoryList;
import app.renvarix.com.model.AssigCompletedJobList;
import app.renvarix.com.model.AssigOngoingJobList;
import app.renvarix.com.model.AssignedJobList;
import app.renvarix.com.model.Banner;
import app.renvarix.com.model.BannerList;
import app.renvarix.com.model.Category;
import app.renvarix.com.model.CategoryList;
import app.renvarix.com.model.DashboardMyFavoriteList;
import app.renvarix.com.model.DetailsServiceList;
import app.renvarix.com.model.DistrictList;
import app.renvarix.com.model.FaqList;
import app.renvarix.com.model.Favorite;
import app.renvarix.com.model.FavoriteList;
import app.renvarix.com.model.HomeMainCategoryList;
import app.renvarix.com.model.LabourListingList;
import app.renvarix.com.model.ListSubCategoryList;
import app.renvarix.com.model.MyServicesList;
import app.renvarix.com.model.MyServicesProfileList;
import app.renvarix.com.model.MyWalletList;
import app.renvarix.com.model.NotificationList;
import app.renvarix.com.model.PanchayatList;
import app.renvarix.com.model.PopularServiceList;
import app.renvarix.com.model.ReqOngoingJobList;
import app.renvarix.com.model.RequestedJobList;
import app.renvarix.com.model.VehicleCategory;
import app.renvarix.com.model.VehicleCategoryList;
import app.renvarix.com.reciever.ConnectivityReceiver;
import app.renvarix.com.storage.CurrentTime;
import app.renvarix.com.storage.FCMData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.trackingservice.LocationMonitorService2;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DateToTimeStamp;
import app.renvarix.com.utils.DecimalConvertor;
import app.renvarix.com.view.ScrCateory;
import app.renvarix.com.view.ScrManageMyServices;
import app.renvarix.com.view.ScrMyWallet;
import app.renvarix.com.view.ScrReferAFreind;
import app.renvarix.com.view.ScrScannedLabourServices;
import app.renvarix.com.view.ScrServiceProviderRegister;
import app.renvarix.com.view.ScrTransactionHistory;
import app.renvarix.com.view.adapter.HomeFavoriteServicesAdapter;
import app.renvarix.com.view.adapter.HomeMainCategoryAdapter;
import app.renvarix.com.view.adapter.HomeVehiclerCategoryAdapter;
import app.renvarix.com.view.adapter.ViewPagerAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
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
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is used for home page and its design content will be found in R.layout.content_home_2 of folder res > layout
 */

public class FrgHome extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, TextWatcher, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Request code for the location permission prompt; onRequestPermissionsResult only acts when
     * the callback carries this value.
     */
    static final int PERMISSION_REQUEST_CODE = 500;
    /**
     * Request code passed to startResolutionForResult for the location-settings dialog;
     * onActivityResult matches it before any QR scan result is handled.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 0x1;
    private final String TAG = FrgHome.class.getName();
    /**
     * Connectivity receiver registered in onStart and unregistered in onStop. Both calls must stay
     * paired, because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    ConnectivityReceiver exampleBroadcastReceiver = new ConnectivityReceiver();
    /**
     * Root view inflated in BaseFragmentInflater. intiUI reads every child view through it, so it
     * must be set before intiUI runs.
     */
    private View view;
    private LinearLayout ll_no_internet_data;
    private LinearLayout ll_main;
    private LinearLayout ll_favorite_empty_layout;
    private LinearLayout ll_add_your_favorite;
    private RecyclerView rv_my_favorite, rv_home_main_category, rv_vehicle_services;
    private ViewPagerAdapter viewPagerAdapter;
    private HomeFavoriteServicesAdapter adapter;
    private HomeMainCategoryAdapter cate_adapter;
    private HomeVehiclerCategoryAdapter vehicle_adapter;
    private CardView cv_view_category;
    private TextView tv_view_all_vehicle, tv_view_all_services, tv_availability_status, tv_notification, tv_service_name, tv_started_time, tv_name, tv_wallet_amount, tv_wallet_amount_and_expiry_date, tv_message;
    private ApiInterface apiInterface;
    private CircleImageView civ_profile;
    private IntentIntegrator qrScan;
    private LinearLayout ll_profile, ll_transaction_history, ll_refer_a_friend, ll_scan_qr_code, ll_my_qr_code, ll_wallet_layout;
    private LinearLayout ll_service;
    private TextView tv_news;
    private LinearLayout ll_notification;
    /**
     * Host activity cast in onAttach. onClick uses it to move the bottom bar selection before it
     * swaps in another fragment.
     */
    private BottomAppBarClickListner bottomAppBarClickListner;
    /**
     * Declared but never assigned in this class.
     */
    private ShimmerFrameLayout shimmer;
    /*timercode*/
    private Timer timer;
    /**
     * Counts up from the start of the current job. It is restarted only when a poll reports a new
     * start time.
     */
    private Chronometer chronometer;
    /*Switch*/
    private SwitchMaterial switch_availability;
    /*banner*/
    private ViewPager viewPager;
    private LinearLayout ll_banner, ll_news;
    /*qr code*/
    private String qrcode = null;
    /**
     * Id of the requested job from the latest poll. It stays at its old value when a later poll
     * reports no requested job.
     */
    private int job_id = 0;
    /**
     * String job id of the requested job, set together with job_id.
     */
    private String jobId = null;
    /**
     * Job id of the extended job from the latest poll. Like job_id, it is only overwritten and
     * never cleared.
     */
    private int job_extended_id = 0;
    private String job_extended_jobId = null;
    /**
     * Never written in this class. The poll parses phone into a local variable of the same name.
     */
    private String phone = null;
    /**
     * Set once the tracking service has been started while the server reports start_track_service
     * as YES. It keeps the service from being started again on every poll, and it is reset when
     * the flag is anything else.
     */
    private boolean isFirstTimeLocationEnabled = false;
    /**
     * Set once the flash news text has been built, so the marquee is not reset every 3 seconds. It
     * is cleared when the news is hidden, so the next YES rebuilds the text.
     */
    private boolean isFirstTiimeNews = false;
    /**
     * Makes sure the location permission prompt appears at most once per fragment instance, even
     * though the poll can reach that branch every 3 seconds.
     */
    private boolean isPermissionRequested = false;
    /**
     * Start time the chronometer was last started for. Comparing it with start_date_time tells
     * whether the running count belongs to the same job.
     */
    private String timer_start_date_time = null;
    /**
     * Start time of the labour-started job from the latest poll, used by startChronometer.
     */
    private String start_date_time = null;
    /**
     * Server's current time from the latest poll. Computing elapsed job time from it instead of
     * the device clock keeps the count independent of device clock skew.
     */
    private String curretDate = null;

    /**
     * Inflates the home layout with no parent and keeps it in view for intiUI. Passing null as
     * root means layout params from the XML root are not applied against a container.
     */
    @Nullable
    @Override
    public View BaseFragmentInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.content_home_2, null);

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host activity must implement BottomAppBarClickListner; any other activity makes this
        // cast throw ClassCastException at attach time.
        bottomAppBarClickListner = (BottomAppBarClickListner) context;

        super.onAttach(context);
    }

    /**
     * Looks up every view, attaches this fragment as the listener for the clickable ones and the
     * switch, and sets up three RecyclerViews with empty adapters that the API calls fill later.
     * It ends by clearing all cached singleton lists, so data from an earlier screen is not shown
     * before the first responses arrive.
     */
    @Override
    public void intiUI() {
//--------------------------------------------------internet connectivity-----------------------------
        TonsApplication.getInstance().setConnectivityListener(this);

        // The no-internet panel and the main content are swapped by showSnack; exactly one of them
        // is visible after a connectivity change.
        ll_no_internet_data = view.findViewById(R.id.ll_no_internet_data);
        ll_main = view.findViewById(R.id.ll_main);

        ll_favorite_empty_layout = view.findViewById(R.id.ll_favorite_empty_layout);
        ll_add_your_favorite = view.findViewById(R.id.ll_add_your_favorite);
        ll_add_your_favorite.setOnClickListener(this);

        rv_my_favorite = view.findViewById(R.id.rv_my_favorite);
        rv_home_main_category = view.findViewById(R.id.rv_home_main_category);
        rv_vehicle_services = view.findViewById(R.id.rv_vehicle_services);

        // Favorites scroll horizontally in one row. The adapter gets the fragment, and the
        // empty-layout check depends on its item count.
        adapter = new HomeFavoriteServicesAdapter(this);
        LinearLayoutManager favorite_categoriesLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_my_favorite.setLayoutManager(favorite_categoriesLayoutManager);
        rv_my_favorite.setItemAnimator(new DefaultItemAnimator());
        rv_my_favorite.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        cate_adapter = new HomeMainCategoryAdapter(this);
        GridLayoutManager categoriesLayoutManager
                = new GridLayoutManager(getActivity(), 3);
        // Home services and vehicle services each use a 3-column grid, so a list of 7 items fills
        // rows of 3, 3 and 1.
        rv_home_main_category.setLayoutManager(categoriesLayoutManager);
        rv_home_main_category.setAdapter(cate_adapter);
        cate_adapter.notifyDataSetChanged();

        vehicle_adapter = new HomeVehiclerCategoryAdapter(this);
        GridLayoutManager vehiclesLayoutManager
                = new GridLayoutManager(getActivity(), 3);
        rv_vehicle_services.setLayoutManager(vehiclesLayoutManager);
        rv_vehicle_services.setAdapter(vehicle_adapter);
        vehicle_adapter.notifyDataSetChanged();

        cv_view_category = view.findViewById(R.id.cv_view_category);
        cv_view_category.setOnClickListener(this);


        tv_view_all_vehicle = view.findViewById(R.id.tv_view_all_vehicle);
        tv_view_all_vehicle.setOnClickListener(this);

        tv_view_all_services = view.findViewById(R.id.tv_view_all_services);
        tv_view_all_services.setOnClickListener(this);

        // The chronometer only shows elapsed time. startChronometer sets its base from server
        // times.
        chronometer = view.findViewById(R.id.chronometer);
        tv_availability_status = view.findViewById(R.id.tv_availability_status);
        switch_availability = view.findViewById(R.id.switch_availability);
        // This fragment receives switch changes in onCheckedChanged. call_home_api detaches this
        // listener while it applies the server value, so server updates are not echoed back.
        switch_availability.setOnCheckedChangeListener(this);


        tv_notification = view.findViewById(R.id.tv_notification);
        tv_notification.setOnClickListener(this);

        tv_message = view.findViewById(R.id.tv_message);

        civ_profile = view.findViewById(R.id.civ_profile);
        tv_name = view.findViewById(R.id.tv_name);
        tv_wallet_amount = view.findViewById(R.id.tv_wallet_amount);
        tv_wallet_amount_and_expiry_date = view.findViewById(R.id.tv_wallet_amount_and_expiry_date);

        ll_service = view.findViewById(R.id.ll_service);
        ll_service.setOnClickListener(this);

        tv_service_name = view.findViewById(R.id.tv_service_name);
        tv_started_time = view.findViewById(R.id.tv_started_time);

        ll_profile = view.findViewById(R.id.ll_profile);
        ll_profile.setOnClickListener(this);

        ll_transaction_history = view.findViewById(R.id.ll_transaction_history);
        ll_transaction_history.setOnClickListener(this);

        ll_refer_a_friend = view.findViewById(R.id.ll_refer_a_friend);
        ll_refer_a_friend.setOnClickListener(this);

        ll_scan_qr_code = view.findViewById(R.id.ll_scan_qr_code);
        ll_scan_qr_code.setOnClickListener(this);

        ll_my_qr_code = view.findViewById(R.id.ll_my_qr_code);
        ll_my_qr_code.setOnClickListener(this);

        ll_wallet_layout = view.findViewById(R.id.ll_wallet_layout);
        ll_wallet_layout.setOnClickListener(this);

        /*flash news*/

        ll_news = view.findViewById(R.id.ll_news);
        tv_news = view.findViewById(R.id.tv_news);
        // A selected TextView can scroll as a marquee if the layout gives it marquee ellipsizing.
        // Selecting it here keeps the news line moving without focus.
        tv_news.setSelected(true);

        ll_notification = view.findViewById(R.id.ll_notification);
        ll_notification.setOnClickListener(this);

        /*banner*/
        ll_banner = view.findViewById(R.id.ll_banner);
        //Initializing the ViewPagerAdapter
        viewPagerAdapter = new ViewPagerAdapter(getActivity());

        //Adding the Adapter to the ViewPager
        viewPager = view.findViewById(R.id.viewPager);
        // Adds 40 px of horizontal padding around the banner pager's content before the adapter is
        // attached.
        viewPager.setPadding(40, 0, 40, 0);
        viewPager.setAdapter(viewPagerAdapter);
        // Hands the adapter whatever BannerList holds at this moment. clearData then empties that
        // list, and call_banner_api refills it and resets the adapter in onResume.
        viewPagerAdapter.setBannerList(BannerList.getInstance().getList());

        // The IntentIntegrator is created for the activity. The scan click instead uses
        // forSupportFragment so that the scan result comes back to this fragment's
        // onActivityResult.
        initQRCode();

        // Runs after the adapters are built, so each adapter starts from lists that are about to
        // be emptied and then refilled by the onResume calls.
        clearData();
    }

    /*clear data*/
    public void clearData() {
        // Empties every app-wide list singleton in turn, dropping job, category, wallet,
        // notification and location data cached by other screens. VehicleCategoryList is not
        // cleared here; call_vehicle_services clears it before refilling.
        AllVehicleServicesSubCategoryList.getInstance().clearList();
        AllVehicleServicesSubCategoryList.getInstance().clearList();
        AssignedJobList.getInstance().clearList();
        AssigOngoingJobList.getInstance().clearList();
        AssigCompletedJobList.getInstance().clearList();
        BannerList.getInstance().clearList();
        CategoryList.getInstance().clearList();
        DashboardMyFavoriteList.getInstance().clearList();
        DetailsServiceList.getInstance().clearList();
        DistrictList.getInstance().clearList();
        FaqList.getInstance().clearList();
        FavoriteList.getInstance().clearList();
        HomeMainCategoryList.getInstance().clearList();
        LabourListingList.getInstance().clearList();
        ListSubCategoryList.getInstance().clearList();
        MyServicesList.getInstance().clearList();
        MyServicesProfileList.getInstance().clearList();
        MyWalletList.getInstance().clearList();
        NotificationList.getInstance().clearList();
        PanchayatList.getInstance().clearList();
        PopularServiceList.getInstance().clearList();
        ReqOngoingJobList.getInstance().clearList();
        RequestedJobList.getInstance().clearList();
    }

    /**
     * Creates the scanner helper bound to the host activity, kept in qrScan.
     */
    public void initQRCode() {
        qrScan = new IntentIntegrator(getActivity());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Retrofit API is created here, before onResume can run, because every call_* method
        // dereferences apiInterface.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }


    @Override
    public void onResume() {
        super.onResume();

        // A new Timer is created on each resume and cancelled on each pause, so polling runs only
        // while the fragment is in the foreground.
        startTimer();

        // The four one-shot requests run in parallel. Each fills its own singleton list and
        // adapter, so their completion order does not matter.
        call_get_my_favorites();

        call_vehicle_services();

        call_listHomeServices();

        call_banner_api();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer here pairs with startTimer in onResume. Without it, each resume would
        // add another 3-second polling thread.
        stopTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
        //register the broadcast receiver to listen the change in network connectivity
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers the receiver for the deprecated CONNECTIVITY_ACTION broadcast. requireNonNull
        // makes a detached fragment fail fast with NullPointerException instead of a later null
        // dereference.
        Objects.requireNonNull(getActivity()).registerReceiver(exampleBroadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        // Unregistering in onStop balances the registration in onStart across every start/stop
        // cycle.
        super.onStop();
        //Unregister the broadcast receiver
        Objects.requireNonNull(getActivity()).unregisterReceiver(exampleBroadcastReceiver);
    }

    /*timer code*/
    private void startTimer() {
        //set a new Timer
        timer = new Timer();

        //schedule the timer, after the first 3ms the TimerTask will run every 3000ms
        timer.schedule(new TimerTask() {
            // Runs on the Timer's background thread. call_home_api only enqueues the request, and
            // Retrofit on Android delivers the callbacks on the main thread, where the views are
            // touched.
            @Override
            public void run() {
                // The first run comes 3 ms after scheduling and then one every 3000 ms, so the
                // home data refreshes about 20 times a minute while resumed.
                call_home_api();
                Log.d("TIMER", "Updating");
            }
        }, 3, 3000); //Update home data every three seconds

    }

    public void stopTimer() {
        if (timer != null) {
            // cancel stops future runs, and purge drops the cancelled task from the queue. A task
            // already running finishes its current call_home_api request.
            timer.cancel();
            timer.purge();
            Log.d("TIMER", "stopTimer: timer stopped.");
        }

        Log.d("TIMER", "stopTimer: end line");
    }

    /*empty layout*/
    public void showEmptylayoutforWishList() {
        // The empty layout is shown only when the adapter holds no items. After a parsed favorites
        // response the list always ends with the sentinel entry, so it is hidden then.
        if (adapter.getItemCount() == 0) {
            ll_favorite_empty_layout.setVisibility(View.VISIBLE);
        } else {
            ll_favorite_empty_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the dashboard with the user token and FCM token and applies it to the views. It
     * updates the tracking service, profile, wallet, availability switch, ongoing-job panel,
     * pending-job banner and flash news in that order. It is called by the timer every 3 seconds
     * and by showSnack when connectivity returns. A missing or failed response leaves all views as
     * they were.
     */
    public void call_home_api() {

        /*get fcm token*/
        String token = FCMData.getInstance().getFCMToken();
        Log.d("TAG", "call_home: token : " + token);
        // A missing FCM token is sent as the literal text "null", so the request is still made.
        if (token == null) {
            CustomDialog.closeDialog(getActivity());
            token = "null";
        }

        // The user token is converted with String.valueOf, so a null user token is also sent as
        // the text "null".
        apiInterface.homeNew(String.valueOf(UserData.getInstance().getTOKEN()), token).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                CustomDialog.closeDialog(getActivity());

                Log.d("TAG", "onResponse: home " + response.body());
                Log.d("TAG", "onResponse: home url " + call.request().url().toString());

                // Stops when the fragment has been detached between enqueue and response, because
                // the code below needs getActivity() for permission checks, Picasso and the
                // service calls.
                if (!response.isSuccessful() || getActivity() == null) {
                    return;
                }

                try {
                    // Any missing key or wrong type in the JSON throws JSONException and skips
                    // every later view update of this poll, including the fields that were already
                    // parsed.
                    JSONObject jsonObject = new JSONObject(response.body());

                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    /*if status is true*/
                    if (status == true) {

                        // The whole dashboard is applied only when status is true. A false status
                        // leaves the screen as the previous poll left it.
                        JSONObject data = jsonObject.getJSONObject("data");

                        JSONObject profile = data.getJSONObject("profile");

                        String name = profile.getString("name");
                        String phone = profile.getString("phone");
                        String date = profile.getString("date");
                        int requestedJob = profile.getInt("requested_job");
                        int startedJob = profile.getInt("started_job");
                        int labrStatus = profile.getInt("labrStatus");
                        int availability = profile.getInt("availability");
                        curretDate = profile.getString("curretDate");
                        String attachPhoto = profile.getString("attachPhoto");
                        qrcode = profile.getString("qrcode");
                        String wallet = profile.getString("wallet");
                        String expire_date = profile.getString("expire_date");
                        String expire_date_amount = profile.getString("expire_date_amount");
                        int waiting_acceptance = profile.getInt("waiting_acceptance");
                        String availability_flashNews = data.getString("availability_flashnews");
                        // Server switch for the tracking service: YES means the service should
                        // run, any other value stops it.
                        String start_track_service = data.getString("start_track_service");


                        Log.d(TAG, "onResponse: start_track_service : " +start_track_service);

                        // With tracking on, there are three cases. If neither location permission
                        // is held, the permission is requested once. If location is enabled, the
                        // service is started once. Otherwise the system location-settings dialog
                        // is offered, on every poll until the user enables location.
                        if(start_track_service.equals("YES")){

                            //initialize java code for supporting SDK Version Marshmallow and higher
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                                    && Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    && getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                // Permission is requested only when neither fine nor coarse
                                // location is granted, and only once per fragment instance. The
                                // profile, wallet, job and news views are still updated below.
                                if (!isPermissionRequested) {
                                    isPermissionRequested = true;
                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
                                }
                            }else if (isLocationEnabled(getActivity())) {
                                Log.d("TAG", "home: locations is enabled ");

                                    /*initialize service*/

                                try {
                                    // A service that is already running is left alone. If it is
                                    // not running and has not been started during this YES period,
                                    // it is started. If it stopped after that start, it is not
                                    // restarted until the flag leaves YES and comes back.
                                    if (isMyServiceRunning(LocationMonitorService2.class)) {
                                        Log.d(TAG, "onResponse: service is running");
                                    }else {
                                        // Example: poll 1 sees YES with the service not running,
                                        // so it starts the service and sets the flag. Poll 2 sees
                                        // YES with the service not running yet, so it only logs
                                        // and does not start it a second time.
                                        if(!isFirstTimeLocationEnabled){
                                            isFirstTimeLocationEnabled = true;
                                            startService();
                                            Log.d(TAG, "onResponse: service is started");
                                        }else {

                                            Log.d(TAG, "onResponse: service is already started");
                                        }

                                    }
                                } catch (NullPointerException e) {

                                    e.getMessage();
                                }


                            } else {
                                Log.d("TAG", "home: locations is disabled ");
                                displayLocationSettingsRequest(getActivity());
                            }

                        }else {
                            // Resetting the flag lets the next YES period start the service again.
                            isFirstTimeLocationEnabled = false;
                            try {
                                // stopService is called whether or not the service is found
                                // running. Stopping a service that is not running has no effect.
                                if (isMyServiceRunning(LocationMonitorService2.class)) {
                                    Log.d(TAG, "onResponse: service is running");
                                    stopService();
                                    Log.d(TAG, "onResponse: service is stopped");


                                }else {
                                    Log.d(TAG, "onResponse: service is stopped");
                                    stopService();

                                }
                            } catch (NullPointerException e) {

                                Log.d(TAG, "onResponse: Null Pointer : "+e.getMessage());

                            }
                        }
                        /*set profile pic*/

                        Picasso.with(getActivity()).load("http://media.example/uploads/photo/" + attachPhoto)
                                .placeholder(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_profile_2))
                                .error(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_profile_2))
                                .into(civ_profile);

                        /*set name*/

                        tv_name.setText(name);

                        /*set wallet amount*/

                        tv_wallet_amount.setText(DecimalConvertor.BuildDecimal2(wallet));

                        /*set wallet amount with date*/

                        if (Float.parseFloat(expire_date_amount) > 0) {
                            // The expiry line appears only for a positive expiring amount. For
                            // example, "150" with expire_date "31-12" reads "₹" plus the
                            // two-decimal form from BuildDecimal2, then " of wallet amount will
                            // expire on 31-12".
                            tv_wallet_amount_and_expiry_date.setVisibility(View.VISIBLE);
                            tv_wallet_amount_and_expiry_date.setText("₹" + DecimalConvertor.BuildDecimal2(expire_date_amount) + " of wallet amount will expire on " + expire_date);
                        } else {
                            tv_wallet_amount_and_expiry_date.setVisibility(View.GONE);
                        }

                        /*store current time to shared preference*/
                        CurrentTime.getInstance().setKEY_CURRENT_TIME(curretDate);

                        /*check Available or not*/
                        if (availability == 1) {
                            // The listener is detached while the server value is applied, so
                            // it is not sent back through call_updateAvailability_api. Values
                            // other than 1 and 2 leave the switch as it is.
                            switch_availability.setOnCheckedChangeListener(null);
                            switch_availability.setChecked(true);
                            switch_availability.setOnCheckedChangeListener(FrgHome.this);
                            tv_availability_status.setText("Available");
                        } else if (availability == 2) {
                            switch_availability.setOnCheckedChangeListener(null);
                            switch_availability.setChecked(false);
                            switch_availability.setOnCheckedChangeListener(FrgHome.this);
                            tv_availability_status.setText("Unavailable");
                        }

                        Log.d(TAG, "onResponse: Banner List size : "+BannerList.getInstance().getList().size());
                        /*check started or not*/
                        if (labrStatus == 2) {
                            // A labrStatus of 2 enables the job panels. Any other value hides the
                            // ongoing-service card and leaves the pending-job notification as it
                            // was.
                            Log.d("TAG", "onResponse: home : requested_job = " + requestedJob);
                            ll_service.setVisibility(View.VISIBLE);

                            // All three flags must be present when labrStatus is 2; a missing key
                            // aborts the rest of this poll through JSONException.
                            String availabilityRequestedJob = data.getString("availability_requestedJob");
                            String availability_extended_job = data.getString("availability_extended_job");
                            String availability_labour_started_job = data.getString("availability_labour_started_job");

                            // Only the ids are kept from the requested job. The other values are
                            // read and dropped.
                            if (availabilityRequestedJob.equals("YES")) {
                                JSONObject requested_job = data.getJSONObject("requested_job");
                                job_id = requested_job.getInt("job_id");
                                jobId = requested_job.getString("jobId");
                                String serviceProvider = requested_job.getString("serviceProvider");
                                String service = requested_job.getString("service");
                            }

                            // Only the ids are kept from the extended job. The provider, service
                            // and hour values are read and dropped.
                            if (availability_extended_job.equals("YES")) {
                                JSONObject extended_job = data.getJSONObject("extended_job");
                                job_extended_id = extended_job.getInt("job_id");
                                job_extended_jobId = extended_job.getString("jobId");
                                String serviceProvider = extended_job.getString("serviceProvider");
                                String service = extended_job.getString("service");
                                String hour = extended_job.getString("hour");
                            }

                            // The ongoing-service card is shown above and kept visible only while
                            // a started job is reported. The local job_id and jobId here shadow
                            // the fields and do not change them.
                            if (availability_labour_started_job.equals("YES")) {
                                JSONObject labour_started_job = data.getJSONObject("labour_started_job");
                                int job_id = labour_started_job.getInt("job_id");
                                String jobId = labour_started_job.getString("jobId");
                                String service = labour_started_job.getString("service");
                                String started = labour_started_job.getString("started");
                                // Saved before startChronometer runs, because that method reads
                                // the field and not a parameter.
                                start_date_time = labour_started_job.getString("start_date_time");

                                /*set service name and started time*/
                                tv_service_name.setText(service);
                               // Labels are refreshed on every poll, but the chronometer is not;
                               // see the check below.
                               tv_started_time.setText("Started at "+started);

                                // The chronometer is started once per job start time.
                                // Later polls refresh the labels but keep the running count
                                // instead of resetting it every 3 seconds.
                                if(!start_date_time.equals(timer_start_date_time)){
                                    startChronometer();
                                }

                            } else {
                                // With labrStatus 2 but no started job, the card shown above is
                                // hidden again within the same response, so it never flashes on
                                // screen.
                                ll_service.setVisibility(View.GONE);
                            }


                            // The pending-job banner is updated when at least one of the requested
                            // or extended flags is NO. When both are YES, it keeps whatever the
                            // last poll set.
                            if (availabilityRequestedJob.equals("NO") || availability_extended_job.equals("NO")) {
                                if (requestedJob == 0) {
                                    ll_notification.setVisibility(View.GONE);
                                    tv_notification.setVisibility(View.GONE);
                                } else {
                                    ll_notification.setVisibility(View.VISIBLE);
                                    tv_notification.setVisibility(View.VISIBLE);
                                    // Example: requestedJob 0 hides both views, 1 shows "1 Job
                                    // Waiting Acceptance", and 3 shows "3 Jobs Waiting
                                    // Acceptance".
                                    if (requestedJob > 1) {
                                        tv_notification.setText(requestedJob + " Jobs Waiting Acceptance");
                                    } else {
                                        tv_notification.setText(requestedJob + " Job Waiting Acceptance");
                                    }

                                }
                            }
                        } else {
                            ll_service.setVisibility(View.GONE);
                        }

                        /*flash news*/
                        if(availability_flashNews.equals("YES")){
                            // The news row is shown on every YES poll, but its text is rebuilt
                            // only on the first YES after it was hidden. Later news changes while
                            // it stays visible are not picked up.
                            ll_news.setVisibility(View.VISIBLE);
                            if(!isFirstTiimeNews){
                                isFirstTiimeNews = true;
                                StringBuilder stringBuilder = new StringBuilder();
                                JSONArray flash_news = data.getJSONArray("flash_news");
                                // Joins the items with ", " and no trailing separator. The items
                                // "A", "B", "C" become "A, B, C", and an empty array leaves an
                                // empty string.
                                for (int i = 0; i < flash_news.length(); i++) {
                                    JSONObject jsonObject1 = flash_news.getJSONObject(i);
                                    String flashNews = jsonObject1.getString("flash_news");

                                    Log.d("TAG", "onResponse: i = "+i +" array length : "+flash_news.length());

                                    stringBuilder.append(flashNews);
                                    if(i!=flash_news.length()-1){
                                        stringBuilder.append(", ");
                                    }
                                }

                                tv_news.setText(stringBuilder.toString());

                            }
                        }else {
                            Log.d("TAG", "onResponse: hide flash news");
                            // Clearing the flag here makes the next YES poll rebuild the text from
                            // that response.
                            isFirstTiimeNews = false;
                            ll_news.setVisibility(View.GONE);
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSOn exception " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // A failed poll only closes any open dialog. The screen keeps showing the last
                // successful data.
                CustomDialog.closeDialog(getActivity());
            }
        });
    }

    /**
     * Loads the user's favorites into FavoriteList and the horizontal adapter. Each parsed
     * response replaces the list and then appends an "EMPTY_LAYOUT" sentinel with its last flag
     * true, which the adapter can show as an add-to-favorites tile.
     */
    private void call_get_my_favorites() {

        apiInterface.myFavourites(String.valueOf(UserData.getInstance().getTOKEN())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d("TAG", "onResponse: my favorite " + response.body());
                Log.d("TAG", "onResponse: my favorite url " + call.request().url().toString());

                // A non-2xx response changes nothing: the adapter keeps its previous list and the
                // empty-layout check is not run.
                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    /*clear list*/

                    FavoriteList.getInstance().clearList();

                    /*if status is true*/
                    if (status == true) {

                        // When status is true each item becomes a regular Favorite with the flag
                        // false. A false status leaves the list empty apart from the sentinel
                        // added below.
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject1 = data.getJSONObject(i);
                            int wishId = jsonObject1.getInt("wishId");
                            int subCategoryId = jsonObject1.getInt("subCategoryId");
                            String title = jsonObject1.getString("title");
                            String image = jsonObject1.getString("image");
                            int categoryId = jsonObject1.getInt("categoryId");
                            int base_type = jsonObject1.getInt("base_type");
                            String unit_type = jsonObject1.getString("unit_type");

                            // The false last argument marks a real favorite, unlike the sentinel
                            // added below with true.
                            Favorite favorite = new Favorite(wishId, subCategoryId, title, image, categoryId, base_type, unit_type, false);

                            /*add to list*/
                            FavoriteList.getInstance().add(favorite);

                        }
                    }

                    /*to show add to favorite layout,we can use boolean.*/

                    Favorite favorite1 = new Favorite(0, 0, "EMPTY_LAYOUT", "", 0, 0, null, true);

                    /*add to list*/
                    FavoriteList.getInstance().add(favorite1);

                    /*set list*/
                    adapter.setList(FavoriteList.getInstance().getList());


                    // The list given to the adapter now holds N favorites followed by one
                    // sentinel. Three favorites give four items, and no favorites give one.
                    adapter.notifyDataSetChanged();

                    /*show empty layout*/
                    showEmptylayoutforWishList();

                    Log.d("TAG", "onResponse: home favorite list size : " + FavoriteList.getInstance().getList().size());

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On network failure the adapter is given whatever FavoriteList currently holds.
                // That list may be empty after clearData, and then the empty layout is shown.
                Log.d("TAG", "onFailure: " + t.getMessage());

                /*set list*/
                adapter.setList(FavoriteList.getInstance().getList());


                adapter.notifyDataSetChanged();

                /*show empty layout*/
                showEmptylayoutforWishList();
            }
        });
    }

    /**
     * Reacts only to the availability switch. Checked shows "Available" and sends 1, unchecked
     * shows "Unavailable" and sends 2, the same codes call_home_api reads back.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {

            case R.id.switch_availability:

                // The label changes at once, before the server answers. The next poll sets the
                // switch back from the server value if the update did not take.
                if (isChecked) {

                    tv_availability_status.setText("Available");
                    call_updateAvailability_api(1);

                } else {

                    tv_availability_status.setText("Unavailable");
                    call_updateAvailability_api(2);

                }
                break;

        }
    }

    /*call active or inactive account api*/
    public void call_updateAvailability_api(int availability) {

        // Shows a blocking progress dialog that both callbacks close, so it stays up until the
        // request succeeds or fails.
        CustomDialog.showDialog(getActivity(), "Please Wait...");
        apiInterface.updateAvailability(String.valueOf(UserData.getInstance().getTOKEN()), availability).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                CustomDialog.closeDialog(getActivity());

                Log.d("TAG", "onResponse: updateavailability " + response.body());
                Log.d("TAG", "onResponse: updateavailability url " + call.request().url().toString());

                // Neither success nor failure reverts the switch. Only the next home poll brings
                // it in line with the server.
                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                CustomDialog.closeDialog(getActivity());

                Log.d("TAG", "onFailure: updateavailability " + t.getMessage());
            }
        });
    }

    /*call banner api*/

    public void call_banner_api() {

        // Reloads banners into BannerList and the pager. It needs no user token.
        apiInterface.allBanners().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Closes any progress dialog left open by another request. This call itself never
                // opens one.
                CustomDialog.closeDialog(getActivity());

                Log.d("TAG", "onResponse: call_banner_api " + response.body());
                Log.d("TAG", "onResponse: call_banner_api url " + call.request().url().toString());

                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    /*clear list*/
                    BannerList.getInstance().clearList();

                    /*if status is true*/
                    if (status == true) {

                        // The list was cleared above, so the pager only gets fresh banners when
                        // status is true.
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject1 = data.getJSONObject(i);
                            int id = jsonObject1.getInt("id");
                            String image = jsonObject1.getString("image");
                            int content_type = jsonObject1.getInt("content_type");
                            String content = jsonObject1.getString("content");

                            Banner banner = new Banner(id, image, content_type, content);

                            /*add to list*/
                            BannerList.getInstance().add(banner);

                        }

                        /*set list*/
                        viewPagerAdapter.setBannerList(BannerList.getInstance().getList());
                        viewPagerAdapter.notifyDataSetChanged();

                    }

                    // The banner block is visible only if the adapter reports at least one page
                    // after this response.
                    if (viewPagerAdapter.getCount() > 0) {
                        ll_banner.setVisibility(View.VISIBLE);
                    } else {
                        ll_banner.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: banner JSON Exception " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                CustomDialog.closeDialog(getActivity());
                Log.d("TAG", "onFailure: call_banner_api " + t.getMessage());
            }
        });

    }

    /**
     * Routes clicks by view id. Screens outside this fragment open as activities through
     * CustomIntent, and in-app sections replace the content of homePageFrameLayout. Profile and
     * job screens first move the bottom bar through the host activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cv_view_category:

                CustomIntent.startActivity(getActivity(), ScrCateory.class, false);

                break;

            case R.id.bt_register_here:
                CustomIntent.startActivity(getActivity(), ScrServiceProviderRegister.class, false);
                break;

            case R.id.bt_manage_services:

                CustomIntent.startActivity(getActivity(), ScrManageMyServices.class, false);
                break;

            case R.id.tv_view_all_vehicle:

                // FrgViewAllCategory is opened with allServices 1 for the vehicle list. The
                // services link passes 3 and the add-to-favorite entry passes 2.
                Fragment fragment = new FrgViewAllCategory();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putInt("allServices", 1);
                fragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.homePageFrameLayout, fragment);
                fragmentTransaction.commit();

                break;

            case R.id.tv_view_all_services:

                Fragment fragment1 = new FrgViewAllCategory();
                FragmentTransaction fragmentTransaction1 = getFragmentManager().beginTransaction();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("allServices", 3);
                fragment1.setArguments(bundle1);
                fragmentTransaction1.replace(R.id.homePageFrameLayout, fragment1);
                fragmentTransaction1.commit();

                break;

            case R.id.ll_add_to_favorite:

                Fragment fragment2 = new FrgViewAllCategory();
                FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("allServices", 2);
                fragment2.setArguments(bundle2);
                fragmentTransaction2.replace(R.id.homePageFrameLayout, fragment2);
                fragmentTransaction2.commit();

                break;

            case R.id.ll_add_your_favorite:

                CustomIntent.startActivity(getActivity(), ScrCateory.class, false);
                break;

            case R.id.ll_profile:

                // Bottom bar index 4 is selected before the profile fragment replaces this one, so
                // the bar matches the new content.
                bottomAppBarClickListner.onBottomAppBarClicked(4);

                Fragment fragment3 = new FrgProfile();
                FragmentTransaction fragmentTransaction3 = getFragmentManager().beginTransaction();
                fragmentTransaction3.replace(R.id.homePageFrameLayout, fragment3);
                fragmentTransaction3.commit();


                break;

            case R.id.ll_transaction_history:

                CustomIntent.startActivity(getActivity(), ScrTransactionHistory.class, false);
                break;

            case R.id.ll_refer_a_friend:

                CustomIntent.startActivity(getActivity(), ScrReferAFreind.class, false);
                break;

            case R.id.ll_scan_qr_code:

                // forSupportFragment makes the scanner deliver its result to this fragment's
                // onActivityResult, where it is handled in the default branch.
                IntentIntegrator.forSupportFragment(FrgHome.this).initiateScan();
                break;
            case R.id.ll_my_qr_code:

                // Shows the QR image for the code stored by the latest home poll.
                showQrcodeDialoge();
                break;

            case R.id.ll_wallet_layout:

                CustomIntent.startActivity(getActivity(), ScrMyWallet.class, false);
                break;

            case R.id.ll_service:

                // Selects bottom bar index 2 and opens the assigned-jobs screen with tab_value
                // "ASS_REJECTED". The notification link below opens the same screen without
                // arguments.
                bottomAppBarClickListner.onBottomAppBarClicked(2);
                Fragment fragment4 = new FrgMyAssignedJobs();
                FragmentTransaction fragmentTransaction4 = getFragmentManager().beginTransaction();
                Bundle bundle3 = new Bundle();
                bundle3.putString("tab_value", "ASS_REJECTED");
                fragment4.setArguments(bundle3);
                fragmentTransaction4.replace(R.id.homePageFrameLayout, fragment4);
                fragmentTransaction4.commit();

                break;

            case R.id.tv_notification:

                bottomAppBarClickListner.onBottomAppBarClicked(2);
                Fragment fragment5 = new FrgMyAssignedJobs();
                FragmentTransaction fragmentTransaction5 = getFragmentManager().beginTransaction();
                fragmentTransaction5.replace(R.id.homePageFrameLayout, fragment5);
                fragmentTransaction5.commit();

                break;

        }
    }

    /**
     * Handles two kinds of result: the location-settings dialog, identified by
     * REQUEST_CHECK_SETTINGS, and QR scans, which reach the default branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ZXing's parseActivityResult returns null unless the request code is its own scan code. A
        // null result in the default branch therefore means the result belongs to something else
        // and goes to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQUEST_CHECK_SETTINGS:

                switch (resultCode) {
                    case Activity.RESULT_OK:

                        Log.i(TAG, "User agreed to make required location settings changes.");
                        // Once the user accepts the settings change, the tracking service starts
                        // right away instead of waiting for the next poll.
                        startService();

                        break;
                    case Activity.RESULT_CANCELED:
                        Log.i(TAG, "User chose not to make required location settings changes.");
                        break;
                }
                break;

            default:

                if (result != null) {
                    // A scan cancelled or closed without a barcode has null contents and only
                    // shows a toast.
                    if (result.getContents() == null) {
                        Toast.makeText(getActivity(), "Result Not Found", Toast.LENGTH_LONG).show();
                    } else {
                        Log.d(TAG, "onActivityResult: data : "+String.valueOf(result.getContents()));

                        Intent intent = new Intent(getActivity(), ScrScannedLabourServices.class);
                        // The scanned text is passed as qrcode_id to the screen that shows that
                        // labour's services.
                        intent.putExtra("qrcode_id", String.valueOf(result.getContents()));
                        startActivity(intent);
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }

    }


    /**
     * Loads vehicle service categories into VehicleCategoryList and the vehicle grid. Each
     * category keeps its category id, sub-category id, title and image.
     */
    public void call_vehicle_services() {

        apiInterface.vehicleServices().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d(TAG, "onResponse: call_vehicle_services " + response.body());
                Log.d(TAG, "onResponse: call_vehicle_services url " + call.request().url().toString());

                // A failed response keeps the previous list. A parsed response clears it first.
                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    /*clear list*/
                    VehicleCategoryList.getInstance().clearList();

                    /*if status is true*/
                    if (status == true) {
                        // Items are added in server order, which is the order the 3-column grid
                        // shows them.
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject1 = data.getJSONObject(i);
                            int subCategoryId = jsonObject1.getInt("subCategoryId");
                            String title = jsonObject1.getString("title");
                            String image = jsonObject1.getString("image");
                            int categoryId = jsonObject1.getInt("categoryId");

                            VehicleCategory category = new VehicleCategory(categoryId, subCategoryId, title, image);

                            /*add to list*/
                            VehicleCategoryList.getInstance().add(category);

                        }

                        /*set list*/
                        vehicle_adapter.setList(VehicleCategoryList.getInstance().getList());
                        // The adapter is refreshed only when status is true. With false, the
                        // singleton list is cleared but the grid keeps showing what it had.
                        vehicle_adapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    Log.d(TAG, "onResponse: JSONException " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure: call_vehicle_services " + t.getMessage());
            }
        });
    }


    /**
     * Loads the main home service categories into CategoryList and the category grid. Unlike the
     * vehicle list, each entry also carries base_type.
     */
    public void call_listHomeServices() {

        apiInterface.listHomeServices().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d(TAG, "onResponse: call_listHomeServices " + response.body());
                Log.d(TAG, "onResponse: call_listHomeServices url " + call.request().url().toString());

                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");


                    /*clear list*/
                    CategoryList.getInstance().clearList();

                    /*if status is true*/
                    if (status == true) {

                        // A missing key in any item aborts the loop, leaving only the items parsed
                        // before it in CategoryList and the adapter not refreshed.
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject1 = data.getJSONObject(i);
                            int subCategoryId = jsonObject1.getInt("subCategoryId");
                            String title = jsonObject1.getString("title");
                            String image = jsonObject1.getString("image");
                            int categoryId = jsonObject1.getInt("categoryId");
                            int base_type = jsonObject1.getInt("base_type");

                            Category category = new Category(categoryId, subCategoryId, title, image, base_type);

                            /*add to list*/
                            CategoryList.getInstance().add(category);

                        }

                        /*set list*/
                        cate_adapter.setList(CategoryList.getInstance().getList());
                        cate_adapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    Log.d(TAG, "onResponse: JSONException " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure: call_listHomeServices " + t.getMessage());
            }
        });
    }


    //Switching between content and no-internet layouts
    private void showSnack(boolean isConnected) {
        // The message is only logged; the visible effect is the swap between the main layout and
        // the no-internet panel.
        String message;
        if (isConnected) {
            ll_no_internet_data.setVisibility(View.GONE);
            ll_main.setVisibility(View.VISIBLE);

            // Polls immediately on reconnect instead of waiting up to 3 seconds for the timer.
            call_home_api();

            message = "Good! Connected to Internet";
        } else {
            ll_main.setVisibility(View.GONE);
            ll_no_internet_data.setVisibility(View.VISIBLE);

            // When offline the main content is hidden, but the timer keeps firing; those polls
            // fail and only close dialogs.
            message = "Sorry! Not connected to internet";
        }

        Log.d("TAG", "showSnack: text : " + message);

    }

    public void notConnectedToInternet() {
        CustomToast.showToast(getActivity(), "Sorry! Not connected to internet");
    }


    /**
     * Called through the listener set on TonsApplication in intiUI whenever the receiver sees a
     * connectivity change.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence _charSequence, int i, int i1, int i2) {

    }

    /**
     * Builds a full-screen, transparent-background dialog that shows the QR image named by the
     * qrcode field from the latest home poll. The close button or back dismisses it.
     */
    private void showQrcodeDialoge() {
        final Dialog mBottomSheetDialog = new Dialog(getActivity());
        mBottomSheetDialog.setContentView(R.layout.dlg_qr_code);
        // The transparent background lets the layout draw its own card shape instead of the
        // default dialog frame.
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = mBottomSheetDialog.getWindow();
        // MATCH_PARENT in both directions plus FLAG_FULLSCREEN make the dialog cover the screen
        // and hide the status bar.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        /*get view by id*/
        ImageView iv_qr_code = mBottomSheetDialog.findViewById(R.id.iv_qr_code);
        Button bt_close = mBottomSheetDialog.findViewById(R.id.bt_close);

        /*set qrcode image to image view*/

        Picasso.with(getActivity()).load("http://media.example/uploads/qr_image/" + qrcode)
                .placeholder(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(iv_qr_code);


        /*set click listener*/

        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        // Cancelable, so back or a tap outside also dismisses it, in addition to bt_close.
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.show();

    }

    /*set chronometer*/
    public void startChronometer() {

        // Sets the chronometer so it shows the time since the job started, measured between two
        // server timestamps instead of device wall-clock time.
        Log.d(TAG, "startChronometer: start_date_time : "+start_date_time);
        Log.d(TAG, "startChronometer: curretDate : "+curretDate);
        // Gives up when either timestamp is null, empty or the JSON text "null".
        // timer_start_date_time then stays unchanged, so the next poll tries again.
        if (start_date_time == null || start_date_time.equals("") || start_date_time.equals("null") || curretDate == null || curretDate.equals("") || curretDate.equals("null")) {
            return;
        }

        // Both server strings are converted with the same DateToTimeStamp helper, so only their
        // difference matters.
        long started_time_in_mili = DateToTimeStamp.getDateInMillis(start_date_time);

        long started_time_under_task = DateToTimeStamp.getDateInMillis(curretDate);

        // Example: started 10:00:00 and server now 10:05:30 give 330000 ms.
        long calculated_time = started_time_under_task - started_time_in_mili;

        Log.d("TAG", "onBindViewHolder: calculated_time " + calculated_time);

        // Chronometer counts from a base on the elapsedRealtime clock. Subtracting 330000 ms makes
        // it show 05:30 right away and keep counting up.
        long base_time = SystemClock.elapsedRealtime() - calculated_time;

        chronometer.setBase(base_time);
        chronometer.start();
        // Recording the start time makes the poll skip this method until a different start time
        // arrives.
        timer_start_date_time = start_date_time;
    }

/*service check*/
    public void startService() {

        // Starts the location tracking service. The caller decides when, based on the server flag,
        // permissions and location settings.
        Log.d("TAG", "startService: ");

        Intent serviceIntent = new Intent(getActivity(), LocationMonitorService2.class);

        // Android O and later require starting it as a foreground service
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // From Android O, background apps must use startForegroundService, and the platform
            // then requires the service to call startForeground shortly after it starts.
            Objects.requireNonNull(getActivity()).startForegroundService(serviceIntent);

        } else {
            Objects.requireNonNull(getActivity()).startService(serviceIntent);

        }
    }

    public void stopService() {

        Log.d("TAG", "stopService: ");

        Intent serviceIntent = new Intent(getActivity(), LocationMonitorService2.class);

        // Stopping by intent is harmless when the service is not running, which the poll relies
        // on.
        Objects.requireNonNull(getActivity()).stopService(serviceIntent);
    }

    /*check service is running or not*/
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Asks ActivityManager for running services and compares class names. On Android O and
        // later, getRunningServices only reports the caller's own services, which is enough for
        // this check.
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE requests the whole list, so the match does not depend on how many
        // services run.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

//permission

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The superclass is called first so any base handling still runs. Only the location
        // request code is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.d("TAG", "onRequestPermissionsResult: requestCode : " + requestCode);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:

                // The service starts only when both fine and coarse are granted. If only coarse is
                // granted, a later poll sees a permission held, checks whether location is enabled
                // and starts the service there.
                if (grantResults.length > 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Permission has been granted

                    Log.d("TAG", "onRequestPermissionsResult: service should permission granted");

                    startService();
                }
        }
    }

    /**
     * Reports whether any location mode is on, using the API-level-appropriate setting. It is
     * static and reads only the given context's content resolver.
     */
    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a new method provided in API 19
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                // Any mode other than off counts as enabled, including battery-saving and
                // device-only.
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting is treated as disabled, which sends the poll to the settings
                // dialog.
                return false;
            }
            // This is Deprecated in API 19
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Before API 19 the allowed-providers list is a comma-separated string. A null or
            // empty string means no provider, so location is disabled.
            return !TextUtils.isEmpty(locationProviders);
        }
    }


    /**
     * Asks Play services whether the device settings satisfy a high-accuracy location request. If
     * not, it shows the system dialog that lets the user turn location on, and the answer arrives
     * in onActivityResult under REQUEST_CHECK_SETTINGS.
     */
    private void displayLocationSettingsRequest(Context context) {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();
        // connect() is asynchronous. The settings call below is queued on the client, and the
        // client is disconnected in the result callback.
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The request asks for updates every 10 s and accepts them as often as every 5 s. It is
        // used only for the settings check, not to receive locations.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow makes the dialog offer a single confirm step and not offer a "never"
        // option.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // Disconnecting before handling the status releases the client created for this
                // one check.
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:

                        Log.i(TAG, "All location settings are satisfied.");

                        break;
                    // Only this status can be resolved by the user. Starting the resolution shows
                    // the dialog, and RESULT_OK then starts the service in onActivityResult.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");

                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().

                            status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);

                        } catch (IntentSender.SendIntentException e) {

                            Log.i(TAG, "PendingIntent unable to execute request.");

                        }
                        break;
                    // Settings that cannot be changed from the app are only logged, and the
                    // service stays stopped until a poll sees location enabled.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }


}
