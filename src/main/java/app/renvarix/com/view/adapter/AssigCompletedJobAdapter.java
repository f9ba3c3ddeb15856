/*
 * Lists completed jobs as cards showing job id and date, customer id, services and amount. Tapping
 * a card records the job in the AssigCompletedJobList singleton and opens one of two detail
 * screens, chosen by the job's base type, passing the job id and service name as extras. Data
 * arrives through setList, which replaces the list reference without notifying the adapter.
 */
package app.renvarix.com.view.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.AssigCompletedJob;
import app.renvarix.com.model.AssigCompletedJobList;
import app.renvarix.com.view.ScrCompletedJobDetailsForLabour;
import app.renvarix.com.view.ScrCompletedJobDetailsForLabourVehicle;
import app.renvarix.com.view.fragment.FrgAssigCompletedJobs;

import java.util.ArrayList;

public class AssigCompletedJobAdapter extends RecyclerView.Adapter<AssigCompletedJobAdapter.RequestedJObViewwHolder> {

    /**
     * Empty until setList is called, so the list shows no rows before the fragment supplies data.
     */
    private ArrayList<AssigCompletedJob> list = new ArrayList<>();
    private FrgAssigCompletedJobs context;

    public AssigCompletedJobAdapter(FrgAssigCompletedJobs context) {
        this.context = context;
    }

    public void setList(ArrayList<AssigCompletedJob> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RequestedJObViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_ass_completed_job, parent, false);
        return new RequestedJObViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestedJObViewwHolder holder, @SuppressLint("RecyclerView") int position) {
        final AssigCompletedJob model = list.get(position);

        // Joins id and date with a separator, so job 42 shows as "42 | " followed by its date.
        holder.tv_job_id_date.setText(model.getJobId() + " | " + model.getDate());
        holder.tv_service_provider.setText("Customer Id : " + model.getServiceProvider());
        holder.tv_service.setText("Services : " + model.getService());
        // Prefixes the amount with the rupee sign and a space, so an amount of 500 shows as "₹
        // 500".
        holder.tv_amount.setText("\u20b9 " + model.getAmount());

        // The bound job rides on the card's tag, so the click handler reads whichever job was
        // bound to that card last, even after the view has been recycled for another row.
        holder.cv_main.setTag(model);
        holder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AssigCompletedJob model = (AssigCompletedJob) view.getTag();
                // The job is stored in the shared singleton before the next screen starts, so that
                // screen can read the full object as well as the two extras.
                AssigCompletedJobList.getInstance().setSelectedCategory(model);
                // Every base type other than 1, including 0 or negative values, opens the labour
                // details screen; only exactly 1 opens the labour-vehicle screen. Both branches
                // pass the same two extras.
                if (model.getBase_type() != 1) {

                    Intent intent = new Intent(context.getActivity(), ScrCompletedJobDetailsForLabour.class);
                    intent.putExtra("job_id", model.getJob_id());
                    intent.putExtra("service", model.getService());
                    // Launching through the fragment requires it to be attached to an activity
                    // when the card is tapped.
                    context.startActivity(intent);
                } else {

                    Intent intent = new Intent(context.getActivity(), ScrCompletedJobDetailsForLabourVehicle.class);
                    intent.putExtra("job_id", model.getJob_id());
                    intent.putExtra("service", model.getService());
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
        TextView tv_job_id_date, tv_service_provider, tv_service, tv_amount;
        CardView cv_main;

        public RequestedJObViewwHolder(@NonNull View itemView) {
            super(itemView);

            tv_job_id_date = itemView.findViewById(R.id.tv_job_id_date);
            tv_service_provider = itemView.findViewById(R.id.tv_service_provider);
            tv_service = itemView.findViewById(R.id.tv_service);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            cv_main = itemView.findViewById(R.id.cv_main);
        }
    }

}
