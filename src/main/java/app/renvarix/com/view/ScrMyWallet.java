/*
 * Shows the signed-in user's wallet balance and a one-column list of wallet entries, fetched with
 * the stored token. onResume and pull-to-refresh both call callMyWalletAPI. Its callback fills the
 * shared MyWalletList singleton, hands that list to MyWalletAdapter, stops the spinner, then calls
 * setEmpltyLayout to toggle the empty view. The singleton is never cleared when the screen opens,
 * so a failed request shows whatever an earlier load left in it.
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
import app.renvarix.com.model.MyWallet;
import app.renvarix.com.model.MyWalletList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.DecimalConvertor;
import app.renvarix.com.view.adapter.MyWalletAdapter;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrMyWallet extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private Toolbar toolbar;
    private SwipeRefreshLayout swipe_refresh_layout;
    private RecyclerView rv_wallet_list;
    private MyWalletAdapter adapter;
    private LinearLayout ll_no_data;
    private ApiInterface apiInterface;
    private TextView tv_empty_text, tv_wallet_amount;

    /**
     * The layout is set before initUI because initUI looks up every view by id. The status bar
     * tint and light-status-bar flag apply only on API 23 and above, where getColor(int) and that
     * flag exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_my_wallet);
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        initUI();
    }

    /**
     * The adapter is attached while still empty; its list arrives later from callMyWalletAPI's
     * callback.
     */
    public void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        tv_wallet_amount = findViewById(R.id.tv_wallet_amount);
        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As task root, closing alone would end the task, so ScrHome is opened. finish()
                // only marks the activity to close, so the start call after it still runs.
                if (isTaskRoot()) {
                    finish();
                    CustomIntent.startActivity(ScrMyWallet.this, ScrHome.class);
                } else {
                    finish();
                }
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("My Wallet");
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null only after setSupportActionBar above; requireNonNull
        // turns a missing bar into an immediate exception.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        rv_wallet_list = findViewById(R.id.rv_wallet_list);
        // Span count 1 lays entries out as a single vertical column.
        rv_wallet_list.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new MyWalletAdapter(this);
        rv_wallet_list.setAdapter(adapter);
        ll_no_data = findViewById(R.id.ll_no_data);
        tv_empty_text = ll_no_data.findViewById(R.id.tv_empty_text);
        tv_empty_text.setText("No records yet");
    }

    /**
     * Reloads on every return to the screen. Posting defers the work until after onResume returns.
     * The spinner is switched on by hand because no pull started this load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                callMyWalletAPI();
            }
        });
    }

    /**
     * Every outcome ends the same way: spinner off, adapter given the singleton's list, notify,
     * and then the empty-view check, which must come last because it reads adapter.getItemCount().
     */
    public void callMyWalletAPI() {
        apiInterface.myWallet(UserData.getInstance().getTOKEN()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: callMyWalletAPI " + response.body());
                Log.d("TAG", "onResponse: callMyWalletAPI url " + call.request().url().toString());
                // An HTTP error leaves MyWalletList and the balance text untouched, so the
                // previous contents stay on screen.
                if (!response.isSuccessful()) {
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(MyWalletList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                } else {
                    String jsonString = response.body();
                    try {
                        JSONObject contentObject = new JSONObject(jsonString);
                        boolean status = contentObject.getBoolean("status");
                        String message = contentObject.getString("message");
                        // Cleared only after status and message parse, so a body missing either
                        // key keeps the old list. A false status then leaves the list empty and
                        // the balance unchanged.
                        MyWalletList.getInstance().clearList();
                        if (status) {
                            JSONObject data_object = contentObject.getJSONObject("data");
                            String wallet_balance = data_object.getString("wallet_balance");
                            // The balance is set before the entries are read, so it stays updated
                            // even if a later entry fails to parse.
                            tv_wallet_amount.setText(DecimalConvertor.BuildDecimal2(wallet_balance));
                            JSONArray wallet_details = data_object.getJSONArray("wallet_details");
                            for (int index = 0; index < wallet_details.length(); index++) {
                                JSONObject object = wallet_details.getJSONObject(index);
                                String user_wallet_point = object.getString("user_wallet_point");
                                String date = object.getString("date");
                                // getInt also accepts a numeric string, so "2" gives 2. A
                                // non-numeric value throws into the catch.
                                int type = object.getInt("type");
                                String type_title = object.getString("type_title");
                                int wallet_mod = object.getInt("wallet_mod");
                                MyWallet myWallet = new MyWallet(user_wallet_point, date, type, type_title, wallet_mod);
                                MyWalletList.getInstance().add(myWallet);
                            }
                        }
                        swipe_refresh_layout.setRefreshing(false);
                        adapter.setList(MyWalletList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: JSON Exception " + e.getMessage());
                        swipe_refresh_layout.setRefreshing(false);
                        adapter.setList(MyWalletList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        setEmpltyLayout();
                    }
                }
            }

            // A network or conversion failure redisplays the singleton's earlier contents.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: callMyWalletAPI" + t.getMessage());
                swipe_refresh_layout.setRefreshing(false);
                adapter.setList(MyWalletList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    /**
     * Reflects whatever list was last passed to setList, so it must run after setList.
     */
    public void setEmpltyLayout() {
        if (adapter.getItemCount() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        callMyWalletAPI();
    }

    /**
     * Follows the same rule as the toolbar icon, but uses the default back behaviour when other
     * activities lie below this one.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            finish();
            CustomIntent.startActivity(ScrMyWallet.this, ScrHome.class);
        } else {
            super.onBackPressed();
        }
    }
}
