/*
 * Loads the service categories from listAllcategory each time the screen resumes or is pulled
 * down, and shows them in a three-column grid. Each reply is parsed into the shared CategoryList
 * singleton, which is emptied first. showList then gives that list to the adapter. Every path that
 * ends a load stops the refresh spinner: a parsed reply, a false status, malformed JSON, a network
 * failure and an HTTP error. An HTTP error only stops the spinner and leaves the grid as it was.
 * The no-data layout appears whenever the adapter ends up with no items.
 */
package app.renvarix.com.view;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import app.renvarix.com.model.Category;
import app.renvarix.com.model.CategoryList;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.CategoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows every service category in a grid (listAllcategory); CategoryAdapter opens a category's
 * services in ScrSubCateory. The twin of ScrPopularServices.
 */
public class ScrCateory extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private CategoryAdapter adapter;
    private LinearLayout ll_no_data;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_cateory);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // CategoryList is a singleton, so it can still hold entries from an earlier visit; it is
        // emptied before any load, because showList reads it directly.
        CategoryList.getInstance().clearList();
        initUI();
    }

    private void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("Categories");
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        RecyclerView rv_category_list = findViewById(R.id.rv_category_list);
        rv_category_list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CategoryAdapter(this);
        rv_category_list.setAdapter(adapter);
        ll_no_data = findViewById(R.id.ll_no_data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers both the spinner and the request until the view's message queue runs,
        // after this resume has returned. This runs on every resume, so coming back from a
        // category's services reloads the grid.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                call_get_all_category();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The pull gesture has already shown the spinner, so only the request is needed here.
        call_get_all_category();
    }

    /**
     * Ends a load by handing the singleton's current list to the adapter. For example, a reply
     * with zero categories leaves getItemCount() at 0, which makes ll_no_data visible and the grid
     * empty.
     */
    private void showList() {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setList(CategoryList.getInstance().getList());
        adapter.notifyDataSetChanged();
        ll_no_data.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void call_get_all_category() {
        apiInterface.listAllcategory().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: listAllcategory " + response.body());
                // A non-2xx reply only stops the spinner; the list and the no-data view keep their
                // previous state.
                if (!response.isSuccessful()) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response.body());
                    boolean status = object.getBoolean("status");
                    String message = object.getString("message");
                    // The list is cleared before status is checked. A false status therefore ends
                    // with an empty grid and the no-data view, alongside a toast of the server's
                    // message.
                    CategoryList.getInstance().clearList();
                    if (status) {
                        JSONArray dataArray = object.getJSONArray("data");
                        // Each element must carry an int categoryId plus title and image strings.
                        // A missing key throws partway through the loop, and the catch below still
                        // shows the categories added up to that point.
                        for (int index = 0; index < dataArray.length(); index++) {
                            JSONObject jsonObject = dataArray.getJSONObject(index);
                            CategoryList.getInstance().add(new Category(jsonObject.getInt("categoryId"),
                                    jsonObject.getString("title"), jsonObject.getString("image")));
                        }
                    } else {
                        CustomToast.showToast(ScrCateory.this, "" + message);
                    }
                    showList();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showList();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                // The singleton is cleared only when a reply is parsed (and in onCreate), so after
                // a failure the grid shows whatever the last successful load left there.
                showList();
            }
        });
    }
}
