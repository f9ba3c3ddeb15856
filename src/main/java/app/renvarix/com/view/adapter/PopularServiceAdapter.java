/*
 * Shows popular categories as cards with a name and a remotely loaded image. Tapping a card
 * records that category as selected in the CategoryList singleton. It then opens ScrSubCateory
 * with the category id and title as string extras, so the selection is handed on two ways: through
 * the shared singleton and through the intent.
 */
package app.renvarix.com.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.Category;
import app.renvarix.com.model.CategoryList;
import app.renvarix.com.view.ScrPopularServices;
import app.renvarix.com.view.ScrSubCateory;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PopularServiceAdapter extends RecyclerView.Adapter<PopularServiceAdapter.PopularServiceViewwHolder> {

    private ScrPopularServices context;
    private ArrayList<Category> list=new ArrayList();

    public PopularServiceAdapter(ScrPopularServices context) {
        this.context = context;
    }

    public void setList(ArrayList<Category> list) {
        this.list = list;
    }

    @Override
    public PopularServiceViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_category, parent, false);
        PopularServiceViewwHolder holder = new PopularServiceViewwHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PopularServiceViewwHolder holder, int position) {
         Category c=list.get(position);

         holder.tv_name.setText(c.getTitle());
         // The image name from the model is appended to a fixed upload base URL, and the same
         // no-data drawable is shown both while loading and when loading fails.
         Picasso.with(context).load("http://cdn.example/uploads/"+c.getImage())
                .placeholder(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(holder.iv_servicer);

         // The Category rides on the card's tag, so the click handler uses the item bound to this
         // card when tapped, even after the holder has been reused.
         holder.cv_main.setTag(c);
         holder.cv_main.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Category c=(Category)v.getTag();
                 // The singleton is set before the activity starts, so it already holds this
                 // category when ScrSubCateory opens.
                 CategoryList.getInstance().setSelectedCategoryID(c);
                 Intent intent=new Intent(context,ScrSubCateory.class);
                 // Both extras are strings: the numeric id goes through String.valueOf, and
                 // String.valueOf on a null title gives "null".
                 intent.putExtra("cat_id",String.valueOf(c.getCategoryId()));
                 intent.putExtra("cat_title",String.valueOf(c.getTitle()));
                 context.startActivity(intent);
             }
         });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PopularServiceViewwHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        ImageView iv_servicer;
        CardView cv_main;

        public PopularServiceViewwHolder(View itemView) {
            super(itemView);

            tv_name=itemView.findViewById(R.id.tv_name);
            iv_servicer=itemView.findViewById(R.id.iv_servicer);
            cv_main=itemView.findViewById(R.id.cv_main);
        }
    }
}
