/*
 * Drives the customer's list of ongoing jobs inside FrgReqOngoingJobs, turning each ReqOngoingJob
 * into a row whose layout depends on base_type: a timed layout with START/END, a running
 * chronometer and an extend button, or a pickup layout with tracking and call buttons. Start and
 * complete both go through a confirmation dialog and then an asynchronous Retrofit call; a
 * successful start records the server start date, sets the job's flag to 1 and rebinds every row.
 * A successful completion asks the fragment to reload and opens the completed-job screen.
 * Extending takes three steps: fetch the maximum hours, pick a count in a spinner dialog, then
 * submit it. setList must supply the data and reset the shared timing state before rows are bound.
 */
package app.renvarix.com.view.adapter;

import android.app.Dialog;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.ReqOngoingJob;
import app.renvarix.com.places.MyGeoCoder;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.DateToTimeStamp;
import app.renvarix.com.view.ScrCompletedJobDetailsForCustomer;
import app.renvarix.com.view.ScrMapTrackLabour;
import app.renvarix.com.view.fragment.FrgReqOngoingJobs;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter plus the confirmation, extension and network helpers its row buttons call into; all UI
 * work happens on the main thread through bind calls and Retrofit callbacks.
 */
public class ReqOngoingJobAdapter extends RecyclerView.Adapter<ReqOngoingJobAdapter.RequestedJObViewwHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private ArrayList<ReqOngoingJob> list = new ArrayList<>();
    /**
     * Host fragment; supplies the activity for inflating, dialogs and resources, starts intents,
     * and is asked to reload after a job is completed.
     */
    private FrgReqOngoingJobs context;
    /**
     * Created once in the constructor and reused for every request made from the rows.
     */
    private ApiInterface apiInterface;
    // Device uptime when the current list was handed over, used to advance the server time it carries.
    private long listLoadedAt = SystemClock.elapsedRealtime();
    // Server start dates of jobs started from this screen since the list was loaded, keyed by job id.
    private final HashMap<Integer, String> startDates = new HashMap<>();

    public ReqOngoingJobAdapter(FrgReqOngoingJobs context) {
        this.context = context;
        this.apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and does not notify the adapter
     * itself, so the caller has to trigger the redraw. Resetting listLoadedAt restarts the offset
     * added to the list's server time. Clearing startDates stops start dates recorded for the
     * previous list from overriding the ones the new list carries.
     */
    public void setList(ArrayList<ReqOngoingJob> list) {
        this.list = list;
        this.listLoadedAt = SystemClock.elapsedRealtime();
        this.startDates.clear();
    }

    @NonNull
    @Override
    public RequestedJObViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_req_ongoing_job, parent, false);
        return new RequestedJObViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RequestedJObViewwHolder holder, int position) {
        final ReqOngoingJob requestedJob = list.get(position);
        // A non-recyclable holder is never handed to another position, so a running chronometer
        // and its listeners stay with the job they were bound for; RecyclerView inflates fresh
        // holders instead.
        holder.setIsRecyclable(false);
        holder.tv_job_id_date.setText("" + requestedJob.getJobId() + " | " + requestedJob.getDate());
        holder.tv_service_provider.setText("Service Provider : " + requestedJob.getServiceProvider());
        holder.tv_service.setText("Services : " + requestedJob.getService());
        Log.d("TAG", "onBindViewHolder: inside it : ");


        Log.d("TAG", "onBindViewHolder: StartTime : " + requestedJob.getStartTime());
        // Any base_type other than 1 gets the timed-job layout; base_type 1 takes the
        // pickup/tracker branch further down.
        if (requestedJob.getBase_type() != 1) {

            holder.ll_timer_thing.setVisibility(View.VISIBLE);
            holder.ll_tracker.setVisibility(View.GONE);
            holder.tv_pick_up_location.setVisibility(View.GONE);

            // Flag 0 means the job has not been started: no timer, and the scheduled date from
            // getDateFrom/getDateFromTime is shown.
            if (requestedJob.getFlag() == 0) {   // job not started yet
                holder.bt_extend.setVisibility(View.GONE);
                holder.cv_time.setVisibility(View.GONE);
                holder.chronometer.setVisibility(View.GONE);
                holder.tv_start_job_time.setVisibility(View.VISIBLE);
                if (requestedJob.getFlag() == 0) {

                    holder.tv_start_job_time.setText("Job Date : " + requestedJob.getDateFrom() + " | " + "" + requestedJob.getDateFromTime());
                } else {

                    holder.tv_start_job_time.setText("Job Date : " + "" + requestedJob.getStart_date() + " | " + "" + requestedJob.getStartTime());


                }

                // A non-zero flag3 enables START and the call button; tracking is also offered
                // only when job_start_flag is exactly "YES".
                if (requestedJob.getFlag3() != 0) {

                    holder.bt_start.setVisibility(View.VISIBLE);
                    if (requestedJob.getJob_start_flag().equals("YES")) {
                        holder.bt_track_labour2.setVisibility(View.VISIBLE);
                    } else {
                        holder.bt_track_labour2.setVisibility(View.GONE);

                    }
                    holder.bt_call2.setVisibility(View.VISIBLE);
                } else {
                    holder.bt_start.setVisibility(View.GONE);
                    holder.bt_track_labour2.setVisibility(View.GONE);
                    holder.bt_call2.setVisibility(View.GONE);
                }


                // The same button later reads END in red once the flag is 1, so both text and
                // background have to be reset on every bind.
                holder.bt_start.setText("START");
                holder.bt_start.setBackground(context.getResources().getDrawable(R.drawable.button_background_green));

            } else if (requestedJob.getFlag() == 1) {   // after click on start how the ui look
                holder.bt_call2.setVisibility(View.GONE);
                holder.bt_call.setVisibility(View.GONE);
                holder.cv_time.setVisibility(View.VISIBLE);
                holder.chronometer.setVisibility(View.VISIBLE);
                holder.tv_start_job_time.setVisibility(View.VISIBLE);
                holder.bt_track_labour2.setVisibility(View.GONE);

                holder.tv_start_job_time.setText("Job Started at: " + requestedJob.getStart_date() + " | " + "" + requestedJob.getStartTime());

                holder.bt_start.setText("END");
                holder.bt_start.setBackground(context.getResources().getDrawable(R.drawable.button_background_red));

                if (requestedJob.isRunning() && requestedJob.getFlag() == 1) {
                    holder.cv_time.setVisibility(View.VISIBLE);
                    holder.chronometer.setVisibility(View.VISIBLE);

                    Log.d("TAG", ": job is running : ");

                    Log.d("TAG", "onBindViewHolder: server time : " + requestedJob.getCurrentDate());
                    Log.d("TAG", "onBindViewHolder: started job time : " + requestedJob.getStart_date());
                    Log.d("TAG", "onBindViewHolder: started end job : " + requestedJob.getEnd_datetime());
                    // Prefers the start date returned by a start call made on this screen, because
                    // the list's own start date predates that call until setList brings fresh
                    // data.
                    String started_date = startDates.containsKey(requestedJob.getJob_id()) ? startDates.get(requestedJob.getJob_id()) : requestedJob.getStart_date();
                    long job_started_date_time = DateToTimeStamp.getDateInMillis(started_date);
                    Log.d("TAG", "onBindViewHolder: job_started_date_time millis: " + job_started_date_time);
                    // Estimates the server's current time as the server time sent with the list
                    // plus device uptime elapsed since setList. Example: if getCurrentDate parses
                    // to T and the list was loaded 90 s ago, the result is T + 90000 ms. Uptime
                    // keeps counting across device clock changes, which makes it suitable for this
                    // offset.
                    long current_server_date_time = DateToTimeStamp.getDateInMillis(requestedJob.getCurrentDate()) + (SystemClock.elapsedRealtime() - listLoadedAt);
                    Log.d("TAG", "onBindViewHolder: current_server_date_time millis: " + current_server_date_time);
                    // Elapsed running time of the job. Example: started 10:00:00 and estimated
                    // server time 10:05:00 gives 300000 ms, which the chronometer then shows as
                    // 05:00.
                    long calculated_time = current_server_date_time - job_started_date_time;
                    Log.d("TAG", "onBindViewHolder: calculated_time " + calculated_time);
                    // The second argument is the elapsed duration, not a start instant;
                    // startChronometer subtracts it from the current uptime to set the base.
                    startChronometer(holder, calculated_time, current_server_date_time);
                    requestedJob.setRunning(true);


                    // Remaining time, with integer division truncating at each unit. Example: end
                    // 11:00, estimated now 10:35 gives 1500 s, then 25 min, 0 h and 0 days. That
                    // falls under 30, so the extend button appears.
                    long endjobtimeinmillis = DateToTimeStamp.getDateInMillis(requestedJob.getEnd_datetime());
                    long seconds_left = (endjobtimeinmillis - current_server_date_time) / 1000;
                    long minutes_left = seconds_left / 60;
                    long hours_left = minutes_left / 60;
                    long days_left = hours_left / 24;

                    Log.d("TAG", "onBindViewHolder: seconds : " + seconds_left + " minutes : " + minutes_left + " hours : " + hours_left + " days : " + days_left);
                    // offer extending once 30 minutes or less remain
                    if (minutes_left <= 30) {
                        holder.ll_timer_thing.setWeightSum(3f);
                        holder.bt_extend.setVisibility(View.VISIBLE);

                    } else {
                        holder.ll_timer_thing.setWeightSum(2f);
                        holder.bt_extend.setVisibility(View.GONE);
                    }
                }


            }

        } else {

            // Pickup-style job (base_type 1): no timer row, and the tracker row appears only when
            // flag3 is exactly 1.
            holder.ll_timer_thing.setVisibility(View.GONE);
            if (requestedJob.getFlag3() == 1) {
                holder.ll_tracker.setVisibility(View.VISIBLE);

            } else {
                holder.ll_tracker.setVisibility(View.GONE);

            }
            holder.tv_start_job_time.setVisibility(View.VISIBLE);
            holder.tv_pick_up_location.setVisibility(View.VISIBLE);

            // The address is looked up again from the pickup coordinates on every bind, since
            // neither the adapter nor the holder stores the geocoder's result.
            holder.tv_pick_up_location.setText(MyGeoCoder.getAddressfromGeocoder(String.valueOf(requestedJob.getLatitude_pickup()), String.valueOf(requestedJob.getLongitude_pickup()), context.getActivity()));
            holder.tv_start_job_time.setText("Date : " + requestedJob.getStart_date() + " | " + "" + requestedJob.getStartTime());

        }


        // Each button carries the bound job as its tag so its listener can read the job back from
        // the clicked view.
        holder.bt_start.setTag(requestedJob);
        holder.bt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqOngoingJob temp = (ReqOngoingJob) v.getTag();
                // The click reads the flag at click time from the same object that was tagged.
                // Once call_start_job_api sets the flag to 1, the next click on this button goes
                // to completion instead.
                if (requestedJob.getFlag() == 0) {
                    // The position is the one captured at bind time; call_start_job_api later uses
                    // it to index the list.
                    showStartJobDialog("Do you want to start the job?", "Start Job!", holder, temp.getJob_id(), position);
                } else {
                    showStopJobDialog("Do you want to complete the job?", "Complete Job!", temp.getJob_id(), position, temp.getService());
                }
            }
        });

        holder.bt_extend.setTag(requestedJob);
        holder.bt_extend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqOngoingJob temp = (ReqOngoingJob) v.getTag();
                // Passes this row's holder along so the whole extend flow stays tied to the job
                // that was clicked.
                call_extend_api(holder, temp.getJob_id());
            }
        });

        holder.bt_call.setTag(requestedJob);
        holder.bt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqOngoingJob temp = (ReqOngoingJob) v.getTag();
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The same code serves bt_call2, which appears in the
                // not-started layout.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + temp.getPhone()));
                context.startActivity(intent);
            }
        });

        holder.bt_call2.setTag(requestedJob);
        holder.bt_call2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqOngoingJob temp = (ReqOngoingJob) v.getTag();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + temp.getPhone()));
                context.startActivity(intent);
            }
        });

        holder.bt_track_labour.setTag(requestedJob);
        holder.bt_track_labour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqOngoingJob temp = (ReqOngoingJob) v.getTag();
                // The tracking screen receives the labour id under the key "labor_id";
                // bt_track_labour2 below launches it the same way.
                Intent intent = new Intent(context.getActivity(), ScrMapTrackLabour.class);
                intent.putExtra("labor_id", temp.getLabourid());
                context.startActivity(intent);
            }
        });

        holder.bt_track_labour2.setTag(requestedJob);
        holder.bt_track_labour2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqOngoingJob temp = (ReqOngoingJob) v.getTag();
                Intent intent = new Intent(context.getActivity(), ScrMapTrackLabour.class);
                intent.putExtra("labor_id", temp.getLabourid());
                context.startActivity(intent);
            }
        });


        // onChronometerTick reads the job back from this tag.
        holder.chronometer.setTag(requestedJob);

    }

    /**
     * Chronometer shows elapsedRealtime minus base. Setting base to now minus the elapsed duration
     * makes it display the job's running time. Example: uptime 1000000 and elapsed 300000 give
     * base 700000, so it shows 05:00 and keeps counting.
     */
    public void startChronometer(RequestedJObViewwHolder holder, long job_started_time, long current_time) {
        Log.d("TAG", "startChronometer: started_job_time : " + job_started_time);
        Log.d("TAG", "startChronometer: tic time : " + SystemClock.elapsedRealtime());
        holder.chronometer.setVisibility(View.VISIBLE);
        long diff = SystemClock.elapsedRealtime() - job_started_time;
        Log.d("TAG", "startChronometer: ");
        holder.chronometer.setBase(diff);

        holder.chronometer.start();
    }

    /**
     * Used right after the server confirms a start, so the display begins at 00:00 from this
     * moment.
     */
    public void startChronometerOnclickingofStart(RequestedJObViewwHolder holder) {

        Log.d("TAG", "startChronometer: startChronometerOnclickingofStart tic time : " + SystemClock.elapsedRealtime());
        Log.d("TAG", "startChronometer: startChronometerOnclickingofStart device Current time :  " + DateToTimeStamp.getDeviceTime());
        Log.d("TAG", "startChronometer: startChronometerOnclickingofStart device Current time in millis :  " + DateToTimeStamp.getTimeInMillis(DateToTimeStamp.getDeviceTime()));
        holder.chronometer.setVisibility(View.VISIBLE);
        holder.chronometer.setBase(SystemClock.elapsedRealtime());
        holder.chronometer.start();

    }

    /**
     * Sets the display back to 00:00 without stopping the chronometer; position must be a valid
     * index because list.get is called.
     */
    public void resetChronometer(RequestedJObViewwHolder holder, int position) {
        ReqOngoingJob requestedJob = list.get(position);
        holder.chronometer.setBase(SystemClock.elapsedRealtime());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows a blocking progress dialog, then sends the start request asynchronously; Retrofit on
     * Android delivers the callbacks on the main thread. A successful body is expected to be JSON
     * with status, message and data.time.start_date.
     */
    public void call_start_job_api(final RequestedJObViewwHolder holder, final int jobId, final int postition) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.clickStartJob(String.valueOf(jobId)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Closed before anything else so the progress dialog goes away whatever the
                // outcome; a non-2xx response does nothing further.
                CustomDialog.closeDialog(context.getActivity());
                Log.d("TAG", "onResponse: call_start_job_api " + response.body());
                Log.d("TAG", "onResponse: call_start_job_api url " + call.request().url().toString());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        if (status) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("time");
                            String start_date = jsonObject2.getString("start_date");
                            // Recorded so later binds measure elapsed time from the server's start
                            // time rather than the list's older value. setList clears the entry.
                            startDates.put(jobId, start_date);
                            Log.d("TAG", "onResponse: start job api ke start me");
                            // Updates the visible row at once, before the rebind triggered by
                            // notifyDataSetChanged below.
                            holder.ll_timer_thing.setWeightSum(2f);
                            holder.cv_time.setVisibility(View.VISIBLE);
                            holder.chronometer.setVisibility(View.VISIBLE);
                            holder.bt_start.setText("END");
                            holder.bt_start.setBackground(context.getResources().getDrawable(R.drawable.button_background_red));
                            startChronometerOnclickingofStart(holder);
                            ReqOngoingJob requestedJob = list.get(postition);
                            requestedJob.setRunning(true);
                            // Stores uptime in nanoseconds, not milliseconds.
                            requestedJob.setMillisecond(SystemClock.elapsedRealtimeNanos());
                            // The flag and running state must be set before notifyDataSetChanged,
                            // so the rebind takes the flag 1 branch and computes the chronometer
                            // from the stored start date.
                            requestedJob.setFlag(1);
                            Snackbar snackbar = Snackbar.make(context.getActivity().findViewById(android.R.id.content), "Job has started", Snackbar.LENGTH_LONG);
                            View sbView = snackbar.getView();
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            // Forces the snackbar message text to white; the same styling is used
                            // after completion.
                            textView.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                            snackbar.show();
                            notifyDataSetChanged();
                            Log.d("TAG", "onResponse: end job api ke start me");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends the stored user token together with the job id. pos is accepted but the success path
     * does not use it.
     */
    public void call_complete_job_api(final int pos, final int job_id, final String service) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.clickCompleteJob(String.valueOf(UserData.getInstance().getTOKEN()), job_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d("TAG", "onResponse: call_complete_job_api " + response.body());
                Log.d("TAG", "onResponse: call_complete_job_api url " + call.request().url().toString());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        if (status) {
                            // Asks the fragment to fetch its list again, then confirms with a
                            // snackbar and opens the customer's completed-job screen with the job
                            // id and service as extras.
                            context.call_get_requested();
                            Snackbar snackbar = Snackbar.make(context.getActivity().findViewById(android.R.id.content), "Job marked as completed", Snackbar.LENGTH_LONG);
                            View sbView = snackbar.getView();
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                            snackbar.show();
                            Intent intent = new Intent(context.getActivity(), ScrCompletedJobDetailsForCustomer.class);
                            intent.putExtra("job_id", job_id);
                            intent.putExtra("service", service);
                            context.startActivity(intent);

                        } else {
                            // A false status shows the server's message; the concatenation turns a
                            // null message into the text "null" instead of failing.
                            CustomToast.showToast(context.getActivity(), message + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Builds a full-screen confirmation from the dlg_logout layout with a transparent background.
     * Only Yes reaches the start call; No, back or an outside tap just dismiss it.
     */
    private void showStartJobDialog(String message, String title, RequestedJObViewwHolder holder, int job_id, int postition) {
        final Dialog dialog = new Dialog(context.getActivity());
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);
        tv_title.setText("" + title);
        tv_text.setText("" + message);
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
                dialog.dismiss();
                call_start_job_api(holder, job_id, postition);
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Same dialog construction as the start confirmation, on the same layout; Yes forwards the job
     * id and service to call_complete_job_api.
     */
    private void showStopJobDialog(String message, String title, int job_id, int position, String service) {
        final Dialog dialog = new Dialog(context.getActivity());
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);
        tv_title.setText("" + title);
        tv_text.setText("" + message);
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
                dialog.dismiss();
                call_complete_job_api(position, job_id, service);
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The request carries no job id; the job id and holder are only carried through to the hour
     * picker. A successful response supplies the maximum hour count in data.number.
     */
    public void call_extend_api(final RequestedJObViewwHolder holder, final int job_id) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.extendHours().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d("TAG", "onResponse: call_extend_api " + response.body());
                Log.d("TAG", "onResponse: call_extend_api url " + call.request().url().toString());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        if (status) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            int max_extend_hours = jsonObject1.getInt("number");

                            show_extend_dialoge(max_extend_hours, holder, job_id);

                        } else {
                            CustomToast.showToast(context.getActivity(), message + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d("TAG", "onFailure: call_extend_api : " + t.getMessage());
            }
        });


    }


    /**
     * Builds the hour picker: index 0 holds a prompt, and indices 1..max_hours hold
     * "1".."max_hours". Example: max_hours 3 gives ["Select number of hours", "1", "2", "3"]. With
     * 0 or a negative value only the prompt exists, so submitting always fails validation.
     */
    private void show_extend_dialoge(int max_hours, final RequestedJObViewwHolder holder, final int job_id) {

        final Dialog dialog = new Dialog(context.getActivity());
        dialog.setContentView(R.layout.dlg_extend_job);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        TextView tv_close = dialog.findViewById(R.id.tv_close);
        Button bt_submit = dialog.findViewById(R.id.bt_submit);
        AppCompatSpinner sp_number_of_hours = dialog.findViewById(R.id.sp_number_of_hours);
        final ArrayList<String> temp = new ArrayList<>();
        int count = 1;
        temp.add(0, "Select number of hours");
        // count always equals i here, so each item's text matches its index.
        for (int i = 1; i <= max_hours; i++) {
            temp.add(i, count + "");
            count++;
        }

        // Uses a custom row layout and tells ArrayAdapter which TextView inside that row receives
        // each string.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context.getActivity(), R.layout.item_custom_spinner, R.id.tv_fucking_text, temp);
        sp_number_of_hours.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 0 is the prompt, so it is rejected with a toast and the dialog stays
                // open.
                if (sp_number_of_hours.getSelectedItemPosition() == 0) {
                    CustomToast.showToast(context.getActivity(), "Please select number of hours.");
                } else {
                    // The chosen string, such as "2", is sent as the hour count; the dialog closes
                    // once the request has been enqueued.
                    call_submitExtend(job_id, sp_number_of_hours.getSelectedItem().toString());
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Reports the outcome only through a toast. The list is not reloaded, so the row's end time
     * and extend button stay as they are until setList brings new data.
     */
    public void call_submitExtend(int job_id, String selectedItem) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.submitExtend(job_id, selectedItem).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d("TAG", "onResponse: call_submitExtend " + response.body());
                Log.d("TAG", "onResponse: call_submitExtend url " + call.request().url().toString());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        if (status) {


                            CustomToast.showToast(context.getActivity(), "Your request has been submitted.");

                        } else {
                            CustomToast.showToast(context.getActivity(), message + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d("TAG", "onFailure: call_submitExtend : " + t.getMessage());
            }
        });
    }

    /**
     * Holds one row's views, looked up once in the constructor, and listens to that row's
     * chronometer ticks.
     */
    class RequestedJObViewwHolder extends RecyclerView.ViewHolder implements Chronometer.OnChronometerTickListener {

        TextView tv_job_id_date;
        TextView tv_service_provider;
        TextView tv_service;
        TextView tv_start_job_time;
        TextView tv_pick_up_location;
        CardView cv_time;
        Button bt_start;
        Button bt_extend;
        Chronometer chronometer;
        LinearLayout ll_timer_thing;
        Button bt_track_labour2;
        LinearLayout ll_tracker;
        Button bt_call;
        Button bt_call2;
        Button bt_track_labour;

        public RequestedJObViewwHolder(@NonNull View itemView) {
            super(itemView);

            tv_job_id_date = itemView.findViewById(R.id.tv_job_id_date);
            tv_service_provider = itemView.findViewById(R.id.tv_service_provider);
            tv_service = itemView.findViewById(R.id.tv_service);
            tv_start_job_time = itemView.findViewById(R.id.tv_start_job_time);
            tv_pick_up_location = itemView.findViewById(R.id.tv_pick_up_location);
            cv_time = itemView.findViewById(R.id.cv_time);
            bt_start = itemView.findViewById(R.id.bt_start);
            bt_extend = itemView.findViewById(R.id.bt_extend);
            chronometer = itemView.findViewById(R.id.chronometer);
            // Registers the holder itself, so every tick of this row's chronometer reaches
            // onChronometerTick below.
            chronometer.setOnChronometerTickListener(RequestedJObViewwHolder.this);
            ll_timer_thing = itemView.findViewById(R.id.ll_timer_thing);
            bt_track_labour2 = itemView.findViewById(R.id.bt_track_labour2);
            ll_tracker = itemView.findViewById(R.id.ll_tracker);
            bt_call = itemView.findViewById(R.id.bt_call);
            bt_call2 = itemView.findViewById(R.id.bt_call2);
            bt_track_labour = itemView.findViewById(R.id.bt_track_labour);
        }

        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // On each tick the job bound to this chronometer is read back from its tag; nothing
            // more is done with it here.
            ReqOngoingJob temp = (ReqOngoingJob) chronometer.getTag();
        }
    }
}
