/*
 * Shows category cards with a title and an image loaded by Picasso. Tapping a card stores that
 * category as selected in the CategoryList singleton and opens ScrSubCateory, passing the category
 * id and title as string extras. The owning ScrCateory activity serves both as the inflater
 * context and as the launcher, and setList swaps the list reference without notifying the adapter.
 */
package app.renvarix.com.view.adapter;

import android.annotation.SuppressLint;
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
import app.renvarix.com.model.Category;
import app.renvarix.com.model.CategoryList;
import app.renvarix.com.view.ScrCateory;
import app.renvarix.com.view.ScrSubCateory;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewwHolder> {

    /**
     * Empty until setList is called, so the grid or list shows nothing before data arrives.
     */
    private ArrayList<Category> list = new ArrayList<>();
    private ScrCateory context;

    public CategoryAdapter(ScrCateory context) {
        this.context = context;
    }

    public void setList(ArrayList<Category> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, @SuppressLint("RecyclerView") int position) {

        final Category model = list.get(position);
        holder.tv_name.setText(model.getTitle());
        // The image address is a fixed upload base followed by the model's image field. The same
        // drawable is used as placeholder and error image, so a slow load and a failed load look
        // the same, and an empty image field ends on that drawable too.
        Picasso.with(context)
                .load("http://media.example/uploads/" + model.getImage())
                .placeholder(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(holder.iv_servicer);

        // The category rides on the card's tag, so the click handler reads whatever was last bound
        // to that card rather than a captured variable.
        holder.cv_main.setTag(model);
        holder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Category model = (Category) view.getTag();
                // The selection is stored in the singleton before the next screen starts, so it
                // can read the full category as well as the extras.
                CategoryList.getInstance().setSelectedCategoryID(model);

                Intent intent = new Intent(context, ScrSubCateory.class);
                // Both extras are strings, e.g. id 7 becomes "7", so the receiving screen has to
                // read them with getStringExtra.
                intent.putExtra("cat_id", String.valueOf(model.getCategoryId()));
                intent.putExtra("cat_title", String.valueOf(model.getTitle()));
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CategoryViewwHolder extends RecyclerView.ViewHolder {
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

}
