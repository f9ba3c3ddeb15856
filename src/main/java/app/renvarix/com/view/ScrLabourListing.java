/*
 * Shows the labourers returned by a search request, in one of two modes chosen by
 * ServiceInquiryData's base type. A base type of 3 selects the unit-wise endpoint,
 * LabourListingUnitWiseList and LabourListingUnitWiseAdapter; any other value selects the plain
 * endpoint, LabourListingList and LabourListingAdapter. onCreate clears both singleton lists,
 * reads the search map from the intent and builds the views. After that, onResume and each
 * swipe-to-refresh send the request. A parsed response refills the matching singleton list, hands
 * it to the adapter, updates the empty-state view and sorts nearest-first. A collapsible sort
 * panel offers distance, amount and rating in either direction, reordering the shared list in
 * place.
 */
package app.renvarix.com.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import app.renvarix.com.model.LabourListingUnitWise;
import app.renvarix.com.model.LabourListingUnitWiseList;
import app.renvarix.com.storage.ServiceInquiryData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.LabourListingAdapter;
import app.renvarix.com.view.adapter.LabourListingUnitWiseAdapter;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own refresh and click listener. onRefresh serves the swipe layout, and
 * onClick serves the arrow, the sort header and all eighteen sort-option views registered in
 * initUI.
 */
