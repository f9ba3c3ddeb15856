/*
 * Lists service categories fetched from the server for one of three modes chosen by the
 * "allServices" extra. In the all-services mode it also offers a keyword search over
 * subcategories. onCreate empties the shared category and subcategory singletons, reads the mode,
 * then builds the views. onResume and every pull-to-refresh call showallVehicleCategories, whose
 * callback refills the singletons and hands the category list to the list adapter. Typing in the
 * search box swaps the main panel for a three-column search grid and sends a search request on
 * each text change. The mode must be set before initUI and any fetch, since both branch on it.
 */
package app.renvarix.com.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.AllVehicleServicesCategory;
import app.renvarix.com.model.AllVehicleServicesCategoryList;
import app.renvarix.com.model.AllVehicleServicesSubCategory;
import app.renvarix.com.model.AllVehicleServicesSubCategoryList;
import app.renvarix.com.model.Search;
import app.renvarix.com.model.SearchList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.SearchAllSubCategoryAdapter;
import app.renvarix.com.view.adapter.ViewAllVehicleCategoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrViewAllVehicleCategory extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher {
    private static final String TAG = "TAG";
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_category_list, rv_search_list;
    private ViewAllVehicleCategoryAdapter adapter;
    private SearchAllSubCategoryAdapter searchSubCategoryAdapter;
    private LinearLayout ll_no_data, ll_input_search, ll_search, ll_main;
    /**
     * Mode from the launching intent: 1 vehicle services, 2 all services with search, 3 other
     * services. It is 0 when the extra is absent, and then initUI and each fetch show a toast and
     * load nothing.
     */
    private int intentValue = 0;
    private ApiInterface apiInterface;
    /**
     * Latest search request, kept so the next keystroke can cancel it before sending its own.
     */
    private Call<String> searchCall;

    //Category Search
    private EditText et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_cateory);
        setUpNotificationUI();
        // The shared lists outlive this screen, so they are emptied here to keep entries from an
        // earlier visit or another mode from showing before the first response arrives.
        AllVehicleServicesCategoryList.getInstance().clearList();
        AllVehicleServicesSubCategoryList.getInstance().clearList();
        // Must run before initUI, which picks the header text and the search visibility from
        // intentValue.
        getIntentData();
        initUI();
    }

    public void getIntentData() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            // getInt yields 0 when the key is missing, so a launch without the extra keeps the
            // zero mode.
            intentValue = arguments.getInt("allServices");
        }
        Log.d(TAG, "getIntentData: " + intentValue);
    }

    /**
     * @desc Setup Notification UI color based on the api level version
     */
    private void setUpNotificationUI() {
        // Only API 23 and up get the primary-colour status bar with the light flag, which makes
        // the status icons dark; on lower levels nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * @desc initialzing the UI
     */
    private void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        ll_input_search = findViewById(R.id.ll_input_search);

        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        // Example: intentValue 2 sets the header to "All Services" and reveals the search input,
        // while the other modes leave that input at its layout visibility.
        if (intentValue == 1) {
            tv_header.setText("All Vehicle Services");
        } else if (intentValue == 2) {
            tv_header.setText("All Services");
            ll_input_search.setVisibility(View.VISIBLE);
        } else if (intentValue == 3) {
            tv_header.setText("All Other Services");
        } else {
            CustomToast.showToast(ScrViewAllVehicleCategory.this, "Intent value is zero");
        }

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2,
                R.color.swprefresh3);
        rv_category_list = findViewById(R.id.rv_category_list);
        // A span count of 1 makes the grid a single-column list; the search grid below uses 3
        // columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rv_category_list.setLayoutManager(layoutManager);
        adapter = new ViewAllVehicleCategoryAdapter(ScrViewAllVehicleCategory.this);
        rv_category_list.setAdapter(adapter);

        ll_no_data = findViewById(R.id.ll_no_data);

        //Category Search
        et_search = findViewById(R.id.et_search);
        // The activity itself is the watcher, so every edit runs onTextChanged and
        // afterTextChanged below.
        et_search.addTextChangedListener(this);
        ll_search = findViewById(R.id.ll_search);
        ll_main = findViewById(R.id.ll_main);

        rv_search_list = findViewById(R.id.rv_search_list);
        GridLayoutManager searchlayoutManager = new GridLayoutManager(this, 3);
        rv_search_list.setLayoutManager(searchlayoutManager);
        searchSubCategoryAdapter = new SearchAllSubCategoryAdapter(ScrViewAllVehicleCategory.this);
        rv_search_list.setAdapter(searchSubCategoryAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the work to the view's message queue, so the spinner is switched on once
        // the layout is attached; the fetch runs on every return to the screen, not only the
        // first.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                showallVehicleCategories();
            }
        });
        Log.d(TAG, "onResume: called");
    }

    /**
     * @desc Reloads the categories on a pull-down gesture
     */
    @Override
    public void onRefresh() {
        // The layout has already turned its spinner on for the gesture; the fetch callback turns
        // it off on every outcome.
        showallVehicleCategories();
    }


    /**
     * @desc Align the empty layout view based on the list
     */
    public void setEmpltyLayout() {
        // Depends on the adapter having just been given the latest list, which is why each
        // callback path calls this right after setList.
        if (adapter.getItemCount() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @desc Shows all vehicle categories
     */
    private void showallVehicleCategories() {
        // Stays null for an unknown mode, which ends the spinner and skips the request below.
        Call<String> call = null;
        if (intentValue == 1) {
            call = apiInterface.showallVehicleCategories(UserData.getInstance().getTOKEN());
        } else if (intentValue == 2) {
            call = apiInterface.addmoreFavorite(UserData.getInstance().getTOKEN());
        } else if (intentValue == 3) {
            call = apiInterface.showallOtherCategories(UserData.getInstance().getTOKEN());
        } else {
            CustomToast.showToast(ScrViewAllVehicleCategory.this, "Intent value is zero");
        }
        Log.d(TAG, "showallVehicleCategories: intent value " + intentValue);
        if (call == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Retrofit on Android delivers these callbacks on the main thread, so the views are
        // updated directly inside them.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG, "onResponse: showallVehicleCategories " + response.body());
                Log.d(TAG, "onResponse: showallVehicleCategories url " + call.request().url().toString());
                if (response.isSuccessful()) {
                    try {
                        // The body is expected to be a JSON object with status and message and, on
                        // success, a data object holding "categories" and "subcategories" arrays;
                        // any missing key throws JSONException and goes to the catch.
                        JSONObject parentObject = new JSONObject(response.body());

                        boolean status = parentObject.getBoolean("status");
                        String message = parentObject.getString("message");


                        // Clearing happens only after status and message parse, so a body that
                        // fails there keeps the previous lists; when status is false the lists
                        // stay empty and the empty layout appears.
                        AllVehicleServicesCategoryList.getInstance().clearList();
                        AllVehicleServicesSubCategoryList.getInstance().clearList();
                        if (status) {

                            JSONObject dataObject = parentObject.getJSONObject("data");

                            JSONArray category_array = dataObject.getJSONArray("categories");
                            for (int i = 0; i < category_array.length(); i++) {
                                JSONObject categoryObject = category_array.getJSONObject(i);
                                int categoryId = categoryObject.getInt("categoryId");
                                String categoryName = categoryObject.getString("categoryName");
                                AllVehicleServicesCategory category = new AllVehicleServicesCategory(categoryId, categoryName);
                                AllVehicleServicesCategoryList.getInstance().add(category);
                            }

                            // Subcategories go only into their shared list; the list adapter on
                            // this screen receives just the categories.
                            JSONArray subcategory_array = dataObject.getJSONArray("subcategories");
                            for (int i = 0; i < subcategory_array.length(); i++) {
                                JSONObject subcategoryObject = subcategory_array.getJSONObject(i);
                                int categoryId = subcategoryObject.getInt("categoryId");
                                int subCategoryId = subcategoryObject.getInt("subCategoryId");
                                int wish_id = subcategoryObject.getInt("wish_id");
                                String title = subcategoryObject.getString("title");
                                String image = subcategoryObject.getString("image");
                                int base_type = subcategoryObject.getInt("base_type");
                                int service_type = subcategoryObject.getInt("service_type");
                                String unit_type = subcategoryObject.getString("unit_type");
                                int flag = subcategoryObject.getInt("flag");
                                AllVehicleServicesSubCategory subCategory = new AllVehicleServicesSubCategory(categoryId, subCategoryId, wish_id, title, image, base_type, service_type, unit_type, flag);
                                AllVehicleServicesSubCategoryList.getInstance().add(subCategory);
                            }
                        } else {
                            CustomToast.showToast(ScrViewAllVehicleCategory.this, "" + message);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // Example: a success with 3 categories gives the adapter 3 rows and hides
                        // ll_no_data, while status false gives 0 rows and shows it.
                        adapter.setList(AllVehicleServicesCategoryList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        // A parse error partway through leaves the entries added before it, and
                        // those are shown.
                        adapter.setList(AllVehicleServicesCategoryList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();
                    }

                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    // An HTTP error leaves the lists uncleared, so the last loaded categories stay
                    // on screen.
                    adapter.setList(AllVehicleServicesCategoryList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure: showallVehicleCategories " + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                // A network failure likewise keeps and shows whatever the shared list held before.
                adapter.setList(AllVehicleServicesCategoryList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    //Category Search Section
    public void call_search_api(final String keyword) {
        // Every text change sends a request and cancels the previous one, so only the latest
        // keyword's results are shown.
        if (searchCall != null) {
            // A cancelled Retrofit call reports to its own onFailure, which here only logs, so
            // results for an older keyword never reach the grid.
            searchCall.cancel();
        }
        Call<String> call = apiInterface.searchSubcategory(UserData.getInstance().getTOKEN(), keyword);
        searchCall = call;
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG, "onResponse: search Response : " + response.body());
                Log.d(TAG, "onResponse: search Response url : " + call.request().url().toString());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        // Cleared before the data is read, so status false shows an empty grid,
                        // while a non-success HTTP response skips this and leaves the previous
                        // results.
                        SearchList.getInstance().clearList();
                        if (status) {
                            JSONObject data_object = jsonObject.getJSONObject("data");
                            JSONArray subcat_array = data_object.getJSONArray("subCat");
                            for (int j = 0; j < subcat_array.length(); j++) {
                                JSONObject subCat = subcat_array.getJSONObject(j);
                                int wish_id = subCat.getInt("wish_id");
                                int subCategoryId = subCat.getInt("subCategoryId");
                                int categoryId = subCat.getInt("categoryId");
                                String title = subCat.getString("title");
                                String image = subCat.getString("image");
                                int flag = subCat.getInt("flag");
                                int base_type = subCat.getInt("base_type");
                                String unit_type = subCat.getString("unit_type");
                                Search search = new Search(wish_id, subCategoryId, categoryId, title, image, flag, base_type, unit_type);
                                SearchList.getInstance().add(search);
                            }
                        }
                        searchSubCategoryAdapter.setList(SearchList.getInstance().getList());
                        searchSubCategoryAdapter.notifyDataSetChanged();
                        Log.d(TAG, "onResponse: search list size : " + SearchList.getInstance().getList().size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Results parsed before the error are still shown.
                        searchSubCategoryAdapter.setList(SearchList.getInstance().getList());
                        searchSubCategoryAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failures, including cancellation by a newer keystroke, change nothing on screen.
                Log.d(TAG, "onFailure: search Response : " + t.getMessage());
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing "oi" hides the category panel and shows the search grid; deleting back
        // to empty restores the panel and empties the search list.
        if (et_search.getText().toString().length() > 0) {
            ll_main.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
        } else {
            ll_main.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
            SearchList.getInstance().clearList();
            searchSubCategoryAdapter.notifyDataSetChanged();
        }
        call_search_api(et_search.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clears again once the edit is complete, matching what onTextChanged does for empty text.
        if (et_search.getText().toString().length() == 0) {
            SearchList.getInstance().clearList();
            searchSubCategoryAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d(TAG, "onBackPressed: all vehicle back press called ");
    }
}
