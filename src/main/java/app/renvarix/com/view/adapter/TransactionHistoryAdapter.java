/*
 * Binds transaction history rows: date, description, job fare and service charge. Rows with
 * payment mode 1 are coloured dark green, all others black. A fare is shown only when it is
 * positive, and a bottom line appears only under the last row.
 */
package app.renvarix.com.view.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.TransactionHistory;
import app.renvarix.com.model.TransactionHistoryList;
import app.renvarix.com.view.ScrTransactionHistory;

import java.util.ArrayList;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.NotificationViewwHolder> {

    /**
     * Replaced as a whole by setList, which doesn't notify; the caller has to refresh the view.
     */
    private ArrayList<TransactionHistory> list = new ArrayList<>();
    private ScrTransactionHistory context;

    public TransactionHistoryAdapter(ScrTransactionHistory context) {
        this.context = context;
    }

    public void setList(ArrayList<TransactionHistory> list) {
        this.list = list;
    }

    @Override
    public NotificationViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_transaction_history, parent, false);
        return new NotificationViewwHolder(v);
    }

    @Override
    public void onBindViewHolder(NotificationViewwHolder holder, int position) {
        TransactionHistory transaction = list.get(position);

        // Both branches set all four colours because holders are recycled and would otherwise keep
        // a previous row's colour.
        if(transaction.getPayment_mode() == 1) {
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.button_dark_green));
            holder.tv_description.setTextColor(context.getResources().getColor(R.color.button_dark_green));
            holder.tv_job_fare.setTextColor(context.getResources().getColor(R.color.button_dark_green));
            holder.tv_service_charge.setTextColor(context.getResources().getColor(R.color.button_dark_green));
        } else {
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tv_description.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tv_job_fare.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tv_service_charge.setTextColor(context.getResources().getColor(R.color.text_black));
        }

        holder.tv_date.setText(transaction.getDate());
        holder.tv_description.setText(transaction.getDescription());

        // The fare string is parsed as a float. "120.50" shows as "₹120.50", while "0" or "-5"
        // leaves the field blank. Text that isn't a number throws here.
        if(Float.parseFloat(transaction.getJobFare()) > 0) {
            holder.tv_job_fare.setText("\u20B9" + transaction.getJobFare());
        } else {
            holder.tv_job_fare.setText("");
        }

        // The service charge is always shown with the rupee sign, even when it is zero.
        holder.tv_service_charge.setText("\u20B9" + transaction.getServiceCharge());

        // Logs this adapter's size next to the TransactionHistoryList singleton's size for
        // comparison.
        Log.d("TAG", "onBindViewHolder: list size : " + list.size());
        Log.d("TAG", "onBindViewHolder: list size 2 : " + TransactionHistoryList.getInstance().getList().size());

        // The bottom line closes the list: only the last row shows it.
        holder.view_bottom_line.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the four text views and the bottom divider for each row.
     */
    class NotificationViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_description, tv_job_fare, tv_service_charge;
        View view_bottom_line;

        public NotificationViewwHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_job_fare = itemView.findViewById(R.id.tv_job_fare);
            tv_service_charge = itemView.findViewById(R.id.tv_service_charge);
            view_bottom_line = itemView.findViewById(R.id.view_bottom_line);
        }
    }
}
