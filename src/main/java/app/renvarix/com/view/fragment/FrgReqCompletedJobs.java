/*
 * Lists the user's completed jobs and keeps the list fresh by polling. onResume shows the refresh
 * indicator, fetches once, and restarts a one-second Timer when this is the visible pager page.
 * setUserVisibleHint starts or stops that timer as the page is shown or hidden, and onPause stops
 * it. Each fetch rebuilds the shared ReqComlpetedJobList singleton and hands the whole list to the
 * adapter. Every outcome (success, false status, non-2xx, JSON error, network failure) ends by
 * hiding the indicator and toggling the no-data layout.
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
import app.renvarix.com.model.ReqComlpetedJobList;
import app.renvarix.com.model.ReqCompletedJob;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.adapter.ReqCompletedJobAdapter;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgReqCompletedJobs extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private View view;
    private RecyclerView rv_list;
    private ReqCompletedJobAdapter adapter;
    private ApiInterface apiInterface;
    private LinearLayout ll_no_data;
    private SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Holds the most recently started polling timer. stopTimer can cancel only this one, which is
     * why onResume stops before it starts.
     */
    private Timer timer;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_requested_jobs, null);
        return view;
    }

    @Override
    public void intiUI() {
        // Created here, not in BaseFragmentInflater, so it exists before onResume posts the first
        // fetch.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new ReqCompletedJobAdapter(this);
        rv_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                call_get_requested();
            }
        });
        // Stopping first means a timer from an earlier resume is cancelled before its reference is
        // overwritten. Otherwise two timers would poll at once.
        if (getUserVisibleHint()) {
            stopTimer();
            startTimer();
        }

    }

    //to check if the current fragment is visible to user or not
    //helpful for calling api's on visible, for stop timers when not visible
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (this.isVisible()) {
            if (!visible) {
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
        // Polling stops on pause. onResume restarts the timer when this is the visible page.
        stopTimer();
    }

    private void startTimer() {
        // A new Timer is needed each time, because a cancelled Timer rejects any further schedule
        // call.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                call_get_requested();
                Log.d("TIMER", "Updating");
            }
        };
        // The first run comes after 2 ms, then one every 1000 ms, on the Timer's own background
        // thread. Each run only enqueues a request, so slow responses can overlap.
        timer.schedule(timerTask, 2, 1000);
    }

    private void stopTimer() {
            if (timer != null) {
                // cancel stops future runs, and purge drops the cancelled task from the queue. The
                // field is not cleared, so a later call cancels the same timer again, which has no
                // further effect.
                timer.cancel();
                timer.purge();
                Log.d("TIMER", "stopTimer: timer stopped." );
            }
            Log.d("TIMER", "stopTimer: end line");
    }

    private void call_get_requested() {
        // Each call, whether from the timer, a refresh or a resume, replaces the shared list with
        // the server's current jobs.
        apiInterface.completedJobs(String.valueOf(UserData.getInstance().getTOKEN())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: completed " + response.body());
                Log.d("TAG", "onResponse: completed url " + call.request().url().toString());
                // On a non-2xx response the shared list keeps its previous contents and is
                // re-bound, so the screen shows the last good data.
                if (!response.isSuccessful()) {
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(ReqComlpetedJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    // The value is discarded, but a missing "message" key still throws and sends
                    // control to the catch block.
                    jsonObject.getString("message");
                    // Cleared before status is checked, so a false status leaves the list empty
                    // and the no-data layout appears.
                    ReqComlpetedJobList.getInstance().clearList();
                    if (status) {
                        JSONObject data_obj = jsonObject.getJSONObject("data");
                        JSONArray jobs_arr = data_obj.getJSONArray("jobs");

                        // Jobs are appended in array order. Any missing or mistyped field throws,
                        // and the catch block then shows only the jobs parsed before it.
                        for (int i = 0; i < jobs_arr.length(); i++) {
                            JSONObject jobs_obj = jobs_arr.getJSONObject(i);
                            int job_id = jobs_obj.getInt("job_id");
                            String jobId = jobs_obj.getString("jobId");
                            String date = jobs_obj.getString("date");
                            String serviceProvider = jobs_obj.getString("serviceProvider");
                            String service = jobs_obj.getString("service");
                            String dateFrom = jobs_obj.getString("dateFrom");
                            String dateTo = jobs_obj.getString("dateTo");
                            String dateStarted = jobs_obj.getString("dateStarted");
                            String dateCompleted = jobs_obj.getString("dateCompleted");
                            String amount = jobs_obj.getString("amount");
                            int base_type = jobs_obj.getInt("base_type");

                            ReqCompletedJob reqCompletedJob = new ReqCompletedJob(job_id, jobId, date, serviceProvider, service, dateFrom, dateTo, dateStarted, dateCompleted, amount, base_type);
                            ReqComlpetedJobList.getInstance().add(reqCompletedJob);
                        }


                    }
                    // Reached for both true and false status. A non-2xx response returns early after
                    // the same update.
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(ReqComlpetedJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(ReqComlpetedJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                swipe_refresh_layout.setRefreshing(false);
                adapter.setList(ReqComlpetedJobList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    public void setEmpltyLayout() {
        // For example, 0 items shows ll_no_data and 3 items hides it.
        if (adapter.getItemCount() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        call_get_requested();
    }
}
