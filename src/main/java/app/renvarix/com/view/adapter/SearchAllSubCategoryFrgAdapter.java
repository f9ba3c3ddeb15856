/*
 * Binds the same sub-category rows as the activity adapter, but inside the FrgViewAllCategory
 * fragment. Views, image loads, dialogs and intents use the fragment's activity, and resources and
 * startActivity go through the fragment. Heart toggles call addToWishList or removeFromWishList.
 * These queue the service call with a "Please Wait..." dialog shown, then store the resulting flag
 * and wish id on the item and rebind. Because a reply can arrive after the fragment has detached,
 * getActivity() can be null by then, so the snackbars and failure toasts check it first. Row taps
 * publish the selection to the SearchList and SubCategoryList singletons and open the vehicle or
 * general search screen.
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

public class SearchAllSubCategoryFrgAdapter extends RecyclerView.Adapter<SearchAllSubCategoryFrgAdapter.CategoryViewwHolder> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Empty until setList, so no rows appear before data arrives; callbacks later update items
     * here by the row position captured at bind time.
     */
    private ArrayList<Search> list = new ArrayList<>();
    /**
     * The owning fragment; getActivity() supplies the Context wherever one is needed, and it
     * returns null when the fragment is detached.
     */
    private FrgViewAllCategory context;
    private ApiInterface apiInterface;
    private Calendar myCalendar;

    public SearchAllSubCategoryFrgAdapter(FrgViewAllCategory context) {
        this.context = context;
        // A single service instance per adapter, created from the shared Retrofit base and reused
        // by both wishlist calls.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    public void setList(ArrayList<Search> list) {
        // Stores the reference only and calls no notify method, so whoever sets the list also
        // refreshes the view.
        this.list = list;
    }

    @NonNull
    @Override
    public CategoryViewwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the fragment's activity, and the row is not attached here
        // because RecyclerView does that itself.
        View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_sub_category, parent, false);
        return new CategoryViewwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewwHolder holder, final int position) {

        // Clearing the old listener first means the setChecked calls below only restore the stored
        // state and send no request for this recycled row.
        holder.tb_status.setOnCheckedChangeListener(null);

        myCalendar = Calendar.getInstance();


        ServiceInquiryData.getInstance().setJobType(1);

        Search search = list.get(position);

        holder.tv_name.setText(search.getTitle());
        // Loads the fixed uploads prefix plus the image name, with the no-data drawable as both
        // placeholder and error image.
        Picasso.with(context.getActivity()).load("http://media.example/uploads/" + search.getImage()).placeholder(context.getResources().getDrawable(R.drawable.ic_error_no_data)).error(context.getResources().getDrawable(R.drawable.ic_error_no_data)).into(holder.iv_servicer);

        // Flag 1 draws the filled heart and anything else the outline, with the checked state kept
        // in step with the background.
        if (search.getFlag() == 1) {
            holder.tb_status.setChecked(true);
            holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));

        } else {
            holder.tb_status.setChecked(false);
            holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
        }

        // Tagging the button with this bind's item ties the listener below to the row currently
        // shown.
        holder.tb_status.setTag(search);

        holder.tb_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Search search1 = (Search) buttonView.getTag();
                if (isChecked) {
                    holder.tb_status.setChecked(true);
                    holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black));
                    // An add needs the sub-category id and returns the wish id that removal
                    // depends on.
                    addToWishList(search1.getSubCategoryId(), position);
                } else {
                    holder.tb_status.setChecked(false);
                    holder.tb_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_border_black));
                    // Removal sends the wish id already stored on the item.
                    removeFromWishList(search1.getWish_id(), position);
                }
            }
        });

        holder.ll_main.setTag(search);
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search getSelected = (Search) v.getTag();
                SearchList.getInstance().setSelectedCategory(getSelected);
                // The SubCategory mirror is built from the same Search fields, with 0 as its last
                // argument.
                SubCategory subCategory = new SubCategory(getSelected.getWish_id(), getSelected.getSubCategoryId(), getSelected.getTitle(), getSelected.getImage(), 0);
                SubCategoryList.getInstance().setSelectedCategory(subCategory);
                // Only base type 1 goes to the vehicle search; other types use the general search
                // and also pass base_type and unit_type.
                if (getSelected.getBase_type() != 1) {
                    Intent intent = new Intent(context.getActivity(), ScrOtherSearchDialoge.class);
                    intent.putExtra("categoryId", getSelected.getCategoryId());
                    intent.putExtra("subCategoryId", getSelected.getSubCategoryId());
                    intent.putExtra("title", getSelected.getTitle());
                    intent.putExtra("base_type", getSelected.getBase_type());
                    intent.putExtra("unit_type", getSelected.getUnit_type());
                    // Launched through the fragment, which starts the activity via its host.
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context.getActivity(), ScrVehicleSearchDlg.class);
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
     * Each row's title, image, clickable container and heart toggle are looked up once per
     * inflated row and reused for every bind.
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
     * Example: checking the heart on row 0, sub-category 7, sends the token and "7". A reply with
     * status true and data.wish_id 30 stores flag 1 and wish id 30 on item 0, then rebinds all
     * rows.
     */
    public void addToWishList(int subCategoryId, final int position) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.addTowishlist(String.valueOf(UserData.getInstance().getTOKEN()), String.valueOf(subCategoryId)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d("TAG", "onResponse: add to favorite : " + response.body());
                Log.d("TAG", "onResponse: add to favorite url : " + call.request().url().toString());
                // A non-2xx reply stops here once the dialog is closed, with no message and no
                // rebind.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean st = jsonObject.getBoolean("status");
                    // Read only so that a reply lacking "message" fails into the catch.
                    jsonObject.getString("message");
                    if (st) {
                        // The snackbar is shown only if the fragment is still attached when the
                        // reply arrives.
                        if (context.getActivity() != null) {
                            // requireNonNull cannot throw here because the activity was checked
                            // just above.
                            Snackbar snackbar = Snackbar.make(Objects.requireNonNull(context.getActivity()).findViewById(android.R.id.content), "Added to Favourites", Snackbar.LENGTH_LONG);
                            View sbView = snackbar.getView();
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(context.getResources().getColor(R.color.white));
                            snackbar.show();
                        }
                        // The item is updated even when the fragment has detached, so the list is
                        // correct if it is shown again.
                        list.get(position).setFlag(1);
                        list.get(position).setWish_id(jsonObject.getJSONObject("data").getInt("wish_id"));
                        notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(context.getActivity(), "Failed to add in WishList");
                    }

                } catch (JSONException e) {
                    // Parse errors here are only printed; no message is shown and no rebind
                    // happens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(context.getActivity());
                // The toast is skipped when detached, but the rebind always runs and redraws the
                // heart from the unchanged flag.
                if (context.getActivity() != null) {
                    CustomToast.showToast(context.getActivity(), "Failed to add in WishList");
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Example: unchecking the heart on the row that got wish id 30 sends "30" with no token;
     * status true sets flag 0 and rebinds.
     */
    public void removeFromWishList(int wishListId, final int position) {
        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.removeFavourites(String.valueOf(wishListId)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                Log.d("TAG", "onResponse: remove to favorite : " + response.body());
                Log.d("TAG", "onResponse: remove to favorite url : " + call.request().url().toString());
                // Non-2xx replies stop here with only the dialog closed and the item unchanged.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean st = jsonObject.getBoolean("status");
                    jsonObject.getString("message");
                    if (st) {
                        // As in the add path, shown only while the fragment is attached.
                        if (context.getActivity() != null) {
                            Snackbar snackbar = Snackbar.make(Objects.requireNonNull(context.getActivity()).findViewById(android.R.id.content), "Removed from Favourites", Snackbar.LENGTH_LONG);
                            View sbView = snackbar.getView();
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(context.getResources().getColor(R.color.white));
                            snackbar.show();
                        }
                        // Only the flag changes; the item keeps its old wish id until a later add
                        // replaces it.
                        list.get(position).setFlag(0);
                        notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(context.getActivity(), "Unable to remove from cart");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On network failure the dialog closes, a toast shows while the fragment is
                // attached, and the rows rebind from the stored flags.
                CustomDialog.closeDialog(context.getActivity());
                if (context.getActivity() != null) {
                    CustomToast.showToast(context.getActivity(), "Unable to remove from WishList");
                }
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
