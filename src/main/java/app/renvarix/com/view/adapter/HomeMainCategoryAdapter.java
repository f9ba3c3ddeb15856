/*
 * Binds Category items into a RecyclerView inside the FrgHome fragment, showing each as a card
 * with a title and a remote image, and opens ScrOtherSearchDialoge for the card that is tapped.
 * The caller supplies the data through setList. onCreateViewHolder inflates item_category and the
 * holder caches its three views. onBindViewHolder fills those views and attaches a click listener.
 * The tapped Category reaches the listener through the card's tag, is stored as the selection in
 * the CategoryList singleton, and its ids, title and base type are sent as intent extras.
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
import app.renvarix.com.model.Category;
import app.renvarix.com.model.CategoryList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.view.custom.ScrOtherSearchDialoge;
import app.renvarix.com.view.fragment.FrgHome;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

public class HomeMainCategoryAdapter extends RecyclerView.Adapter<HomeMainCategoryAdapter.CategoryViewwHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private ArrayList<Category> list = new ArrayList<>();
    /**
     * Host fragment. Its getActivity() supplies the Context for inflation and Picasso, and its
     * startActivity launches the next screen, so binding relies on the fragment being attached.
     */
    private FrgHome context;
    private ApiInterface apiInterface;
    private Calendar myCalendar;


    public HomeMainCategoryAdapter(FrgHome context) {
        this.context = context;
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter, so new data is drawn
     * only after a notify call or a fresh layout pass.
     */
    public void setList(ArrayList<Category> list) {
        this.list = list;
    }



    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_category,parent,false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, int position) {
        Category model = list.get(position);
        myCalendar = Calendar.getInstance();

        // Every bind writes job type 1 into the shared inquiry. LabourListingAdapter later reads
        // this value to choose between "day" and "hour" wording.
        ServiceInquiryData.getInstance().setJobType(1);

        holder.tv_name.setText(model.getTitle());

        // The image name is appended to a fixed upload path. The same drawable serves as
        // placeholder and error image, so it also shows when the load fails.
        Picasso.with(context.getActivity())
                .load("http://media.example/uploads/"+model.getImage())
                .placeholder(context.getActivity().getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(context.getActivity().getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(holder.iv_servicer);


        // The listener reads the model from the tag rather than capturing the position. The tag is
        // replaced on each bind, so a recycled card always opens the item it currently shows.
        holder.cv_main.setTag(model);
        holder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Category category = (Category) v.getTag();
                // The selection is stored in the singleton before the screen starts, so the next
                // screen can read the whole object besides the extras.
                CategoryList.getInstance().setSelectedCategoryID(category);
                Intent intent = new Intent(context.getActivity(), ScrOtherSearchDialoge.class);
                intent.putExtra("categoryId", category.getCategoryId());
                intent.putExtra("subCategoryId", category.getSubCategoryId());
                intent.putExtra("title", category.getTitle());
                // Only this adapter sends base_type. The vehicle adapter sends only the ids and
                // the title.
                intent.putExtra("base_type", category.getBase_type());
                context.startActivity(intent);
            }
        });
    }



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
