/*
 * Shows the user's outstanding balance and a single-column list of past transactions, fetched with
 * the stored token. onCreate records the screen size in static fields before building the UI.
 * Every resume and pull-to-refresh calls callTransactionistory, which refills the
 * TransactionHistoryList singleton from the JSON reply, writes the balance and passes the list to
 * the adapter. Each callback path stops the spinner and calls setEmpltyLayout. Both the toolbar
 * back button and the system back key go to ScrHome when this screen is the root of its task.
 */
package app.renvarix.com.view;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import app.renvarix.com.model.TransactionHistory;
import app.renvarix.com.model.TransactionHistoryList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.DecimalConvertor;
import app.renvarix.com.view.adapter.TransactionHistoryAdapter;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrTransactionHistory extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private Toolbar toolbar;
    private TextView tv_empty_text ;
    private TextView tv_wallet_amount;
    private RecyclerView rv_wallet_list;
    private TransactionHistoryAdapter adapter;
    /**
     * Static, so the values written by Get_screen_size are shared by every instance of this class.
     */
    public static int screen_height;
    public static int screen_width;
    private SwipeRefreshLayout swipe_refresh_layout;
    private ApiInterface apiInterface;
    private LinearLayout ll_no_data ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_transaction_history);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status bar color change
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.setStatusBarColor(getColor(R.color.colorPrimary));
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Runs before initUI, so the sizes are already set when the adapter is created.
        Get_screen_size();
        initUI();
    }

    public void initUI(){

        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        tv_wallet_amount = findViewById(R.id.tv_wallet_amount);
        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ScrTransactionHistory.this.isTaskRoot()){
                    finish();
                    CustomIntent.startActivity(ScrTransactionHistory.this,ScrHome.class);
                }else{
                    finish();
                }
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("Transaction History");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);

        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2,
                R.color.swprefresh3);

        rv_wallet_list = findViewById(R.id.rv_wallet_list);
        // One span per row, so the grid behaves as a vertical list.
        rv_wallet_list.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new TransactionHistoryAdapter(ScrTransactionHistory.this);
        rv_wallet_list.setAdapter(adapter);

        ll_no_data = findViewById(R.id.ll_no_data);
        tv_empty_text = ll_no_data.findViewById(R.id.tv_empty_text);
        // Replaces the empty panel's text with wording for this screen.
        tv_empty_text.setText("No records yet");


    }

    @Override
    protected void onResume(){
        super.onResume() ;
        // Deferred through post so that setRefreshing(true) takes effect once the layout is
        // attached; the list reloads on each resume.
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                callTransactionistory() ;
            }
        });
    }

    public void callTransactionistory(){

        Call<String> transaction = apiInterface.transactionHistory(UserData.getInstance().getTOKEN());
        transaction.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: callTransactionistory "+response.body());
                Log.d("TAG", "onResponse: callTransactionistory url "+call.request().url().toString());
                // On a non-2xx status the singleton is not cleared, so the previous transactions
                // stay on screen and the balance keeps its last value.
                if(!response.isSuccessful()){
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(TransactionHistoryList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    // The value is discarded, but a missing message key throws before the clear
                    // below, which leaves the old list in place.
                    jsonObject.getString("message");

                    // Cleared before parsing, so a false status shows an empty list. A parse error
                    // after this leaves the singleton partly filled.
                    TransactionHistoryList.getInstance().clearList();

                    if(status){
                        JSONObject jsonObject_data = jsonObject.getJSONObject("data") ;
                        String outstanding = jsonObject_data.getString("outstanding") ;

                        // The balance is written before the transaction array is read, so a later
                        // parse error still leaves the new balance showing.
                        tv_wallet_amount.setText(DecimalConvertor.BuildDecimal(outstanding));

                        JSONArray jsonArray = jsonObject_data.getJSONArray("transaction") ;

                        // Each entry needs date, description, jobFare, serviceCharge and
                        // payment_mode; the amounts are kept as strings and only payment_mode is
                        // read as an int.
                        for (int i = 0 ; i < jsonArray.length() ; i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i) ;
                            String date = jsonObject1.getString("date") ;
                            String description = jsonObject1.getString("description") ;
                            String jobFare = jsonObject1.getString("jobFare") ;
                            String serviceCharge = jsonObject1.getString("serviceCharge") ;
                            int payment_mode = jsonObject1.getInt("payment_mode") ;

                            TransactionHistory transactionHistory = new TransactionHistory(date,description,jobFare,serviceCharge,payment_mode) ;
                            TransactionHistoryList.getInstance().add(transactionHistory);
                        }

                    }


                    // With a false status the balance text keeps its previous value while the list
                    // is shown empty.
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(TransactionHistoryList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();

                } catch (JSONException e) {
                    // The catch repeats the closing steps of the success path, so the spinner
                    // stops and the panel matches whatever the singleton holds.
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSON Exception "+e.getMessage());
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(TransactionHistoryList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }

            }

            // A network failure keeps both the previous list and the previous balance.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: callTransactionistory"+t.getMessage());
                swipe_refresh_layout.setRefreshing(false);
                adapter.setList(TransactionHistoryList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });

    }

    /**
     * Must be called after the adapter has its new list; the panel is visible only when the
     * adapter holds zero items.
     */
    public void setEmpltyLayout(){
        if(adapter.getItemCount() > 0){
            ll_no_data.setVisibility(View.GONE);
        }else{
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the default display's height and width in pixels in the static fields.
     */
    public void Get_screen_size() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screen_height = displaymetrics.heightPixels;
        screen_width = displaymetrics.widthPixels;
    }

    @Override
    public void onRefresh() {
        callTransactionistory();
    }

    /**
     * The back key follows the same rule as the toolbar arrow: as the task root it finishes and
     * launches ScrHome, otherwise it uses the default back handling.
     */
    @Override
    public void onBackPressed(){

        if(ScrTransactionHistory.this.isTaskRoot()){
            finish();
            CustomIntent.startActivity(ScrTransactionHistory.this,ScrHome.class);
        }else{
            super.onBackPressed();
        }

    }

}
