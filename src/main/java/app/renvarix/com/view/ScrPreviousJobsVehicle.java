/*
 * Shows a single-column, pull-to-refresh list of vehicle entries for one job id from the launching
 * intent, using the same search endpoint and request as the labour screen. onCreate empties the
 * shared PreviousJobsVehicleList, reads the extras and wires the views; each onResume and each
 * swipe then fetch again. A status-true reply refills that shared list with entries that also
 * carry estimated_km. The same reply stores the job's pickup and drop-off coordinates, start date
 * and time, and remarks in ServiceInquiryData. The adapter then gets the list with subcategoryId,
 * date and time, the empty view follows its item count, and back navigation opens ScrHome when
 * this screen is the task root.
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
import app.renvarix.com.model.LabourListingList;
import app.renvarix.com.model.PreviousJobsVehicle;
import app.renvarix.com.model.PreviousJobsVehicleList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.PreviousJobsVehicleAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrPreviousJobsVehicle extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Toolbar toolbar;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_labour_list;
    private PreviousJobsVehicleAdapter adapter;
    private LinearLayout ll_no_data;
    private ApiInterface apiInterface;

    /**
     * Stays 0 when the extras lack job_id, and is then sent to the server as the text 0.
     */
    private int job_id = 0;
    /**
     * Null when the intent lacks it; the header's string concatenation then displays the word
     * null.
     */
    private String service;
    /**
     * Kept across fetches: a status-false reply passes the adapter the values from the previous
     * successful reply, or 0 and null before any.
     */
    private int subcategoryId = 0;
    private String date,time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the labour listing layout; initUI relies on it holding toolbar,
        // swipe_refresh_layout, rv_labour_list and ll_no_data.
        setContentView(R.layout.activity_scr_labour_listing);

        // Status bar colour and light icons are applied only from API 23, which getColor(int)
        // needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // The singleton list is shared with the labour screen, so it is emptied here; otherwise a
        // failed first fetch, which shows the list as it stands, could display entries left by an
        // earlier screen.
        PreviousJobsVehicleList.getInstance().clearList();

        getIntentData();
        initUI();
    }

    public void getIntentData(){

        // Any NullPointerException raised in this block is caught and printed; missing keys do not
        // throw and fall back to 0 for job_id and null for service.
        try {
            Bundle mBundle = getIntent().getExtras();

            if (mBundle != null){
                job_id = mBundle.getInt("job_id");
                service = mBundle.getString("service");
                Log.d("TAG", "getIntentData: job_id : "+job_id);
            }else {
                Log.d("TAG", "getIntentData: bundle is null");
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    private void initUI(){

        // Created before any fetch; the call posted from onResume uses it.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        toolbar = findViewById(R.id.toolbar);
        View v = toolbar.findViewById(R.id.iv_back);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As task root, finish alone would leave no screen, so ScrHome is started;
                // otherwise finishing returns to the previous screen.
                if (isTaskRoot()){
                    finish();
                    CustomIntent.startActivity(ScrPreviousJobsVehicle.this, ScrHome.class);
                }else {
                    finish();
                }
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText(""+service);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1,
                R.color.swprefresh2,
                R.color.swprefresh3);

        rv_labour_list = findViewById(R.id.rv_labour_list);
        // One span makes the grid a plain vertical list.
        rv_labour_list.setLayoutManager(new GridLayoutManager(this,1));
        adapter = new PreviousJobsVehicleAdapter(this);
        rv_labour_list.setAdapter(adapter);

        ll_no_data = findViewById(R.id.ll_no_data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting waits for the view's message queue, so the spinner shows once the view is
        // attached; since this runs on every resume, returning here refetches the list.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                call_previous_jobs_api();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A user swipe already shows the spinner, so only the fetch is needed.
        call_previous_jobs_api();
    }

    /**
     * Reads the adapter's item count, so callers invoke it after setList and notifyDataSetChanged.
     */
    public void setEmpltyLayout(){

        if (adapter.getItemCount() > 0){
            ll_no_data.setVisibility(View.GONE);
        }else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Sends the same form map and token as the labour screen's fetch (job_id, plus latitude and
     * longitude as text). enqueue returns at once, and Retrofit on Android runs the callbacks on
     * the main thread, where view updates are allowed.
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
                // Non-2xx replies only stop the spinner, leaving the adapter and empty view as
                // they were.
                if (!response.isSuccessful()){
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    // Emptied before the status check, so a status-false reply shows an empty list
                    // and a toast of message.
                    PreviousJobsVehicleList.getInstance().clearList();
                    if (status){
                        JSONObject dataObj = jsonObject.getJSONObject("data");

                        JSONArray searchArray = dataObj.getJSONArray("search");

                        for (int i = 0; i < searchArray.length();i++){
                            JSONObject userData = searchArray.getJSONObject(i);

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
                            // estimated_km is required as well. A reply missing it, or any other
                            // key, throws to the catch, which shows an empty list.
                            String estimatedKm = userData.getString("estimated_km");

                            PreviousJobsVehicle vehicle = new PreviousJobsVehicle(
                                    labrId,labrReference,gender,baseFare,hrFare,dailyFare,
                                    totalJob,totalReviews,totalRating,dob,estimated,distance,
                                    estimatedKm
                            );

                            PreviousJobsVehicleList.getInstance().add(vehicle);
                        }

                        // Read after the loop: if one of these keys is missing, the exception
                        // comes after the list was filled, and the catch empties it again.
                        subcategoryId = dataObj.getInt("subcategoryId");
                        String subcategoryName = dataObj.getString("subcategoryName");
                        date = dataObj.getString("date");
                        time = dataObj.getString("time");
                        String fromDate = dataObj.getString("fromDate");
                        String fromTime = dataObj.getString("fromTime");
                        // getString turns a numeric JSON value into its text, so the coordinates
                        // are stored below as strings in the server's form.
                        String picupLatitud = dataObj.getString("latitude_pickup");
                        String picupLongitu = dataObj.getString("longitude_pickup");
                        String dropoffLatitud = dataObj.getString("latitude_dropoff");
                        String dropoffLongitu = dataObj.getString("longitude_dropoff");
                        String remarks = dataObj.getString("remarks");

                        // Unlike the labour screen, this calls setServiceTitle and stores
                        // coordinates rather than jobType or number; each successful fetch
                        // overwrites earlier values.
                        ServiceInquiryData.getInstance().setServiceTitle(subcategoryName);
                        ServiceInquiryData.getInstance().setSubCategoryId(subcategoryId);
                        ServiceInquiryData.getInstance().setFromDate(fromDate);
                        ServiceInquiryData.getInstance().setFromTime(fromTime);
                        ServiceInquiryData.getInstance().setPickUpLat(picupLatitud);
                        ServiceInquiryData.getInstance().setPickUpLng(picupLongitu);
                        ServiceInquiryData.getInstance().setDropOffLat(dropoffLatitud);
                        ServiceInquiryData.getInstance().setDropOffLng(dropoffLongitu);
                        ServiceInquiryData.getInstance().setRemark(remarks);
                    }else {
                        CustomToast.showToast(ScrPreviousJobsVehicle.this,""+message);
                    }

                    // Reached only after a full parse; a JSONException is handled in the catch
                    // below.
                    swipeRefreshLayout.setRefreshing(false);
                    // Example: a reply with three search entries gives an item count of 3, so
                    // setEmpltyLayout hides ll_no_data.
                    adapter.setList(PreviousJobsVehicleList.getInstance().getList(),subcategoryId,date,time);
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : "+e.getMessage());
                    swipeRefreshLayout.setRefreshing(false);
                    PreviousJobsVehicleList.getInstance().clearList();
                    // Passes 0 and nulls for the job details, while the fields keep anything
                    // parsed before the throw.
                    adapter.setList(PreviousJobsVehicleList.getInstance().getList(),0,null,null);
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: "+t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                // The shared list is not cleared here, so it shows what the last parse, or the
                // clearing in onCreate, left in it.
                adapter.setList(PreviousJobsVehicleList.getInstance().getList(),0,null,null);
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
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
