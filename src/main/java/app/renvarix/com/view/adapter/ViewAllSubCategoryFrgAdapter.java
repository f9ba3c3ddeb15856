/*
 * Fills one horizontal strip of vehicle service subcategories inside FrgViewAllCategory, each item
 * showing a title, an image and a favourite toggle. Toggling the heart sends an add or remove
 * wishlist request through the Retrofit ApiInterface. Each response updates the item's flag and
 * wish_id in the bound list and then rebinds, so the heart's look always follows the stored flag.
 * Tapping an item stores it as the selected subcategory in the AllVehicleServicesSubCategoryList
 * singleton and opens one of two search screens, chosen by its base_type. Every network callback
 * closes the progress dialog first and then stops if the fragment is no longer added.
 */
package app.renvarix.com.view.adapter;

import android.app.Dialog;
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
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.AllVehicleServicesSubCategory;
import app.renvarix.com.model.AllVehicleServicesSubCategoryList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.custom.ScrOtherSearchDialoge;
import app.renvarix.com.view.custom.ScrVehicleSearchDlg;
import app.renvarix.com.view.fragment.FrgViewAllCategory;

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

public class ViewAllSubCategoryFrgAdapter extends RecyclerView.Adapter<ViewAllSubCategoryFrgAdapter.CategoryViewwHolder> implements CompoundButton.OnCheckedChangeListener {
    private ArrayList<AllVehicleServicesSubCategory> list = new ArrayList<>();
    private FrgViewAllCategory context;
    private Calendar myCalendar;
    private ApiInterface apiInterface;

    public ViewAllSubCategoryFrgAdapter(FrgViewAllCategory context){
        this.context = context;
        // Builds the API service once per adapter from the shared Retrofit instance, and both
        // wishlist calls reuse it.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Keeps the caller's list object; the wishlist callbacks later change flag and wish_id on
     * these same items.
     */
    public void setList(ArrayList<AllVehicleServicesSubCategory> list){
        this.list = list;
    }

    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = (View) LayoutInflater.from(context.getActivity()).inflate(R.layout.item_vehicle_sub_category, parent, false);
        return new CategoryViewwHolder(view);
    }
    Dialog dialog;
    @Override
    public void onBindViewHolder(@NonNull final CategoryViewwHolder holder, final int position) {

        // Detaching the listener before setChecked stops a recycled row's old listener from firing
        // while the new item's state is applied, which would otherwise send an unwanted wishlist
        // request.
        holder.tb_status.setOnCheckedChangeListener(null);
        myCalendar = Calendar.getInstance();
        // Sets the shared inquiry job type to 1 each time any item is bound.
        ServiceInquiryData.getInstance().setJobType(1);
        final AllVehicleServicesSubCategory category = list.get(position);
        holder.tv_name.setText(category.getTitle());
        // The image URL is a fixed uploads base with the item's image name appended; the same
        // no-data drawable is shown while loading and on error.
        Picasso.with(context.getActivity())
                .load("http://appserver.example/app/uploads/"+category.getImage())
                .placeholder(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(holder.iv_servicer);

        // Flag 1 means the item is already a favourite and shows a filled heart; any other value
        // shows an outline.
        if(category.getFlag() == 1){
            holder.tb_status.setChecked(true);
            holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));
        }else{
            holder.tb_status.setChecked(false);
            holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
        }

