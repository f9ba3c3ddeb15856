/*
 * Shows emergency contacts for the emergency fragment as rows, each with a "title:- number" label
 * and a call icon. The fragment supplies data through setList, which does not redraw, or
 * filteredList, which swaps the list and redraws every row. Tapping a row's icon opens the phone
 * dialer with that number filled in, or shows a toast when the entry has no number.
 */
package app.renvarix.com.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.Emergency;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.fragment.FrgEmergency;

import java.util.ArrayList;

public class EmergencyAdapter extends RecyclerView.Adapter<EmergencyAdapter.NotificationViewwHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any list is handed in. A list passed in later
     * is kept by reference, not copied.
     */
    private ArrayList<Emergency> list = new ArrayList<>();
    int id = 0;
    private FrgEmergency context;

    public EmergencyAdapter(FrgEmergency context) {
        this.context = context;
    }

    public void setList(ArrayList<Emergency> list) {
        this.list = list;
    }

    /**
     * Replacing the list and then calling notifyDataSetChanged makes every visible row rebind from
     * the new list.
     */
    public void filteredList(ArrayList<Emergency> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotificationViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context.getActivity());
        View view = inflater.inflate(R.layout.item_emergency, parent, false);
        NotificationViewwHolder notificationViewwHolder = new NotificationViewwHolder(view);
        return notificationViewwHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationViewwHolder holder, int position) {
        Emergency emergency = list.get(position);
        // A title of Fire with a contact of 12345 shows as Fire:- 12345.
        holder.tv_title.setText(emergency.getTitle() + ":- " + emergency.getContact());
        // The item rides on the icon's tag, so the click reads the entry bound to this view at
        // click time, even after the holder is recycled for another position.
        holder.iv_contact.setTag(emergency);
        holder.iv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Emergency emergency = (Emergency) v.getTag();
                if (emergency.getContact() != null) {

                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + emergency.getContact()));
                    context.getActivity().startActivity(callIntent);

                } else {
                    CustomToast.showToast(context.getActivity(), "Unable to find number. Plz try again later.");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NotificationViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_contact;

        public NotificationViewwHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_contact = itemView.findViewById(R.id.iv_contact);
        }
    }
}
