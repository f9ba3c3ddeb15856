/*
 * Shows a screen's favourite services as cards, plus one extra tile that leads to the full
 * category list; the tile is the item marked as the last item. Each card shows a title, an image
 * loaded by Picasso and a filled heart toggle. Unchecking the toggle calls removeFromWishList,
 * which asks the server to delete the favourite and, on success, drops the row and shows a
 * snackbar. Tapping a card stores it in the FavoriteList singleton and opens one of two search
 * screens, chosen by the card's base type. The host screen's showEmptyLayout is called after each
 * server reply that parses.
 */
package app.renvarix.com.view.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.Favorite;
import app.renvarix.com.model.FavoriteList;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.ScrFavoriteServices;
import app.renvarix.com.view.ScrViewAllVehicleCategory;
import app.renvarix.com.view.custom.ScrOtherSearchDialoge;
import app.renvarix.com.view.custom.ScrVehicleSearchDlg;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Favorite> list = new ArrayList<>();
    /**
     * These view type numbers match the literal cases in onCreateViewHolder and onBindViewHolder:
     * 0 for a favourite card, 1 for the add tile.
     */
    private final int ListItem = 0;
    private final int EmptyItem = 1;
    private ScrFavoriteServices context;
    /**
     * Assigned in onCreateViewHolder. A toggle exists only in a holder that has been created, so
     * this is set before any toggle can call removeFromWishList.
     */
    private ApiInterface apiInterface;
    private Calendar myCalendar;

    public FavoriteServicesAdapter(ScrFavoriteServices context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself and does not redraw. Removals in removeFromWishList later change
     * this same list.
     */
    public void setList(ArrayList<Favorite> list) {
        this.list = list;

    }

    /**
     * The item flagged isLastItem becomes the add tile; every other item becomes a favourite card.
     */
    @Override
    public int getItemViewType(int position) {

        if (list.get(position).isLastItem()) {

            return EmptyItem;
        } else if (!list.get(position).isLastItem()) {

            return ListItem;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new service instance is built for every created holder, and removeFromWishList uses
        // whichever one was built last.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.item_sub_category, parent, false);
                holder = new CategoryViewwHolder(view);
                break;

            case 1:
                view = inflater.inflate(R.layout.item_add_item_layout2, parent, false);
                holder = new CategoryViewwHolder2(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder viewHolder = holder;
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:
                final CategoryViewwHolder categoryHolder = (CategoryViewwHolder) viewHolder;
                final Favorite subCategory = list.get(position);
                myCalendar = Calendar.getInstance();

                categoryHolder.tv_name.setText(subCategory.getTitle());

                // The image name is appended to a fixed upload path. The same drawable serves as
                // placeholder and error image, so an image that is missing or fails to load shows
                // that drawable.
                Picasso.with(context).load("http://media.example/uploads/" + subCategory.getImage())
                        .placeholder(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                        .error(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                        .into(categoryHolder.iv_servicer);

                // Every card on this screen is a favourite, so the toggle starts checked. This
                // runs before the new listener is attached. On a recycled holder, only the
                // previous listener sees this change, and with isChecked true that listener makes
                // no server call.
                categoryHolder.tb_status.setChecked(true);
                categoryHolder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));

                categoryHolder.tb_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            categoryHolder.tb_status.setChecked(true);
                            categoryHolder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));
                        } else {
                            categoryHolder.tb_status.setChecked(false);
                            categoryHolder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
                            // Uses the wish id of the item captured for this row and the position
                            // captured when the row was bound. removeFromWishList removes that
                            // index from the list once the server agrees.
                            removeFromWishList(subCategory.getWishId(), position);
                        }
                    }
                });

                categoryHolder.cv_main.setTag(subCategory);
                categoryHolder.cv_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Favorite category = (Favorite) v.getTag();
                        // The chosen favourite is stored in the FavoriteList singleton before
                        // either search screen starts.
                        FavoriteList.getInstance().setSelectedCategory(category);
                        // A base type of 1 opens the vehicle search, passing only the ids and
                        // title. Any other value, for example 2, opens ScrOtherSearchDialoge and
                        // also passes base_type and unit_type.
                        if (category.getBase_type() != 1) {
                            Intent intent = new Intent(context, ScrOtherSearchDialoge.class);
                            intent.putExtra("categoryId", category.getCategoryId());
                            intent.putExtra("subCategoryId", category.getSubCategoryId());
                            intent.putExtra("title", category.getTitle());
                            intent.putExtra("base_type", category.getBase_type());
                            intent.putExtra("unit_type", category.getUnit_type());
                            context.startActivity(intent);
                        } else {


                            Intent intent = new Intent(context, ScrVehicleSearchDlg.class);
                            intent.putExtra("categoryId", category.getCategoryId());
                            intent.putExtra("subCategoryId", category.getSubCategoryId());
                            intent.putExtra("title", category.getTitle());
                            context.startActivity(intent);

                        }

                    }
                });
                break;

            case 1:

                final CategoryViewwHolder2 categoryHolder2 = (CategoryViewwHolder2) viewHolder;
                categoryHolder2.ll_add_to_favorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The add tile opens the category list screen with allServices set to 2.
                        Intent intent = new Intent(context, ScrViewAllVehicleCategory.class);
                        intent.putExtra("allServices", 2);
                        Objects.requireNonNull(context).startActivity(intent);
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CategoryViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_servicer;
        ToggleButton tb_status;
        CardView cv_main;

        public CategoryViewwHolder(@NonNull final View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_servicer = itemView.findViewById(R.id.iv_sub_category);
            cv_main = itemView.findViewById(R.id.cv_main);
            tb_status = itemView.findViewById(R.id.tb_status);

        }
    }

    class CategoryViewwHolder2 extends RecyclerView.ViewHolder {

        LinearLayout ll_add_to_favorite;

        public CategoryViewwHolder2(@NonNull View itemView) {
            super(itemView);
            ll_add_to_favorite = itemView.findViewById(R.id.ll_add_to_favorite);
        }
    }

    /**
     * Shows a wait dialog, then sends the wish-list id as a string to removeFavourites without
     * blocking. Retrofit on Android delivers the callbacks on the main thread, so they can change
     * the list and views directly.
     */
    public void removeFromWishList(int wishListId, int position) {

        CustomDialog.showDialog(context, "Please Wait...");
        Call<String> call = apiInterface.removeFavourites(String.valueOf(wishListId));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog closes first, so it goes away for every response. An unsuccessful
                // HTTP response then ends here with no message shown.
                CustomDialog.closeDialog(context);
                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The body must be JSON with a boolean "status" and a string "message". If
                    // either is missing, parsing fails and the removal is reported as failed.
                    boolean status = jsonObject.getBoolean("status");
                    jsonObject.getString("message");

                    if (status) {
                        // A status of true removes the row at the bound position and redraws
                        // everything, so each later item moves up one position.
                        list.remove(position);
                        notifyDataSetChanged();
                        Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), "Removed from Favourites", Snackbar.LENGTH_LONG);
                        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                        tv.setTextColor(context.getResources().getColor(R.color.white));
                        snackbar.show();

                    } else {
                        CustomToast.showToast(context, "Unable to remove from cart");
                    }
                    // Called once the reply parses, whether status was true or false.
                    context.showEmptyLayout();


                } catch (JSONException e) {

                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getMessage());
                    CustomToast.showToast(context, "Unable to remove from cart");
                    // Redrawing rebinds each card with its toggle checked, since nothing was
                    // removed from the list.
                    notifyDataSetChanged();
                    context.showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure closes the dialog, shows a message and redraws the list so
                // the toggle is checked again for the row that stays.
                CustomDialog.closeDialog(context);
                CustomToast.showToast(context, "Unable to remove from cart");
                notifyDataSetChanged();
            }
        });
    }
}
