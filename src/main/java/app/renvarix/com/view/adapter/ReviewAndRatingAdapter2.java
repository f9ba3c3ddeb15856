/*
 * Shows reviews on the vehicle variant of the labour details screen, one row per ReviewAndRating
 * with the reviewer reference, a star rating, the date and the review text. The
 * ScrLabourDetailsVehicle activity inflates the rows and supplies the list through setList, and
 * binding copies model fields directly into the views.
 */
package app.renvarix.com.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.model.ReviewAndRating;
import app.renvarix.com.view.ScrLabourDetailsVehicle;

import java.util.ArrayList;

public class ReviewAndRatingAdapter2 extends RecyclerView.Adapter<ReviewAndRatingAdapter2.CategoryViewwHolder> {
    private ArrayList<ReviewAndRating> list = new ArrayList<>();
    private ScrLabourDetailsVehicle context;

    public ReviewAndRatingAdapter2(ScrLabourDetailsVehicle context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the host refreshes the
     * adapter itself.
     */
    public void setList(ArrayList<ReviewAndRating> list) {
        this.list = list;
    }

    @Override
    public CategoryViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_review_and_rating, parent, false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewwHolder holder, int position) {
        ReviewAndRating review = list.get(position);
        // Shows the reference after a "CustID: " prefix, for example "CustID: R" for reference R.
        holder.tv_pid.setText("CustID: "+review.getReference());
        // The string rating is parsed to a float, so "3" fills three stars. Text that is not a
        // number throws NumberFormatException while binding, and null throws NullPointerException.
        holder.tv_rating_bar.setRating(Float.parseFloat(review.getRating()));
        holder.tv_date.setText(review.getDate());
        holder.tv_review.setText(review.getReview());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class CategoryViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_pid;
        RatingBar tv_rating_bar;
        TextView tv_date;
        TextView tv_review;
        /**
         * Finds the row's four views once, and later binds reuse them.
         */
        public CategoryViewwHolder(View view) {
            super(view);
            tv_pid = view.findViewById(R.id.tv_pid);
            tv_rating_bar = view.findViewById(R.id.tv_rating_bar);
            tv_review = view.findViewById(R.id.tv_review);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }
}
