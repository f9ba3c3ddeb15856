/*
 * Shows a fragment's vehicle service categories as a vertical list, each row holding the category
 * name above its own horizontal strip of subcategories. The subcategories are not passed in. On
 * every bind they are looked up in the shared AllVehicleServicesSubCategoryList singleton by the
 * row's category id and handed to a new ViewAllSubCategoryFrgAdapter. Callers supply the
 * categories through setList and must then notify the adapter themselves.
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
import app.renvarix.com.view.fragment.FrgViewAllCategory;

import java.util.ArrayList;

public class ViewAllCategoryFrgAdapter extends RecyclerView.Adapter<ViewAllCategoryFrgAdapter.CategoryViewwHolder> {
    private ArrayList<AllVehicleServicesCategory> list = new ArrayList<>();
    private FrgViewAllCategory context;
    /**
     * Refers only to the child adapter of the most recently bound row, because each bind replaces
     * it.
     */
    private ViewAllSubCategoryFrgAdapter subVehicleAdapter;

    public ViewAllCategoryFrgAdapter(FrgViewAllCategory context){
        this.context = context;
    }

    /**
     * Stores the given list object itself and sends no change notification, so the caller must
     * call notifyDataSetChanged after setting it.
     */
    public void setList(ArrayList<AllVehicleServicesCategory> list){
        this.list = list;
    }

    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the host fragment's activity, so the fragment must be attached while
        // rows are being created.
        View view = (View) LayoutInflater.from(context.getActivity()).inflate(R.layout.item_view_all_vehicle, parent, false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, int position) {
        final AllVehicleServicesCategory category = list.get(position);
        holder.tv_title.setText(category.getCategoryName());

        // A recycled row gets a new child adapter and layout manager on every bind, so nothing
        // from the category it showed before carries over.
        subVehicleAdapter = new ViewAllSubCategoryFrgAdapter(context);
        LinearLayoutManager llm = new LinearLayoutManager(context.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        holder.rv_sub_category_list.setLayoutManager(llm);
        holder.rv_sub_category_list.setItemAnimator(new DefaultItemAnimator());
        holder.rv_sub_category_list.setAdapter(subVehicleAdapter);

        // The child list is chosen by category id, for example id 3 yields whatever the singleton
        // holds for category 3; the explicit notify makes the strip draw it.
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
