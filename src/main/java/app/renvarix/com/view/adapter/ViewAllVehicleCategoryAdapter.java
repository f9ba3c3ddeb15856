/*
 * Shows the vehicle service categories of the ScrViewAllVehicleCategory activity as a vertical
 * list, each row holding the category name above a horizontal strip of subcategories. On every
 * bind the row's subcategories are looked up in the shared AllVehicleServicesSubCategoryList
 * singleton by category id and passed to a new ViewAllVehicleSubCategoryAdapter. Callers supply
 * the categories through setList and notify the adapter themselves.
 */
package app.renvarix.com.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.AllVehicleServicesCategory;
import app.renvarix.com.model.AllVehicleServicesSubCategoryList;
import app.renvarix.com.view.ScrViewAllVehicleCategory;

import java.util.ArrayList;

public class ViewAllVehicleCategoryAdapter extends RecyclerView.Adapter<ViewAllVehicleCategoryAdapter.CategoryViewwHolder> {
    private ArrayList<AllVehicleServicesCategory> list = new ArrayList<>();
    private ScrViewAllVehicleCategory context;
    /**
     * Refers only to the child adapter of the most recently bound row, because each bind replaces
     * it.
     */
    private ViewAllVehicleSubCategoryAdapter subVehicleAdapter;

    public ViewAllVehicleCategoryAdapter(ScrViewAllVehicleCategory context){
        this.context = context;
    }

    /**
     * Stores the given list object itself without notifying, so a notifyDataSetChanged call must
     * follow.
     */
    public void setList(ArrayList<AllVehicleServicesCategory> list){
        this.list = list;
    }

    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The activity serves directly as the inflation context, so no attachment state has to be
        // checked here.
        View view = (View) LayoutInflater.from(context).inflate(R.layout.item_view_all_vehicle, parent, false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, int position) {
        final AllVehicleServicesCategory category = list.get(position);
        holder.tv_title.setText(category.getCategoryName());

        // Each bind builds a new child adapter and horizontal layout manager, so a recycled row
        // keeps nothing from the category it showed before.
        subVehicleAdapter = new ViewAllVehicleSubCategoryAdapter(context);
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.rv_sub_category_list.setLayoutManager(llm);
        holder.rv_sub_category_list.setItemAnimator(new DefaultItemAnimator());
        holder.rv_sub_category_list.setAdapter(subVehicleAdapter);

        // The strip's contents are keyed by the category id, for example id 5 shows whatever the
        // singleton holds for category 5; the notify makes the new list draw.
        subVehicleAdapter.setList(AllVehicleServicesSubCategoryList.getInstance().getVehicleSubCategories(category.getCategoryId()));
        subVehicleAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CategoryViewwHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        RecyclerView rv_sub_category_list;

        public CategoryViewwHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rv_sub_category_list = itemView.findViewById(R.id.rv_sub_category_list);
        }
    }
}
