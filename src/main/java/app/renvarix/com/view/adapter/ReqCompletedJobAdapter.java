/*
 * Shows a customer's completed jobs as cards in a fragment-hosted RecyclerView and opens a detail
 * screen when a card is tapped. The host fragment supplies the list through setList, and its
 * activity is used for inflation and for launching intents. onBindViewHolder fills each card's
 * text and stores the job as the card's tag. On click, the job is read back from that tag, saved
 * in the ReqComlpetedJobList singleton, and sent by job_id and service to one of two detail
 * activities, chosen by base type.
 */
package app.renvarix.com.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.ReqComlpetedJobList;
import app.renvarix.com.model.ReqCompletedJob;
import app.renvarix.com.view.ScrCompletedJobDetailsForCustomer;
import app.renvarix.com.view.ScrCompletedJobDetailsForCustomerVehicle;

import java.util.ArrayList;

public class ReqCompletedJobAdapter extends RecyclerView.Adapter<ReqCompletedJobAdapter.RequestedJObViewwHolder> {
    private ArrayList<ReqCompletedJob> list = new ArrayList<>();
    private Fragment context;

    public ReqCompletedJobAdapter(Fragment context) {
        this.context = context;
    }

    /**
     * Swaps the backing list reference without notifying the RecyclerView, so the caller has to
     * refresh the adapter afterwards for rows to change.
     */
    public void setList(ArrayList<ReqCompletedJob> list) {
        this.list = list;
    }

    @Override
    public RequestedJObViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_req_completed_job, parent, false);
        return new RequestedJObViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(RequestedJObViewwHolder holder, final int position) {
        final ReqCompletedJob requestedJob = list.get(position);
        // The leading empty string forces string concatenation, so a job id 57 with date D shows
        // as "57 | D".
        holder.tv_job_id_date.setText("" + requestedJob.getJobId()+" | "+requestedJob.getDate());
        holder.tv_service_provider.setText("Service Provider : " + requestedJob.getServiceProvider());
        holder.tv_service.setText("Services : " + requestedJob.getService());
        holder.tv_amount.setText("\u20B9 " + requestedJob.getAmount());
        // The click listener reads the job back from this tag instead of from the bind-time
        // variable.
        holder.cv_main.setTag(requestedJob);
        holder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReqCompletedJob requestedJob = (ReqCompletedJob) view.getTag();
                // The selected job is stored in the shared singleton before either detail screen
                // is launched.
                ReqComlpetedJobList.getInstance().setSelectedCategory(requestedJob);
                // Base type 1 opens the vehicle detail screen, and every other value, including 0,
                // opens the general one. Both screens receive the same job_id and service extras.
                if(requestedJob.getBase_type() != 1){
                    Intent intent = new Intent(context.getActivity(), ScrCompletedJobDetailsForCustomer.class);
                    intent.putExtra("job_id",requestedJob.getJob_id());
                    intent.putExtra("service",requestedJob.getService());
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context.getActivity(), ScrCompletedJobDetailsForCustomerVehicle.class);
                    intent.putExtra("job_id",requestedJob.getJob_id());
                    intent.putExtra("service",requestedJob.getService());
                    context.startActivity(intent);
                }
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
        TextView tv_amount;
        CardView cv_main;



        /**
         * Looks up each card view once, so binding only sets text and listeners.
         */
        public RequestedJObViewwHolder(View view) {
            super(view);
            tv_service = view.findViewById(R.id.tv_service);
            tv_service_provider = view.findViewById(R.id.tv_service_provider);
            tv_job_id_date = view.findViewById(R.id.tv_job_id_date);
            tv_amount = view.findViewById(R.id.tv_amount);
            cv_main = view.findViewById(R.id.cv_main);
        }
    }
}
