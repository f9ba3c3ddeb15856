/*
 * Lists the current user's assigned ongoing jobs, fetching on resume and on pull-to-refresh. It
 * also polls the server about once a second while the fragment is resumed and visible. Each
 * reply's data.jobs array is parsed into AssigOngoingJob objects held in the shared
 * AssigOngoingJobList, which is bound to the adapter before the no-data view is toggled by item
 * count. Lifecycle and visibility callbacks start and stop a java.util.Timer, and each start makes
 * a fresh Timer because a cancelled one cannot be reused. Apart from the endpoint and the fields
 * read per job, the flow matches the completed-jobs screen.
 */
package app.renvarix.com.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.AssigOngoingJob;
import app.renvarix.com.model.AssigOngoingJobList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.adapter.AssigOngoingJobAdapter;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgAssigOngoingJobs extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until the first start; stopTimer cancels it but keeps the reference.
     */
    private Timer timer;
    private View view;
    private RecyclerView rv_list;
    private SwipeRefreshLayout swipe_refresh_layout;
    private LinearLayout ll_no_data;
    private AssigOngoingJobAdapter adapter;
    private ApiInterface apiInterface;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are not resolved
        // against a container.
        view = inflater.inflate(R.layout.frg_requested_jobs, null);
        return view;
    }

    @Override
    public void intiUI() {
        // Created in intiUI, which BaseFragment runs from onCreateView, so it exists before
        // onResume posts the first fetch.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new AssigOngoingJobAdapter(this);
        rv_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Posted to the refresh layout's queue so the spinner turns on after the view is attached,
        // then the first fetch of this resume runs.
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);

                call_get_requested();
            }
        });
        // Stopping before starting cancels a timer from an earlier resume before the field is
        // replaced; otherwise two timers would keep polling.
        if (getUserVisibleHint()) {
            stopTimer();
            startTimer();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once the fragment's view is shown; earlier hints fall through to the log, and
        // onResume starts polling instead.
        if (isVisible()) {
            if (isVisibleToUser == false) {
                Log.d("MyFragment", "Not visible anymore.  Stopping audio.");
                stopTimer();
            } else {
                startTimer();
                Log.d("MyFragment", "Visible");
            }
        } else {
            Log.d("MyFragment", "Main else");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    private void startTimer() {
        timer = new Timer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                call_get_requested();
                Log.d("TIMER", "Updating");
            }
        };
        long ms = 1000;
        // After a 2 ms delay, runs follow about 1000 ms apart: five seconds on screen add roughly
        // five requests to the one sent from onResume. The TimerTask runs on the Timer's
        // background thread and only enqueues the request.
        timer.schedule(timerTask, 2, ms);
    }

    private void stopTimer() {
        if (timer != null) {
            // cancel ends all scheduled runs of this timer, and purge empties its queue of the
            // cancelled task.
            timer.cancel();
            timer.purge();
            Log.d("TIMER", "stopTimer: timer stopped.");
        }
        Log.d("TIMER", "stopTimer: end line");
    }

    private void call_get_requested() {
        // Reads the token from UserData on each call, so every tick sends the current value.
        Call<String> call_accepted_jobs = apiInterface.myAssignedongoingJobs(String.valueOf(UserData.getInstance().getTOKEN()));

        call_accepted_jobs.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: assigned ongoing " + response.body());
                Log.d("TAG", "onResponse: assigned ongoing url " + call.request().url().toString());
                // No clear on HTTP error: the adapter is rebound to the list from the last good
                // parse, so the old jobs stay on screen.
                if (!response.isSuccessful()) {
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(AssigOngoingJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                    return;
                }

                try {
                    JSONObject obj_response = new JSONObject(response.body());
                    boolean status = obj_response.getBoolean("status");
                    String message = obj_response.getString("message");
                    // The list is emptied before status is checked, so status false yields an
                    // empty list and the no-data view.
                    AssigOngoingJobList.getInstance().clearList();
                    if (status) {
                        JSONObject jnobj_data = obj_response.getJSONObject("data");
                        JSONArray jnobj_jobs = jnobj_data.getJSONArray("jobs");
                        // Every key below is required. A missing key or one of the wrong type
                        // throws JSONException, leaving only the earlier entries in the list, which
                        // the catch block then shows.
                        for (int i = 0; i < jnobj_jobs.length(); i++) {
                            JSONObject jobs = jnobj_jobs.getJSONObject(i);
                            int job_id = jobs.getInt("job_id");
                            String jobId = jobs.getString("jobId");
                            String date = jobs.getString("date");
                            String serviceProvider = jobs.getString("serviceProvider");
                            String service = jobs.getString("service");
                            String dateFrom = jobs.getString("dateFrom");
                            String dateTo = jobs.getString("dateTo");
                            String start_date = jobs.getString("start_date");
                            int flag = jobs.getInt("flag");
                            int flag3 = jobs.getInt("flag3");
                            int flag4 = jobs.getInt("flag4");
                            String currentDate = jobs.getString("currentDate");
                            String jobType = jobs.getString("jobType");
                            String daily_hourly_count = jobs.getString("daily_hourly_count");
                            String startTime = jobs.getString("StartTime");
                            // Read as a String here, whereas the completed-jobs screen reads
                            // service_type as an int.
                            String service_type = jobs.getString("service_type");
                            // Pickup and drop-off coordinates are required as doubles, while
                            // customer_latitude and customer_longitude below are kept as strings.
                            double latitude_pickup = jobs.getDouble("latitude_pickup");
                            double longitude_pickup = jobs.getDouble("longitude_pickup");
                            double latitude_dropoff = jobs.getDouble("latitude_dropoff");
                            double longitude_dropoff = jobs.getDouble("longitude_dropoff");
                            int base_type = jobs.getInt("base_type");
                            String customerPhone = jobs.getString("phone");
                            String eHour = jobs.getString("requested_extended_hour");
                            String customer_lat = jobs.getString("customer_latitude");
                            String customer_lng = jobs.getString("customer_longitude");
                            // Every job built from this endpoint gets isAccepted set to true.
                            boolean isAccepted = true;

                            AssigOngoingJob obj_job = new AssigOngoingJob(job_id, jobId, date, serviceProvider,
                                    service, dateFrom, dateTo, start_date, flag, flag3, flag4, currentDate, jobType,
                                    daily_hourly_count, startTime, service_type, latitude_pickup, longitude_pickup, latitude_dropoff,
                                    longitude_dropoff, base_type, customerPhone, eHour, customer_lat, customer_lng, isAccepted);
                            AssigOngoingJobList.getInstance().add(obj_job);
                        }
                    }
                    // Reached with status true after filling the list, and with status false after
                    // only clearing it.
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(AssigOngoingJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(AssigOngoingJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());

                swipe_refresh_layout.setRefreshing(false);
                adapter.setList(AssigOngoingJobList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    /**
     * More than zero items hides the no-data view; zero shows it.
     */
    public void setEmpltyLayout() {
        if (adapter.getItemCount() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only fetches once and leaves the polling timer running as it was.
        call_get_requested();
    }
}
