/*
 * Runs the main home screen: a toolbar with a navigation drawer, and a custom bottom bar that
 * swaps fragments inside homePageFrameLayout, plus three server calls for profile, logout and
 * exit. Tab changes can come from the bottom views, some drawer items or the launching intent's
 * "Home" extra, and all of them go through onBottomAppBarClicked. That method picks one of five
 * set*MenuSelected methods, each of which sets the header text, replaces the fragment and restyles
 * the bar. onCreate has to find the bar's views before getIntentData runs, because that first
 * routing already changes their icons and label colors. User details live in the UserData
 * singleton: the profile call made on every resume refreshes it and the drawer header, and a
 * confirmed logout clears it along with map and form data.
 */
package app.renvarix.com.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.renvarix.com.R;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.FCMData;
import app.renvarix.com.storage.MapData;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.ServiceProviderFormData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.VersionChecker;
import app.renvarix.com.view.fragment.FrgAboutUS;
import app.renvarix.com.view.fragment.FrgEmergency;
import app.renvarix.com.view.fragment.FrgFaq;
import app.renvarix.com.view.fragment.FrgHome;
import app.renvarix.com.view.fragment.FrgMyAssignedJobs;
import app.renvarix.com.view.fragment.FrgMyRequestedJobs;
import app.renvarix.com.view.fragment.FrgProfile;
import app.renvarix.com.view.fragment.FrgSearch;
import app.renvarix.com.view.fragment.FrgSupport;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own drawer item listener, view click listener and bottom-bar listener, so
 * all three input sources end up in the handlers and view fields declared here.
 */
public class ScrHome extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, BottomAppBarClickListner {
    /**
     * Ties the toolbar's menu icon to the drawer, so tapping the icon opens or closes the drawer
     * and the icon follows the drawer's state.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Toolbar title text. It is rewritten on every tab or drawer switch: the home tab shows the
     * stored location text and other screens show a fixed label.
     */
    private TextView tv_header;
    private NavigationView navigationView;
    /**
     * Assigned to this in onCreate. Every tab switch is called through this reference, so it must
     * be set before getIntentData or any click runs.
     */
    BottomAppBarClickListner bottomAppBarClickListner;
    /**
     * The four tab containers take clicks. Their icons and labels are restyled together by the
     * set*MenuSelected methods, which expect all of them to have been found in initBottomAppBarUI.
     */
    private LinearLayout ll_home, ll_assigned_jobs, ll_requested_jobs, ll_profile;
    private FloatingActionButton fab_search;
    private ImageView iv_home, iv_assigned_jobs, iv_requested_jobs, iv_profile;
    private TextView tv_home, tv_assigned_jobs, tv_requested_jobs, tv_profile;

    /**
     * Drawer header views. initUI looks them up from the header, and setNavHeaderdata fills them
     * after the profile call.
     */
    private TextView tv_name, tv_mobile;
    private CircleImageView civ_profile;

    /**
     * Retrofit service built once in onCreate and shared by the profile, logout and exit calls.
     */
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together the outer and inner checks limit this to API 23 and above, where the status bar
        // color can be set and the light-status-bar flag draws dark icons on a light bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.setStatusBarColor(getColor(R.color.colorPrimary));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Removes the toolbar shadow. View elevation can only be set from API 21.
            toolbar.setElevation(0);
        }
        tv_header = toolbar.findViewById(R.id.tv_header);
        // A TextView has to be selected before a marquee can scroll long text, so this lets a long
        // location text move.
        tv_header.setSelected(true);
        // Joining with an empty string turns a null location into the text "null" instead of
        // throwing.
        tv_header.setText("" + UserData.getInstance().getLocationText());
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if there is no support action bar. setSupportActionBar on
        // the line above provides one.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);

        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        //        setting menu icon
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Colors the hamburger and arrow icon drawn by the toggle so it stands out against the
        // toolbar.
        drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.text_black));
        drawer.addDrawerListener(drawerToggle);
        // syncState makes the toggle icon match whether the drawer is open when the activity is
        // created.
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        bottomAppBarClickListner = this;

        // Only writes log lines. The access token and FCM token are shown as [set] or null, never
        // printed.
        displaySharedData();
//        setting navdrawer header page
        initUI();
//        Initialize Bottom View
        initBottomAppBarUI();

