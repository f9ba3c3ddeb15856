/*
 * Lists a customer's requested jobs in a fragment, with buttons to call the provider or cancel the
 * job. Each row is bound from a RequestedJob, which is kept on both buttons' tags. The call button
 * opens the dialer. The cancel button opens a confirmation dialog that, on yes, calls cancelJob.
 * cancelJob posts the job id through the Retrofit ApiInterface and, when the JSON reply has status
 * true, removes the row and asks FrgRequestedJobs to update its empty-state layout. The
 * ApiInterface is only created in onCreateViewHolder, so cancelJob relies on at least one row
 * having been created first.
 */
package app.renvarix.com.view.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.RequestedJob;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.fragment.FrgRequestedJobs;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestJobAdapter extends RecyclerView.Adapter<RequestJobAdapter.RequestedJObViewwHolder> {
    private ArrayList<RequestedJob> list = new ArrayList<>();
    private FrgRequestedJobs context;
    private ApiInterface apiInterface;

    public RequestJobAdapter(FrgRequestedJobs context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller refreshes the
     * adapter afterwards.
     */
    public void setList(ArrayList<RequestedJob> list) {
        this.list = list;
    }

    @Override
    public RequestedJObViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_requested_job, parent, false);
        // Runs for every new holder and recreates the API proxy each time; cancelJob uses
        // whichever was created last.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        return new RequestedJObViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(RequestedJObViewwHolder holder, final int position) {
        final RequestedJob requestedJob = list.get(position);
        holder.tv_job_id_date.setText("" + requestedJob.getJobId()+" | "+requestedJob.getDate());
        holder.tv_service_provider.setText("Service Provider : " + requestedJob.getServiceProvider());
        holder.tv_service.setText("Services : " + requestedJob.getService());
        // Builds "Job Date : F, T | C" from the start date F, the start time T and the daily or
        // hourly count C.
        holder.tv_date.setText("Job Date : " + requestedJob.getDateFrom() + ", " + requestedJob.getDateFromTime() + " | " +requestedJob.getDaily_hourly_count());
        holder.bt_call.setTag(requestedJob);
        holder.bt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestedJob requestedJob = (RequestedJob) view.getTag();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in, so
                // the user still has to place the call.
                intent.setData(Uri.parse("tel:" + requestedJob.getPhone()));
                context.startActivity(intent);
            }
        });

        holder.bt_cancel.setTag(requestedJob);
        holder.bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestedJob requestedJob = (RequestedJob) view.getTag();
                // Passes the bind-time position, so a confirmed cancel removes that index from the
                // list.
                showStopJobDialog("Do you really want to cancel this Job?","Cancel Job!", requestedJob.getJob_id(), position);
            }
        });
    }

    /**
     * Shows a progress dialog and then cancels the job asynchronously, and the dialog is closed in
     * every outcome. For example, a reply with status true removes the row at position and
     * refreshes the list, while status false shows the server's message as a toast.
     */
    public void cancelJob(final int jobId, final int position) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.canceljob(jobId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: cancel job : " + response.body());
                Log.d("TAG", "onResponse: cancel job url : " + call.request().url().toString());
                CustomDialog.closeDialog(context.getActivity());
                // A non-2xx response only closes the progress dialog; nothing else happens and the
                // row stays.
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body());
                        boolean status = json.getBoolean("status");
                        String message = json.getString("message");
                        if (status) {
                            // After the removal, notifyDataSetChanged redraws every row, and
                            // setEmpltyLayout lets the fragment react if the list is now empty.
                            list.remove(position);
                            RequestJobAdapter.this.notifyDataSetChanged();
                            context.setEmpltyLayout();
                        } else {
                            CustomToast.showToast(context.getActivity(), message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }
                }
            }

            // Network or conversion failures just close the progress dialog and leave the list
            // unchanged.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class RequestedJObViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_job_id_date;
        TextView tv_service_provider;
        TextView tv_service;
        TextView tv_date;
        Button bt_call;
        Button bt_cancel;

        public RequestedJObViewwHolder(View view) {
            super(view);
            tv_service = view.findViewById(R.id.tv_service);
            tv_service_provider = view.findViewById(R.id.tv_service_provider);
            tv_job_id_date = view.findViewById(R.id.tv_job_id_date);
            tv_date = view.findViewById(R.id.tv_date);
            bt_call = view.findViewById(R.id.bt_call);
            bt_cancel = view.findViewById(R.id.bt_cancel);
        }
    }

    /**
     * Reuses the dlg_logout layout as a yes/no confirmation showing the given title and message.
     * Yes dismisses the dialog and calls cancelJob; no only dismisses it.
     */
    private void showStopJobDialog(String message, String title, final int job_id, final int position) {
        final Dialog dialog = new Dialog(context.getActivity());
        dialog.setContentView(R.layout.dlg_logout);
        // A transparent window background plus a full-screen, match-parent window leaves only the
        // layout's own content visible across the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_Title = dialog.findViewById(R.id.tv_title);
        TextView tvMessage = dialog.findViewById(R.id.tv_text);
        tv_Title.setText(""+title);
        tvMessage.setText(""+message);
        Button noButton = dialog.findViewById(R.id.bt_no);
        Button yesButton = dialog.findViewById(R.id.bt_yes);

        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelJob(job_id,position);
            }
        });
        // Because the dialog is cancelable, back or an outside tap dismisses it without cancelling
        // the job.
        dialog.setCancelable(true);
        dialog.show();
    }
}
