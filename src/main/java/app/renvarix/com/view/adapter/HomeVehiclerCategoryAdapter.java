/*
 * Binds VehicleCategory items into a RecyclerView inside FrgHome, using the same item_category
 * card layout as the general category list, and opens ScrVehicleSearchDlg for the card that is
 * tapped. The data comes from setList. onCreateViewHolder inflates the card and the holder caches
 * its views. onBindViewHolder sets the title, loads the image and attaches a click listener. On a
 * tap, the tagged VehicleCategory is stored as the selection in VehicleCategoryList, and its
 * category id, subcategory id and title are sent as extras. Binding also writes job type 1 into
 * ServiceInquiryData.
 */
package app.renvarix.com.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.VehicleCategory;
import app.renvarix.com.model.VehicleCategoryList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.view.custom.ScrVehicleSearchDlg;
import app.renvarix.com.view.fragment.FrgHome;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HomeVehiclerCategoryAdapter extends RecyclerView.Adapter<HomeVehiclerCategoryAdapter.CategoryViewwHolder> {
    /**
     * Empty until setList replaces it, so the list shows no rows before then.
     */
    private ArrayList<VehicleCategory> list = new ArrayList<>();
    /**
     * The fragment provides the Context for inflation and Picasso, and it starts the search
     * screen.
     */
    private FrgHome context;
    private ApiInterface apiInterface;


    public HomeVehiclerCategoryAdapter(FrgHome context) {
        this.context = context;
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Stores the reference without notifying, so the caller must trigger a redraw for the change
     * to appear.
     */
    public void setList(ArrayList<VehicleCategory> list) {
        this.list = list;
    }



    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_category,parent,false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, int position) {
        VehicleCategory model = list.get(position);

        // Resets the shared job type to 1 on each bind, which overwrites any value set earlier.
        ServiceInquiryData.getInstance().setJobType(1);

        holder.tv_name.setText(model.getTitle());

        // Builds the image URL from a fixed upload path plus the item's image name. One drawable
        // covers both the loading state and the failure state.
        Picasso.with(context.getActivity())
                .load("http://media.example/uploads/"+model.getImage())
                .placeholder(context.getActivity().getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(context.getActivity().getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(holder.iv_servicer);


        // The card carries its model as a tag. Each bind replaces the tag, so a recycled card
        // opens the item it currently shows.
        holder.cv_main.setTag(model);
        holder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleCategory category = (VehicleCategory) v.getTag();
                // The selection is saved before the intent is sent, so the vehicle search screen
                // can use the full object as well as the extras.
                VehicleCategoryList.getInstance().setSelectedCategoryID(category);
                Intent intent = new Intent(context.getActivity(), ScrVehicleSearchDlg.class);
                // Unlike the general category adapter, no base_type extra is sent here.
                intent.putExtra("categoryId", category.getCategoryId());
                intent.putExtra("subCategoryId", category.getSubCategoryId());
                intent.putExtra("title", category.getTitle());
                context.startActivity(intent);
            }
        });
    }



    /**
     * Caches the title, image and card views once per inflated row, so binding avoids repeated
     * findViewById lookups.
     */
    class CategoryViewwHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        ImageView iv_servicer;
        CardView cv_main;
        public CategoryViewwHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_servicer = itemView.findViewById(R.id.iv_servicer);
            cv_main = itemView.findViewById(R.id.cv_main);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