//        get BottomAppBar Value
        getIntentData();

        // Runs on each creation, so any inquiry held in ServiceInquiryData is dropped whenever the
        // home screen is rebuilt.
        clearUnnecessarySharedPref();
//        Check version for appUpdate
        Check_version();
    }


    /**
     * Clears only ServiceInquiryData. The user, map and form stores are cleared only by a
     * confirmed logout.
     */
    public void clearUnnecessarySharedPref() {
//      Clearing Shared Preferences that are not necessary for the time being
        ServiceInquiryData.getInstance().clearData();
    }

    //    Initialize NavDrawer view
    private void initUI() {
        // Index 0 is the drawer's first header view. The three lookups expect that header layout
        // to define tv_name, tv_phone and civ_profile.
        View header = navigationView.getHeaderView(0);
        tv_name = header.findViewById(R.id.tv_name);
        tv_mobile = header.findViewById(R.id.tv_phone);
        civ_profile = header.findViewById(R.id.civ_profile);
    }

    //    Initialize BottomAppBar Views
    public void initBottomAppBarUI() {
        // All five controls share this activity's onClick, which turns their ids into the tab
        // flags 1 to 5.
        fab_search = findViewById(R.id.fab_search);
        fab_search.setOnClickListener(this);
        ll_home = findViewById(R.id.ll_home);
        ll_home.setOnClickListener(this);
        ll_assigned_jobs = findViewById(R.id.ll_assigned_jobs);
        ll_assigned_jobs.setOnClickListener(this);
        ll_requested_jobs = findViewById(R.id.ll_requested_jobs);
        ll_requested_jobs.setOnClickListener(this);
        ll_profile = findViewById(R.id.ll_profile);
        ll_profile.setOnClickListener(this);

        iv_home = findViewById(R.id.iv_home);
        iv_assigned_jobs = findViewById(R.id.iv_assigned_jobs);
        iv_requested_jobs = findViewById(R.id.iv_requested_jobs);
        iv_profile = findViewById(R.id.iv_profile);

        tv_home = findViewById(R.id.tv_home);
        tv_assigned_jobs = findViewById(R.id.tv_assigned_jobs);
        tv_requested_jobs = findViewById(R.id.tv_requested_jobs);
        tv_profile = findViewById(R.id.tv_profile);
    }

    //    getting bottomappbar value from intent
    public void getIntentData() {
        // Every path ends by selecting a tab. A missing bundle, a missing Home string and any
        // value not listed all fall back to flag 1, the home tab.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra is read under the key Home. Its value picks both the highlighted tab and,
            // for some values, the sub-tab opened inside that tab's fragment.
            String value = bundle.getString("Home");
            Log.d("TAG", "getIntentData: value : " + value);
            if (value != null) {
                switch (value) {
                    case "BookJob":
                        // BookJob only selects the Assigned Jobs tab, flag 2, with its default
                        // fragment.
                        bottomAppBarClickListner.onBottomAppBarClicked(2);
                        break;
                    // JOB_BOOKED only selects the Requested Jobs tab, flag 3, with its default
                    // fragment.
                    case "JOB_BOOKED":
                        bottomAppBarClickListner.onBottomAppBarClicked(3);
                        break;
                    case "AcceptJob":
                    case "AcceptExtend":
                    case "RejectExtend":
//                        Ongoing Requests tab
                        bottomAppBarClickListner.onBottomAppBarClicked(3);
                        // onBottomAppBarClicked(3) has already committed a plain
                        // FrgMyRequestedJobs and styled the bar. This second transaction is
                        // committed after it and replaces that fragment with one carrying
                        // tab_value, so the Requested highlight stays while the list opens on
                        // REQ_ONGOING. For example, Home=AcceptExtend or RejectExtend ends up here
                        // exactly like AcceptJob.
                        Fragment fragment = new FrgMyRequestedJobs();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        Bundle args = new Bundle();
                        args.putString("tab_value", "REQ_ONGOING");
                        fragment.setArguments(args);
                        transaction.replace(R.id.homePageFrameLayout, fragment);
                        transaction.commit();
                        break;
                    case "REQUESTED_COMPLETED":
//                        Requested Completed tab
                        bottomAppBarClickListner.onBottomAppBarClicked(3);
                        // The same two-step order as the ongoing case: Requested is highlighted
                        // first, then the list is replaced so it opens on REQ_COMPLETED.
                        Fragment fragment1 = new FrgMyRequestedJobs();
                        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                        Bundle args1 = new Bundle();
                        args1.putString("tab_value", "REQ_COMPLETED");
                        fragment1.setArguments(args1);
                        transaction1.replace(R.id.homePageFrameLayout, fragment1);
                        transaction1.commit();
                        break;
                    case "StartJob":
                        // Highlights the Assigned tab, then replaces its fragment with an
                        // assigned-jobs list whose tab_value is ASS_REJECTED.
                        bottomAppBarClickListner.onBottomAppBarClicked(2);
                        Fragment frg_server = new FrgMyAssignedJobs();
                        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                        Bundle arg_server = new Bundle();
                        arg_server.putString("tab_value", "ASS_REJECTED");
                        frg_server.setArguments(arg_server);
                        transaction2.replace(R.id.homePageFrameLayout, frg_server);
                        transaction2.commit();
                        break;
                    case "RequestExtend":
                        // Uses the same routing and the same ASS_REJECTED tab_value as StartJob.
                        bottomAppBarClickListner.onBottomAppBarClicked(2);
                        Fragment frgrequestextend = new FrgMyAssignedJobs();
                        FragmentTransaction transactionextend = getSupportFragmentManager().beginTransaction();
                        Bundle argsextend = new Bundle();
                        argsextend.putString("tab_value", "ASS_REJECTED");
                        frgrequestextend.setArguments(argsextend);
                        transactionextend.replace(R.id.homePageFrameLayout, frgrequestextend);
                        transactionextend.commit();
                        break;
                    case "ASSIGNED_COMPLETED":
                        // Highlights the Assigned tab and opens its list on ASS_COMPLETED through
                        // the same replace-after-select order.
                        bottomAppBarClickListner.onBottomAppBarClicked(2);
                        Fragment fragmenttt = new FrgMyAssignedJobs();
                        FragmentTransaction transactionnn = getSupportFragmentManager().beginTransaction();
                        Bundle argss = new Bundle();
                        argss.putString("tab_value", "ASS_COMPLETED");
                        fragmenttt.setArguments(argss);
                        transactionnn.replace(R.id.homePageFrameLayout, fragmenttt);
                        transactionnn.commit();
                        break;
                    // An explicit Home value and the default case both select flag 1.
                    case "Home":
                        bottomAppBarClickListner.onBottomAppBarClicked(1);
                        break;
                    default:
                        bottomAppBarClickListner.onBottomAppBarClicked(1);
                        break;
                }
            } else {
                // Reached when extras exist but hold no Home string. It lands on the home tab like
                // the other fallbacks.
                bottomAppBarClickListner.onBottomAppBarClicked(1);
            }

        } else {
            // A launch with no extras at all also opens the home tab.
            Log.d("TAG", "getIntentData: bundle is null");
            bottomAppBarClickListner.onBottomAppBarClicked(1);
        }
    }

    /**
     * This is a yes/no dialog built from dlg_logout. Flag 1 confirms logout and flag 2 confirms
     * exit; with any other flag the yes button does nothing. Both buttons dismiss the dialog
     * explicitly.
     */
    private void showDialog(String msg, String title, final int flag) {
        // A fresh dialog is built on each call. Its window fills the screen with a transparent
        // background, so only the dlg_logout layout's own drawing shows over the activity.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // FLAG_FULLSCREEN hides the status bar while the dialog is showing.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_text);
        tv_title.setText("" + title);
        tv_msg.setText("" + msg);

        Button bt_no = dialog.findViewById(R.id.bt_no);
        Button bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog before the network call means the confirmation is gone while
                // the call's own progress dialog is showing.
                dialog.dismiss();
                switch (flag) {
                    case 1:
//                        logout
                        call_logout_api();
                        break;
                    case 2:
//                        exit
                        call_exit_api();
                        break;
                }

            }
        });
        // Because the dialog is cancelable, back or a tap outside closes it without running logout
        // or exit.
        dialog.setCancelable(true);
        dialog.show();
    }

    //    Display Shared Data
