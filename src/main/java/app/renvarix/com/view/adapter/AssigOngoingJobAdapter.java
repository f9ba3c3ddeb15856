/*
 * Shows the fragment's list of assigned, ongoing jobs as cards and lets the worker act on each
 * one: call the customer, open map directions, start or complete the job, and accept or reject a
 * requested extension. onBindViewHolder picks each card's layout from two model values: base_type
 * (1 gives a pickup/dropoff card with a Start/End button, anything else gives a running-time
 * counter) and flag (1 means the job has started). A button tap goes through a confirm dialog or
 * straight to one of the call_* methods. Each of these posts a Retrofit request and parses the
 * string body as JSON with a boolean status and a message. On success it either changes an item in
 * the shared list and calls notifyDataSetChanged, or it opens a completed-job screen. The list,
 * the host fragment and the ApiInterface are shared by all rows, and no rows appear until setList
 * has supplied data and the caller has refreshed the adapter.
 */
package app.renvarix.com.view.adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.AssigOngoingJob;
import app.renvarix.com.places.MyGeoCoder;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.trackingservice.LocationMonitorService2;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DateToTimeStamp;
import app.renvarix.com.view.ScrCompletedJobDetailsForLabour;
import app.renvarix.com.view.ScrCompletedJobDetailsForLabourVehicle;
import app.renvarix.com.view.fragment.FrgAssigOngoingJobs;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssigOngoingJobAdapter extends RecyclerView.Adapter<AssigOngoingJobAdapter.RequestedJObViewwHolder> {

    private static final String TAG = "TAG";

    /**
     * Host fragment. Its Activity is used for inflating, dialogs, snackbars, the geocoder and
     * system services, and the fragment itself starts activities. Several callbacks call
     * getActivity() on it after a network round trip, when it may no longer be attached.
     */
    private FrgAssigOngoingJobs context;
    /**
     * Built once per adapter from the shared Retrofit instance and used by all four job requests.
     */
    private ApiInterface apiInterface;
    /**
     * Starts empty, so getItemCount returns 0 until setList runs. The API callbacks later change
     * items of this same list, looked up by position.
     */
    private ArrayList<AssigOngoingJob> list = new ArrayList<>();

    public AssigOngoingJobAdapter(FrgAssigOngoingJobs context) {
        this.context = context;
        this.apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Keeps the caller's list object itself, not a copy, and does not notify, so the caller must
     * trigger a refresh. Later changes to that list by either side are seen by both.
     */
    public void setList(ArrayList<AssigOngoingJob> list) {
        this.list = list;
    }

    /**
     * Holds the row's views, looked up once per inflated row. A card shows either the counter
     * block (ll_counter with the chronometer) or the location text with ll_buttons, plus
     * ll_buttons_extend while an extension is pending.
     */
    class RequestedJObViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_job_id_date, tv_service_provider, tv_job_date, tv_service, tv_pick_up, tv_job_not_started;
        CardView cv_time;
        Chronometer chronometer;
        LinearLayout ll_counter, ll_buttons, ll_buttons_extend;
        Button bt_start, bt_call, bt_track_customer, bt_extend, bt_reject;
        TextView tv_extension_hour;

        public RequestedJObViewwHolder(@NonNull View itemView) {
            super(itemView);
            tv_job_id_date = itemView.findViewById(R.id.tv_job_id_date);
            tv_service_provider = itemView.findViewById(R.id.tv_service_provider);
            tv_job_date = itemView.findViewById(R.id.tv_job_date);
            tv_service = itemView.findViewById(R.id.tv_service);
            tv_pick_up = itemView.findViewById(R.id.tv_pick_up);
            tv_job_not_started = itemView.findViewById(R.id.tv_job_not_started);
            cv_time = itemView.findViewById(R.id.cv_time);
            chronometer = itemView.findViewById(R.id.chronometer);
            ll_counter = itemView.findViewById(R.id.ll_counter);
            ll_buttons = itemView.findViewById(R.id.ll_buttons);
            ll_buttons_extend = itemView.findViewById(R.id.ll_buttons_extend);
            bt_start = itemView.findViewById(R.id.bt_start);
            bt_call = itemView.findViewById(R.id.bt_call);
            bt_track_customer = itemView.findViewById(R.id.bt_track_customer);
            bt_extend = itemView.findViewById(R.id.bt_extend);
            bt_reject = itemView.findViewById(R.id.bt_reject);
            tv_extension_hour = itemView.findViewById(R.id.tv_extension_hour);
        }
    }

    @NonNull
    @Override
    public RequestedJObViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's layout params without attaching the view, as RecyclerView requires;
        // the fragment's Activity supplies the inflater.
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_assing_ongoing_job, parent, false);
        return new RequestedJObViewwHolder(view);
    }

    /**
     * Fills one card from list[position] and wires its five buttons. The layout depends only on
     * base_type, flag and flag4. For example, base_type 2, flag 1, flag4 0 shows the chronometer
     * and hides the location text, both button rows and the extension row.
     */
    @Override
    public void onBindViewHolder(@NonNull RequestedJObViewwHolder holder, @SuppressLint("RecyclerView") int position) {

        AssigOngoingJob requestedJob = list.get(position);
        // Stops this holder from being reused, so it is dropped when it scrolls away and a fresh
        // one is bound on return. A running chronometer and its listeners are therefore never
        // handed to another position.
        holder.setIsRecyclable(false);

        // Header reads jobId, a spaced bar, then the date; a jobId of 42 gives "42 | " followed by
        // the date.
        holder.tv_job_id_date.setText(requestedJob.getJobId() + " " + "|" + " " + requestedJob.getDate());
        holder.tv_service_provider.setText("Customer ID : " + requestedJob.getServiceProvider());
        holder.tv_service.setText("Services : " + requestedJob.getService());

        // The unit label depends on the card kind and the count. base_type 1 always gets "Km".
        // Otherwise jobType "1" gives Day/Days and any other jobType gives hr/hrs, with the plural
        // used only when the count parses above 1. So count "3" with jobType "1" gives "... | 3
        // Days", and count "1" with jobType "2" gives "... | 1 hr".
        try {
            if (requestedJob.getBase_type() != 1) {
                // getJobType() must be non-null, since equals is called on it.
                if (requestedJob.getJobType().equals("1")) {
                    if (Integer.parseInt(requestedJob.getDaily_hourly_count()) > 1) {
                        holder.tv_job_date.setText("Job Date" + " " + ":" + " " + requestedJob.getDateFrom() + ", " + requestedJob.getDateFromTime() + " " + "|" + " " + requestedJob.getDaily_hourly_count() + " " + "Days");
                    } else {
                        holder.tv_job_date.setText("Job Date" + " " + ":" + " " + requestedJob.getDateFrom() + ", " + requestedJob.getDateFromTime() + " " + "|" + " " + requestedJob.getDaily_hourly_count() + " " + "Day");
                    }
                } else {
                    if (Integer.parseInt(requestedJob.getDaily_hourly_count()) > 1) {
                        holder.tv_job_date.setText("Job Date" + " " + ":" + " " + requestedJob.getDateFrom() + ", " + requestedJob.getDateFromTime() + " " + "|" + " " + requestedJob.getDaily_hourly_count() + " " + "hrs");
                    } else {
                        holder.tv_job_date.setText("Job Date" + " " + ":" + " " + requestedJob.getDateFrom() + ", " + requestedJob.getDateFromTime() + " " + "|" + " " + requestedJob.getDaily_hourly_count() + " " + "hr");
                    }
                }
            } else {
                holder.tv_job_date.setText("Job Date" + " " + ":" + " " + requestedJob.getDateFrom() + ", " + requestedJob.getDateFromTime() + " " + "|" + " " + requestedJob.getDaily_hourly_count() + " " + "Km");
            }
        } catch (NumberFormatException e) {
            Log.d(TAG, "onBindViewHolder: number format exception : " + e.getMessage());
        }

        // Any base_type other than 1 shows progress as elapsed time rather than locations, and its
        // whole ll_buttons row is hidden once started.
        if (requestedJob.getBase_type() != 1) {
            holder.tv_pick_up.setVisibility(View.GONE);
            holder.ll_counter.setVisibility(View.VISIBLE);
            holder.ll_buttons.setVisibility(View.GONE);

            // flag 1 marks a started job. Its elapsed time comes from two server-supplied dates,
            // not from the device clock, so the counter does not depend on the phone's own date
            // setting.
            if (requestedJob.getFlag() == 1) {
                holder.chronometer.setVisibility(View.VISIBLE);
                holder.tv_job_not_started.setVisibility(View.GONE);

                long job_started_date_time = DateToTimeStamp.getDateInMillis(requestedJob.getStart_date());
                Log.d(TAG, "onBindViewHolder: job_started_date_time millis: " + job_started_date_time);

                long current_server_date_time = DateToTimeStamp.getDateInMillis(requestedJob.getCurrentDate());
                Log.d(TAG, "onBindViewHolder: current_server_date_time millis: " + current_server_date_time);

                // Elapsed milliseconds between start and the server's current time; a start 1 h 30
                // min earlier yields 5,400,000.
                long calculated_time = current_server_date_time - job_started_date_time;
                Log.d(TAG, "onBindViewHolder: calculated_time " + calculated_time);

                // Recomputed on every bind, so each rebind (for example after
                // notifyDataSetChanged) resets the counter from the server values held in the
                // model.
                startChronometer(holder, calculated_time);
                // Set on each bind of a started job.
                requestedJob.setRunning(true);

                // flag4 1 means an extension request is waiting. The row holding bt_extend and
                // bt_reject appears with the requested hours; a value of 2 reads "You have
                // received job extension of 2 Hr".
                if (requestedJob.getFlag4() == 1) {
                    holder.ll_buttons_extend.setVisibility(View.VISIBLE);
                    holder.tv_extension_hour.setText("You have received job extension of " + requestedJob.getRequested_extended_hour() + " Hr");
                } else {
                    holder.ll_buttons_extend.setVisibility(View.GONE);
                }
            } else {
                // Not started: a not-started label replaces the chronometer, and ll_buttons
                // appears with track shown and bt_start hidden. A card of this kind therefore
                // offers no Start button.
                holder.tv_job_not_started.setVisibility(View.VISIBLE);
                holder.chronometer.setVisibility(View.GONE);
                holder.ll_buttons.setVisibility(View.VISIBLE);
                holder.bt_track_customer.setVisibility(View.VISIBLE);
                holder.bt_start.setVisibility(View.GONE);
            }
        } else {
            // base_type 1 card: shows a location line and the action buttons instead of the
            // counter.
            holder.tv_pick_up.setVisibility(View.VISIBLE);
            holder.ll_counter.setVisibility(View.GONE);
            holder.ll_buttons.setVisibility(View.VISIBLE);

            // Started job: the text shows the dropoff address, and bt_start becomes a red End
            // button that leads to the complete dialog. Call and track are hidden in this state.
            if (requestedJob.getFlag() == 1) {
                // PUT IT DROP OFF
                holder.tv_pick_up.setText("Dropoff Location : " + MyGeoCoder.getAddressfromGeocoder(String.valueOf(requestedJob.getLatitude_dropoff()), String.valueOf(requestedJob.getLongitude_dropoff()), context.getActivity()));
                holder.bt_start.setBackground(context.getResources().getDrawable(R.drawable.button_background_red));
                holder.bt_start.setText("End");
                holder.bt_call.setVisibility(View.GONE);
                holder.bt_track_customer.setVisibility(View.GONE);


                // Same extension handling as the counter card, so both card kinds can accept or
                // reject an extension while running.
                if (requestedJob.getFlag4() == 1) {
                    holder.ll_buttons_extend.setVisibility(View.VISIBLE);
                    holder.tv_extension_hour.setText("You have received job extension of " + requestedJob.getRequested_extended_hour() + " Hr");
                } else {
                    holder.ll_buttons_extend.setVisibility(View.GONE);
                }
            } else {
                // PUT IT PICKUP
                holder.tv_pick_up.setText("Pickup Location : " + MyGeoCoder.getAddressfromGeocoder(String.valueOf(requestedJob.getLatitude_pickup()), String.valueOf(requestedJob.getLongitude_pickup()), context.getActivity()));
                // Not started (any flag other than 1): the pickup address, a green Start button,
                // and call and track are all shown. The flow is pickup first, then End after a
                // successful start call.
                holder.bt_start.setBackground(context.getResources().getDrawable(R.drawable.button_background_green));
                holder.bt_start.setText("Start");
                holder.bt_call.setVisibility(View.VISIBLE);
                holder.bt_start.setVisibility(View.VISIBLE);
                holder.bt_track_customer.setVisibility(View.VISIBLE);
            }

        }

        Log.d(TAG, ": job is running : ");
        Log.d(TAG, "onBindViewHolder: started job time : " + requestedJob.getStart_date());
        Log.d(TAG, "onBindViewHolder: server time : " + requestedJob.getCurrentDate());

        // Each button carries its job as a view tag, and each listener reads the job back from the
        // clicked view. The position is captured at bind time and later used to find the list item
        // to update.
        holder.bt_call.setTag(requestedJob);
        holder.bt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssigOngoingJob requestedJob = (AssigOngoingJob) v.getTag();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call
                // and needs no call permission.
                intent.setData(Uri.parse("tel:" + requestedJob.getPhone()));
                context.startActivity(intent);
            }
        });

        holder.bt_track_customer.setTag(requestedJob);
        holder.bt_track_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AssigOngoingJob requestedJob = (AssigOngoingJob) v.getTag();

                // Builds a Google Maps directions link. The empty path segment yields "/maps/dir/"
                // with a trailing slash, api=1 is what the Maps URLs format expects, and
                // destination is the customer's "lat,lng". For example, 12.97 and 77.59 become
                // "12.97,77.59" before query encoding.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https")
                        .authority("www.google.com")
                        .appendPath("maps")
                        .appendPath("dir")
                        .appendPath("")
                        .appendQueryParameter("api", "1")
                        .appendQueryParameter("destination", (requestedJob.getCustomer_latitude() + "," + requestedJob.getCustomer_longitude()));
                String url = builder.build().toString();
                Log.d("Directions", url);
                // ACTION_VIEW lets whichever installed app handles the https link open it, such as
                // the Maps app or a browser.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            }
        });

        holder.bt_start.setTag(requestedJob);
        holder.bt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssigOngoingJob requestedJob = (AssigOngoingJob) v.getTag();

                // flag 0 opens the start dialog and any other flag opens the complete dialog.
                // bt_start is hidden on every non-base_type-1 card, so only base_type 1 cards
                // reach this listener.
                if (requestedJob.getFlag() == 0) {

                    showStartJobDialog("Do you want to start the job?", "Start Job!", holder, requestedJob.getJob_id(), position, requestedJob.getBase_type());
                } else {
                    showStopJobDialog("Do you want to complete the job?", "Complete Job!", requestedJob.getJob_id(), position, requestedJob.getService(), requestedJob.getBase_type());
                }
            }
        });

        holder.bt_extend.setTag(requestedJob);
        holder.bt_extend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssigOngoingJob requestedJob = (AssigOngoingJob) v.getTag();
                // Accept and reject go straight to the API with no confirm dialog; each shows its
                // own progress dialog.
                call_accept_extend(position, requestedJob.getJob_id(), requestedJob);
            }
        });

        holder.bt_reject.setTag(requestedJob);
        holder.bt_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssigOngoingJob requestedJob = (AssigOngoingJob) v.getTag();
                call_reject_extend(position, requestedJob.getJob_id(), requestedJob);
            }
        });
    }

    /**
     * Chronometer displays elapsedRealtime() minus its base. Setting the base to now minus the
     * already elapsed time makes it continue from that value: with started_job_time 5,400,000 it
     * reads 1:30:00 at once and keeps counting. The parameter is a duration, not a start
     * timestamp; a negative duration puts the base ahead of now and the display below zero.
     */
    public void startChronometer(RequestedJObViewwHolder holder, long started_job_time) {
        Log.d(TAG, "startChronometer: started_job_time : " + started_job_time);
        Log.d(TAG, "startChronometer: tic time : " + SystemClock.elapsedRealtime());
        holder.chronometer.setVisibility(View.VISIBLE);
        long tick = SystemClock.elapsedRealtime() - started_job_time;
        Log.d(TAG, "startChronometer: ");
        holder.chronometer.setBase(tick);
        holder.chronometer.start();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Confirm dialog built on the dlg_logout layout, which supplies tv_title, tv_text, bt_no and
     * bt_yes. It fills the screen in full-screen mode over a transparent background. No, a back
     * press or an outside tap only dismisses; Yes leads to the start request.
     */
    private void showStartJobDialog(String message, String title, RequestedJObViewwHolder holder, int job_id, int position, int base_type) {
        final Dialog dialog = new Dialog(context.getActivity());
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);

        // Concatenating with "" turns a null title or message into the text "null" instead of
        // passing null to setText.
        tv_title.setText("" + title);
        tv_text.setText("" + message);

        Button bt_No = dialog.findViewById(R.id.bt_no);
        Button bt_yes = dialog.findViewById(R.id.bt_yes);

        bt_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first; call_start_job_api then shows its own "Please Wait..." progress
                // dialog.
                dialog.dismiss();

                // LocationMonitorService2 is checked and stopped before the start request is sent,
                // not after it succeeds, so it stays stopped even if the request fails.
                if (isMyServiceRunning(LocationMonitorService2.class)) {
                    Log.d(TAG, "onResponse: service is running");
                    stopService();
                } else {
                    Log.d(TAG, "onResponse: service is stopped");
                }

                call_start_job_api(holder, job_id, position, base_type);

            }
        });

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Same dialog setup as showStartJobDialog. Yes passes the service name and base_type on to
     * call_complete_job_api, which uses them to choose and fill the completed-job screen.
     */
    private void showStopJobDialog(String message, String title, int job_id, int position, String service, int base_type) {
        final Dialog dialog = new Dialog(context.getActivity());
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);

        tv_title.setText("" + title);
        tv_text.setText("" + message);

        Button bt_No = dialog.findViewById(R.id.bt_no);
        Button bt_yes = dialog.findViewById(R.id.bt_yes);

        bt_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call_complete_job_api(position, job_id, service, base_type);
            }
        });

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Sends the job id as a string to clickStartJob. The progress dialog closes on every outcome;
     * a non-2xx reply then returns silently, and status false changes nothing. On status true the
     * body must also hold data.time.start_date, otherwise a JSONException skips the list update.
     * Success sets flag 1 on the list item and rebinds every row, so a base_type 1 card turns into
     * its End/dropoff form.
     */
    public void call_start_job_api(RequestedJObViewwHolder holder, int job_id, int position, int base_type) {

        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.clickStartJob(String.valueOf(job_id)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d(TAG, "onResponse: call_start_job_api " + response.body());
                Log.d(TAG, "onResponse: call_start_job_api url " + call.request().url().toString());

                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (status) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject time = data.getJSONObject("time");
                        String start_date = time.getString("start_date");
                        Log.d(TAG, "onResponse: start job api ke start me");
                        // Returns if the fragment has lost its Activity while the request was in
                        // flight, since the snackbar and geocoder below need it; the item then
                        // keeps its old flag.
                        if (context.getActivity() == null) {
                            return;
                        }
                        // The Snackbar attaches to the Activity's content view, and its message
                        // view is found by the material library's snackbar_text id and recoloured
                        // white.
                        Snackbar snackbar1 = Snackbar.make(context.getActivity().findViewById(android.R.id.content), "Job has started", Snackbar.LENGTH_LONG);
                        TextView tv = snackbar1.getView().findViewById(R.id.snackbar_text);
                        tv.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                        snackbar1.show();
                        // Looked up by the position captured at bind time, so this assumes the
                        // list has not been reordered or shortened while the request ran.
                        AssigOngoingJob assigOngoingJob = list.get(position);
                        assigOngoingJob.setFlag(1);

                        // Writes the dropoff text straight to this holder; notifyDataSetChanged
                        // then rebinds rows from the updated list item.
                        holder.tv_pick_up.setText("Dropoff Location : " + MyGeoCoder.getAddressfromGeocoder(String.valueOf(assigOngoingJob.getLatitude_dropoff()), String.valueOf(assigOngoingJob.getLongitude_dropoff()), context.getActivity()));

                        notifyDataSetChanged();
                        Log.d(TAG, "onResponse: end job api ke start me");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "onResponse: JSON Exception : " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends the stored user token and the job id. On status true it shows a snackbar and opens the
     * completed-job screen chosen by base_type: 1 goes to ScrCompletedJobDetailsForLabourVehicle,
     * and any other value goes to ScrCompletedJobDetailsForLabour. job_id is passed as an int
     * extra and service as a String extra. The list itself is not changed.
     */
    public void call_complete_job_api(int position, int job_id, String service, int base_type) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.clickCompleteJob(String.valueOf(UserData.getInstance().getTOKEN()), job_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d(TAG, "onResponse: call_complete_job_api " + response.body());
                Log.d(TAG, "onResponse: call_complete_job_api url " + call.request().url().toString());

                // Non-2xx replies end here with only the progress dialog closed and no message to
                // the user.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (status) {
                        Snackbar snackbar1 = Snackbar.make(context.getActivity().findViewById(android.R.id.content), "Job marked as completed", Snackbar.LENGTH_LONG);
                        TextView tv = snackbar1.getView().findViewById(R.id.snackbar_text);
                        tv.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                        snackbar1.show();

                        if (base_type != 1) {
                            Intent intent = new Intent(context.getActivity(), ScrCompletedJobDetailsForLabour.class);
                            intent.putExtra("job_id", job_id);
                            intent.putExtra("service", service);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context.getActivity(), ScrCompletedJobDetailsForLabourVehicle.class);
                            intent.putExtra("job_id", job_id);
                            intent.putExtra("service", service);
                            context.startActivity(intent);
                        }

                    } else {
                        // On status false the server's message is shown as a toast; appending ""
                        // shows "null" if that message is null.
                        CustomToast.showToast(context.getActivity(), message + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Posts the job id to acceptExtend. On status true it clears flag4 on the list item, so the
     * rebind hides the extension row while the job keeps running. On status false the server
     * message is toasted; non-2xx replies and JSON errors change nothing.
     */
    public void call_accept_extend(int position, int job_id, AssigOngoingJob requestedJob) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.acceptExtend(job_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d(TAG, "onResponse: call_accept_extend " + response.body());
                Log.d(TAG, "onResponse: call_accept_extend url " + call.request().url().toString());

                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (status) {
                        Snackbar snackbar1 = Snackbar.make(context.getActivity().findViewById(android.R.id.content), "Job Extended", Snackbar.LENGTH_LONG);
                        TextView tv = snackbar1.getView().findViewById(R.id.snackbar_text);
                        tv.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                        snackbar1.show();
                        AssigOngoingJob assigOngoingJob = list.get(position);
                        // Clearing flag4 locally is what hides the extension row; the row stays
                        // hidden until fresh data with flag4 1 is supplied through setList.
                        assigOngoingJob.setFlag4(0);
                        notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(context.getActivity(), message + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Same flow as call_accept_extend but against rejectExtend. Success also sets flag4 to 0, so
     * accept and reject differ only in the server call and the snackbar text.
     */
    public void call_reject_extend(int position, int job_id, AssigOngoingJob requestedJob) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.rejectExtend(job_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d(TAG, "onResponse: call_reject_extend " + response.body());
                Log.d(TAG, "onResponse: call_reject_extend url " + call.request().url().toString());

                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    if (status) {
                        Snackbar snackbar1 = Snackbar.make(context.getActivity().findViewById(android.R.id.content), "Job rejected", Snackbar.LENGTH_LONG);
                        TextView tv = snackbar1.getView().findViewById(R.id.snackbar_text);
                        tv.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                        snackbar1.show();
                        AssigOngoingJob assigOngoingJob = list.get(position);
                        // The job's own flag is untouched, so a started job stays started after
                        // the extension is refused.
                        assigOngoingJob.setFlag4(0);
                        notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(context.getActivity(), message + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Stops LocationMonitorService2 through the fragment's Activity, and fails with a
     * NullPointerException if the fragment has no Activity.
     */
    public void stopService() {
        Log.d(TAG, "stopService: ");
        Intent stopIntent = new Intent(context.getActivity(), LocationMonitorService2.class);
        Objects.requireNonNull(context.getActivity()).stopService(stopIntent);
    }

    /**
     * Scans the services reported by ActivityManager, where Integer.MAX_VALUE asks for all of
     * them, and matches on the fully qualified class name, returning at the first match. Newer
     * Android releases report only the caller's own services here, which still covers this app's
     * own service.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
