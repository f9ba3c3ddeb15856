/*
 * Shows a single-column, pull-to-refresh list of labour entries fetched for one job id that
 * arrives in the launching intent. onCreate reads the extras and then wires the views. Every
 * onResume and every swipe calls the search endpoint with that id, the stored location and the
 * user token. A reply with status true refills the shared PreviousJobsVehicleList singleton and
 * copies the job's details into ServiceInquiryData; the adapter then gets the list plus
 * subcategoryId, date, time and hours. The empty view follows the adapter's item count after each
 * update, and back navigation opens ScrHome when this screen is the task's root.
 */
package app.renvarix.com.view;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.PreviousJobsVehicle;
import app.renvarix.com.model.PreviousJobsVehicleList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.PreviousJobsAdapter;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrPreviousJobs extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Toolbar toolbar;
    /**
     * Id of the job whose list is fetched; it stays 0 when the intent has no extras or no job_id,
     * and the text 0 is then sent.
     */
    private int job_id = 0;
    /**
     * Toolbar title from the intent; it is null when absent, and the header then shows empty text.
     */
    private String service;
    /**
     * Set by each successful reply and passed to the adapter; a later status-false reply leaves
     * the last parsed value, or 0 before any.
     */
    private int subcategoryId = 0;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_labour_list;
    private PreviousJobsAdapter adapter;
    private LinearLayout ll_no_data;
    private ApiInterface apiInterface;

    /**
     * Filled only by a status-true reply, with hours read from the key number; they are null until
     * then, and a status-false reply hands the adapter the earlier values.
     */
    private String date,time,hours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_previous_jobs);

        // The status bar colour and light icons are applied only from API 23, which getColor(int)
        // on the context needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Must run before initUi, which writes service into the toolbar header.
        getIntentData();

        initUi();
    }

    /**
     * Bundle.getInt gives 0 and getString gives null for a missing key, so absent extras leave
     * job_id at 0 and service at null.
     */
    private void getIntentData() {

        Bundle mBundle = getIntent().getExtras();

        if (mBundle != null){
            job_id = mBundle.getInt("job_id");
            service = mBundle.getString("service");
            Log.d("TAG", "getIntentData: job_id : "+job_id);
        }else {
            Log.d("TAG", "getIntentData: bundle is null");
        }
    }

    public void initUi() {

        // Created before any fetch; the call posted from onResume depends on it and on the views
        // found below.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        toolbar = findViewById(R.id.toolbar);
        View v = toolbar.findViewById(R.id.iv_back);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this activity is the task's root, finishing alone would leave no screen
                // behind it, so ScrHome is started; otherwise finishing returns to the previous
                // screen.
                if (isTaskRoot()){
                    finish();
                    CustomIntent.startActivity(ScrPreviousJobs.this, ScrHome.class);
                }else {
                    finish();
                }
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText(service);

        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar is present; the setSupportActionBar call just
        // above provides one.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1,
                R.color.swprefresh2,
                R.color.swprefresh3);

        rv_labour_list = findViewById(R.id.rv_labour_list);
        // A grid with one span lays rows out like a vertical list.
        rv_labour_list.setLayoutManager(new GridLayoutManager(this,1));
        adapter = new PreviousJobsAdapter(this);
        rv_labour_list.setAdapter(adapter);

        ll_no_data = findViewById(R.id.ll_no_data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting defers the spinner and fetch until the view's message queue runs, after it is
        // attached; since this runs on every resume, returning to the screen refetches the list.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                call_previous_jobs_api();
            }
        });
    }

    /**
     * Builds a form map of string values (job_id, and the UserData latitude and longitude turned
     * to text by concatenation) and enqueues the search with the stored token. enqueue returns at
     * once, and Retrofit on Android delivers onResponse or onFailure on the main thread, so the
     * callbacks update views directly.
     */
    private void call_previous_jobs_api() {

        HashMap<String,String> map = new HashMap<>();
        map.put("job_id",""+job_id);
        map.put("latitude",""+ UserData.getInstance().getLocationLat());
        map.put("longitude",""+UserData.getInstance().getLocationLng());

        Call<String> call = apiInterface.searchPreviouslabourList(UserData.getInstance().getTOKEN(),map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: labour listing "+response.body());
                Log.d("TAG", "onResponse: labour listing url "+call.request().url().toString());
                // A non-2xx reply only stops the spinner; the adapter and empty view keep what
                // they showed before.
                if (!response.isSuccessful()){
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    // Cleared before the status check, so a status-false reply ends with an empty
                    // list and a toast of the server's message.
                    PreviousJobsVehicleList.getInstance().clearList();
                    if (status){
                        JSONObject dataObj = jsonObject.getJSONObject("data");

                        JSONArray searchArray = dataObj.getJSONArray("search");

                        for (int i = 0; i < searchArray.length();i++){
                            JSONObject userData = searchArray.getJSONObject(i);

                            // Every key is required. A missing key throws and jumps to the catch,
                            // which empties the shared list and shows the empty view.
                            int labrId = userData.getInt("labrId");
                            String labrReference = userData.getString("labrReference");
                            int gender = userData.getInt("gender");
                            String baseFare = userData.getString("baseFare");
                            String hrFare = userData.getString("hrFare");
                            String dailyFare = userData.getString("dailyFare");
                            String totalJob = userData.getString("totalJob");
                            String totalReviews = userData.getString("totalReviews");
                            String totalRating = userData.getString("totalRating");
                            String dob = userData.getString("dob");
                            String estimated = userData.getString("estimated");
                            String distance = userData.getString("distance");

                            PreviousJobsVehicle vehicle = new PreviousJobsVehicle(
                                    labrId,labrReference,gender,baseFare,hrFare,dailyFare,totalJob,
                                    totalReviews,totalRating,dob,estimated,distance
                            );

                            PreviousJobsVehicleList.getInstance().add(vehicle);
                        }

                        // These data keys are read after the loop, so a missing one throws once
                        // the shared list is already filled; the catch then clears it again.
                        subcategoryId = dataObj.getInt("subcategoryId");
                        String subcategoryName = dataObj.getString("subcategoryName");
                        date = dataObj.getString("date");
                        time = dataObj.getString("time");
                        hours = dataObj.getString("number");
                        String fromDate = dataObj.getString("fromDate");
                        String fromTime = dataObj.getString("fromTime");
                        String remarks = dataObj.getString("remarks");
                        int jobType = dataObj.getInt("jobType");
                        Log.d("TAG", "onResponse: subcategoryName : "+ subcategoryName);
                        // Each successful fetch overwrites these shared ServiceInquiryData fields
                        // with this job's details.
                        ServiceInquiryData.getInstance().setTitle(subcategoryName);
                        ServiceInquiryData.getInstance().setSubCategoryId(subcategoryId);
                        ServiceInquiryData.getInstance().setFromDate(fromDate);
                        ServiceInquiryData.getInstance().setFromTime(fromTime);
                        ServiceInquiryData.getInstance().setJobType(jobType);
                        ServiceInquiryData.getInstance().setNumber(hours);
                        ServiceInquiryData.getInstance().setRemark(remarks);

                    }else {
                        CustomToast.showToast(ScrPreviousJobs.this,""+message);
                    }

                    swipeRefreshLayout.setRefreshing(false);
                    // For example, two search entries give an item count of 2, and setEmpltyLayout
                    // hides ll_no_data; zero entries show it.
                    adapter.setList(PreviousJobsVehicleList.getInstance().getList(),subcategoryId,date,time,hours);
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : "+e.getMessage());
                    swipeRefreshLayout.setRefreshing(false);
                    PreviousJobsVehicleList.getInstance().clearList();
                    // Passes 0 and nulls for the job details, while the fields keep anything
                    // assigned before the throw.
                    adapter.setList(PreviousJobsVehicleList.getInstance().getList(),0,null,null,null);
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: "+t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                // Unlike the catch, this does not clear the shared list, so it shows whatever the
                // last parse left there.
                adapter.setList(PreviousJobsVehicleList.getInstance().getList(),0,null,null,null);
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    /**
     * Reads the adapter's item count, so it must run after setList and notifyDataSetChanged.
     */
    public void setEmpltyLayout(){

        if (adapter.getItemCount() > 0){
            ll_no_data.setVisibility(View.GONE);
        }else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRefresh() {
        // A user swipe already shows the spinner, so only the fetch is started here.
        call_previous_jobs_api();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar arrow: as task root the screen opens ScrHome after finishing;
        // otherwise default back handling applies.
        if (isTaskRoot()){
            finish();
            CustomIntent.startActivity(this, ScrHome.class);
        }else {
            super.onBackPressed();
        }
    }
}