//    from sharedPref
    public void displaySharedData() {
        // Reads UserData and FCMData only for logging. Nothing here changes stored values or the
        // screen.
        Log.d("TAG", "displaySharedData: id " + (UserData.getInstance().getTOKEN() != null ? "[set]" : "null"));
        Log.d("TAG", "displaySharedData: name " + UserData.getInstance().getName());
        Log.d("TAG", "displaySharedData: mobile " + UserData.getInstance().getMobile());
        Log.d("TAG", "displaySharedData: Location Text " + UserData.getInstance().getLocationText());
        Log.d("TAG", "displaySharedData: location lat : " + UserData.getInstance().getLocationLat() + ", lng " + UserData.getInstance().getLocationLng());
        Log.d("TAG", "displaySharedData: token " + (FCMData.getInstance().getFCMToken() != null ? "[set]" : "null"));
    }

    //    Display nav Head Data
//    from server data
    public void setNavHeaderdata(final String name, final String mobile, final String image, final String lat, final String lng) {
        // Writes the server values into UserData first, then reads them back for display, so the
        // header shows whatever UserData holds after the set. runOnUiThread lets this be called
        // from a thread other than the main one.
        ScrHome.this.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    UserData.getInstance().setName(name);
                    UserData.getInstance().setMobile(mobile);
                    UserData.getInstance().setLocationLat(lat);
                    UserData.getInstance().setLocationLng(lng);
                    tv_name.setText("" + UserData.getInstance().getName());
                    // The stored number gets a fixed prefix. For example, a mobile of 12345 shows
                    // as "+91 12345".
                    tv_mobile.setText("+91 " + UserData.getInstance().getMobile());
                    // Picasso builds the photo address by adding the image file name to a fixed
                    // upload path. The user icon shows while the photo loads and again if the load
                    // fails.
                    Picasso.with(ScrHome.this)
                            .load("http://jobportal.example/uploads/photo/" + image)
                            .placeholder(getResources().getDrawable(R.drawable.ic_circlel_user))
                            .error(getResources().getDrawable(R.drawable.ic_circlel_user))
                            .into(civ_profile);
                } catch (NullPointerException ex) {
                    // A NullPointerException inside the block is caught and logged. UserData
                    // setters that already ran keep their new values even if the header does not
                    // update.
                    ex.printStackTrace();
                    Log.d("TAG", "setNavHeaderdata: Null pointer : " + ex.getMessage());
                }
            }
        });
    }

    //backpress
    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise it asks for confirmation, and the activity
        // finishes only after the exit call reports success.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showDialog("Do you really want to exit JobPortal?", "Exit!", 2);
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the header from the server each time the screen comes back to the foreground,
        // including just after onCreate, when initUI has already found the header views.
        super.onResume();