        // The item travels as the toggle's tag so the listener reads the object currently bound to
        // this row.
        holder.tb_status.setTag(category);
        holder.tb_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AllVehicleServicesSubCategory vSubCategory = (AllVehicleServicesSubCategory) compoundButton.getTag();
                // The drawable is switched at once, before the server answers; if the add fails,
                // the rebind in the callback redraws the heart from the unchanged flag.
                if(b) {
                    holder.tb_status.setChecked(true);
                    holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));
                    addToWishList(vSubCategory.getSubCategoryId(), position);
                }else {
                    holder.tb_status.setChecked(false);
                    holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
                    // Removal is keyed by the wish_id stored on the item, which addToWishList
                    // fills in from the add response.
                    removeFromWishList(vSubCategory.getWish_id(), position);
                }
            }
        });

        holder.ll_main.setTag(category);
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllVehicleServicesSubCategory subCategory = (AllVehicleServicesSubCategory) v.getTag();
                AllVehicleServicesSubCategoryList.getInstance().setSelectedCategoryID(subCategory);
                // A base_type of 1 opens ScrVehicleSearchDlg with three extras; any other value,
                // for example 2, opens ScrOtherSearchDialoge and also passes base_type and
                // unit_type.
                if(subCategory.getBase_type() != 1){
                    Intent i = new Intent(context.getActivity(), ScrOtherSearchDialoge.class);
                    i.putExtra("categoryId", subCategory.getCategoryId());
                    i.putExtra("subCategoryId", subCategory.getSubCategoryId());
                    i.putExtra("title", subCategory.getTitle());
                    i.putExtra("base_type", subCategory.getBase_type());
                    i.putExtra("unit_type", subCategory.getUnit_type());
                    context.startActivity(i);
                }else {
                    Intent i = new Intent(context.getActivity(), ScrVehicleSearchDlg.class);
                    i.putExtra("categoryId", subCategory.getCategoryId());
                    i.putExtra("subCategoryId", subCategory.getSubCategoryId());
                    i.putExtra("title", subCategory.getTitle());
                    context.startActivity(i);
                }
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
        LinearLayout ll_main;
        ToggleButton tb_status;

        public CategoryViewwHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_servicer = itemView.findViewById(R.id.iv_sub_category);
            ll_main = itemView.findViewById(R.id.ll_main);
            tb_status = itemView.findViewById(R.id.tb_status);
        }
    }

    /**
     * wish list work
     * */

    public void addToWishList(int subCategoryId, final int position){
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        String token = String.valueOf(UserData.getInstance().getTOKEN());
        String subCategory = String.valueOf(subCategoryId);
        apiInterface.addTowishlist(token,subCategory).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is closed before the attachment check, so it is dismissed even when
                // the fragment has gone.
                CustomDialog.closeDialog(context.getActivity());
                if(!context.isAdded())return;
                Log.d("TAG", "onResponse: add to favorite : "+response.body());
                Log.d("TAG", "onResponse: add to favorite url : "+call.request().url().toString());
                // Non-success HTTP codes return silently without a rebind.
                if(!response.isSuccessful())return;

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    // The value is discarded, but getString throws JSONException when "message" is
                    // absent, which sends control to the catch before any state changes.
                    jsonObject.getString("message");

                    if(status){
                        Snackbar snackbar = Snackbar.make(Objects.requireNonNull(context.getActivity()).findViewById(android.R.id.content),
                                "Added to Favourites", Snackbar.LENGTH_LONG);
                        View snackbarView = snackbar.getView();
                        // Looks up the Material snackbar's text view through the app's R class so
                        // the message can be recoloured white.
                        TextView textView = snackbarView.findViewById(app.renvarix.com.R.id.snackbar_text);
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                        snackbar.show();

                        AllVehicleServicesSubCategory category = list.get(position);
                        category.setFlag(1);
                        // Stores the server's new wish_id so a later toggle-off can remove this
                        // entry; a response without data.wish_id throws after the flag is already
                        // set.
                        category.setWish_id(jsonObject.getJSONObject("data").getInt("wish_id"));
                        notifyDataSetChanged();
                    }else{
                        CustomToast.showToast(context.getActivity(), "Failed to add in WishList");
                        // Rebinding with the flag still unchanged redraws the outline heart,
                        // undoing the optimistic toggle.
                        notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
                // On a network failure the rebind likewise restores the heart from the stored
                // flag.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends only the wish id; unlike the add request, no token is included.
     */
    public void removeFromWishList(int wishId, final int position){
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        String wish = String.valueOf(wishId);
        apiInterface.removeFavourites(wish).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                if(!context.isAdded())return;
                Log.d("TAG", "onResponse: remove to favorite : "+response.body());
                Log.d("TAG", "onResponse: remove to favorite url : "+call.request().url().toString());
                if(!response.isSuccessful())return;

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    jsonObject.getString("message");

                    if(status){
                        Snackbar snackbar = Snackbar.make(Objects.requireNonNull(context.getActivity()).findViewById(android.R.id.content),
                                "Removed from Favourites", Snackbar.LENGTH_LONG);
                        View snackbarView = snackbar.getView();
                        TextView textView = snackbarView.findViewById(app.renvarix.com.R.id.snackbar_text);
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                        snackbar.show();
                        AllVehicleServicesSubCategory category = list.get(position);
                        // Only the flag is reset; wish_id keeps its old value until the next
                        // successful add replaces it.
                        category.setFlag(0);
                        notifyDataSetChanged();
                    }else{
                        // This branch and onFailure below do not rebind, so the row keeps whatever
                        // state the toggle last showed.
                        CustomToast.showToast(context.getActivity(), "Unable to remove from cart");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: "+e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        compoundButton.getId();
    }
}
