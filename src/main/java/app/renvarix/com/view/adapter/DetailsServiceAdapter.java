/*
 * Lists the service names shown on the labour details screen, one text row per entry from the
 * item_available_services layout. It only displays data and has no click handling.
 * ScrLabourDetails supplies both the inflater context and the list, through setList, which
 * replaces the reference without notifying the adapter.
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
import app.renvarix.com.model.DetailsService;
import app.renvarix.com.view.ScrLabourDetails;

import java.util.ArrayList;

public class DetailsServiceAdapter extends RecyclerView.Adapter<DetailsServiceAdapter.CategoryViewwHolder> {

    /**
     * Empty until setList is called, so getItemCount returns 0 and no rows are bound before then.
     */
    private ArrayList<DetailsService> list = new ArrayList<>();
    private ScrLabourDetails context;

    public DetailsServiceAdapter(ScrLabourDetails context) {
        this.context = context;
    }

    public void setList(ArrayList<DetailsService> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_available_services, parent, false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, @SuppressLint("RecyclerView") int position) {

        final DetailsService model = list.get(position);
        // Each row shows only the service name; any other fields of the entry are not displayed.
        holder.tv_service.setText(model.getService_name());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CategoryViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_service;

        public CategoryViewwHolder(@NonNull View itemView) {
            super(itemView);

            tv_service = itemView.findViewById(R.id.tv_service);

        }
    }

}
