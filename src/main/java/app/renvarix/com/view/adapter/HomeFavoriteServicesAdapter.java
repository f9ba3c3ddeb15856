/*
 * Shows the user's favourite services on the home fragment as rows, plus one extra tile that swaps
 * in the full category list; the tile is the item marked as the last item. Each row has a title,
 * an image loaded by Picasso and a filled heart toggle. Unchecking the toggle calls
 * removeFromWishList, which asks the server to delete the favourite; on success it drops the row
 * and calls the fragment's showEmptylayoutforWishList. Tapping a row stores it in both the
 * FavoriteList and SubCategoryList singletons and opens one of two search screens, chosen by the
 * row's base type. The host is reached through its activity throughout, so the fragment must be
 * attached while rows are created and bound.
 */
package app.renvarix.com.view.adapter;

import android.content.Intent;
import android.os.Bundle;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.Favorite;
import app.renvarix.com.model.FavoriteList;
import app.renvarix.com.model.SubCategory;
import app.renvarix.com.model.SubCategoryList;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.custom.ScrOtherSearchDialoge;
import app.renvarix.com.view.custom.ScrVehicleSearchDlg;
import app.renvarix.com.view.fragment.FrgHome;
import app.renvarix.com.view.fragment.FrgViewAllCategory;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFavoriteServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompoundButton.OnCheckedChangeListener {

    private ArrayList<Favorite> list = new ArrayList<>();
    /**
     * These numbers match the literal cases in onCreateViewHolder and onBindViewHolder: 0 for a
     * favourite row, 1 for the add tile.
     */
    private final int ListItem = 0;
    private final int EmptyItem = 1;
    private FrgHome context;
    /**
     * Assigned in onCreateViewHolder, which always runs before a bound toggle can call
     * removeFromWishList.
     */
    private ApiInterface apiInterface;
    private Calendar myCalendar;

    public HomeFavoriteServicesAdapter(FrgHome context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and does not redraw. removeFromWishList later removes
     * items from this same list.
     */
    public void setList(ArrayList<Favorite> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new service instance is made for each created holder, and removeFromWishList uses
        // whichever one was made last.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        RecyclerView.ViewHolder holder = null;
        // Inflating from the fragment's activity requires the fragment to be attached whenever
        // rows are created.
        LayoutInflater inflater = LayoutInflater.from(context.getActivity());
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.item_my_favorites, parent, false);
                holder = new CategoryViewwHolder(view);
                break;

            case 1:
                view = inflater.inflate(R.layout.item_add_item_layout, parent, false);
                holder = new CategoryViewwHolder2(view);
                break;
        }
        return holder;
    }

    /**
     * Rows whose item reports isLastItem get the add-tile type 1; all others get type 0.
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

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder viewHolder = holder;
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:
                final CategoryViewwHolder categoryHolder = (CategoryViewwHolder) viewHolder;

                // This item is captured by the toggle listener, so unchecking the toggle sends
                // this item's wish id.
                final Favorite subCategory = list.get(position);
                myCalendar = Calendar.getInstance();

                categoryHolder.tv_name.setText(subCategory.getTitle());

                // The image name goes after a fixed upload path. One drawable serves as both the
                // placeholder and the error image.
                Picasso.with(context.getActivity()).load("http://media.example/uploads/" + subCategory.getImage())
                        .placeholder(context.getActivity().getResources().getDrawable(R.drawable.ic_error_no_data))
                        .error(context.getActivity().getResources().getDrawable(R.drawable.ic_error_no_data))
                        .into(categoryHolder.iv_service);

                // The toggle is checked and filled before the listener below is attached. On a
                // recycled holder, the previous listener sees isChecked true and makes no server
                // call.
                categoryHolder.tb_status.setChecked(true);
                categoryHolder.tb_status.setBackgroundDrawable(context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_black));

                categoryHolder.tb_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking only repaints the toggle. Only unchecking starts a removal,
                        // using the position captured at bind time.
                        if (isChecked) {
                            categoryHolder.tb_status.setChecked(true);
                            categoryHolder.tb_status.setBackgroundDrawable(context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_black));
                        } else {
                            categoryHolder.tb_status.setChecked(false);
                            categoryHolder.tb_status.setBackgroundDrawable(context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_border_black));
                            removeFromWishList(subCategory.getWishId(), position);
                        }
                    }
                });

                // The favourite rides on the row's tag, so the click reads the item bound to that
                // view at click time.
                categoryHolder.ll_main.setTag(subCategory);
                categoryHolder.ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Favorite category = (Favorite) v.getTag();
                        FavoriteList.getInstance().setSelectedCategory(category);
                        // A SubCategory is built from this favourite's wish id, sub-category id,
                        // title and image, plus the literal 1. It is stored in the SubCategoryList
                        // singleton alongside the FavoriteList one.
                        SubCategory subCategoryS = new SubCategory(category.getWishId(), category.getSubCategoryId(), category.getTitle(), category.getImage(), 1);
                        SubCategoryList.getInstance().setSelectedCategory(subCategoryS);

                        // A base type of 1 opens the vehicle search, passing only the ids and
                        // title. Any other value, say 3, opens the other search and also passes
                        // base_type and unit_type.
                        if (category.getBase_type() != 1) {
                            Intent intent = new Intent(context.getActivity(), ScrOtherSearchDialoge.class);
                            intent.putExtra("categoryId", category.getCategoryId());
                            intent.putExtra("subCategoryId", category.getSubCategoryId());
                            intent.putExtra("title", category.getTitle());
                            intent.putExtra("base_type", category.getBase_type());
                            intent.putExtra("unit_type", category.getUnit_type());
                            context.startActivity(intent);
                        } else {


                            Intent intent = new Intent(context.getActivity(), ScrVehicleSearchDlg.class);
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

                        // The add tile swaps the category-list fragment into the home frame,
                        // passing allServices 2 in its arguments. replace takes the current
                        // fragment out of that container.
                        Fragment frgViewAllCategory = new FrgViewAllCategory();
                        FragmentTransaction transaction = context.getFragmentManager().beginTransaction();
                        Bundle args = new Bundle();
                        args.putInt("allServices", 2);
                        frgViewAllCategory.setArguments(args);
                        transaction.replace(R.id.homePageFrameLayout, frgViewAllCategory);
                        transaction.commit();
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
        ImageView iv_service;
        ToggleButton tb_status;
        LinearLayout ll_main;

        public CategoryViewwHolder(@NonNull final View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_service = itemView.findViewById(R.id.iv_service);
            ll_main = itemView.findViewById(R.id.ll_main);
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
     * blocking. Retrofit on Android delivers the callbacks on the main thread, so they can update
     * the list and views directly.
     */
    public void removeFromWishList(int wishListId, int position) {

        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        Call<String> call = apiInterface.removeFavourites(String.valueOf(wishListId));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is closed before any other handling so it goes away on every
                // response; the rest runs only while the fragment is attached. An unsuccessful
                // HTTP response shows a message and restores the toggle.
                CustomDialog.closeDialog(context.getActivity());
                if (context.getActivity() == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    CustomToast.showToast(context.getActivity(), "Unable to remove from Favourites");
                    notifyDataSetChanged();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    // The message is read only so that a reply lacking it fails parsing, just like
                    // a reply lacking status.
                    jsonObject.getString("message");

                    if (status) {
                        // The position is the one captured when the toggle was bound. Removing it
                        // moves each later row up one place, and notifyDataSetChanged rebinds all
                        // rows with their new positions.
                        list.remove(position);
                        notifyDataSetChanged();
                        Snackbar snackbar = Snackbar.make(context.getActivity().findViewById(android.R.id.content), "Removed from Favourites", Snackbar.LENGTH_LONG);
                        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                        tv.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                        snackbar.show();
                        context.showEmptylayoutforWishList();

                    } else {
                        CustomToast.showToast(context.getActivity(), "Unable to remove from cart");
                    }

                } catch (JSONException e) {

                    // A reply that is not JSON, or that lacks status or message, is only logged
                    // here; no message is shown and the list is not redrawn.
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure closes the dialog, shows a message and restores the toggle.
                CustomDialog.closeDialog(context.getActivity());
                if (context.getActivity() == null) {
                    return;
                }
                CustomToast.showToast(context.getActivity(), "Unable to remove from Favourites");
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.tb_status:
                break;
        }
    }
}
