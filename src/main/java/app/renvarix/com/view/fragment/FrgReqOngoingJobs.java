/*
 * Shows the user's ongoing jobs in a one-column list and keeps it current by reloading from the
 * server on a swipe, on every resume, and once a second from a Timer while the page is visible.
 * intiUI must run before anything else, because it creates the API client, the views and the
 * adapter that every load uses. Each load goes through call_get_requested, which parses the reply
 * into the shared ReqOngoingJobList singleton, passes that list to the adapter and toggles the
 * empty view through setEmpltyLayout. Polling starts on resume or when the page becomes visible,
 * and stops on pause or when the page is hidden.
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
import app.renvarix.com.model.ReqOngoingJob;
import app.renvarix.com.model.ReqOngoingJobList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.adapter.ReqOngoingJobAdapter;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgReqOngoingJobs extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private View view;
    private RecyclerView rv_list;
    private ApiInterface apiInterface;
    private ReqOngoingJobAdapter adapter;
    private LinearLayout ll_no_data;
    private SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Polling timer. startTimer replaces it with a new one each time, because a cancelled Timer
     * cannot schedule again. After stopTimer it still points at the cancelled timer.
     */
    private Timer timer;


    @Override
    public View BaseFragmentInflater(LayoutInflater inflator, ViewGroup container, Bundle savedinsStance) {
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied.
        // The requested-jobs page uses the same layout file.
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
        // A grid with one span lays the rows out as a single vertical column.
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new ReqOngoingJobAdapter(this);
        rv_list.setAdapter(adapter);
        // No list has been set yet, so this shows nothing; the first rows come from the load
        // posted in onResume.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Posted to the view's queue so the spinner and the first load run after the pending
        // layout pass. Polling restarts here when the fragment is the one shown to the user.
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                call_get_requested();
            }
        });
        // Calling stopTimer first keeps an earlier timer from running beside the new one. Together
        // with the posted load, the timer's first run about 2 ms later means each resume sends two
        // requests close together.
        if (getUserVisibleHint()) {
            stopTimer();
            startTimer();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached and shown, so a hint that arrives before
        // then changes nothing, and onResume starts polling instead.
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
    public void onPause() {
        super.onPause();
        // Polling stops on pause. Resuming restarts it while the fragment is the one shown.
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
        // Fixed-delay schedule: the first run comes after 2 ms, and each later run comes about
        // 1000 ms after the previous one started. The task runs on the Timer's own thread and only
        // enqueues a request, so a reply that takes 3 s overlaps with about three newer requests,
        // and whichever reply arrives last sets the list.
        timer.schedule(timerTask, 2, 1000);
    }


    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // purge drops the cancelled task from the queue. A repeated cancel has no effect, so
            // stopTimer can run twice in a row, for example on a hidden page followed by a pause.
            timer.purge();
            Log.d("TIMER", "stopTimer: timer stopped.");
        }
        Log.d("TIMER", "stopTimer: end line");
    }

    public void call_get_requested() {
        // The request carries the session token from UserData, converted to text.
        Call<String> call = apiInterface.ongoingJobs(String.valueOf(UserData.getInstance().getTOKEN()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {


                Log.d("TAG", "c: ongoing " + response.body());
                Log.d("TAG", "onResponse: ongoing url " + call.request().url().toString());

                // A non-2xx reply leaves the list and the empty view as they were and stops the spinner.
                if (!response.isSuccessful()) {
                    swipe_refresh_layout.setRefreshing(false);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    // The value is discarded, but the call still makes "message" a required key.
                    // Because both lookups run before clearList, a reply missing "status" or
                    // "message" goes to the catch with the previous jobs still in the singleton,
                    // and those jobs stay on screen.
                    jsonObject.getString("message");

                    // Cleared before parsing, so a false status ends with an empty list and the
                    // empty view. If parsing throws later, the entries parsed so far are shown.
                    ReqOngoingJobList.getInstance().clearList();
                    if (status) {

                        // The data.jobs path is read only when status is true. If it is missing,
                        // the exception comes after clearList, so the catch hands the adapter an
                        // empty list and the empty view appears.
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("jobs");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            // Every key is required. One entry with a missing or non-numeric field
                            // drops it and the entries after it. getString also accepts numbers and returns
                            // their text.
                            int job_id = obj.getInt("job_id");
                            String jobId = obj.getString("jobId");
                            int labourid = obj.getInt("labourid");
                            String date = obj.getString("date");
                            String serviceProvider = obj.getString("serviceProvider");
                            String service = obj.getString("service");
                            String dateFrom = obj.getString("dateFrom");
                            String dateFromTime = obj.getString("dateFromTime");
                            String dateTo = obj.getString("dateTo");
                            String start_date = obj.getString("start_date");
                            int flag = obj.getInt("flag");
                            int flag3 = obj.getInt("flag3");
                            String difference = obj.getString("difference");
                            long millisecond = obj.getLong("millisecond");
                            String currentDate = obj.getString("currentDate");
                            String time = obj.getString("StartTime");
                            String end_datetime = obj.getString("end_datetime");
                            String phone = obj.getString("phone");
                            int jobType = obj.getInt("jobType");
                            int serviceType = obj.getInt("service_type");
                            String latitudePickup = obj.getString("latitude_pickup");
                            String longitudePickup = obj.getString("longitude_pickup");
                            String latitudeDropoff = obj.getString("latitude_dropoff");
                            String longitudeDropoff = obj.getString("longitude_dropoff");
                            int baseType = obj.getInt("base_type");
                            String job_start_flag = obj.getString("job_start_flag");
                            // Only the exact text "0" turns the timer off. For example, "0.0",
                            // "00" or " 0" all give true, while a JSON number 0 comes back from
                            // getString as "0" and gives false.
                            boolean isTimerON = !difference.equals("0") ? true : false;

                            ReqOngoingJob requestedJob = new ReqOngoingJob(
                                    job_id, jobId, labourid, date, serviceProvider, service, dateFrom,
                                    dateFromTime, dateTo, start_date, flag, flag3, difference, millisecond, currentDate, time, end_datetime, phone,
                                    jobType, serviceType, latitudePickup, longitudePickup, latitudeDropoff,
                                    longitudeDropoff, baseType, job_start_flag,isTimerON
                            );
                            // Entries are appended to the singleton in the order the reply lists
                            // them.
                            ReqOngoingJobList.getInstance().add(requestedJob);

                        }
                    }

                    // On success the adapter is updated after every entry has been parsed.
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(ReqOngoingJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    // Runs after setList, so the item count it reads reflects the new list.
                    setEmpltyLayout();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                    swipe_refresh_layout.setRefreshing(false);
                    // Shows whatever the singleton holds: the previous jobs if parsing failed
                    // before clearList, or the entries parsed before the failing one otherwise.
                    adapter.setList(ReqOngoingJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                Log.d("TAG", "onFailure: " + t.getMessage());
                swipe_refresh_layout.setRefreshing(false);
                // A network failure or a cancelled call leaves the singleton untouched, so the
                // adapter gets the list from the last load again.
                adapter.setList(ReqOngoingJobList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();

            }
        });

    }

    /**
     * Shows ll_no_data only when the adapter reports zero rows. Each load path calls it after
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
        // The swipe layout shows its spinner itself; every response path of call_get_requested
        // hides it again.
        call_get_requested();
    }


}
