/*
 * Shows a list of search sub-categories, each with a name, a remote image and a favourite toggle,
 * and opens a search dialog when a row is tapped. Binding reads each Search item's flag to set the
 * toggle. Toggling it calls the wishlist API through Retrofit, and a successful reply writes the
 * new flag and wish id back into the same list before every row is rebound. A row tap stores the
 * chosen item in the SearchList and SubCategoryList singletons. It then starts one of two dialog
 * activities, picked by the item's base type.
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
import app.renvarix.com.view.fragment.FrgSearch;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSubCategoryAdapter extends RecyclerView.Adapter<SearchSubCategoryAdapter.CategoryViewwHolder> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Replaced whole by setList. The wishlist callbacks index into it by adapter position, so it
     * must not be reordered while a request is pending.
     */
    private ArrayList<Search> list;
    /**
     * The host fragment. Its activity is used for inflation, resources, dialogs and snackbars, and
     * may be null once the fragment is detached.
     */
    private FrgSearch context;
    private ApiInterface apiInterface;
    private Calendar myCalendar;


    /**
     * Starts with an empty list, so getItemCount returns 0 until setList is called.
     */
    public SearchSubCategoryAdapter(FrgSearch context) {
        list = new ArrayList<>();
        this.context = context;
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
    }

    /**
     * Stores the reference without notifying; the caller must refresh the adapter for the
     * RecyclerView to show the new items.
     */
    public void setList(ArrayList<Search> list) {
        this.list = list;
    }

    @Override
    public CategoryViewwHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(context.getActivity());
        // attachToRoot is false because the RecyclerView adds the item view itself, while the
        // parent still supplies the layout params.
        view = layoutInflater.inflate(R.layout.item_sub_category, parent, false);

        return new CategoryViewwHolder(view);

    }

    @Override
    public void onBindViewHolder(CategoryViewwHolder holder, final int position) {
        // Detach the listener so restoring the checked state does not trigger wishlist calls
        holder.tb_status.setOnCheckedChangeListener(null);
        myCalendar = Calendar.getInstance();
        // Every bind sets the shared inquiry job type to 1, so later readers of ServiceInquiryData
        // see that value.
        ServiceInquiryData.getInstance().setJobType(1);

        final Search search = list.get(position);

        holder.tv_name.setText(search.getTitle());

        // The image file name is appended to a fixed media path; the same drawable is shown while
        // loading and if loading fails.
        Picasso.with(context.getActivity())
                .load("http://cdn.example/media/uploads/" + search.getImage())
                .placeholder(context.getActivity().getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(context.getActivity().getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(holder.iv_servicer);

        // A flag of 1 means the item is a favourite (checked, filled heart); any other value gives
        // an unchecked toggle with an outlined heart.
        if (search.getFlag() == 1) {
            holder.tb_status.setChecked(true);
            holder.tb_status.setBackgroundDrawable(
                    context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_black)
            );
        } else {
            holder.tb_status.setChecked(false);
            holder.tb_status.setBackgroundDrawable(
                    context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_border_black)
            );
        }
        // The listener reads the Search back from the tag instead of the captured variable, so it
        // always acts on the item last bound to this view.
        holder.tb_status.setTag(search);
        holder.tb_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Search search = (Search) buttonView.getTag();
                // Checking adds by sub-category id; unchecking removes by the wish id that an
                // earlier successful add stored on the item.
                if (isChecked) {
                    holder.tb_status.setChecked(true);
                    holder.tb_status.setBackgroundDrawable(
                            context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_black)
                    );
                    addToWishList(search.getSubCategoryId(), position);
                } else {
                    holder.tb_status.setChecked(false);
                    holder.tb_status.setBackgroundDrawable(
                            context.getActivity().getResources().getDrawable(R.drawable.ic_favorite_border_black)
                    );
                    removeFromWishList(search.getWish_id(), position);
                }

            }
        });

        holder.ll_main.setTag(search);
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search search = (Search) v.getTag();

                // The selection goes into two singletons. The SubCategory copy carries the wish
                // id, sub-category id, title and image, with 0 as its last argument.
                SearchList.getInstance().setSelectedCategory(search);

                SubCategory temp = new SubCategory(
                        search.getWish_id(), search.getSubCategoryId(), search.getTitle(), search.getImage(), 0
                );
                SubCategoryList.getInstance().setSelectedCategory(temp);

                // A base type of 1 opens the vehicle dialog with three extras. Any other value
                // opens the other-search dialog, which also receives base_type and unit_type.
                if (search.getBase_type() != 1) {
                    Log.d("TAG", "onClick: Other Search");
                    Intent intent = new Intent(context.getActivity(), ScrOtherSearchDialoge.class);
                    intent.putExtra("categoryId", search.getCategoryId());
                    intent.putExtra("subCategoryId", search.getSubCategoryId());
                    intent.putExtra("title", search.getTitle());
                    intent.putExtra("base_type", search.getBase_type());
                    intent.putExtra("unit_type", search.getUnit_type());
                    context.startActivity(intent);
                } else {
                    Log.d("TAG", "onClick: Vehicle Search");
                    Intent intent = new Intent(context.getActivity(), ScrVehicleSearchDlg.class);
                    intent.putExtra("categoryId", search.getCategoryId());
                    intent.putExtra("subCategoryId", search.getSubCategoryId());
                    intent.putExtra("title", search.getTitle());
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
     * Holds the four child views, looked up once per inflated item so rebinding avoids repeated
     * findViewById calls.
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


    /**
     * Shows a wait dialog, then enqueues the call asynchronously with the user token and id sent
     * as strings. Retrofit on Android runs the callbacks on the main thread, so they may touch
     * views.
     */
    public void addToWishList(int id, final int position) {

        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.addTowishlist(
                UserData.getInstance().getTOKEN() + "",
                id + ""
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                // The dialog is closed first. The method then stops if the fragment has lost its
                // activity, before any view or resource access.
                if (context.getActivity() == null) {
                    return;
                }
                Log.d("TAG", "onResponse: add to favorite : " + response.body());
                Log.d("TAG", "onResponse: add to favorite url : " + call.request().url().toString());
                // A non-2xx reply returns silently, with no message and no change to the list.
                if (!(response.isSuccessful())) {
                    return;
                }
                try {

                    // The body must be JSON with a boolean status, a message string and
                    // data.wish_id. For example,
                    // {"status":true,"message":"ok","data":{"wish_id":42}} sets the item's flag to
                    // 1 and its wish id to 42; a missing key throws JSONException, which is caught
                    // and printed.
                    JSONObject obj = new JSONObject(response.body());
                    boolean status = obj.getBoolean("status");
                    // The value is discarded, but the call still requires the key to exist.
                    obj.getString("message");
                    if (status) {
                        Snackbar snackbar = Snackbar
                                .make(context.getActivity().findViewById(android.R.id.content), "Added to Favourites", Snackbar.LENGTH_LONG);
                        View v = snackbar.getView();
                        TextView tv = v.findViewById(R.id.snackbar_text);
                        tv.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                        snackbar.show();
                        // Updating the model makes the next rebind show the filled heart, and lets
                        // a later uncheck send the right wish id.
                        list.get(position).setFlag(1);
                        list.get(position).setWish_id(obj.getJSONObject("data").getInt("wish_id"));
                        // Rebinds all rows; onBindViewHolder detaches each toggle listener before
                        // restoring state, so this does not start new requests.
                        notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(context.getActivity(), "Failed to add in WishList");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure only the dialog is closed; the list item keeps its previous
                // flag.
                CustomDialog.closeDialog(context.getActivity());
            }
        });
    }

    /**
     * Sends only the wish id, with no token, and follows the same dialog, activity check and JSON
     * parsing steps as addToWishList.
     */
    public void removeFromWishList(int id, final int position) {

        CustomDialog.showDialog(context.getActivity(), "Please Wait...");
        apiInterface.removeFavourites(id + ""
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(context.getActivity());
                if (context.getActivity() == null) {
                    return;
                }
                Log.d("TAG", "onResponse: remove to favorite : " + response.body());
                Log.d("TAG", "onResponse: remove to favorite url : " + call.request().url().toString());
                if (!(response.isSuccessful())) {
                    return;
                }
                try {

                    JSONObject obj = new JSONObject(response.body());
                    boolean status = obj.getBoolean("status");
                    obj.getString("message");
                    if (status) {
                        Snackbar snackbar = Snackbar
                                .make(context.getActivity().findViewById(android.R.id.content), "Removed from Favourites", Snackbar.LENGTH_LONG);
                        View v = snackbar.getView();
                        TextView tv = v.findViewById(R.id.snackbar_text);
                        tv.setTextColor(context.getActivity().getResources().getColor(R.color.white));
                        snackbar.show();
                        // Only the flag is reset to 0; the old wish id stays on the item until a
                        // new add replaces it.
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
                // As in addToWishList, a failure closes the dialog and leaves the item's flag
                // unchanged.
                CustomDialog.closeDialog(context.getActivity());
            }
        });
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {

        }
    }
}
