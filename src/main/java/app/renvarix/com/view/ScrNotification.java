/*
 * Lists the user's notifications in one column, loaded with the stored token. onCreate clears the
 * shared NotificationList singleton, then onResume and pull-to-refresh call call_get_notification.
 * Its callback refills the singleton, passes it to NotificationAdapter, stops the spinner and
 * updates the empty view. An HTTP error or a false status shows a toast, and a body that fails to
 * parse clears the list. Back navigation opens ScrHome when this activity is the task root.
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
import app.renvarix.com.model.Notification;
import app.renvarix.com.model.NotificationList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.NotificationAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrNotification extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_notification_list;
    private NotificationAdapter adapter;
    private LinearLayout ll_no_data;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_notification);
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Cleared before the first load, so a failure on first open shows the empty view rather
        // than an earlier visit's notifications.
        NotificationList.getInstance().clearList();
        initUI();
    }

    private void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As task root, plain finish() would end the task, so ScrHome is opened. finish()
                // only schedules closing, so the start call still runs.
                if (isTaskRoot()) {
                    finish();
                    CustomIntent.startActivity(ScrNotification.this, ScrHome.class);
                } else {
                    finish();
                }
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("Notifications");
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        rv_notification_list = findViewById(R.id.rv_notification_list);
        rv_notification_list.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new NotificationAdapter(this);
        rv_notification_list.setAdapter(adapter);
        ll_no_data = findViewById(R.id.ll_no_data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume. Posting defers the work until after onResume returns. The
        // spinner is switched on by hand because this load is not a user pull.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                call_get_notification();
            }
        });
    }

    @Override
    public void onRefresh() {
        call_get_notification();
    }

    /**
     * Toggles ll_no_data from the adapter's count, so it must run after setList.
     */
    public void setEmpltyLayout() {
        if (adapter.getItemCount() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each path ends by stopping the spinner and pushing the singleton's list into the adapter.
     * Only then does it call setEmpltyLayout, which depends on the adapter's new item count.
     */
    private void call_get_notification() {
        apiInterface.notifications(UserData.getInstance().getTOKEN()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: notification " + response.body());
                Log.d("TAG", "onResponse: notification url " + call.request().url().toString());
                // On an HTTP error the list is not touched. Entries from an earlier success in
                // this visit stay, and on first load the list is empty from onCreate.
                if (!response.isSuccessful()) {
                    CustomToast.showToast(ScrNotification.this, "Unable to load notifications");
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setList(NotificationList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                } else {
                    String jsonString = response.body();
                    try {
                        JSONObject object = new JSONObject(jsonString);
                        boolean status = object.getBoolean("status");
                        String message = object.getString("message");
                        // Cleared only after status and message parse. A false status then leaves
                        // the list empty, and the server's message is toasted.
                        NotificationList.getInstance().clearList();
                        if (status) {
                            JSONArray dataArray = object.getJSONArray("data");
                            // Each item needs id, date and description. Any missing key, or a
                            // non-numeric id, throws and the list is cleared in the catch below.
                            for (int index = 0; index < dataArray.length(); index++) {
                                JSONObject jsonObject = dataArray.getJSONObject(index);
                                int id = jsonObject.getInt("id");
                                String date = jsonObject.getString("date");
                                String description = jsonObject.getString("description");
                                Notification notification = new Notification(id, date, description);
                                NotificationList.getInstance().add(notification);
                            }
                        } else {
                            CustomToast.showToast(ScrNotification.this, "" + message);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setList(NotificationList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Clearing here drops entries added before the failing item, so a partial
                        // list is never shown.
                        NotificationList.getInstance().clearList();
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setList(NotificationList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();
                    }
                }
            }

            // The singleton keeps its current contents, which are shown again without a toast.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                adapter.setList(NotificationList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    /**
     * Device back follows the toolbar icon's rule, but uses the default behaviour when other
     * activities lie below this one.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            finish();
            CustomIntent.startActivity(ScrNotification.this, ScrHome.class);
        } else {
            super.onBackPressed();
        }
    }
}
