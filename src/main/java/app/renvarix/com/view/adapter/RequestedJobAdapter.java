/*
 * Binds Notification items from the ScrNotification activity into rows, showing each item's date
 * and description in two text views. The activity serves as the inflation context and hands in the
 * list through setList.
 */
package app.renvarix.com.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.Notification;
import app.renvarix.com.view.ScrNotification;

import java.util.ArrayList;

public class RequestedJobAdapter extends RecyclerView.Adapter<RequestedJobAdapter.NotificationViewwHolder> {
    private ArrayList<Notification> list = new ArrayList<>();
    private ScrNotification context;

    public RequestedJobAdapter(ScrNotification context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to refresh
     * the adapter.
     */
    public void setList(ArrayList<Notification> list) {
        this.list = list;
    }

    @Override
    public NotificationViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_requested_job; the holder then looks up the tv_date and tv_notification
        // views in it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_requested_job, parent, false);
        return new NotificationViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewwHolder holder, int position) {
        Notification notification = list.get(position);
        holder.tv_date.setText(notification.getDate());
        holder.tv_notification.setText(notification.getDescription());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class NotificationViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_date;
        TextView tv_notification;



        public NotificationViewwHolder(View view) {
            super(view);
            tv_date = view.findViewById(R.id.tv_date);
            // Both views are found once per holder and reused on every bind.
            tv_notification = view.findViewById(R.id.tv_notification);
        }
    }
}