//        reload the profile data shown in the nav header
        call_profile_nav_header();
    }

    //    Version Check for Update
    public void Check_version() {
        // Starts VersionChecker with this activity passed in. Nothing here waits for its work or
        // reads its result.
        new VersionChecker(this).execute();
    }


//-------------------------------------------------------------navigation drawer menu click util------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_op, menu);
        // Returning true makes the inflated home_op menu show in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only nav_home from the options menu is handled: it opens location selection. Every item,
        // handled or not, then returns super's result.
        switch (item.getItemId()) {
            case R.id.nav_home:
                CustomIntent.startActivity(ScrHome.this, ScrSelectLocation.class, false);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //    navigation drawer menu click listner
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        navigationView.getMenu();
        // Items fall into three groups. Some go through onBottomAppBarClicked so the bar restyles.
        // Emergency, Support, FAQ and About Us replace the fragment directly with a fixed header
        // and leave the bar's highlight as it was. The rest start another activity, share, rate or
        // the logout dialog.
        switch (item.getItemId()) {
            case R.id.nav_home:
                // The header is set here and set again to the same location text by
                // setHomeMenuSelected.
                tv_header.setText("" + UserData.getInstance().getLocationText());
                bottomAppBarClickListner.onBottomAppBarClicked(1);
                break;
            case R.id.change_location:
                CustomIntent.startActivity(this, ScrSelectLocation.class, false);
                break;
            case R.id.nav_emergency:
                tv_header.setText("Emergency");
                getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgEmergency()).commit();
                break;
            case R.id.requested_job:
                bottomAppBarClickListner.onBottomAppBarClicked(3);
                break;
            case R.id.assignedJob:
                bottomAppBarClickListner.onBottomAppBarClicked(2);
                break;
            case R.id.my_wallet:
                CustomIntent.startActivity(this, ScrMyWallet.class, false);
                break;
            case R.id.transaction_history:
                CustomIntent.startActivity(this, ScrTransactionHistory.class, false);
                break;
            case R.id.popular:
                CustomIntent.startActivity(this, ScrPopularServices.class, false);
                break;
            case R.id.refer_a_friend:
                CustomIntent.startActivity(this, ScrReferAFreind.class, false);
                break;
            case R.id.notification:
                CustomIntent.startActivity(this, ScrNotification.class, false);
                break;
            case R.id.contact:
                tv_header.setText("Support");
                getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgSupport()).commit();
                break;
            case R.id.profile:
                bottomAppBarClickListner.onBottomAppBarClicked(4);
                break;
            case R.id.favorite:
                CustomIntent.startActivity(this, ScrFavoriteServices.class, false);
                break;
            case R.id.share:
                shareApp();
                break;
            case R.id.rate:
                String appPackageName = getPackageName(); // package name of the app
                try {
                    // Tries the store app's market link first. If no activity can handle it, the
                    // same package id is opened as a web store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.faq:
                tv_header.setText("FAQ");
                getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgFaq()).commit();
                break;
            case R.id.about_us:
                tv_header.setText("About Us");
                getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgAboutUS()).commit();
                break;
            case R.id.logout:
                showDialog("Are you sure you really want to Logout?", "Logout!", 1);
                break;
        }
        //        Closing Drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Runs after every item, including those that started another activity, so the drawer is
        // closed on return.
        drawer.closeDrawer(GravityCompat.START);
        // Returning false tells NavigationView not to mark the tapped item as checked.
        return false;
    }

    //    Share the app
    public void shareApp() {
        // Sends a plain-text ACTION_SEND with a fixed promotional message and link, leaving the
        // choice of receiving app to the system.
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello!\nConnect with the Company who provides job for you in any category!! Also get multiservices of Workmen on hourly basis / daily basis at your doorstep!!!\nhttp://www.jobportal.example/app");
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught, and it is just printed, so the user sees no
            // message.
            e.printStackTrace();
        }
    }

    //    Call exit api
    public void call_exit_api() {
        // The progress dialog opens before the call and is closed at the start of both callbacks,
        // so it goes away whatever the outcome.
        CustomDialog.showDialog(ScrHome.this, "Please Wait...");
        // String.valueOf turns a null token into the text "null", and that text is what gets sent.
        Call<String> call = apiInterface.exitApp(String.valueOf(UserData.getInstance().getTOKEN()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrHome.this);
                Log.d("TAG", "onResponse: exit" + response.body());
                Log.d("TAG", "onResponse: exit url " + call.request().url().toString());
                // A non-2xx reply returns quietly with no toast, and the activity stays open.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    // The message value is thrown away, but getString still throws if the key is
                    // missing, so such a reply goes to the catch and the user sees nothing.
                    jsonObject.getString("message");
                    if (status) {
                        // A confirmed exit only finishes this activity. No stored data is cleared
                        // on this path.
                        finish();
                    } else {
                        CustomToast.showToast(ScrHome.this, "Something went wrong please try again later");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrHome.this);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    //    call profile data
    public void call_profile_nav_header() {
        // Because this runs from onResume, the blocking progress dialog appears every time the
        // screen resumes and closes in either callback.
        CustomDialog.showDialog(ScrHome.this, "Please Wait...");
        Call<String> call = apiInterface.econtactProfile(String.valueOf(UserData.getInstance().getTOKEN()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrHome.this);
                Log.d("TAG", "onResponse: call_profile_nav_header" + response.body());
                Log.d("TAG", "onResponse: call_profile_nav_header url " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    jsonObject.getString("message");
                    if (status) {
                        // Expects status, message and data.profile with name, phone, image,
                        // latitude and longitude. Each key uses a getter that throws, so one
                        // missing key skips the whole header update and leaves the old values
                        // showing.
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject profile = data.getJSONObject("profile");
                        String name = profile.getString("name");
                        String phone = profile.getString("phone");
                        String image = profile.getString("image");
                        String lat = profile.getString("latitude");
                        String lng = profile.getString("longitude");

                        // Passes phone as the mobile, and latitude and longitude as text, straight
                        // into UserData through setNavHeaderdata.
                        setNavHeaderdata(name, phone, image, lat, lng);
                    } else {
                        CustomToast.showToast(ScrHome.this, "Something went wrong please try again later");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrHome.this);
                Log.d("TAG", "onFailure: call_profile_nav_header " + t.getMessage());
            }
        });
    }

    // Call  logout api
    public void call_logout_api() {
        CustomDialog.showDialog(ScrHome.this, "Please Wait...");
        // Sends the token the same way as the other calls, so a null token goes out as the text
        // "null".
        Call<String> call = apiInterface.logout(String.valueOf(UserData.getInstance().getTOKEN()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrHome.this);
                Log.d("TAG", "onResponse: call_logout_api" + response.body());
                Log.d("TAG", "onResponse: call_logout_api url " + call.request().url().toString());
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    jsonObject.getString("message");
                    // On success the user, map and service provider form stores are cleared before
                    // the login screen starts, so the next screen finds none of this session's
                    // data in them.
                    if (status) {
//                        Clearing login data from Sharedpref
                        UserData.getInstance().clearData();
                        MapData.getInstance().clearData();
                        ServiceProviderFormData.getInstance().clearData();

                        // true is passed to CustomIntent here, where the drawer's screen launches
                        // pass false.
                        CustomIntent.startActivity(ScrHome.this, ScrLogin.class, true);
                    } else {
                        CustomToast.showToast(ScrHome.this, "Something went wrong please try again later");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrHome.this);
                // On failure only the progress dialog closes and the error is logged. Local login
                // data stays in place, so the user remains signed in on this device.
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

//-------------------------------------------------------------End navigation drawer menu click util------------------------------------------------
//-------------------------------------------------------------Bottom View Nav Click listners------------------------------------------------

    //    Bottom navigation listner
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Maps bottom-navigation menu ids to fragments and header labels without changing the
            // custom bar's icons or colors. Returning true marks the tapped item as selected.
            switch (item.getItemId()) {
                case R.id.nav_home:
                    tv_header.setText("" + UserData.getInstance().getLocationText());
                    getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgHome()).commit();
                    break;
                case R.id.nav_search:
                    tv_header.setText("Search");
                    getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgSearch()).commit();
                    break;
                case R.id.nav_assigned:
                    tv_header.setText("Assigned Jobs");
                    getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgMyAssignedJobs()).commit();
                    break;
                case R.id.nav_requested:
                    tv_header.setText("Requested Jobs");
                    getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgMyRequestedJobs()).commit();
                    break;
                case R.id.nav_profile:
                    tv_header.setText("Profile");
                    getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgProfile()).commit();
                    break;
            }
            return true;
        }
    };

    @Override
    public void onClick(View v) {
        // Each of the five bar controls maps to a flag: home 1, assigned 2, requested 3, profile 4
        // and the search button 5. Any other id is ignored.
        switch (v.getId()) {
            case R.id.ll_home:
                Log.d("TAG", "onClick: home clicked");
                bottomAppBarClickListner.onBottomAppBarClicked(1);
                break;
            case R.id.ll_assigned_jobs:
                Log.d("TAG", "onClick: assigned clicked");
                bottomAppBarClickListner.onBottomAppBarClicked(2);
                break;
            case R.id.ll_requested_jobs:
                Log.d("TAG", "onClick: requested clicked");
                bottomAppBarClickListner.onBottomAppBarClicked(3);
                break;
            case R.id.ll_profile:
                Log.d("TAG", "onClick: profile clicked");
                bottomAppBarClickListner.onBottomAppBarClicked(4);
                break;
            case R.id.fab_search:
                Log.d("TAG", "onClick: profile clicked");
                bottomAppBarClickListner.onBottomAppBarClicked(5);
                break;
        }
    }

    /**
     * Every set*MenuSelected method follows one pattern: set the header, replace the frame with a
     * freshly created fragment, then give exactly one tab its active icon and home_blue label
     * while the others get inactive icons and home_blue_light. Because the fragment is new on each
     * call, tapping the current tab reloads it.
     */
    public void setHomeMenuSelected() {
        // The home header is the stored location text, not a fixed label. A null location shows as
        // the text "null".
        tv_header.setText("" + UserData.getInstance().getLocationText());
        getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgHome()).commit();
        iv_home.setImageResource(R.drawable.ic_footer_home_active);
        iv_assigned_jobs.setImageResource(R.drawable.ic_footer_assigned);
        iv_requested_jobs.setImageResource(R.drawable.ic_footer_request);
        iv_profile.setImageResource(R.drawable.ic_footer_profile);

        tv_home.setTextColor(getResources().getColor(R.color.home_blue));
        tv_assigned_jobs.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_requested_jobs.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_profile.setTextColor(getResources().getColor(R.color.home_blue_light));
    }

    public void setAssignedJobsMenuSelected() {
        // Same pattern as home, with the Assigned icon and label active.
        tv_header.setText("Assigned Jobs");
        getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgMyAssignedJobs()).commit();
        iv_home.setImageResource(R.drawable.ic_footer_home);
        iv_assigned_jobs.setImageResource(R.drawable.ic_footer_assign_active);
        iv_requested_jobs.setImageResource(R.drawable.ic_footer_request);
        iv_profile.setImageResource(R.drawable.ic_footer_profile);

        tv_home.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_assigned_jobs.setTextColor(getResources().getColor(R.color.home_blue));
        tv_requested_jobs.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_profile.setTextColor(getResources().getColor(R.color.home_blue_light));
    }

    public void setRequestedJobsMenuSelected() {
        // Same pattern, with the Requested icon and label active. getIntentData relies on this
        // committing before its own replace with tab_value.
        tv_header.setText("Requested Jobs");
        getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgMyRequestedJobs()).commit();
        iv_home.setImageResource(R.drawable.ic_footer_home);
        iv_assigned_jobs.setImageResource(R.drawable.ic_footer_assigned);
        iv_requested_jobs.setImageResource(R.drawable.ic_footer_request_active);
        iv_profile.setImageResource(R.drawable.ic_footer_profile);


        tv_home.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_assigned_jobs.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_requested_jobs.setTextColor(getResources().getColor(R.color.home_blue));
        tv_profile.setTextColor(getResources().getColor(R.color.home_blue_light));
    }

    public void setProfileMenuSelected() {
        // Same pattern, with the Profile icon and label active.
        tv_header.setText("Profile");
        getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgProfile()).commit();
        iv_home.setImageResource(R.drawable.ic_footer_home);
        iv_assigned_jobs.setImageResource(R.drawable.ic_footer_assigned);
        iv_requested_jobs.setImageResource(R.drawable.ic_footer_request);
        iv_profile.setImageResource(R.drawable.ic_footer_profile_active);

        tv_home.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_assigned_jobs.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_requested_jobs.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_profile.setTextColor(getResources().getColor(R.color.home_blue));
    }

    /**
     * The search button has no icon or label among the four managed here, so all four are set
     * inactive while search is showing.
     */
    public void setSearchMenuSelected() {
        tv_header.setText("Search");
        getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgSearch()).commit();
        iv_home.setImageResource(R.drawable.ic_footer_home);
        iv_assigned_jobs.setImageResource(R.drawable.ic_footer_assigned);
        iv_requested_jobs.setImageResource(R.drawable.ic_footer_request);
        iv_profile.setImageResource(R.drawable.ic_footer_profile);

        tv_home.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_assigned_jobs.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_requested_jobs.setTextColor(getResources().getColor(R.color.home_blue_light));
        tv_profile.setTextColor(getResources().getColor(R.color.home_blue_light));
    }

    @Override
    public void onBottomAppBarClicked(int flag) {
        // The single routing point for every tab change. Flags outside 1 to 5 do nothing, leaving
        // the current fragment and bar as they were. For example, the search button passes 5,
        // which shows FrgSearch with the header Search and no tab highlighted.
        switch (flag) {
            case 1:
                Log.d("TAG", "onBottomAppBarClicked: home");
                setHomeMenuSelected();
                break;
            case 2:
                Log.d("TAG", "onBottomAppBarClicked: assigned");
                setAssignedJobsMenuSelected();
                break;
            case 3:
                Log.d("TAG", "onBottomAppBarClicked: requested");
                setRequestedJobsMenuSelected();
                break;
            case 4:
                Log.d("TAG", "onBottomAppBarClicked: profile");
                setProfileMenuSelected();
                break;
            case 5:
                Log.d("TAG", "onBottomAppBarClicked: Search");
                setSearchMenuSelected();
                break;
        }
    }

//-------------------------------------------------------------End Bottom VIew Nav Click listners------------------------------------------------

}
