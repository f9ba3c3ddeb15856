/*
 * Shows the current user's assigned completed jobs and keeps them fresh by polling. A fetch starts
 * on resume, on pull-to-refresh and on every tick of a Timer that runs while the fragment is
 * resumed and marked visible. Each fetch sends the stored token, parses the data.jobs array into
 * the shared AssigCompletedJobList, then rebinds the adapter to that list and toggles the no-data
 * view. The timer is stopped in onPause and when the fragment is hidden. A new timer replaces it
 * whenever polling restarts, because a cancelled Timer cannot be scheduled again.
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
import app.renvarix.com.model.AssigCompletedJob;
import app.renvarix.com.model.AssigCompletedJobList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.adapter.AssigCompletedJobAdapter;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgAssigCompletedJobs extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Current polling timer; null until startTimer first runs, and left cancelled rather than
     * cleared by stopTimer.
     */
    private Timer timer;
    private View view;
    private RecyclerView rv_list;
    private SwipeRefreshLayout swipe_refresh_layout;
    private LinearLayout ll_no_data;
    private AssigCompletedJobAdapter adapter;
    private ApiInterface apiInterface;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the frg_requested_jobs layout, which must contain ll_no_data, swipe_refresh_layout
        // and rv_list for intiUI to find.
        view = inflater.inflate(R.layout.frg_requested_jobs, null);
        return view;
    }

    @Override
    public void intiUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new AssigCompletedJobAdapter(this);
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
        // getUserVisibleHint stays true unless setUserVisibleHint(false) was called. Stopping
        // first cancels a timer from an earlier resume before the field is overwritten, so only
        // one timer polls.
        if (getUserVisibleHint()) {
            stopTimer();
            startTimer();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is false until the view is shown, so hints that arrive earlier only log, and
        // onResume starts the timer later in that case.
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
        // The first run comes after 2 ms, then roughly every 1000 ms, so ten seconds on screen
        // send about ten requests. The task runs on the timer's own thread, and Retrofit's enqueue
        // still delivers the callback on the Android main thread.
        timer.schedule(timerTask, 2, ms);
    }

    public void stopTimer() {
        if (timer != null) {
            // cancel drops all scheduled runs and purge removes them from the timer's queue; a
            // cancelled Timer cannot be reused, which is why startTimer always builds a new one.
            timer.cancel();
            timer.purge();
            Log.d("TIMER", "stopTimer: timer stopped.");
        }
        Log.d("TIMER", "stopTimer: end line");
    }


    private void call_get_requested() {
        // Each call builds a new request with the token UserData holds at that moment, so a
        // changed token is used from the next tick on.
        Call<String> call_accepted_jobs = apiInterface.myAssignedcompletedJobs(String.valueOf(UserData.getInstance().getTOKEN()));

        call_accepted_jobs.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: completed " + response.body());
                Log.d("TAG", "onResponse: completed url " + call.request().url().toString());
                // On an HTTP error the list is not cleared, so the adapter is rebound to the jobs
                // from the last successful parse.
                if (!response.isSuccessful()) {
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(AssigCompletedJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                    return;
                }

                try {
                    JSONObject obj_response = new JSONObject(response.body());
                    boolean status = obj_response.getBoolean("status");
                    String message = obj_response.getString("message");
                    // Cleared before the status check, so a reply with status false empties the
                    // list and the no-data view appears.
                    AssigCompletedJobList.getInstance().clearList();
                    if (status) {
                        JSONObject jnobj_data = obj_response.getJSONObject("data");
                        JSONArray jnobj_jobs = jnobj_data.getJSONArray("jobs");
                        // Every listed key is required, and job_id, service_type and base_type
                        // must parse as ints. Any failure aborts the parse, and the catch shows
                        // the partly filled list.
                        for (int i = 0; i < jnobj_jobs.length(); i++) {
                            JSONObject jobs = jnobj_jobs.getJSONObject(i);
                            int job_id = jobs.getInt("job_id");
                            String jobId = jobs.getString("jobId");
                            String date = jobs.getString("date");
                            String serviceProvider = jobs.getString("serviceProvider");
                            String service = jobs.getString("service");
                            String dateFrom = jobs.getString("dateFrom");
                            String dateTo = jobs.getString("dateTo");
                            String amount = jobs.getString("amount");

                            int service_type = jobs.getInt("service_type");
                            int base_type = jobs.getInt("base_type");

                            AssigCompletedJob obj_job = new AssigCompletedJob(job_id, jobId, date,
                                    serviceProvider, service, dateFrom, dateTo,
                                    amount, service_type, base_type);
                            AssigCompletedJobList.getInstance().add(obj_job);
                        }
                    }
                    // Reached with status true after filling the list, and with status false after
                    // only clearing it.
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(AssigCompletedJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception " + e.getMessage());
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(AssigCompletedJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());

                swipe_refresh_layout.setRefreshing(false);
                adapter.setList(AssigCompletedJobList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    /**
     * Hides the no-data view when the adapter has at least one item, and shows it otherwise.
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
        // A manual pull only fetches; the timer keeps its own schedule alongside it.
        call_get_requested();
    }
}
