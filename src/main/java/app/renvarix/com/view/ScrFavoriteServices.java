/*
 * Shows the signed-in user's favorite services in a three-column grid and reloads them from the
 * server each time the screen resumes or the user pulls to refresh. Each parsed response clears
 * the FavoriteList singleton, refills it, appends a marker entry and binds that list to the
 * adapter. The no-data layout's visibility is then decided from the adapter's item count. The
 * request is asynchronous, and each handled outcome (non-2xx, parsed body, JSON error, failure)
 * stops the refresh spinner.
 */
package app.renvarix.com.view;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import app.renvarix.com.model.Favorite;
import app.renvarix.com.model.FavoriteList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.FavoriteServicesAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrFavoriteServices extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ApiInterface apiInterface;
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_sub_category_list;
    private FavoriteServicesAdapter adapter;
    /**
     * Made visible when the adapter reports zero items and hidden otherwise; showEmptyLayout is
     * the only place that toggles it.
     */
    private LinearLayout ll_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_sub_cateory);

        // Status bar tinting and dark status-bar icons are applied only on API 23 and above; older
        // versions keep the theme defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Empties the process-wide favorites list so this screen starts from nothing rather than
        // entries added by an earlier visit.
        FavoriteList.getInstance().clearList();
        initUI();
    }

    private void initUI() {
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
        String FAVORITE_SERVICES = "Favorite Services";
        tv_header.setText(FAVORITE_SERVICES);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh calls back into onRefresh on this activity.
        swipeRefreshLayout.setOnRefreshListener(ScrFavoriteServices.this);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.swprefresh1,
                R.color.swprefresh2,
                R.color.swprefresh3);

        rv_sub_category_list = findViewById(R.id.rv_sub_category_list);
        // Three columns per row.
        rv_sub_category_list.setLayoutManager(new GridLayoutManager(ScrFavoriteServices.this, 3));
        adapter = new FavoriteServicesAdapter(ScrFavoriteServices.this);
        rv_sub_category_list.setAdapter(adapter);

        ll_no_data = findViewById(R.id.ll_no_data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reloads favorites. Posting
        // defers both the spinner and the request until the layout is attached, so
        // setRefreshing(true) has a visible effect.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                call_get_favorites();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The layout already shows its spinner when a pull starts, so only the request is issued
        // here.
        call_get_favorites();
    }

    /**
     * Must be called after setList and notifyDataSetChanged so the count reflects the newly bound
     * list.
     */
    public void showEmptyLayout() {
        Log.d("TAG", "showEmptyLayout: inside show empty layout ");
        if (adapter.getItemCount() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            Log.d("TAG", "showEmptyLayout: if adapter count is equal zero ");
        } else {
            ll_no_data.setVisibility(View.GONE);
            Log.d("TAG", "showEmptyLayout: if adapter count greater than zero");
        }
    }


    private void call_get_favorites() {
        // String.valueOf turns a null token into the text "null", which is what the server then
        // receives.
        Call<String> myFavourites = apiInterface.myFavourites(String.valueOf(UserData.getInstance().getTOKEN()));
        myFavourites.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: favorite " + response.body());
                Log.d("TAG", "onResponse: favorite url " + call.request().url().toString());
                // Non-2xx responses leave the shared list untouched and only stop the spinner.
                if (!response.isSuccessful()) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }

                try {
                    JSONObject object = new JSONObject(response.body());
                    boolean status = object.getBoolean("status");
                    String message = object.getString("message");

                    // Clearing happens only after status and message parse; if either key is
                    // missing, the exception skips this and the catch block rebinds the previous
                    // contents.
                    FavoriteList.getInstance().clearList();

                    if (status) {
                        JSONArray data = object.getJSONArray("data");
                        // One missing or mistyped field aborts the whole loop. Entries already
                        // added stay in the shared list and are shown as they are.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject obj = data.getJSONObject(i);
                            int wishId = obj.getInt("wishId");
                            int subCategoryId = obj.getInt("subCategoryId");
                            String title = obj.getString("title");
                            String image = obj.getString("image");
                            int categoryId = obj.getInt("categoryId");
                            int base_type = obj.getInt("base_type");
                            String unit_type = obj.getString("unit_type");

                            Favorite favorite = new Favorite(wishId, subCategoryId, title, image, categoryId, base_type, unit_type, false);
                            FavoriteList.getInstance().add(favorite);
                        }
                    } else {
                        // With status false no entries are added, so the list ends up holding only
                        // the marker appended below.
                        CustomToast.showToast(ScrFavoriteServices.this, "" + message);
                    }

                    swipeRefreshLayout.setRefreshing(false);

                    // Appended on every fully parsed response, after the real entries, with the
                    // last argument true. Example: two favorites returned give a three-entry list
                    // ending in this marker; status false gives a one-entry list holding just the
                    // marker.
                    Favorite emptyLayout = new Favorite(0, 0, "EMPTY_LAYOUT", "", 0, 0, null, true);
                    FavoriteList.getInstance().add(emptyLayout);

                    adapter.setList(FavoriteList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    showEmptyLayout();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                    swipeRefreshLayout.setRefreshing(false);
                    // No marker is appended on this path: the list holds whatever the loop added
                    // before the failure, or its prior contents if parsing failed before the
                    // clear.
                    adapter.setList(FavoriteList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                // A network or conversion failure leaves the shared list as it was and rebinds it
                // unchanged.
                adapter.setList(FavoriteList.getInstance().getList());
                adapter.notifyDataSetChanged();
                showEmptyLayout();
            }
        });
    }

}
