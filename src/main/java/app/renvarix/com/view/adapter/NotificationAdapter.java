/*
 * Displays notifications as a simple list of date and description rows, taken by position from the
 * list given to setList. Rows have no click handling, and the adapter keeps no other state.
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

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewwHolder> {

    private ScrNotification context;
    /**
     * An empty list by default keeps getItemCount at 0 before any data arrives.
     */
    private ArrayList<Notification> list=new ArrayList();

    public NotificationAdapter(ScrNotification context) {
        this.context = context;
    }

    /**
     * The adapter holds this same list object and sends no change notification here.
     */
    public void setList(ArrayList<Notification> list) {
        this.list = list;
    }

    @Override
    public NotificationViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_notifiction, parent, false);
        NotificationViewwHolder holder = new NotificationViewwHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NotificationViewwHolder holder, int position) {
        // Only the date and description fields of each Notification are shown.
        Notification notifiction=list.get(position);

        holder.tv_date.setText(notifiction.getDate());
        holder.tv_notification.setText(notifiction.getDescription());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NotificationViewwHolder extends RecyclerView.ViewHolder {

        TextView tv_date,tv_notification;

        public NotificationViewwHolder(View itemView) {
            super(itemView);

            tv_date=itemView.findViewById(R.id.tv_date);
            tv_notification=itemView.findViewById(R.id.tv_notification);
        }
    }
}
