/*
 * Shows labourers for a vehicle service as a one-column list, fetched from the server and sortable
 * on the device by distance, estimated amount or rating. Request parameters arrive once as a
 * serialized map in the launching intent. Each onResume or pull-to-refresh sends them with the
 * user token, and the parsed rows replace the contents of the shared LabourListingList singleton.
 * That singleton feeds the adapter: every fetch outcome pushes it to the adapter and updates the
 * empty-state view, and each sort rearranges it in place before handing it over again. A
 * successful parse ends with the ascending-distance sort selected.
 */
package app.renvarix.com.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.LabourListing;
import app.renvarix.com.model.LabourListingList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.LabourListingVehicleAdapter;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both listeners itself, so one onRefresh serves the swipe gesture and one onClick
 * switch serves the two sort-header views and all eighteen sort-option views.
 */
public class ScrLabourListingVehicle extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_labour_list;
    private LabourListingVehicleAdapter adapter;
    private ApiInterface apiInterface;
    private String cat_id = null;
    /**
     * Query parameters from the intent's "params" extra, sent unchanged with every listing
     * request; getSerializableExtra gives null when the extra is absent.
     */
    HashMap<String, String> hashMap;
    private String cat_title = null;
    private Toolbar toolbar;
    private LinearLayout ll_no_data;
    /**
     * Each sort option is a row, its label and its radio button, and clicks on any of the three
     * select the same option. For every pair, option 1 sorts ascending and option 2 descending.
     */
    private LinearLayout ll_amount_main1;
    private TextView tv_amount1;
    private RadioButton rb_amount1;
    private LinearLayout ll_amount_main2;
    private TextView tv_amount2;
    private RadioButton rb_amount2;
    private ExpandableRelativeLayout expandable_layout;
    private ImageView iv_up_down_arrow;
    private LinearLayout ll_sort;
    private LinearLayout ll_distance_main1;
    private TextView tv_distance1;
    private RadioButton rb_distance1;
    private LinearLayout ll_distance_main2;
    private TextView tv_distance2;
    private RadioButton rb_distance2;

    /**
     * The six radio buttons are not in a shared group; onClick and resetSort keep at most one
     * checked by setting all six explicitly.
     */
    private LinearLayout ll_rating_main1;
    private TextView tv_rating1;
    private RadioButton rb_rating1;
    private LinearLayout ll_rating_main2;
    private TextView tv_rating2;
    private RadioButton rb_rating2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_labour_listing);
        // Both the status-bar colour and the light status-bar icons are applied only on API 23 and
        // above, where Context.getColor(int) and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Empties rows left in the shared singleton by an earlier visit, so the first adapter bind
        // in call_get_category starts blank. This must run before onResume triggers the first
        // fetch.
        LabourListingList.getInstance().clearList();
        getIntentData();
        initUI();
    }

    public void getIntentData() {
        try {
            Intent mIntent = getIntent();
            if (mIntent != null) {
                // The launching screen must store a HashMap<String, String> under "params"; any
                // other Serializable type makes this cast throw ClassCastException.
                hashMap = (HashMap<String, String>) mIntent.getSerializableExtra("params");
            } else {
                Log.d("TAG", "getIntentData: bundle is null");
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private void initUI() {
        // Created here in onCreate, so it exists before onResume makes the first request.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("" + ServiceInquiryData.getInstance().getServiceTitle());

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);

        rv_labour_list = findViewById(R.id.rv_labour_list);
        // A grid with a span count of 1 lays the items out as a single column.
        rv_labour_list.setLayoutManager(new GridLayoutManager(this, 1));

        adapter = new LabourListingVehicleAdapter(this);
        rv_labour_list.setAdapter(adapter);

        ll_no_data = findViewById(R.id.ll_no_data);

        expandable_layout = findViewById(R.id.expandable_layout);
        // The sort panel starts collapsed, so the first header click takes the expand branch in
        // onClick.
        expandable_layout.collapse();

        iv_up_down_arrow = findViewById(R.id.iv_up_down_arrow);
        // Tapping either the arrow or the sort row toggles the panel; both ids share one case in
        // onClick.
        iv_up_down_arrow.setOnClickListener(this);

        ll_sort = findViewById(R.id.ll_sort);
        ll_sort.setOnClickListener(this);

        ll_distance_main1 = findViewById(R.id.ll_distance_main1);
        // The row, its label and its radio button all lead to the same onClick branch, so a tap
        // anywhere on the row picks that option.
        ll_distance_main1.setOnClickListener(this);

        tv_distance1 = findViewById(R.id.tv_distance1);
        tv_distance1.setOnClickListener(this);

        rb_distance1 = findViewById(R.id.rb_distance1);
        rb_distance1.setOnClickListener(this);

        ll_distance_main2 = findViewById(R.id.ll_distance_main2);
        ll_distance_main2.setOnClickListener(this);

        tv_distance2 = findViewById(R.id.tv_distance2);
        tv_distance2.setOnClickListener(this);

        rb_distance2 = findViewById(R.id.rb_distance2);
        rb_distance2.setOnClickListener(this);

        ll_amount_main1 = findViewById(R.id.ll_amount_main1);
        ll_amount_main1.setOnClickListener(this);

        tv_amount1 = findViewById(R.id.tv_amount1);
        tv_amount1.setOnClickListener(this);

        rb_amount1 = findViewById(R.id.rb_amount1);
        rb_amount1.setOnClickListener(this);

        ll_amount_main2 = findViewById(R.id.ll_amount_main2);
        ll_amount_main2.setOnClickListener(this);

        tv_amount2 = findViewById(R.id.tv_amount2);
        tv_amount2.setOnClickListener(this);

        rb_amount2 = findViewById(R.id.rb_amount2);
        rb_amount2.setOnClickListener(this);

        ll_rating_main1 = findViewById(R.id.ll_rating_main1);
        ll_rating_main1.setOnClickListener(this);

        tv_rating1 = findViewById(R.id.tv_rating1);
        tv_rating1.setOnClickListener(this);

        rb_rating1 = findViewById(R.id.rb_rating1);
        rb_rating1.setOnClickListener(this);


        ll_rating_main2 = findViewById(R.id.ll_rating_main2);
        ll_rating_main2.setOnClickListener(this);

        tv_rating2 = findViewById(R.id.tv_rating2);
        tv_rating2.setOnClickListener(this);

        rb_rating2 = findViewById(R.id.rb_rating2);
        rb_rating2.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The work is queued on the view so it runs on the main thread after onResume returns. It
        // shows the spinner by hand, because setRefreshing(true) does not call onRefresh. Every
        // return to the screen therefore refetches the list.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                call_get_category();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Called by the swipe gesture, which has already shown the spinner; every callback path in
        // call_get_category hides it again.
        call_get_category();
    }

    public void setEmpltyLayout() {
        // With rows present it hides the placeholder and clears all six sort radios. Callers that
        // want an option checked must set it afterwards, as onResponse does.
        if (adapter.getItemCount() > 0) {
            ll_no_data.setVisibility(View.GONE);
            resetSort();
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void call_get_category() {
        // Binds whatever the singleton holds now, so the current rows stay visible under the
        // spinner while the request runs. On the first load the list is empty because onCreate
        // cleared it.
        adapter.setList(LabourListingList.getInstance().getList());
        adapter.notifyDataSetChanged();

        // The response body is delivered as a raw String and parsed by hand with org.json below.
        apiInterface.listVehicleLabours(UserData.getInstance().getTOKEN(), hashMap).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: vehicle labour listing " + response.body());
                Log.d("TAG", "onResponse: vehicle labour listing url " + call.request().url().toString());
                // A non-2xx response leaves the singleton untouched, so the previous rows are
                // shown again and the empty-state view reflects them.
                if (!response.isSuccessful()) {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setList(LabourListingList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                    return;
                }
                try {
                    JSONObject jRoot = new JSONObject(response.body());
                    boolean status = jRoot.getBoolean("status");
                    String message = jRoot.getString("message");
                    // Clearing only after status and message are read means that a body lacking
                    // either key throws before this point and keeps the old rows. After this
                    // point, both status branches rebuild the list from empty.
                    LabourListingList.getInstance().clearList();
                    if (status) {
                        JSONObject jData = jRoot.getJSONObject("data");
                        JSONArray jArray = jData.getJSONArray("search");
                        // Each element needs all thirteen keys. A missing key or an ill-typed
                        // value makes getInt or getString throw JSONException, which jumps to the
                        // catch with only the rows added so far.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject object = jArray.getJSONObject(i);
                            int labrId = object.getInt("labrId");
                            String labrReference = object.getString("labrReference");
                            int gender = object.getInt("gender");
                            String baseFare = object.getString("baseFare");
                            String hrFare = object.getString("hrFare");
                            String dailyFare = object.getString("dailyFare");
                            String totalJob = object.getString("totalJob");
                            String totalReviews = object.getString("totalReviews");
                            String totalRating = object.getString("totalRating");
                            String dob = object.getString("dob");
                            String estimated = object.getString("estimated");
                            String distance = object.getString("distance");
                            String estimated_km = object.getString("estimated_km");

                            // distance, estimated and totalRating stay strings here, but the sort
                            // methods parse them with Float.parseFloat, so they must hold numeric
                            // text.
                            LabourListing labourListing = new LabourListing(labrId, labrReference, gender, baseFare, hrFare, dailyFare, totalJob, totalReviews, totalRating, dob,estimated,distance,estimated_km);
                            LabourListingList.getInstance().add(labourListing);
                        }
                    } else {
                        // When status is false the server message is shown, and the list stays
                        // empty, so setEmpltyLayout shows the placeholder.
                        CustomToast.showToast(ScrLabourListingVehicle.this, "" + message);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setList(LabourListingList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    // The order matters here. setEmpltyLayout clears every radio when rows exist,
                    // so the default option is checked and applied after it; doing this first
                    // would leave the sort applied but no radio checked.
                    setEmpltyLayout();
                    rb_distance1.setChecked(true);
                    rb_distance2.setChecked(false);

                    rb_amount1.setChecked(false);
                    rb_amount2.setChecked(false);

                    rb_rating1.setChecked(false);
                    rb_rating2.setChecked(false);

                    // This reorders the freshly parsed list in place and rebinds it. For example,
                    // distances 5, 2, 9 end up displayed as 2, 5, 9.
                    filter_Distance1();
                } catch (JSONException e) {
                    // The singleton may hold a partial list here, or the old list if parsing
                    // failed before clearList. Either way it is shown, and no default sort is
                    // applied.
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setList(LabourListingList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure keeps the rows from the last successful parse,
                // so those stay on screen.
                Log.d("TAG", "onFailure: " + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                adapter.setList(LabourListingList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    /**
     * Clears every option without reordering the list, so the rows keep their current order with
     * nothing marked as selected.
     */
    public void resetSort() {
        rb_distance1.setChecked(false);
        rb_distance2.setChecked(false);

        rb_amount1.setChecked(false);
        rb_amount2.setChecked(false);

        rb_rating1.setChecked(false);
        rb_rating2.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort:
            case R.id.iv_up_down_arrow:
                // Swaps the arrow icon and expands or collapses the panel depending on its current
                // state.
                if (!expandable_layout.isExpanded()) {
                    iv_up_down_arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_keyboard_arrow_up_24));
                    expandable_layout.expand();
                } else {
                    iv_up_down_arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_keyboard_arrow));
                    expandable_layout.collapse();
                }
                break;
            // Each option branch follows the same pattern: check its own radio, clear the other
            // five, reorder the shared list, then close the panel.
            case R.id.ll_distance_main1:
            case R.id.tv_distance1:
            case R.id.rb_distance1:
                rb_distance1.setChecked(true);
                rb_distance2.setChecked(false);

                rb_amount1.setChecked(false);
                rb_amount2.setChecked(false);

                rb_rating1.setChecked(false);
                rb_rating2.setChecked(false);

                filter_Distance1();
                expandable_layout.collapse();
                break;
            case R.id.ll_distance_main2:
            case R.id.tv_distance2:
            case R.id.rb_distance2:
                rb_distance1.setChecked(false);
                rb_distance2.setChecked(true);

                rb_amount1.setChecked(false);
                rb_amount2.setChecked(false);

                rb_rating1.setChecked(false);
                rb_rating2.setChecked(false);

                filter_Distance2();
                expandable_layout.collapse();
                break;
            case R.id.ll_amount_main1:
            case R.id.tv_amount1:
            case R.id.rb_amount1:
                rb_distance1.setChecked(false);
                rb_distance2.setChecked(false);

                rb_amount1.setChecked(true);
                rb_amount2.setChecked(false);

                rb_rating1.setChecked(false);
                rb_rating2.setChecked(false);

                filter_Amount1();
                expandable_layout.collapse();
                break;
            case R.id.ll_amount_main2:
            case R.id.tv_amount2:
            case R.id.rb_amount2:
                rb_distance1.setChecked(false);
                rb_distance2.setChecked(false);

                rb_amount1.setChecked(false);
                rb_amount2.setChecked(true);

                rb_rating1.setChecked(false);
                rb_rating2.setChecked(false);

                filter_Amount2();
                expandable_layout.collapse();
                break;
                case R.id.ll_rating_main1:
                case R.id.tv_rating1:
                case R.id.rb_rating1:
                rb_distance1.setChecked(false);
                rb_distance2.setChecked(false);

                rb_amount1.setChecked(false);
                rb_amount2.setChecked(false);

                rb_rating1.setChecked(true);
                rb_rating2.setChecked(false);

                filter_Rating1();
                expandable_layout.collapse();
                break;
            case R.id.ll_rating_main2:
                case R.id.tv_rating2:
                case R.id.rb_rating2:
                rb_distance1.setChecked(false);
                rb_distance2.setChecked(false);

                rb_amount1.setChecked(false);
                rb_amount2.setChecked(false);

                rb_rating1.setChecked(false);
                rb_rating2.setChecked(true);

                filter_Rating2();
                expandable_layout.collapse();
                break;
        }
    }

    /**
     * Sorts the shared list in place by distance, ascending, using an exchange sort. For each i, j
     * walks from the end down to i+1, and any element smaller than slot i is swapped into it, so
     * slot i holds the minimum after the pass. That takes n(n-1)/2 comparisons. Trace for 5, 2, 9:
     * i=0 with j=2 gives 5>9, no swap; with j=1, 5>2 swaps to 2, 5, 9; i=1 with j=2 gives 5>9, no
     * swap.
     */
    private void filter_Distance1() {
        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            // These debug prints go to standard output. For 10 rows one sort writes 10 i lines, 45
            // j lines and 10 loop-end lines.
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");
            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                // The list is read again through getInstance().getList() on every access. The
                // swaps persist only if that call returns the same backing list each time.
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getDistance()) > Float.parseFloat(LabourListingList.getInstance().getList().get(j).getDistance())) {
                    LabourListing tmp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, tmp);
                }
            }
            System.out.println(" j loop ends");
        }
        // Hands the reordered singleton list to the adapter to redraw.
        adapter.filteredList(LabourListingList.getInstance().getList());
    }
    /**
     * Same exchange sort with the comparison reversed, so the largest distance comes first. Trace
     * for 5, 2, 9: i=0 with j=2 gives 5<9, which swaps to 9, 2, 5; with j=1, 9<2 means no swap.
     * Then i=1 with j=2 gives 2<5, which swaps to 9, 5, 2.
     */
    private void filter_Distance2() {
        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");
            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getDistance()) < Float.parseFloat(LabourListingList.getInstance().getList().get(j).getDistance())) {
                    LabourListing tmp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, tmp);
                }
            }
            System.out.println(" j loop ends");
        }
        adapter.filteredList(LabourListingList.getInstance().getList());
    }
    /**
     * Ascending exchange sort on the parsed estimated value. For example, 300, 120, 450 becomes
     * 120, 300, 450.
     */
    private void filter_Amount1() {
        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");
            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                // Equal values are never swapped because the comparison is strict. Non-numeric
                // text throws NumberFormatException.
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getEstimated()) > Float.parseFloat(LabourListingList.getInstance().getList().get(j).getEstimated())) {
                    LabourListing tmp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, tmp);
                }
            }
            System.out.println(" j loop ends");
        }
        adapter.filteredList(LabourListingList.getInstance().getList());
    }
    /**
     * Descending exchange sort on the parsed estimated value. For example, 300, 120, 450 becomes
     * 450, 300, 120.
     */
    private void filter_Amount2() {
        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");
            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getEstimated()) < Float.parseFloat(LabourListingList.getInstance().getList().get(j).getEstimated())) {
                    LabourListing tmp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, tmp);
                }
            }
            System.out.println(" j loop ends");
        }
        adapter.filteredList(LabourListingList.getInstance().getList());
    }

    /**
     * Ascending exchange sort on the parsed totalRating, so the lowest rating comes first. For
     * example, 4.5, 3.0, 5.0 becomes 3.0, 4.5, 5.0.
     */
    private void filter_Rating1() {
        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");
            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getTotalRating()) > Float.parseFloat(LabourListingList.getInstance().getList().get(j).getTotalRating())) {
                    LabourListing tmp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, tmp);
                }
            }
            System.out.println(" j loop ends");
        }
        adapter.filteredList(LabourListingList.getInstance().getList());
    }
    /**
     * Descending exchange sort on the parsed totalRating, so the highest rating comes first. For
     * example, 4.5, 3.0, 5.0 becomes 5.0, 4.5, 3.0.
     */
    private void filter_Rating2() {
        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");
            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getTotalRating()) < Float.parseFloat(LabourListingList.getInstance().getList().get(j).getTotalRating())) {
                    LabourListing tmp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, tmp);
                }
            }
            System.out.println(" j loop ends");
        }
        // As with the other sorts, the adapter receives the same list instance the singleton
        // holds, now in descending rating order.
        adapter.filteredList(LabourListingList.getInstance().getList());
    }
}
