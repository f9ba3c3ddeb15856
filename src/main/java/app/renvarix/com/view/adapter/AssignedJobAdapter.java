/*
 * Lists jobs assigned to the worker, each with accept, reject and call buttons. Accept opens a
 * yes/no dialog, or for service type "3" a dialog asking for hours that first sends updateEndDate
 * and only on success goes on to acceptJob. Reject confirms and then sends rejectJob. Each reply
 * is parsed as JSON with "status" and "message": a true status removes the row at the bound
 * position and asks the fragment to show its empty state, while a false one shows the server
 * message as a toast. A CustomDialog progress indicator is open for the duration of each request.
 */
package app.renvarix.com.view.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.AssignedJob;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.fragment.FrgAssignedJobs;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignedJobAdapter extends RecyclerView.Adapter<AssignedJobAdapter.RequestedJObViewwHolder> {

    /**
     * Holds the very list object the fragment passed in, so the removals done after accept or
     * reject also change the caller's list.
     */
    private ArrayList<AssignedJob> list = new ArrayList<>();
    private FrgAssignedJobs context;
    /**
     * Assigned in onCreateViewHolder, not the constructor; the call_ methods depend on at least
     * one row having been created, which holds because their only triggers are buttons inside
     * rows.
     */
    private ApiInterface apiInterface;

    public AssignedJobAdapter(FrgAssignedJobs context) {
        this.context = context;
    }

    public void setList(ArrayList<AssignedJob> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RequestedJObViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_assigned_job, parent, false);

        // Runs for every new view holder, so each creation replaces the field with a fresh service
        // from the shared RetrofitBase instance.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        return new RequestedJObViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestedJObViewwHolder holder, @SuppressLint("RecyclerView") int position) {

        final AssignedJob model = list.get(position);

        holder.tv_job_id_date.setText(model.getJobId() + " | " + model.getDate());
        holder.tv_service_provider.setText("Customer ID : " + model.getServiceProvider());
        holder.tv_service.setText("Services : " + model.getService());
        // Packs start date, start time and the daily/hourly count into one line, in the form "Job
        // Date : <date>, <time> | <count>".
        holder.tv_date.setText("Job Date : " + model.getDateFrom() + ", " + model.getDateFromTime() + " | " + model.getDaily_hourly_count());

        holder.bt_accept.setTag(model);
        holder.bt_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AssignedJob model = (AssignedJob) view.getTag();

                // Service type is compared as a string, so only exactly "3" takes the hours
                // dialog; every other value gets the plain yes/no confirmation.
                if (model.getService_type().equals("3")) {
                    // The position captured at bind time is later used as the index to remove once
                    // the server confirms.
                    show_accept_job_Dialog_for_ServiceType3(model.getJob_id(), position);
                } else {
                    show_accept_job_Dialog("Do you want to accept the Job?", "Accept Job!", model.getJob_id(), position);
                }

            }
        });

        holder.bt_reject.setTag(model);
        holder.bt_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssignedJob model = (AssignedJob) view.getTag();
                // The reject flow takes the same bind-time position, used as the index of the row
                // to remove when the rejection succeeds.
                show_reject_job_Dialog("Do you really want to reject the Job?", "Reject Job!", model.getJob_id(), position);
            }
        });

        holder.bt_call.setTag(model);
        holder.bt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssignedJob model = (AssignedJob) view.getTag();

                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and the user still has to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + model.getPhone()));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RequestedJObViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_job_id_date, tv_service_provider, tv_job_date, tv_service, tv_date;
        Button bt_accept, bt_reject, bt_call;

        public RequestedJObViewwHolder(@NonNull View itemView) {
            super(itemView);

            tv_job_id_date = itemView.findViewById(R.id.tv_job_id_date);
            tv_service_provider = itemView.findViewById(R.id.tv_service_provider);
            tv_job_date = itemView.findViewById(R.id.tv_job_date);
            tv_service = itemView.findViewById(R.id.tv_service);
            tv_date = itemView.findViewById(R.id.tv_date);
            bt_accept = itemView.findViewById(R.id.bt_accept);
            bt_reject = itemView.findViewById(R.id.bt_reject);
            bt_call = itemView.findViewById(R.id.bt_call);
        }
    }

    /**
     * Sends acceptJob for the job and, on a true status, removes the row, refreshes the list, lets
     * the fragment show its empty state, dismisses the confirmation dialog and calls the
     * fragment's open_assigned_ongoing. It is reached directly from the yes/no dialog and, for
     * service type "3", after a successful updateEndDate.
     */
    public void call_accept_job(final Dialog dialog, int job_id, int position) {

        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        // The id goes out as a string, so job 42 is sent as "42".
        apiInterface.acceptJob("" + job_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                Log.d("TAG", "onResponse: accept Job : " + response.body());
                Log.d("TAG", "onResponse: accept Job url : " + call.request().url().toString());
                // Closing the progress dialog first means it goes away on every reply path,
                // including the early return and parse errors.
                CustomDialog.closeDialog(context.getActivity());
                // A non-2xx reply returns silently, which leaves the confirmation dialog open so
                // the user can tap Yes again.
                if (!response.isSuccessful()) {
                    return;
                }

                try {

                    // If the body is not a JSON object, or lacks either key, a JSONException is
                    // thrown; it is caught below and only logged, so the user sees nothing and the
                    // dialog stays up.
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {
                        // If position is past the end of the list, remove throws and the catch
                        // skips every remaining step, so the dialog stays open and the fragment
                        // callbacks are not made.
                        try {
                            list.remove(position);
                            // A full refresh rebinds every row, so remaining rows get new
                            // listeners carrying their shifted positions; with 3 rows and position
                            // 0 removed, the old row 2 is rebound as position 1.
                            notifyDataSetChanged();

                            context.showEmptyLayout();
                            dialog.dismiss();
                            context.open_assigned_ongoing();
                        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                            Log.d("TAG", "onResponse: " + indexOutOfBoundsException.getMessage());
                        }
                    } else {
                        // A false status keeps the dialog open and shows the server's message; the
                        // "" + prefix turns a JSON null into the text "null" rather than failing.
                        CustomToast.showToast(context.getActivity(), "" + message);
                    }
                } catch (JSONException exception) {
                    Log.d("TAG", "onResponse: JSON Exception : " + exception.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                Log.d("TAG", "onFailure: accept Job " + t.getMessage());
                CustomDialog.closeDialog(context.getActivity());
            }
        });
    }

    /**
     * Two-step accept: sends updateEndDate with the hours text exactly as typed, and only when
     * that reply has a true status does it call call_accept_job, which opens its own progress
     * dialog and does the row removal. A false status shows the server message and never reaches
     * acceptJob.
     */
    public void call_accept_job_for_service_type3(final Dialog dialog, int job_id, String hours, int position) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.updateEndDate("" + job_id, hours).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                Log.d("TAG", "onResponse: call_accept_job_for_service_type3 : " + response.body());
                Log.d("TAG", "onResponse: call_accept_job_for_service_type3 url : " + call.request().url().toString());
                // The first progress dialog closes here, before call_accept_job opens a second one
                // for the acceptJob request.
                CustomDialog.closeDialog(context.getActivity());
                if (!response.isSuccessful()) {
                    return;
                }

                try {

                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {
                        try {

                            call_accept_job(dialog, job_id, position);

                        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                            Log.d("TAG", "onResponse: " + indexOutOfBoundsException.getMessage());
                        }
                    } else {
                        CustomToast.showToast(context.getActivity(), "" + message);
                    }
                } catch (JSONException exception) {
                    Log.d("TAG", "onResponse: JSON Exception : " + exception.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                Log.d("TAG", "onFailure: call_accept_job_for_service_type3 " + t.getMessage());
                CustomDialog.closeDialog(context.getActivity());
            }
        });
    }

    /**
     * Sends rejectJob and, on a true status, removes the row, refreshes the list and lets the
     * fragment show its empty state. Unlike accept, a non-2xx reply and a network failure both
     * show a retry toast; there is no dialog to dismiss because the confirmation was closed before
     * this call.
     */
    public void call_reject_job(int job_id, int position) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.rejectJob("" + job_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                Log.d("TAG", "onResponse: reject Job : " + response.body());
                Log.d("TAG", "onResponse: reject Job url : " + call.request().url().toString());
                CustomDialog.closeDialog(context.getActivity());
                if (!response.isSuccessful()) {
                    CustomToast.showToast(context.getActivity(), "Could not reject the job, please try again");
                    return;
                }

                try {

                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    if (status) {
                        list.remove(position);
                        notifyDataSetChanged();

                        context.showEmptyLayout();
                    } else {
                        CustomToast.showToast(context.getActivity(), "" + message);
                    }
                } catch (JSONException exception) {
                    Log.d("TAG", "onResponse: JSON Exception : " + exception.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                Log.d("TAG", "onFailure: reject Job " + t.getMessage());
                CustomDialog.closeDialog(context.getActivity());
                CustomToast.showToast(context.getActivity(), "Could not reject the job, please try again");
            }
        });
    }

    /**
     * Builds a yes/no dialog from the dlg_logout layout with the given title and text. No only
     * dismisses; Yes passes this dialog to call_accept_job, so the dialog closes only after the
     * server confirms the accept.
     */
    private void show_accept_job_Dialog(String text, String title, int job_id, int position) {
        Dialog dialog = new Dialog(context.getActivity());
        dialog.setContentView(R.layout.dlg_logout);
        // A transparent window background together with a full-screen layout lets the inflated
        // layout draw its own shape across the whole screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvText = dialog.findViewById(R.id.tv_text);

        tvTitle.setText("" + title);
        tvText.setText("" + text);

        Button btNo = dialog.findViewById(R.id.bt_no);
        Button btYes = dialog.findViewById(R.id.bt_yes);
        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call_accept_job(dialog, job_id, position);
            }
        });
        // Back press or an outside touch dismisses the dialog without sending any request.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Shows the hours dialog used for service type "3"; the close label dismisses it, and submit
     * hands the typed hours to call_accept_job_for_service_type3 along with this dialog.
     */
    private void show_accept_job_Dialog_for_ServiceType3(int job_id, int position) {
        Dialog dialog = new Dialog(context.getActivity());
        dialog.setContentView(R.layout.dlg_accept_service_type3_job);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tvClose = dialog.findViewById(R.id.tv_close);
        EditText et_number_of_hours = dialog.findViewById(R.id.et_number_of_hours);

        Button btSubmit = dialog.findViewById(R.id.bt_submit);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so any non-empty text, such as "0" or "abc", is sent
                // as the hours value unchanged.
                if (TextUtils.isEmpty(et_number_of_hours.getText().toString())) {
                    CustomToast.showToast(context.getActivity(), "Please enter number of hours");
                } else {
                    call_accept_job_for_service_type3(dialog, job_id, et_number_of_hours.getText().toString(), position);
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Builds the same yes/no dialog as accept but wired to rejection; No only dismisses.
     */
    private void show_reject_job_Dialog(String text, String title, int job_id, int position) {
        Dialog dialog = new Dialog(context.getActivity());
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvText = dialog.findViewById(R.id.tv_text);

        tvTitle.setText("" + title);
        tvText.setText("" + text);

        Button btNo = dialog.findViewById(R.id.bt_no);
        Button btYes = dialog.findViewById(R.id.bt_yes);
        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request is sent, so a failed rejection leaves
                // no dialog to retry from and the user has to tap Reject on the row again.
                dialog.dismiss();
                call_reject_job(job_id, position);
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }
}