public class ScrLabourListing extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ApiInterface apiInterface;
    private RecyclerView rv_labour_list;
    private String cat_id = null;
    private String cat_title = null;
    /**
     * Created only when the base type is 3, and adapter is created only otherwise, so after initUI
     * exactly one of the two is non-null. The filter methods test adapter2 for null to pick the
     * unit-wise or plain sort path.
     */
    private LabourListingUnitWiseAdapter adapter2;
    private LabourListingAdapter adapter;
    private LinearLayout ll_no_data;
    /**
     * Search parameters taken from the intent extra "params". The same map is passed unchanged to
     * whichever listing request runs on each resume and refresh.
     */
    HashMap<String, String> hashMap;
    private ExpandableRelativeLayout expandable_layout;
    private ImageView iv_up_down_arrow;
    /**
     * Each sort option has a container, a label and a radio button, and all three route to the
     * same onClick case. Suffix 1 sorts ascending and suffix 2 sorts descending.
     */
    private LinearLayout ll_sort, ll_distance_main1, ll_distance_main2, ll_amount_main1, ll_amount_main2, ll_rating_main1, ll_rating_main2;
    private TextView tv_distance1, tv_distance2, tv_amount1, tv_amount2, tv_rating1, tv_rating2;
    private RadioButton rb_distance1, rb_distance2, rb_amount1, rb_amount2, rb_rating1, rb_rating2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_labour_listing);

        //set status bar color light mode :
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This branch needs Context.getColor(int) and the light status bar flag, both from API
            // 23, so only that level and above enters it. The flag makes the system draw dark
            // status-bar icons over colorPrimary.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.setStatusBarColor(this.getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Clears the shared lists so that the listing calls, which show the singleton lists
        // before the request returns, do not first show rows left by an earlier search.
        LabourListingList.getInstance().clearList();
        LabourListingUnitWiseList.getInstance().clearList();

        // Runs before initUI and before onResume, so hashMap is already set when onResume sends
        // the first request.
        getIntentData();

        initUI();

    }

    /**
     * Reads the serializable "params" extra into hashMap. When the extra is absent,
     * getSerializableExtra returns null and hashMap stays null. The cast is unchecked, so the
     * extra is expected to be a HashMap of strings.
     */
    public void getIntentData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                hashMap = (HashMap) intent.getSerializableExtra("params");
            } else {
                Log.d("TAG", "getIntentData: bundle is null");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void initUI() {

        // Builds the API proxy from the shared Retrofit instance. Both listing calls go through
        // this object.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        //toolbar setup
        toolbar = findViewById(R.id.toolbar);
        ImageView iv_toolbar_back = toolbar.findViewById(R.id.iv_back);
        iv_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back icon closes this screen without any result.
                finish();
            }
        });
        TextView tv_header_title = toolbar.findViewById(R.id.tv_header);
        tv_header_title.setText("Labour Listing");

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);

        rv_labour_list = findViewById(R.id.rv_labour_list);
        // A grid with a span count of 1 lays the rows out as a single column.
        rv_labour_list.setLayoutManager(new GridLayoutManager(this, 1));
        // The base type is read again in onResume, onRefresh and setEmpltyLayout. Each of those
        // uses the adapter created here for the matching value, so they rely on the base type
        // staying the same while the screen is open.
        if (ServiceInquiryData.getInstance().getBaseType() == 3) {
            adapter2 = new LabourListingUnitWiseAdapter(this);
            rv_labour_list.setAdapter(adapter2);
        } else {
            adapter = new LabourListingAdapter(this);
            rv_labour_list.setAdapter(adapter);
        }

        ll_no_data = findViewById(R.id.ll_no_data);

        expandable_layout = findViewById(R.id.expandable_layout);
        // The sort panel starts closed. onClick opens and closes it and swaps the arrow icon to
        // match.
        expandable_layout.collapse();

        iv_up_down_arrow = findViewById(R.id.iv_up_down_arrow);
        iv_up_down_arrow.setOnClickListener(this);

        ll_sort = findViewById(R.id.ll_sort);
        ll_sort.setOnClickListener(this);

        // Registering the container, label and radio button of each option means a tap on any of
        // the three applies that sort.
        ll_distance_main1 = findViewById(R.id.ll_distance_main1);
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
        // Posting to the view's queue runs the block once the layout is attached, where
        // setRefreshing(true) shows the spinner. The request is sent from the same block, so every
        // return to this screen reloads the list.
        swipeRefreshLayout.post(new Runnable() {
            public void run() {
                swipeRefreshLayout.setRefreshing(true);

                if (ServiceInquiryData.getInstance().getBaseType() == 3) {
                    Log.d("TAG", "check job type: job type is 3");
                    call_get_unit_labout_listing();
                } else {
                    Log.d("TAG", "check job type: job type is not 3");
                    call_get_labout_listing();
                }


            }
        });
    }

    @Override
    public void onRefresh() {

        if (ServiceInquiryData.getInstance().getBaseType() == 3) {
            Log.d("TAG", "check job type: job type is 3");
            call_get_unit_labout_listing();
        } else {
            Log.d("TAG", "check job type: job type is not 3");
            call_get_labout_listing();
        }
    }

    /**
     * Shows the no-data view when the adapter for the current mode reports zero items and hides it
     * otherwise. Each caller sets that adapter's list just before calling, so the count matches
     * the latest response.
     */
    public void setEmpltyLayout() {

        if (ServiceInquiryData.getInstance().getBaseType() == 3) {
            Log.d("TAG", "setEmpltyLayout: inside if");
            if (adapter2.getItemCount() > 0) {
                ll_no_data.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            Log.d("TAG", "setEmpltyLayout: inside else");
            if (adapter.getItemCount() > 0) {
                ll_no_data.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
            }
        }

    }



    /**
     * First shows whatever LabourListingList already holds: empty on the first load after
     * onCreate, the previous results on a refresh. It then sends listLabours with the user token
     * and the search map. Retrofit on Android delivers the callback on the main thread, so the
     * callback below updates views directly.
     */
    private void call_get_labout_listing() {
        adapter.setList(LabourListingList.getInstance().getList());
        adapter.notifyDataSetChanged();
        Log.d("TAG", "call_get_category:  jobType = " + hashMap.get(""));
        Call<String> call = apiInterface.listLabours(UserData.getInstance().getTOKEN(), hashMap);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d("TAG", "onResponse: labour listing " + response.body());
                Log.d("TAG", "onResponse: labour listing url " + call.request().url().toString());


                // A non-2xx status skips parsing and goes to the else branch, which redisplays the
                // list unchanged.
                if (response.isSuccessful()) {
                    try {

                        // A body missing "status" or "message", or one that is not a JSON object,
                        // throws JSONException before the list is cleared. The previous rows then
                        // stay on screen through the catch block.
                        JSONObject object = new JSONObject(response.body());
                        boolean status = object.getBoolean("status");
                        String message = object.getString("message");

                        // Cleared before the status check, so a false status leaves the list empty
                        // and the no-data view appears alongside the server's message.
                        LabourListingList.getInstance().clearList();

                        if (status) {

                            JSONObject data = object.getJSONObject("data");
                            JSONArray searchArray = data.getJSONArray("search");

                            // Each entry of data.search becomes one row in response order. A
                            // missing or mistyped field throws JSONException mid-loop, and the
                            // rows added before it are then shown by the catch block.
                            for (int i = 0; i < searchArray.length(); i++) {

                                JSONObject searchObj = searchArray.getJSONObject(i);
                                int labrId = searchObj.getInt("labrId");
                                String labrReference = searchObj.getString("labrReference");
                                int gender = searchObj.getInt("gender");
                                // getString returns numeric JSON values as text. distance,
                                // estimated and totalRating are later read with Float.parseFloat
                                // by the sort methods, so they need to hold numeric text.
                                String baseFare = searchObj.getString("baseFare");
                                String hrFare = searchObj.getString("hrFare");
                                String dailyFare = searchObj.getString("dailyFare");

                                String totalJob = searchObj.getString("totalJob");
                                String totalReviews = searchObj.getString("totalReviews");
                                String totalRating = searchObj.getString("totalRating");
                                String dob = searchObj.getString("dob");
                                String estimated = searchObj.getString("estimated");
                                String distance = searchObj.getString("distance");

                                LabourListing labourListing = new LabourListing(labrId, labrReference, gender, baseFare, hrFare, dailyFare, totalJob, totalReviews, totalRating, dob, estimated, distance);
                                LabourListingList.getInstance().add(labourListing);
                            }

                        } else {
                            CustomToast.showToast(ScrLabourListing.this, "" + message);
                        }

                        // The spinner stops and the adapter gets the freshly filled list before
                        // the sort runs. The empty-state check therefore sees the final item
                        // count, because sorting only reorders.
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setList(LabourListingList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();

                        // Only the distance-ascending button ends checked, matching
                        // filter_Distance1. In this mode adapter2 is null, so that call takes the
                        // plain in-place sort.
                        rb_distance1.setChecked(true);
                        rb_distance2.setChecked(false);
                        rb_amount1.setChecked(false);
                        rb_amount2.setChecked(false);
                        rb_rating1.setChecked(false);
                        rb_rating2.setChecked(false);
                        filter_Distance1();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setList(LabourListingList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setList(LabourListingList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                adapter.setList(LabourListingList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();

            }
        });


    }


    /**
     * Unit-wise counterpart of call_get_labout_listing. It calls listUnitLabours, reads unit_rate
     * and unit_type in place of the three fares, and fills LabourListingUnitWiseList and adapter2.
     * The order of steps and the error handling are the same.
     */
    private void call_get_unit_labout_listing() {

        adapter2.setList(LabourListingUnitWiseList.getInstance().getList());
        adapter2.notifyDataSetChanged();

        Call<String> call = apiInterface.listUnitLabours(UserData.getInstance().getTOKEN(), hashMap);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d("TAG", "onResponse: call_get_unit_labout_listing " + response.body());
                Log.d("TAG", "onResponse: call_get_unit_labout_listing url " + call.request().url().toString());


                if (response.isSuccessful()) {
                    try {

                        JSONObject object = new JSONObject(response.body());
                        boolean status = object.getBoolean("status");
                        String message = object.getString("message");

                        // As in the plain call, clearing happens only after the top-level fields
                        // parse, so a malformed body keeps the previous unit-wise rows.
                        LabourListingUnitWiseList.getInstance().clearList();

                        if (status) {

                            JSONObject data = object.getJSONObject("data");
                            JSONArray searchArray = data.getJSONArray("search");

                            for (int i = 0; i < searchArray.length(); i++) {

                                JSONObject searchObj = searchArray.getJSONObject(i);
                                int labrId = searchObj.getInt("labrId");
                                String labrReference = searchObj.getString("labrReference");
                                int gender = searchObj.getInt("gender");
                                // These two fields replace baseFare, hrFare and dailyFare from the
                                // plain listing. The numeric fields used for sorting, distance,
                                // estimated and totalRating, are read in the same way as in the
                                // plain listing.
                                String unit_rate = searchObj.getString("unit_rate");
                                String unit_type = searchObj.getString("unit_type");

                                String totalJob = searchObj.getString("totalJob");
                                String totalReviews = searchObj.getString("totalReviews");
                                String totalRating = searchObj.getString("totalRating");
                                String dob = searchObj.getString("dob");
                                String estimated = searchObj.getString("estimated");
                                String distance = searchObj.getString("distance");

                                LabourListingUnitWise labourListingUnitWise = new LabourListingUnitWise(labrId, labrReference, gender, unit_rate, unit_type, totalJob, totalReviews, totalRating, dob, estimated, distance);
                                LabourListingUnitWiseList.getInstance().add(labourListingUnitWise);
                            }

                        } else {
                            CustomToast.showToast(ScrLabourListing.this, "" + message);
                        }

                        swipeRefreshLayout.setRefreshing(false);
                        adapter2.setList(LabourListingUnitWiseList.getInstance().getList());
                        adapter2.notifyDataSetChanged();
                        setEmpltyLayout();
                        Log.d("TAG", "onResponse: LabourListingUnitWiseList size = " + LabourListingUnitWiseList.getInstance().getList().size());

                        // The sort selection is reset to nearest-first and applied, so the
                        // checked option matches the order on screen.
                        rb_distance1.setChecked(true);
                        rb_distance2.setChecked(false);
                        rb_amount1.setChecked(false);
                        rb_amount2.setChecked(false);
                        rb_rating1.setChecked(false);
                        rb_rating2.setChecked(false);
                        // adapter2 is non-null in this mode, so this becomes sortUnitWise(0,
                        // false), which sorts with Collections.sort and refreshes adapter2.
                        filter_Distance1();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                        swipeRefreshLayout.setRefreshing(false);
                        adapter2.setList(LabourListingUnitWiseList.getInstance().getList());
                        adapter2.notifyDataSetChanged();
                        setEmpltyLayout();
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter2.setList(LabourListingUnitWiseList.getInstance().getList());
                    adapter2.notifyDataSetChanged();
                    setEmpltyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: call_get_unit_labout_listing " + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                adapter2.setList(LabourListingUnitWiseList.getInstance().getList());
                adapter2.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });


    }

    @Override
    public void onClick(View v) {
        // The arrow and the sort header share one case that toggles the panel. Every other case
        // checks one radio button, applies its sort and closes the panel.
        switch (v.getId()) {
            case R.id.iv_up_down_arrow:
            case R.id.ll_sort:

                // The icon is chosen from the panel's state before toggling: an up arrow while
                // opening and the down arrow while closing.
                if (expandable_layout.isExpanded()) {
                    iv_up_down_arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_keyboard_arrow));
                    expandable_layout.collapse();
                } else {
                    iv_up_down_arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_keyboard_arrow_up_24));
                    expandable_layout.expand();
                }

                break;

            case R.id.ll_distance_main1:
            case R.id.tv_distance1:
            case R.id.rb_distance1:

                // All six buttons are set on every selection, so exactly one stays checked
                // whichever of the option's three views was tapped.
                rb_distance1.setChecked(true);
                rb_distance2.setChecked(false);
                rb_amount1.setChecked(false);
                rb_amount2.setChecked(false);
                rb_rating1.setChecked(false);
                rb_rating2.setChecked(false);
                filter_Distance1();

                // Collapsing after a choice closes the panel on the newly ordered list. The toggle
                // in the first case then opens it again on the next tap.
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
     * Nearest first. In the plain mode it sorts LabourListingList in place by exchanges: for each
     * i, j runs from the end down to i+1 and swaps whenever row i is farther than row j, so
     * position i ends with the smallest remaining distance. Example: 5, 2, 8 gives i=0 (j=2 no
     * swap, j=1 swap) 2, 5, 8, then i=1 (j=2 no swap). Rows with equal distances are never
     * swapped.
     */
    private void filter_Distance1() {
        // A non-null adapter2 marks unit-wise mode. The method delegates and returns before
        // touching the plain list, which is empty in that mode.
        if (adapter2 != null) {
            sortUnitWise(0, false);
            return;
        }
        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");

            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                // Both distances are parsed again on each comparison. Text that is not a number
                // throws NumberFormatException, which is not caught here or by the JSONException
                // handler in the response callback.
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getDistance()) > Float.parseFloat(LabourListingList.getInstance().getList().get(j).getDistance())) {
                    LabourListing temp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, temp);
                }

            }
            System.out.println(" j loop ends");

        }

        // The adapter receives the shared list itself, now reordered, rather than a sorted copy.
        adapter.filteredList(LabourListingList.getInstance().getList());

    }

    /**
     * Farthest first, using the same exchange loop with the comparison reversed: a swap happens
     * when row i is nearer than row j. Example: 5, 2, 8 gives i=0 (j=2 swap) 8, 2, 5, then j=1 no
     * swap, then i=1 (j=2 swap) 8, 5, 2.
     */
    private void filter_Distance2() {
        if (adapter2 != null) {
            sortUnitWise(0, true);
            return;
        }

        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");

            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getDistance()) < Float.parseFloat(LabourListingList.getInstance().getList().get(j).getDistance())) {
                    LabourListing temp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));

                    LabourListingList.getInstance().getList().set(j, temp);
                }

            }
            System.out.println(" j loop ends");

        }

        adapter.filteredList(LabourListingList.getInstance().getList());

    }

    /**
     * Lowest estimated amount first. The loop is the same as filter_Distance1 but compares
     * getEstimated, so equal amounts keep their relative positions from before the sort.
     */
    private void filter_Amount1() {
        if (adapter2 != null) {
            sortUnitWise(1, false);
            return;
        }

        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");

            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getEstimated()) > Float.parseFloat(LabourListingList.getInstance().getList().get(j).getEstimated())) {
                    LabourListing temp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, temp);
                }

            }
            System.out.println(" j loop ends");

        }

        adapter.filteredList(LabourListingList.getInstance().getList());

    }

    /**
     * Highest estimated amount first. A swap happens when row i's amount is below row j's, so
     * position i collects the largest remaining amount.
     */
    private void filter_Amount2() {
        if (adapter2 != null) {
            sortUnitWise(1, true);
            return;
        }

        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");

            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getEstimated()) < Float.parseFloat(LabourListingList.getInstance().getList().get(j).getEstimated())) {
                    LabourListing temp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, temp);
                }

            }
            System.out.println(" j loop ends");

        }

        adapter.filteredList(LabourListingList.getInstance().getList());

    }

    /**
     * Lowest rating first, comparing totalRating as floats. With ratings 4.5, 3, 4.5, only the
     * first and second rows swap, giving 3, 4.5, 4.5.
     */
    private void filter_Rating1() {
        if (adapter2 != null) {
            sortUnitWise(2, false);
            return;
        }

        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");

            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getTotalRating()) > Float.parseFloat(LabourListingList.getInstance().getList().get(j).getTotalRating())) {
                    LabourListing temp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, temp);
                }

            }
            System.out.println(" j loop ends");

        }

        adapter.filteredList(LabourListingList.getInstance().getList());

    }

    /**
     * Highest rating first. Row i swaps with any later row that has a strictly higher rating, so
     * equal ratings are not exchanged.
     */
    private void filter_Rating2() {
        if (adapter2 != null) {
            sortUnitWise(2, true);
            return;
        }

        for (int i = 0; i < LabourListingList.getInstance().getList().size(); i++) {
            System.out.println("i = " + LabourListingList.getInstance().getList().get(i) + "\n");

            for (int j = LabourListingList.getInstance().getList().size() - 1; j > i; j--) {
                System.out.println("j = " + LabourListingList.getInstance().getList().get(j) + "\n");
                if (Float.parseFloat(LabourListingList.getInstance().getList().get(i).getTotalRating()) < Float.parseFloat(LabourListingList.getInstance().getList().get(j).getTotalRating())) {
                    LabourListing temp = LabourListingList.getInstance().getList().get(i);
                    LabourListingList.getInstance().getList().set(i, LabourListingList.getInstance().getList().get(j));
                    LabourListingList.getInstance().getList().set(j, temp);
                }

            }
            System.out.println(" j loop ends");

        }

        adapter.filteredList(LabourListingList.getInstance().getList());

    }

    /**
     * The sort options in unit-wise mode, where only adapter2 exists: sorts the unit-wise list by
     * distance (key 0), estimated amount (1) or rating (2), ascending or descending.
     */
    private void sortUnitWise(final int key, final boolean descending) {
        // Collections.sort is documented as stable, so rows with equal keys keep their response
        // order in both directions, because negating a zero comparison leaves it zero. Example:
        // distances 3.5, 1.2, 3.5 sorted descending give the first 3.5, then the second 3.5, then
        // 1.2.
        Collections.sort(LabourListingUnitWiseList.getInstance().getList(), new Comparator<LabourListingUnitWise>() {
            @Override
            public int compare(LabourListingUnitWise a, LabourListingUnitWise b) {
                int order = Float.compare(sortValue(a, key), sortValue(b, key));
                // Negating the comparison reverses the order without a second comparator.
                return descending ? -order : order;
            }
        });
        // The list is sorted in place, and adapter2 is given the same list object again before
        // redrawing.
        adapter2.setList(LabourListingUnitWiseList.getInstance().getList());
        adapter2.notifyDataSetChanged();
    }

    /**
     * Key 0 reads distance, key 1 reads estimated, and any other key reads totalRating. Both
     * values are parsed on every comparison, and a NumberFormatException from non-numeric text
     * propagates out of Collections.sort.
     */
    private static float sortValue(LabourListingUnitWise labour, int key) {
        return Float.parseFloat(key == 0 ? labour.getDistance() : key == 1 ? labour.getEstimated() : labour.getTotalRating());
    }
}
