/*
 * Shows popular service categories in a three-column grid, requested without any user token.
 * onCreate clears the shared CategoryList singleton. onResume and pull-to-refresh then call
 * call_get_popular_service, whose callback refills that singleton, passes it to
 * PopularServiceAdapter, stops the spinner and shows or hides the empty view. A false status
 * toasts the server's message and a parse error empties the grid. An HTTP error or failed call
 * quietly shows what the singleton already holds.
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
import app.renvarix.com.view.adapter.PopularServiceAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrPopularServices extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_category_list;
    private PopularServiceAdapter adapter;
    private LinearLayout ll_no_data;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_cateory);
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Cleared before the first load, so a failed first request shows the empty view instead of
        // categories left from an earlier visit.
        CategoryList.getInstance().clearList();
        initUI();
    }

    /**
     * Creates the Retrofit service and wires the views. The adapter starts empty and is filled
     * from the request callback.
     */
    private void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon only finishes. This class has no task-root check and no onBackPressed
                // override, so it never opens ScrHome itself.
                finish();
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("Popular Service");
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        rv_category_list = findViewById(R.id.rv_category_list);
        // Span count 3 places three categories per row.
        rv_category_list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PopularServiceAdapter(this);
        rv_category_list.setAdapter(adapter);
        ll_no_data = findViewById(R.id.ll_no_data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume. Posting delays the work until after onResume returns, and the
        // spinner is turned on by hand since no pull started it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                call_get_popular_service();
            }
        });
    }

    @Override
    public void onRefresh() {
        call_get_popular_service();
    }

    /**
     * Shows ll_no_data only when the adapter has no items, so it must follow setList.
     */
    public void setEmpltyLayout() {
        if (adapter.getItemCount() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each path ends with the spinner off, the adapter given CategoryList's list and notified, and
     * then setEmpltyLayout, which reads the adapter's new count.
     */
    private void call_get_popular_service() {
        apiInterface.popularServices().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: popularServices " + response.body());
                Log.d("TAG", "onResponse: popularServices url " + call.request().url().toString());
                // An HTTP error shows no toast and keeps the existing CategoryList contents.
                if (!response.isSuccessful()) {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setList(CategoryList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                } else {
                    String jsonString = response.body();
                    try {
                        JSONObject object = new JSONObject(jsonString);
                        boolean status = object.getBoolean("status");
                        String message = object.getString("message");
                        // Cleared only after status and message parse. A body missing either key
                        // goes to the catch, which clears the list anyway.
                        CategoryList.getInstance().clearList();
                        if (status) {
                            JSONArray dataArray = object.getJSONArray("data");
                            // categoryId, title and image are all required. A missing key or a
                            // non-numeric id throws and leaves the grid empty.
                            for (int index = 0; index < dataArray.length(); index++) {
                                JSONObject jsonObject = dataArray.getJSONObject(index);
                                int categoryId = jsonObject.getInt("categoryId");
                                String title = jsonObject.getString("title");
                                String image = jsonObject.getString("image");
                                Category category = new Category(categoryId, title, image);
                                CategoryList.getInstance().add(category);
                            }
                        } else {
                            CustomToast.showToast(ScrPopularServices.this, "" + message);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setList(CategoryList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Clearing here discards categories read before the failing item, so the
                        // grid is never partly filled.
                        CategoryList.getInstance().clearList();
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setList(CategoryList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();
                    }
                }
            }

            // A failed call keeps and redisplays the singleton's current contents.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                adapter.setList(CategoryList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }
}
