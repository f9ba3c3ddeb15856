/*
 * Lists service categories from one of three sources, chosen by an int fragment argument, and
 * switches to a grid of matching subcategories while the search box holds text. Responses are
 * parsed into lists held by getInstance objects, and the adapters are then given those lists.
 * intiUI empties the lists and reads the argument before building the views, because the first
 * load is posted from initUI and reads intentValue. Each search keystroke cancels the previous
 * search request. The back key clears the back stack and puts a new FrgHome in the home frame.
 */
package app.renvarix.com.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.renvarix.com.R;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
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
import app.renvarix.com.view.adapter.SearchAllSubCategoryFrgAdapter;
import app.renvarix.com.view.adapter.ViewAllCategoryFrgAdapter;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the search box's TextWatcher, the refresh layout's listener and the root view's key
 * listener.
 */
public class FrgViewAllCategory extends BaseFragment implements TextWatcher, SwipeRefreshLayout.OnRefreshListener,View.OnKeyListener {
    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ApiInterface apiInterface;
    private RecyclerView rv_category_list, rv_search_list;
    private ViewAllCategoryFrgAdapter adapter;
    private SearchAllSubCategoryFrgAdapter searchSubCategoryAdapter;
    private LinearLayout ll_no_data, ll_input_search;
    /**
     * Chooses the endpoint in showallVehicleCategories. It stays 0 until an argument sets it, and
     * 0 matches none of the handled values.
     */
    private int intentValue = 0;
    private Toolbar toolbar;
    private LinearLayout ll_main, ll_search;
    private EditText et_search;
    /**
     * Holds the latest search request only so the next keystroke can cancel it.
     */
    private Call<String> searchCall;
    BottomAppBarClickListner bottomAppBarClickListner;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        view = inflater.inflate(R.layout.frg_all_catergory, null);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException unless the host activity implements BottomAppBarClickListner.
        bottomAppBarClickListner = (BottomAppBarClickListner) context;
        super.onAttach(context);
    }

    @Override
    public void intiUI() {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
        // Both lists are emptied before any load, so the category adapter starts with no entries
        // from an earlier load.
        AllVehicleServicesCategoryList.getInstance().clearList();
        AllVehicleServicesSubCategoryList.getInstance().clearList();
        // Runs before initUI so that intentValue is set by the time the posted first load reads
        // it.
        getIntentData();
        initUI();
    }

    public void getIntentData() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, which showallVehicleCategories
            // treats as no source.
            intentValue = bundle.getInt("allServices");
            String intent = null;
            Log.d("TAG", "initUI: value : " + intent);
        } else {
            Log.d("TAG", "initUI: value : " + null);
        }

    }

    private void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        ll_input_search = view.findViewById(R.id.ll_input_search);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        // post queues the first load on the view's message queue, so it runs after the rest of
        // initUI has created the adapters. The response callbacks therefore never see a null
        // adapter.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                showallVehicleCategories();
            }
        });
        rv_category_list = view.findViewById(R.id.rv_category_list);
        // A grid with a span count of 1 lays out a single column of categories.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        rv_category_list.setLayoutManager(mLayoutManager);
        adapter = new ViewAllCategoryFrgAdapter(this);
        rv_category_list.setAdapter(adapter);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        et_search = view.findViewById(R.id.et_search);
        et_search.addTextChangedListener(this);
        ll_search = view.findViewById(R.id.ll_search);
        ll_main = view.findViewById(R.id.ll_main);
        rv_search_list = view.findViewById(R.id.rv_search_list);
        // A span count of 3 puts search results in three columns.
        RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(getActivity(), 3);
        rv_search_list.setLayoutManager(mLayoutManager1);
        searchSubCategoryAdapter = new SearchAllSubCategoryFrgAdapter(this);
        rv_search_list.setAdapter(searchSubCategoryAdapter);
    }

    /**
     * The swipe gesture shows the spinner itself. Every path through showallVehicleCategories
     * turns it off again.
     */
    @Override
    public void onRefresh() {
        showallVehicleCategories();
    }

    /**
     * Must run after adapter.setList, so the count reflects the new list. An empty list shows the
     * no-data layout.
     */
    public void setEmpltyLayout() {
        if (adapter.getItemCount() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, an intentValue of 2 calls addmoreFavorite. Any unhandled value, including the
     * default 0, shows a toast, stops the spinner and returns without a request.
     */
    private void showallVehicleCategories() {
        Call<String> call = null;

        // 1: vehicle categories, 2: favorites, 3: other categories
        if (intentValue == 1) {
            call = apiInterface.showallVehicleCategories(UserData.getInstance().getTOKEN());
        } else if (intentValue == 2) {
            call = apiInterface.addmoreFavorite(UserData.getInstance().getTOKEN());
        } else if (intentValue == 3) {
            call = apiInterface.showallOtherCategories(UserData.getInstance().getTOKEN());
        } else {
            CustomToast.showToast(getActivity(), "Intent value is zero");
        }
        Log.d("TAG", "showallVehicleCategories: intent value " + intentValue);
        if (call == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: showallVehicleCategories " + response.body());
                Log.d("TAG", "onResponse: showallVehicleCategories url " + call.request().url().toString());
                // On an HTTP error the lists are left untouched and rebound, so the categories
                // from an earlier load stay on screen.
                if (!response.isSuccessful()) {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setList(AllVehicleServicesCategoryList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        // The lists are cleared only after status and message parse, so a body
                        // missing either key keeps the old lists. Because they are cleared before
                        // status is tested, a false status shows the server message over an empty
                        // list.
                        AllVehicleServicesCategoryList.getInstance().clearList();
                        AllVehicleServicesSubCategoryList.getInstance().clearList();
                        if (status) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray categoryArray = dataObject.getJSONArray("categories");
                            // Each category needs categoryId and categoryName. A missing key ends
                            // the loop with JSONException, and the catch rebinds the entries added
                            // so far.
                            for (int i = 0; i < categoryArray.length(); i++) {
                                JSONObject j = categoryArray.getJSONObject(i);
                                int categoryId = j.getInt("categoryId");
                                String categoryName = j.getString("categoryName");
                                AllVehicleServicesCategory allVehicleServicesCategory = new AllVehicleServicesCategory(categoryId, categoryName);
                                AllVehicleServicesCategoryList.getInstance().add(allVehicleServicesCategory);
                            }
                            JSONArray subcategorieArray = dataObject.getJSONArray("subcategories");
                            // Each subcategory needs all nine keys. The constructor takes
                            // unit_type before flag, which differs from the order in which they
                            // are read.
                            for (int i = 0; i < subcategorieArray.length(); i++) {
                                JSONObject j = subcategorieArray.getJSONObject(i);
                                int categoryId = j.getInt("categoryId");
                                int subCategoryId = j.getInt("subCategoryId");
                                int wish_id = j.getInt("wish_id");
                                String title = j.getString("title");
                                String image = j.getString("image");
                                int base_type = j.getInt("base_type");
                                int service_type = j.getInt("service_type");
                                int flag = j.getInt("flag");
                                String unit_type = j.getString("unit_type");
                                AllVehicleServicesSubCategory allVehicleServicesSubCategory = new AllVehicleServicesSubCategory(categoryId, subCategoryId, wish_id, title, image, base_type, service_type, unit_type,flag);
                                AllVehicleServicesSubCategoryList.getInstance().add(allVehicleServicesSubCategory);
                            }

                        } else {
                            CustomToast.showToast(getActivity(), "" + message);
                        }
                        // The spinner stop and rebind run here after the whole body parses. A
                        // JSONException or a non-success status does the same in its own branch.
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setList(AllVehicleServicesCategoryList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();

                    } catch (JSONException e) {
                        // A parse failure still stops the spinner and rebinds whatever the lists
                        // hold at that point.
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setList(AllVehicleServicesCategoryList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: showallVehicleCategories " + t.getMessage());
                // A network failure keeps the current lists, stops the spinner and refreshes the
                // empty-state layout.
                swipeRefreshLayout.setRefreshing(false);
                adapter.setList(AllVehicleServicesCategoryList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    /**
     * Sends one request per call and cancels the previous one, so only the latest keyword's
     * results are applied.
     */
    public void call_search_api(String search_keyword) {
        // A call that is cancelled before it completes ends in its own onFailure, which only logs.
        // A slower, older keyword therefore cannot overwrite newer results.
        if (searchCall != null) {
            searchCall.cancel();
        }
        Call<String> call = apiInterface.searchSubcategory(UserData.getInstance().getTOKEN(), search_keyword);
        searchCall = call;
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: search Response : " + response.body());
                Log.d("TAG", "onResponse: search Response url : " + call.request().url().toString());
                // A non-success code leaves SearchList and the grid as they were.
                if (!response.isSuccessful()) {
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        // Cleared after status parses, so a false status leaves an empty result
                        // grid.
                        SearchList.getInstance().clearList();
                        if (status) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray subCatArray = dataObject.getJSONArray("subCat");

                            // Each result needs all eight keys. A missing key throws JSONException
                            // and skips the rebind below, even though SearchList already holds the
                            // entries added so far.
                            for (int i = 0; i < subCatArray.length(); i++) {
                                JSONObject j = subCatArray.getJSONObject(i);
                                int wish_id = j.getInt("wish_id");
                                int subCategoryId = j.getInt("subCategoryId");
                                int categoryId = j.getInt("categoryId");
                                String title = j.getString("title");
                                String image = j.getString("image");
                                int flag = j.getInt("flag");
                                int base_type = j.getInt("base_type");
                                String unit_type = j.getString("unit_type");
                                // The Search constructor takes wish_id first and unit_type last,
                                // matching the read order above.
                                Search search = new Search(wish_id, subCategoryId, categoryId, title, image, flag, base_type, unit_type);
                                SearchList.getInstance().add(search);
                            }
                        }

                        searchSubCategoryAdapter.setList(SearchList.getInstance().getList());
                        searchSubCategoryAdapter.notifyDataSetChanged();
                        Log.d("TAG", "onResponse: search list size : " + SearchList.getInstance().getList().size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: search Response : " + t.getMessage());
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text shows the search layout. Empty text returns to the category list and
        // clears the results.
        if (et_search.getText().toString().length() > 0) {
            ll_main.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
        } else {
            ll_main.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
            SearchList.getInstance().clearList();
            searchSubCategoryAdapter.notifyDataSetChanged();
        }
        // A request is sent for every change, including the empty keyword after the last character
        // is deleted. For example, typing "ab" sends "a", and then "ab" cancels it.
        call_search_api(et_search.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after onTextChanged for the same edit. For empty text, the result list is emptied
        // here as well.
        if (et_search.getText().toString().length() == 0) {
            SearchList.getInstance().clearList();
            searchSubCategoryAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event of the back key is acted on, and true consumes it.
        if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            // getFragmentManager returns null once the fragment is no longer associated with a
            // manager.
            if (getFragmentManager() != null) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // Replaces the frame's content with a new FrgHome without adding it to the back stack.
            // requireNonNull throws if the fragment has no activity.
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.homePageFrameLayout, new FrgHome()).commit();
            // Notifies the host with index 1 after the home fragment transaction is committed.
            bottomAppBarClickListner.onBottomAppBarClicked(1);
            return true;
        }
        return false;
    }
}
