/*
 * Lists questions and answers for the FAQ fragment and numbers each title from 1 by its position.
 * The fragment fills it through setList, which does not itself redraw the rows.
 */
package app.renvarix.com.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.Faq;
import app.renvarix.com.view.fragment.FrgFaq;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.NotificationViewwHolder> {

    private ArrayList<Faq> list = new ArrayList<>();
    /**
     * Holds only the number of the row bound most recently; each bind overwrites it.
     */
    int id = 0;
    private FrgFaq context;

    public FaqAdapter(FrgFaq context) {
        this.context = context;
    }

    public void setList(ArrayList<Faq> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public NotificationViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the fragment's activity requires the fragment to be attached whenever
        // rows are created.
        LayoutInflater inflater = LayoutInflater.from(context.getActivity());
        View view = inflater.inflate(R.layout.item_faq, parent, false);
        NotificationViewwHolder notificationViewwHolder = new NotificationViewwHolder(view);
        return notificationViewwHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationViewwHolder holder, int position) {
        Faq faq = list.get(position);
        // Positions start at 0, so position 0 gets a title prefixed with "1. " and position 4 one
        // prefixed with "5. ".
        id = position + 1;
        holder.tv_title.setText(id + ". " + faq.getTitle());
        holder.tv_desc.setText(faq.getDescription());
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
