/*
 * Shows vehicle service sub-categories in a RecyclerView, each row with a title, a remote image
 * and a favourite toggle. Binding a row stores its item as the tag on both the toggle and the row
 * layout, and the listeners read the item back from the clicked view. Toggling the heart calls the
 * wish-list add or remove endpoint. A confirmed reply updates the item's flag, and on add its wish
 * id, then redraws every row, while error paths also redraw so the toggle returns to the stored
 * flag. Tapping a row records the chosen item in a shared holder and opens one of two search
 * screens depending on its base type.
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
import app.renvarix.com.view.ScrViewAllVehicleCategory;
import app.renvarix.com.view.custom.ScrOtherSearchDialoge;
import app.renvarix.com.view.custom.ScrVehicleSearchDlg;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewAllVehicleSubCategoryAdapter extends RecyclerView.Adapter<ViewAllVehicleSubCategoryAdapter.CategoryViewwHolder> implements CompoundButton.OnCheckedChangeListener {
    Dialog dialog;
    private Calendar myCalendar;
    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private ArrayList<AllVehicleServicesSubCategory> list = new ArrayList<>();
    private ScrViewAllVehicleCategory context;
    /**
     * Built once per adapter from the shared Retrofit instance; both wish-list requests go through
     * it.
     */
    private ApiInterface apiInterface;

    public ViewAllVehicleSubCategoryAdapter(ScrViewAllVehicleCategory context) {
        this.context = context;
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Keeps the caller's list reference and does not call notifyDataSetChanged, so rows show the
     * new list only after the adapter is refreshed.
     */
    public void setList(ArrayList<AllVehicleServicesSubCategory> list) {
        this.list = list;
    }

    @Override
    public CategoryViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_sub_category, parent, false);
        CategoryViewwHolder holder = new CategoryViewwHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CategoryViewwHolder holder, final int position) {
        // Detaches the listener left by the previous bind of this recycled holder first, so the
        // setChecked calls below don't fire a wish-list request.
        holder.tb_status.setOnCheckedChangeListener(null);
        myCalendar = Calendar.getInstance();
        ServiceInquiryData.getInstance().setJobType(1);
        final AllVehicleServicesSubCategory obj = list.get(position);
        holder.tv_name.setText(obj.getTitle());
        // The item's image name is appended to the upload base URL, and the same drawable is shown
        // while loading and on error.
        Picasso.with(context)
                .load("http://images.example/uploads/" + obj.getImage())
                .placeholder(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(context.getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(holder.iv_servicer);

        // Flag 1 marks a favourite and gets a checked toggle with the filled heart; any other
        // value gives the unchecked outline.
        if (obj.getFlag() == 1) {
            holder.tb_status.setChecked(true);
            holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));
        } else {
            holder.tb_status.setChecked(false);
            holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
        }
        holder.tb_status.setTag(obj);
        holder.tb_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AllVehicleServicesSubCategory category = (AllVehicleServicesSubCategory) buttonView.getTag();
                // The toggle is redrawn in its new state at once, but the list flag changes only
                // when the server confirms. Error paths call notifyDataSetChanged, which rebinds
                // the row from the unchanged flag and so restores the old drawing.
                if (isChecked) {
                    holder.tb_status.setChecked(true);
                    holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));
                    // Adding sends the sub-category id; removing sends the wish id that an earlier
                    // add reply stored on the item.
                    addToWishList(category.getSubCategoryId(), position);
                } else {
                    holder.tb_status.setChecked(false);
                    holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
                    removeFromWishList(category.getWish_id(), position);
                }
            }
        });

        //===set onclick events for main layout view===//
        holder.ll_main.setTag(obj);
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllVehicleServicesSubCategory category = (AllVehicleServicesSubCategory) v.getTag();
                // Saves the chosen item in the shared singleton before either screen is launched.
                AllVehicleServicesSubCategoryList.getInstance().setSelectedCategoryID(category);

                // Any base type other than 1 opens the other search screen, which also receives
                // base_type and unit_type. Base type 1 opens the vehicle search with only
                // category, sub-category and title.
                if (category.getBase_type() != 1) {
                    Intent intent = new Intent(context,
                            ScrOtherSearchDialoge.class);
                    intent.putExtra("categoryId", category.getCategoryId());
                    intent.putExtra("subCategoryId", category.getSubCategoryId());
                    intent.putExtra("title", category.getTitle());
                    intent.putExtra("base_type", category.getBase_type());
                    intent.putExtra("unit_type", category.getUnit_type());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context,
                            ScrVehicleSearchDlg.class);
                    intent.putExtra("categoryId", category.getCategoryId());
                    intent.putExtra("subCategoryId", category.getSubCategoryId());
                    intent.putExtra("title", category.getTitle());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows a wait dialog and posts the user's token with the service id. Both callbacks close the
     * dialog before doing anything else.
     */
    public void addToWishList(int service_id, int position) {
        CustomDialog.showDialog(context, "Please Wait...");
        apiInterface.addTowishlist(String.valueOf(UserData.getInstance().getTOKEN()), String.valueOf(service_id))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        CustomDialog.closeDialog(context);
                        Log.d("TAG", "onResponse: add to favorite : " + response.body());
                        Log.d("TAG", "onResponse: add to favorite url : " + call.request().url().toString());
                        // A non-2xx reply shows a message and redraws the rows, with no flag change.
                        if (!response.isSuccessful()) {
                            CustomToast.showToast(context, "Failed to add in WishList");
                            notifyDataSetChanged();
                            return;
                        }
                        JSONObject mainObject = null;
                        try {
                            mainObject = new JSONObject(response.body());
                            // The body must be a JSON object holding a boolean status and a
                            // message string; a body missing either throws and is handled in the
                            // catch below.
                            boolean status = mainObject.getBoolean("status");
                            String message = mainObject.getString("message");
                            if (status) {
                                Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), "Added to Favourites", Snackbar.LENGTH_SHORT);
                                View snackView = snackbar.getView();
                                TextView textView = snackView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(context.getResources().getColor(R.color.white));
                                snackbar.show();
                                // Example: an add for position 3 whose reply has data.wish_id 57
                                // sets item 3's flag to 1 and its wish id to 57, and the full
                                // redraw then shows the filled heart.
                                list.get(position).setFlag(1);
                                list.get(position).setWish_id(mainObject.getJSONObject("data").getInt("wish_id"));
                                notifyDataSetChanged();
                            } else {
                                // A false status shows the toast without a redraw, so the toggle
                                // keeps the state set by the tap until the row is bound again.
                                CustomToast.showToast(context, "Failed to add in WishList");
                            }
                        } catch (JSONException e) {
                            // Covers a malformed body or a missing data.wish_id. The redraw puts
                            // the toggle back to the unchanged flag.
                            e.printStackTrace();
                            CustomToast.showToast(context, "Failed to add in WishList");
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        CustomDialog.closeDialog(context);
                        // Network or conversion failure: the flag is untouched and the redraw
                        // restores the toggle.
                        CustomToast.showToast(context, "Failed to add in WishList");
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sends only the wish id, with no token, and follows the same dialog, toast and redraw pattern
     * as addToWishList.
     */
    public void removeFromWishList(int wishlist_id, int position) {
        CustomDialog.showDialog(context, "Please Wait...");
        apiInterface.removeFavourites(String.valueOf(wishlist_id)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: remove to favorite : " + response.body());
                Log.d("TAG", "onResponse: remove to favorite url : " + call.request().url().toString());
                // A non-2xx reply is handled as in addToWishList: message, redraw, no flag change.
                if (!response.isSuccessful()) {
                    CustomToast.showToast(context, "Unable to remove from cart");
                    notifyDataSetChanged();
                    return;
                }
                try {
                    JSONObject mainObject = new JSONObject(response.body());
                    boolean status = mainObject.getBoolean("status");
                    String message = mainObject.getString("message");
                    if (status) {
                        Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), "Removed from Favourites", Snackbar.LENGTH_SHORT);
                        View snackView = snackbar.getView();
                        TextView textView = snackView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                        snackbar.show();
                        // Only the flag is reset. The old wish id stays on the item until a later
                        // add overwrites it.
                        list.get(position).setFlag(0);
                        notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(context, "Unable to remove from cart");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getMessage());
                    CustomToast.showToast(context, "Unable to remove from cart");
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context);
                CustomToast.showToast(context, "Unable to remove from cart");
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
    }

    /**
     * Holds the four row views, looked up once when the row layout is inflated; tb_status is the
     * favourite toggle.
     */
    class CategoryViewwHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_servicer;
        LinearLayout ll_main;
        ToggleButton tb_status;

        public CategoryViewwHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_servicer = itemView.findViewById(R.id.iv_sub_category);
            ll_main = itemView.findViewById(R.id.ll_main);
            tb_status = itemView.findViewById(R.id.tb_status);
        }
    }
}
