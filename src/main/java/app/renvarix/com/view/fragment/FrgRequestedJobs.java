/*
 * Shows the user's requested jobs in a one-column list, refreshed on a swipe, on every resume and
 * by a one-second Timer while the page is visible. intiUI builds the API client, the views and the
 * adapter that every later call uses, so it must run first. call_get_requested parses each reply
 * into a local list and copies that list into the shared RequestedJobList singleton only when the
 * whole reply has parsed. It then passes the singleton's list to the adapter and updates the empty
 * view. Polling stops on pause, on detach and when the page is hidden.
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
import app.renvarix.com.model.RequestedJob;
import app.renvarix.com.model.RequestedJobList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.adapter.RequestJobAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgRequestedJobs extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private View view;
    private RecyclerView rv_list;
    private ApiInterface apiInterface;
    private RequestJobAdapter adapter;
    private LinearLayout ll_no_data;
    private SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Current polling timer. After stopTimer it keeps its cancelled instance until startTimer
     * creates a new one.
     */
    private Timer timer;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflator, ViewGroup container, Bundle savedinsStance) {
        // Shares the frg_requested_jobs layout with the ongoing-jobs page, so the ids looked up in
        // intiUI must exist there.
        view = inflator.inflate(R.layout.frg_requested_jobs, null);
        return view;
    }

    @Override
    public void intiUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        ll_no_data = view.findViewById(R.id.ll_no_data);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setColorSchemeResources(R.color.swprefresh1,
                R.color.swprefresh2,
                R.color.swprefresh3);

        rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new RequestJobAdapter(this);
        rv_list.setAdapter(adapter);
        // The adapter has no list yet. The first rows arrive from the load posted in onResume.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so the spinner and the first load run after layout. Polling restarts here when this
        // page is the visible one, and otherwise starts from setUserVisibleHint.
        if (getUserVisibleHint()) {
            stopTimer();
            startTimer();
        }
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                call_get_requested();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false before the view is attached and shown, so an early hint does
        // nothing and onResume starts polling instead.
        if (isVisible()) {
            if (!isVisibleToUser)   // Not visible
            {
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
    public void onDetach() {
        super.onDetach();

        // Stops polling once the fragment leaves its activity. If onPause has already stopped the
        // timer, this only cancels it again, which has no effect.
        stopTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    private void startTimer() {
        //set a new Timer
        timer = new Timer();

        //schedule the timer, after the first 2ms the TimerTask will run every 1000ms
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                call_get_requested();
                Log.d("TIMER", "Updating");
            }
        };
        // Fixed delay: the first run after 2 ms, then about every 1000 ms from the previous start.
        // Each run only enqueues a request, so slow replies overlap, and the last one to arrive
        // wins.
        timer.schedule(timerTask, 2, 1000);
    }


    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // Removes the cancelled task from the queue. A repeated cancel has no effect.
            timer.purge();
            Log.d("TIMER", "stopTimer: timer stopped.");
        }
        Log.d("TIMER", "stopTimer: end line");
    }

    private void call_get_requested() {
        // Sends the session token from UserData, as text, to the requested-jobs endpoint.
        Call<String> call = apiInterface.myRequestedJobs(String.valueOf(UserData.getInstance().getTOKEN()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {


                Log.d("TAG", "onResponse: requested " + response.body());
                Log.d("TAG", "onResponse: requested url " + call.request().url().toString());

                // A non-2xx reply only stops the spinner.
                if (!response.isSuccessful()) {
                    swipe_refresh_layout.setRefreshing(false);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Both keys are required. If either is missing, the reply jumps to the catch
                    // before the singleton is touched, so the previous jobs stay on screen.
                    boolean status = jsonObject.getBoolean("status");
                    jsonObject.getString("message");

                    // Local buffer, so a failure in the middle of the array leaves the singleton
                    // holding the last good list. For example, in a reply of 5 jobs where the 3rd
                    // lacks "phone", none of the 5 are shown and the previous list stays.
                    List<RequestedJob> parsed = new ArrayList<>();
                    if (status) {

                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("jobs");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            int job_id = obj.getInt("job_id");
                            String jobId = obj.getString("jobId");
                            String date = obj.getString("date");
                            String serviceProvider = obj.getString("serviceProvider");
                            String service = obj.getString("service");
                            String dateFrom = obj.getString("dateFrom");
                            String dateTo = obj.getString("dateTo");
                            String phone = obj.getString("phone");
                            // jobType and service_type are kept as text here. getString also
                            // returns a JSON number's text, so either form is accepted.
                            String jobType = obj.getString("jobType");
                            String daily_hourly_count = obj.getString("daily_hourly_count");
                            String dateFromTime = obj.getString("dateFromTime");
                            String serviceType = obj.getString("service_type");
                            int baseType = obj.getInt("base_type");
                            RequestedJob requestedJob = new RequestedJob(
                                    job_id, jobId, date, serviceProvider, service, dateFrom, dateTo, phone,
                                    jobType, daily_hourly_count, dateFromTime, serviceType,baseType
                            );
                            parsed.add(requestedJob);

                        }
                    }

                    // Cleared only after a full parse, so a false status shows the empty view.
                    RequestedJobList.getInstance().clearList();
                    for (RequestedJob job : parsed) {
                        RequestedJobList.getInstance().add(job);
                    }

                    swipe_refresh_layout.setRefreshing(false);
                    // The adapter is given the singleton's list only after the copy loop, so it
                    // never sees a partly filled list.
                    adapter.setList(RequestedJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();

                } catch (JSONException e) {
                    e.printStackTrace();
                    swipe_refresh_layout.setRefreshing(false);
                    // The singleton was not changed on this path, so the adapter shows the last
                    // successfully parsed list again.
                    adapter.setList(RequestedJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                Log.d("TAG", "onFailure: " + t.getMessage());
                swipe_refresh_layout.setRefreshing(false);
                // A network failure or a cancelled call re-shows the last good list and stops the
                // spinner.
                adapter.setList(RequestedJobList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();

            }
        });

    }

    /**
     * ll_no_data is shown only when the adapter reports zero rows, so it must be called after
     * setList.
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
        // The layout shows the spinner itself on a swipe, and each response path hides it.
        call_get_requested();
    }
}
