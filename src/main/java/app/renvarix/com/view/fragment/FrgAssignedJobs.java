/*
 * Shows the user's assigned jobs in a single-column list and keeps it current by polling the
 * server once a second while the fragment is resumed and visible. A java.util.Timer, started from
 * onResume or setUserVisibleHint, calls call_get_assigned_jobs. Its callback clears the shared
 * AssignedJobList singleton, refills it from the JSON reply and rebinds the adapter. When the
 * server reports no jobs, a labrStatus code picks which registration panel to show instead.
 * showEmptyLayout is the common last step that toggles the empty-state views from the adapter's
 * item count, and onPause or a hidden hint cancels the timer.
 */
package app.renvarix.com.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.renvarix.com.R;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.AssignedJob;
import app.renvarix.com.model.AssignedJobList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.view.ScrServiceProviderRegister;
import app.renvarix.com.view.adapter.AssignedJobAdapter;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnRefreshListener for pull-to-refresh and OnClickListener for the register button
 * only.
 */
public class FrgAssignedJobs extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private ApiInterface apiInterface;
    private View view;
    private RecyclerView rv_sub_category_list;
    private AssignedJobAdapter adapter;
    private LinearLayout ll_no_data;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout ll_vendor,ll_buttons,ll_service_provider_pending,ll_service_provider_rejected,ll_service_provider;
   private Button bt_register_here;
    BottomAppBarClickListner bottomAppBarClickListner;

    /**
     * Holds the current polling timer. stopTimer cancels it but keeps the reference, and
     * startTimer replaces it, because a cancelled Timer cannot be scheduled again.
     */
    public Timer timer;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root takes no layout params from container.
        // The view is kept for the lookups in intiUI.
        view = inflater.inflate(R.layout.frg_favorite_services, null);
        return view;
    }

    @Override
    public void intiUI() {
        // Relies on view having been set by BaseFragmentInflater, since every findViewById below
        // is called on it.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);

        rv_sub_category_list = view.findViewById(R.id.rv_sub_category_list);
        // A span count of 1 makes the grid a single-column list.
        RecyclerView.LayoutManager MyLayoutManager = new GridLayoutManager(getActivity(), 1);
        rv_sub_category_list.setLayoutManager(MyLayoutManager);
        adapter = new AssignedJobAdapter(this);
        rv_sub_category_list.setAdapter(adapter);

        ll_no_data = view.findViewById(R.id.ll_no_data);
        ll_vendor = view.findViewById(R.id.ll_vendor);
        ll_service_provider = view.findViewById(R.id.ll_service_provider);
        ll_service_provider_pending = view.findViewById(R.id.ll_service_provider_pending);
        ll_service_provider_rejected= view.findViewById(R.id.ll_service_provider_rejected);
        ll_buttons=(LinearLayout) view.findViewById(R.id.ll_buttons);
        bt_register_here  = view.findViewById(R.id.bt_register_here);
        // Only this button is registered with onClick, so every click there opens the registration
        // screen.
        bt_register_here.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        // The host activity must implement BottomAppBarClickListner. Any other host fails this
        // cast with a ClassCastException when the fragment attaches.
        bottomAppBarClickListner = (BottomAppBarClickListner)context;
        super.onAttach(context);
    }

    @Override
    public void onRefresh() {
        // A manual pull fetches once on top of the timer's ticks. Every callback path clears the
        // indicator again.
        call_get_assigned_jobs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting runs this after the current message on the view's queue, once the swipe layout
        // is attached. The timer then does the fetching.
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {

                swipeRefreshLayout.setRefreshing(true);
                startTimer();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment is added and its view shown, so hints that
        // arrive earlier neither start nor stop the timer. onResume covers that start.
        if (isVisible()) {
            if (!isVisibleToUser) {   // If we are becoming invisible, then...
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
        // Pairs with the start in onResume, so no new requests are fired while paused. Requests
        // already enqueued still return.
        stopTimer();
    }

    // Polls the assigned jobs once a second
    private void startTimer()
    {
        // Cancelling the earlier timer keeps only one polling task alive when onResume and
        // setUserVisibleHint both call this.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {

            @Override
            public void run() {
                call_get_assigned_jobs();

                Log.d("TIMER","Updating");
            }
    };
        // run() executes on the Timer's background thread and only enqueues a request. The first
        // run is after 2 ms, then every 1000 ms, so runs start at 2, 1002, …, 9002 ms: 10 requests
        // in the first 10 seconds.
        timer.schedule(doAsynchronousTask, 2L, 1000L);
    }

    public void stopTimer()
    {
        if(timer != null){
            timer.cancel();
            // purge drops cancelled tasks from the queue. The field stays non-null, which does no
            // harm because cancelling an already cancelled Timer has no effect.
            timer.purge();
            Log.d("TIMER", "stopTimer: timer stopped.");
        }
        Log.d("TIMER", "stopTimer: end line");
    }
    private void call_get_assigned_jobs()
    {
        // Each call enqueues a fresh request even if the previous tick's request has not returned
        // yet, so replies can overlap.
        apiInterface.myAssignedJobs(String.valueOf(UserData.getInstance().getTOKEN())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: myAssignedJobs "+response.body());
                Log.d("TAG", "onResponse: myAssignedJobs url "+call.request().url().toString());
                // A non-2xx response clears the refresh indicator and returns early, leaving the
                // list and the panels as they were.
                if (!response.isSuccessful()){swipeRefreshLayout.setRefreshing(false);return;}
                try {
                    // Any missing or mistyped key throws here or below. The catch then stops the
                    // refresh indicator and rebinds whatever the shared list holds.
                    JSONObject jsonObject_main = new JSONObject(response.body());
                    boolean status = jsonObject_main.getBoolean("status");
                    String message = jsonObject_main.getString("message");
                    JSONObject object = jsonObject_main.getJSONObject("data");

                    // The shared list is emptied before the status check. A false status therefore
                    // leaves it empty, and showEmptyLayout below sees zero items.
                    AssignedJobList.getInstance().clearList();
                    if (status)
                    {
                        ll_no_data.setVisibility(View.GONE);
                        // Every job field is required. One malformed job aborts the loop with the
                        // list only partly refilled, and the catch rebinds that partial list.
                        JSONArray jsonArray = object.getJSONArray("jobs");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj1 = jsonArray.getJSONObject(i);
                            int id= obj1.getInt("job_id");
                            String jobId = obj1.getString("jobId");
                            String date = obj1.getString("date");
                            String serviceProvider = obj1.getString("serviceProvider");
                            String service = obj1.getString("service");
                            String dateFrom = obj1.getString("dateFrom");
                            String dateTo = obj1.getString("dateTo");
                            String phone = obj1.getString("phone");
                            String jobType = obj1.getString("jobType");
                            String daily_hourly_count = obj1.getString("daily_hourly_count");
                            String dateFromTime = obj1.getString("dateFromTime");
                            String serviceType= obj1.getString("service_type");
                            int basetype= obj1.getInt("base_type");


                            AssignedJob assignedJob = new AssignedJob(id,jobId,date,serviceProvider,service,dateFrom,dateTo,phone,jobType,daily_hourly_count,dateFromTime,serviceType,basetype);
                            AssignedJobList.getInstance().add(assignedJob);
                        }
                        // The registration panels are only changed in the false-status branch, so
                        // here they keep whatever a previous reply left visible.
                        adapter.setList(AssignedJobList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        // ll_no_data was hidden at the top of this branch. showEmptyLayout shows
                        // it again when the jobs array was empty.
                        showEmptyLayout();
                    } else {
                        // A missing labrStatus throws into the catch, which rebinds the list
                        // cleared above and so shows the empty state.
                        int labrStatus=object.getInt("labrStatus");
                        ll_no_data.setVisibility(View.VISIBLE);
                        adapter.setList(AssignedJobList.getInstance().getList());
                        adapter.notifyDataSetChanged();

                        // With the list empty, this makes ll_vendor and ll_no_data visible, and
                        // the switch then overrides those defaults. For example, labrStatus 0
                        // hides ll_no_data and shows the register button while ll_vendor stays
                        // visible. A value outside 0 to 3 matches no case and leaves this
                        // empty-state layout as it is.
                        showEmptyLayout();

                        switch (labrStatus) {
                            case 0:
                                ll_no_data.setVisibility(View.GONE);

                                ll_buttons.setVisibility(View.VISIBLE);
                                ll_service_provider.setVisibility(View.VISIBLE);
                                bt_register_here.setVisibility(View.VISIBLE);
                                ll_service_provider_pending.setVisibility(View.GONE);
                                ll_service_provider_rejected.setVisibility(View.GONE);
                                break;
                            case 1:
                                ll_no_data.setVisibility(View.GONE);

                                ll_service_provider_pending.setVisibility(View.VISIBLE);
                                ll_service_provider_rejected.setVisibility(View.GONE);
                                ll_service_provider.setVisibility(View.GONE);//register
                                bt_register_here.setVisibility(View.GONE);
                                break;
                            case 3:
                                ll_no_data.setVisibility(View.GONE);

                                ll_service_provider_rejected.setVisibility(View.VISIBLE);
                               ll_service_provider.setVisibility(View.GONE);//register
                               bt_register_here.setVisibility(View.GONE);
                              ll_service_provider_pending.setVisibility(View.GONE);
                                break;
                            case 2:
                                ll_vendor.setVisibility(View.VISIBLE);
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_buttons.setVisibility(View.GONE);
                                ll_service_provider.setVisibility(View.GONE);//register
                                bt_register_here.setVisibility(View.GONE);
                                ll_service_provider_pending.setVisibility(View.GONE);
                                ll_service_provider_rejected.setVisibility(View.GONE);
                                break;
                        }
                    }
                    swipeRefreshLayout.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : "+e.getMessage());
                    swipeRefreshLayout.setRefreshing(false);
                    // Shows whatever the shared list holds when parsing stopped: empty if the
                    // error came before the loop, partly filled if it came inside it.
                    adapter.setList(AssignedJobList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    showEmptyLayout();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: "+t.getMessage());
                swipeRefreshLayout.setRefreshing(false);

                // Only onResponse clears the singleton, so after a network failure the jobs from
                // the last good reply stay on screen.
                adapter.setList(AssignedJobList.getInstance().getList());
                adapter.notifyDataSetChanged();
                showEmptyLayout();
            }
        });
    }

    public void showEmptyLayout() {
        Log.d("TAG", "showEmptyLayout: inside show empty layout ");
        // The vendor and no-data views are toggled together from the count of the list last set on
        // the adapter.
        if (adapter.getItemCount() == 0) {
            ll_vendor.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.VISIBLE);
            Log.d("TAG", "showEmptyLayout: if adapter count is equal zero ");

        } else {
            ll_vendor.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.GONE);
            Log.d("TAG", "showEmptyLayout: if adapter count greater than zero");
        }
    }

    public void open_assigned_ongoing()
    {
        // The bottom bar listener is notified with index 2 before the fragment swap.
        bottomAppBarClickListner.onBottomAppBarClicked(2);
        Fragment fragment = new FrgMyAssignedJobs();
        FragmentManager fragmentManager=getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle data = new Bundle();
        // The new fragment receives tab_value set to ASS_REJECTED in its arguments.
        data.putString("tab_value","ASS_REJECTED");
        fragment.setArguments(data);

        // The replace is committed without addToBackStack, so this transaction adds no back-stack
        // entry.
        fragmentTransaction.replace(R.id.homePageFrameLayout,fragment);
        fragmentTransaction.commit();
    }


    @Override
    public void onClick(View v)
    {
        // The clicked view is not checked because only bt_register_here uses this listener.
        CustomIntent.startActivity(getActivity(), ScrServiceProviderRegister.class, false);

    }
}
