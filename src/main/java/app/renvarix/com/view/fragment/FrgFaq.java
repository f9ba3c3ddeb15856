/*
 * Shows FAQ entries fetched from the server, filtered by a category picked in a spinner. On every
 * resume and on pull-to-refresh, getFaqData shows a wait dialog, requests the faq endpoint,
 * rebuilds the shared FaqList singleton from the JSON and gives the adapter the entries for the
 * current category. Choosing a spinner item only re-filters that cached list, with no network
 * call. The field type is the category state shared by both paths. The back key clears the whole
 * back stack and asks the host activity to switch to bottom-bar item 1.
 */
package app.renvarix.com.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.renvarix.com.R;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.Faq;
import app.renvarix.com.model.FaqList;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.FaqAdapter;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgFaq extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnKeyListener {

    private View view;
    private ApiInterface apiInterface;
    private RecyclerView rv_faq_list;
    private FaqAdapter adapter;
    private LinearLayout ll_no_data;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppCompatSpinner sp_type;
    private ArrayList<String> type_list;
    private ArrayAdapter<String> type_adapter;
    BottomAppBarClickListner bottomAppBarClickListner;
    /**
     * Category code used for filtering, set by onItemSelected to 1, 2 or 3; it is 0 until a
     * spinner selection arrives.
     */
    int type=0;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_faq, null);
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host activity must implement BottomAppBarClickListner, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        bottomAppBarClickListner = (BottomAppBarClickListner) context;
        super.onAttach(context);
    }

    @Override
    public void intiUI() {
        // The root view must be focusable and hold focus, or key events, including back, never
        // reach the onKey listener registered below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        rv_faq_list = view.findViewById(R.id.rv_faq_list);
        // A span count of 1 makes the grid a single vertical column.
        rv_faq_list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new FaqAdapter(this);
        rv_faq_list.setAdapter(adapter);
        ll_no_data = view.findViewById(R.id.ll_no_data);

        sp_type = view.findViewById(R.id.sp_type);
        sp_type.setOnItemSelectedListener(this);
        type_list = new ArrayList<>();
        // The order matters: onItemSelected maps position 0, 1 and 2 to categories 1, 2 and 3.
        type_list.add(0, "General");
        type_list.add(1, "Payment Related");
        type_list.add(2, "Order Related");
        // Each label is placed in the text view with that id inside the custom item layout.
        // requireNonNull throws if the fragment has no activity at this point.
        type_adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.item_custom_spinner_faq, R.id.tv_fucking_text, type_list);
        sp_type.setAdapter(type_adapter);
        type_adapter.notifyDataSetChanged();



    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the work until the layout has run, so the refresh spinner set inside is
        // actually drawn before the fetch starts.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                getFaqData();
            }
        });
    }

    @Override
    public void onRefresh() {
        getFaqData();
    }

    public void showEmptyLayout() {
        if (adapter.getItemCount() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
        }
    }


    /**
     * Both callbacks close the dialog opened here and stop the refresh indicator, so neither stays
     * up on success or on failure.
     */
    public void getFaqData() {
        CustomDialog.showDialog(getActivity(), "Please Wait...");
        apiInterface.faq().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: getFaqData  : " + response.body());
                Log.d("TAG", "onResponse: getFaqData url : " + call.request().url().toString());
                CustomDialog.closeDialog(getActivity());
                swipeRefreshLayout.setRefreshing(false);
                // On a non-2xx response the shared list and the adapter are left as they were.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    // Cleared before status is checked, so a false status empties the shared list,
                    // while the adapter keeps showing its previous list.
                    FaqList.getInstance().clearList();
                    if (status) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // A missing or mistyped key throws JSONException mid-loop. The entries
                        // added so far stay in FaqList, but the adapter is not updated on that
                        // path.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject values = data.getJSONObject(i);
                            int id = values.getInt("id");
                            String title = values.getString("title");
                            String description = values.getString("description");
                            int faq_type = values.getInt("type");

                            Faq faq = new Faq(id, title, description, faq_type);
                            FaqList.getInstance().add(faq);
                        }
                        // Filters by FaqList's mapping of type through getType, whereas
                        // onItemSelected passes type to getFAQTypewise directly.
                        adapter.setList(FaqList.getInstance().getFAQTypewise(FaqList.getInstance().getType(type)));
                        adapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                        showEmptyLayout();
                    } else {
                        CustomToast.showToast(getActivity(), message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(getActivity());
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position plus one gives the category, for example position 1 ("Payment Related") gives
        // 2. Any other position keeps the previous type.
        switch (position){
            case 0:
                type=1;
                break;
            case 1:
                type=2;
                break;
            case 2:
                type=3;
                break;
        }

        // Uses whatever the last fetch stored. Before any fetch completes, this filters an empty
        // or stale list.
        adapter.setList(FaqList.getInstance().getFAQTypewise(type));
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        showEmptyLayout();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so a single press acts once and not again on key-up.
        // Returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getFragmentManager() != null) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomAppBarClickListner.onBottomAppBarClicked(1);
            return true;
        }
        return false;
    }
}
