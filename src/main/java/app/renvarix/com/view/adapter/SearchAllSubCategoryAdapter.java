/*
 * Shows a list of Search items as sub-category rows in ScrViewAllVehicleCategory, each with a
 * title, a remote image and a heart toggle. Toggling the heart calls addToWishList or
 * removeFromWishList. These send the request through the Retrofit ApiInterface and keep a "Please
 * Wait..." dialog up until the reply arrives. On success they write the new flag (and, on add, the
 * wish id) into the item and call notifyDataSetChanged, so the rebind redraws the heart from the
 * stored flag. Tapping a row records the selection in the SearchList and SubCategoryList
 * singletons and opens one of two search screens, chosen by the item's base type.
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
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.Search;
import app.renvarix.com.model.SearchList;
import app.renvarix.com.model.SubCategory;
import app.renvarix.com.model.SubCategoryList;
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

public class SearchAllSubCategoryAdapter extends RecyclerView.Adapter<SearchAllSubCategoryAdapter.CategoryViewwHolder> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Starts empty, so the adapter shows no rows until setList supplies items; the wishlist
     * callbacks write results back into this list by index.
     */
    private ArrayList<Search> list = new ArrayList<>();
    /**
     * The hosting activity serves as the Context for inflation, image loading, dialogs, toasts,
     * snackbars and launching the search screens.
     */
    private ScrViewAllVehicleCategory context;
    private ApiInterface apiInterface;
    private Calendar myCalendar;

    public SearchAllSubCategoryAdapter(ScrViewAllVehicleCategory context) {
        this.context = context;
        // One Retrofit service is built per adapter from the shared RetrofitBase instance and
        // reused for every add and remove call.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the caller triggers the
     * refresh; flag changes made here later show up in the caller's Search objects too.
     */
    public void setList(ArrayList<Search> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row take its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_category, parent, false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, final int position) {

        // A recycled holder still carries the listener from its previous row, so it is removed
        // before setChecked restores the state; otherwise restoring would fire a wishlist request.
        holder.tb_status.setOnCheckedChangeListener(null);

        myCalendar = Calendar.getInstance();


        ServiceInquiryData.getInstance().setJobType(1);

        Search search = list.get(position);

        holder.tv_name.setText(search.getTitle());
        // The URL is the fixed uploads prefix plus the item's image name; the same no-data
        // drawable is shown while loading and kept if the load fails.
        Picasso.with(context).load("http://media.example/uploads/" + search.getImage()).placeholder(context.getResources().getDrawable(R.drawable.ic_error_no_data)).error(context.getResources().getDrawable(R.drawable.ic_error_no_data)).into(holder.iv_servicer);

        // Only flag 1 shows the filled heart; 0 or any other value shows the outline. The heart is
        // the toggle's background, so the background and the checked state are set together.
        if (search.getFlag() == 1) {
            holder.tb_status.setChecked(true);
            holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));

        } else {
            holder.tb_status.setChecked(false);
            holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
        }

        holder.tb_status.setTag(search);

        holder.tb_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item is read from the button's tag, which was set on this bind, so it
                // matches the row the user sees.
                Search search1 = (Search) buttonView.getTag();
                if (isChecked) {
                    holder.tb_status.setChecked(true);
                    holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));
                    // Adding is keyed by the sub-category id; the reply supplies the wish id that
                    // a later removal sends.
                    addToWishList(search1.getSubCategoryId(), position);
                } else {
                    holder.tb_status.setChecked(false);
                    holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
                    // Removal is keyed by the wish id held on the item, which comes either with
                    // the loaded data or from a successful add.
                    removeFromWishList(search1.getWish_id(), position);
                }
            }
        });

        holder.ll_main.setTag(search);
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search getSelected = (Search) v.getTag();
                // Both singletons get the selection, so screens that read SearchList and screens
                // that read SubCategoryList see the same sub-category.
                SearchList.getInstance().setSelectedCategory(getSelected);
                SubCategory subCategory = new SubCategory(getSelected.getWish_id(), getSelected.getSubCategoryId(), getSelected.getTitle(), getSelected.getImage(), 0);
                SubCategoryList.getInstance().setSelectedCategory(subCategory);
                // Base type 1 opens the vehicle search. Any other value opens the general search,
                // which also receives base_type and unit_type.
                if (getSelected.getBase_type() != 1) {
                    Intent intent = new Intent(context, ScrOtherSearchDialoge.class);
                    intent.putExtra("categoryId", getSelected.getCategoryId());
                    intent.putExtra("subCategoryId", getSelected.getSubCategoryId());
                    intent.putExtra("title", getSelected.getTitle());
                    intent.putExtra("base_type", getSelected.getBase_type());
                    intent.putExtra("unit_type", getSelected.getUnit_type());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ScrVehicleSearchDlg.class);
                    intent.putExtra("categoryId", getSelected.getCategoryId());
                    intent.putExtra("subCategoryId", getSelected.getSubCategoryId());
                    intent.putExtra("title", getSelected.getTitle());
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
     * Looks up the row's four views once per inflated row, so each bind reuses them.
     */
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
     * Example: tapping the empty heart on row 3, sub-category 12, sends the user token and "12". A
     * reply of {"status":true,"message":"…","data":{"wish_id":45}} sets flag 1 and wish id 45 on
     * item 3 and rebinds, so a later removal of that row sends "45".
     */
    public void addToWishList(int subCategoryId, final int position) {
        // The dialog goes up before the call is queued and is closed first in both callbacks.
        CustomDialog.showDialog(context, "Please Wait...");
        apiInterface.addTowishlist(String.valueOf(UserData.getInstance().getTOKEN()), String.valueOf(subCategoryId)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: add to favorite : " + response.body());
                Log.d("TAG", "onResponse: add to favorite url : " + call.request().url().toString());
                // On a non-2xx response a message is shown and the flag stays as it was, so the
                // rebind restores the heart from the stored flag.
                if (!response.isSuccessful()) {
                    CustomToast.showToast(context, "Failed to add in WishList");
                    notifyDataSetChanged();
                    return;
                }
                try {
                    // A malformed body, or a reply missing status, message or data.wish_id, throws
                    // JSONException and goes to the catch below.
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean st = jsonObject.getBoolean("status");
                    // The message is not used, but reading it makes a reply without "message"
                    // count as a failure.
                    jsonObject.getString("message");
                    if (st) {
                        Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), "Added to Favourites", Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        // The snackbar's own text view is recoloured white before showing.
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                        snackbar.show();
                        list.get(position).setFlag(1);
                        list.get(position).setWish_id(jsonObject.getJSONObject("data").getInt("wish_id"));
                        notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(context, "Failed to add in WishList");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure shows the same message and rebinds, so the heart goes back
                    // to whatever the unchanged flag says.
                    CustomToast.showToast(context, "Failed to add in WishList");
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached on network or conversion errors; the dialog is closed, and the rebind
                // restores the heart from the stored flag.
                CustomDialog.closeDialog(context);
                CustomToast.showToast(context, "Failed to add in WishList");
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends only the wish id, with no token. Example: removing the row added above sends "45"; on
     * status true its flag becomes 0 and the rows rebind.
     */
    public void removeFromWishList(int wishListId, final int position) {
        CustomDialog.showDialog(context, "Please Wait...");
        apiInterface.removeFavourites(String.valueOf(wishListId)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context);
                Log.d("TAG", "onResponse: remove to favorite : " + response.body());
                Log.d("TAG", "onResponse: remove to favorite url : " + call.request().url().toString());
                // A non-2xx reply ends here after the dialog is closed, with the item left
                // unchanged.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean st = jsonObject.getBoolean("status");
                    jsonObject.getString("message");
                    if (st) {
                        Snackbar snackbar = Snackbar.make(context.findViewById(android.R.id.content), "Removed from Favourites", Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                        snackbar.show();
                        // Only the flag is reset; the old wish id stays on the item until a later
                        // successful add replaces it.
                        list.get(position).setFlag(0);
                        notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(context, "Unable to remove from cart");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On network failure a message is shown and the rebind redraws the heart from the
                // unchanged flag.
                CustomDialog.closeDialog(context);
                CustomToast.showToast(context, "Unable to remove from cart");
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
