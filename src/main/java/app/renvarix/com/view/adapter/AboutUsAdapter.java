/*
 * Shows a list of AboutUs entries as title and content pairs, one row per entry, built from the
 * item_faq layout. The owning fragment passes data in through setList, which swaps the list
 * reference without notifying, so the caller has to refresh the adapter after setting a new list.
 */
package app.renvarix.com.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.AboutUs;
import app.renvarix.com.view.fragment.FrgAboutUS;

import java.util.ArrayList;

public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.NotificationViewwHolder> {

    /**
     * Starts empty, so getItemCount returns 0 and nothing is bound until setList supplies real
     * data.
     */
    private ArrayList<AboutUs> list = new ArrayList<>();
    private FrgAboutUS context;
    /**
     * Holds the 1-based number of the row bound most recently; binding position 0 sets it to 1,
     * position 4 sets it to 5.
     */
    int id = 0;

    public AboutUsAdapter(FrgAboutUS context) {
        this.context = context;
    }

    public void setList(ArrayList<AboutUs> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public NotificationViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater takes its context from the fragment's activity, so rows can only be created
        // while the fragment is attached.
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_faq, parent, false);
        return new NotificationViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewwHolder holder, @SuppressLint("RecyclerView") int position) {
        final AboutUs message = list.get(position);
        id = position + 1;
        holder.tv_title.setText(message.getTitle());
        holder.tv_desc.setText(message.getContent());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NotificationViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_desc;

        public NotificationViewwHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
