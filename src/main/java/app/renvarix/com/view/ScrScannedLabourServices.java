/*
 * Shows a labourer's profile and the services they offer, looked up by a QR code id passed in the
 * starting intent. onCreate reads that id, and then each onResume and each pull-to-refresh sends
 * it to the scanning endpoint. The callback clears the shared ScannedLabourServiceList singleton
 * and refills it from the response's service_details array. It then gives that list to the adapter
 * and shows or hides the no-data view based on the adapter's count. The swipe spinner serves as
 * the loading indicator and is stopped on the failure, non-2xx, parsed and JSON-error paths.
 */
package app.renvarix.com.view;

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
import app.renvarix.com.TonsApplication;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.ScannedLabourService;
import app.renvarix.com.model.ScannedLabourServiceList;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.view.adapter.ScannedLabourServicesAdapter;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrScannedLabourServices extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Toolbar toolbar;

    private ApiInterface apiInterface;
    /**
     * Stays null when the intent has no extras or no "qrcode_id" key, and is then sent to the API
     * as null.
     */
    private String qrcode_id = null;

    private ScannedLabourServicesAdapter adapter;
    private RecyclerView rv_services;
    private SwipeRefreshLayout swipe_refresh_layout;
    private LinearLayout ll_no_data;
    private CircleImageView civ_profile;
    private TextView tv_name;
    private TextView tv_user_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_scanned_labour_services);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // qrcode_id only has to be set before onResume reads it; onResume always follows onCreate.
        getIntentData();
        initUI();
    }


    private void initUI() {

        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isTaskRoot()) {
                    finish();
                    CustomIntent.startActivity(ScrScannedLabourServices.this, ScrHome.class);
                } else {
                    finish();
                }
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("Labour Details");
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above installs the action bar, so requireNonNull passes
        // here. Zero elevation removes the shadow below the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);


        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);

        rv_services = findViewById(R.id.rv_services);
        // A span count of 1 lays the services out in a single column.
        rv_services.setLayoutManager(new GridLayoutManager(ScrScannedLabourServices.this, 1));
        adapter = new ScannedLabourServicesAdapter(ScrScannedLabourServices.this);
        rv_services.setAdapter(adapter);

        ll_no_data = findViewById(R.id.ll_no_data);
        civ_profile = findViewById(R.id.civ_profile);
        tv_name = findViewById(R.id.tv_name);
        tv_user_id = findViewById(R.id.tv_user_id);

    }

    public void getIntentData() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            qrcode_id = data.getString("qrcode_id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting to the view's queue delays the call until the layout has been laid out. Setting
        // refreshing directly in onResume may not show the spinner.
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                // Reloads on every return to the screen, not only on the first start.
                call_scan_qrcode(qrcode_id);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A swipe has already shown the spinner, so this only repeats the request with the same
        // id.
        call_scan_qrcode(qrcode_id);
    }


    public void call_scan_qrcode(String qrcode_id) {

        // The request carries only the QR code id, with no user token.
        Call<String> call = apiInterface.qrcodeScanning(qrcode_id);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d("TAG", "onResponse: call_scan_qrcode " + response.body());
                Log.d("TAG", "onResponse: call_scan_qrcode url " + call.request().url().toString());
                CustomDialog.closeDialog(ScrScannedLabourServices.this);

                // On a non-2xx reply the adapter keeps its previous list, and the no-data view is
                // set from that old count.
                if (!response.isSuccessful()) {
                    swipe_refresh_layout.setRefreshing(false);
                    setEmpltyLayout();
                    return;
                }

                try {

                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    // The list is cleared before the status check. So a status-false reply leaves
                    // it empty, and the no-data view then appears.
                    ScannedLabourServiceList.getInstance().clearList();
                    if (status) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        JSONObject user_details = data.getJSONObject("user_details");

                        // The labourer's id is passed as the last argument to every service object
                        // built below.
                        int id = user_details.getInt("id");
                        String name = user_details.getString("name");
                        String reference = user_details.getString("reference");
                        String attachPhoto = user_details.getString("attachPhoto");
                        int gender = user_details.getInt("gender");

                        tv_name.setText(name + "");
                        tv_user_id.setText(reference + "");
                        // The same profile drawable serves as the placeholder while loading and as
                        // the image when loading fails.
                        Picasso
                                .with(ScrScannedLabourServices.this)
                                .load("http://app-host.example/uploads/photo/" + attachPhoto)
                                .placeholder(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_profile_2))
                                .error(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_profile_2))
                                .into(civ_profile);

                        // An empty array gives an empty list, so the no-data view shows even
                        // though the profile header is filled in.
                        JSONArray service_details = data.getJSONArray("service_details");

                        // A missing or mistyped key throws partway through. Example: if the third
                        // entry lacks totalRating, the first two stay in the singleton and the
                        // catch block displays them.
                        for (int i = 0; i < service_details.length(); i++) {
                            JSONObject service_detail = service_details.getJSONObject(i);

                            int subCategoryId = service_detail.getInt("subCategoryId");
                            int categoryId = service_detail.getInt("categoryId");
                            String title = service_detail.getString("title");
                            String base_fare = service_detail.getString("base_fare");
                            String hourly_fare = service_detail.getString("hourly_fare");
                            String daily_fare = service_detail.getString("daily_fare");
                            int base_type = service_detail.getInt("base_type");
                            String unit_type = service_detail.getString("unit_type");
                            String unit_rate = service_detail.getString("unit_rate");
                            int service_type = service_detail.getInt("service_type");
                            int totalJob = service_detail.getInt("totalJob");
                            String totalreviews = service_detail.getString("totalreviews");
                            String totalRating = service_detail.getString("totalRating");

                            ScannedLabourService scannedLabourService = new ScannedLabourService(subCategoryId, categoryId, title, base_fare, hourly_fare, daily_fare, base_type, unit_type, unit_rate, service_type, totalJob, totalreviews, totalRating, id);
                            ScannedLabourServiceList.getInstance().add(scannedLabourService);
                        }
                    }

                    // On a parsed response, the spinner is stopped here.
                    swipe_refresh_layout.setRefreshing(false);

                    // The adapter gets the singleton's list and is told to redraw everything.
                    adapter.setList(ScannedLabourServiceList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    // Called after the adapter has the new list, because the check reads
                    // adapter.getItemCount().
                    setEmpltyLayout();

                    Log.d("TAG", "onResponse:  ScannedLabourServiceList size : " + ScannedLabourServiceList.getInstance().getList().size());

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: call_scan_qrcode JSONException " + e.getMessage());
                    swipe_refresh_layout.setRefreshing(false);
                    // Shows whatever was parsed before the error, which may be nothing because the
                    // list was cleared first.
                    adapter.setList(ScannedLabourServiceList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrScannedLabourServices.this);
                Log.d("TAG", "onFailure: call_scan_qrcode " + t.getMessage());
                // On a network failure the previous list stays on screen, and only the spinner and
                // the no-data view are updated.
                swipe_refresh_layout.setRefreshing(false);
                setEmpltyLayout();
            }
        });

    }

    public void setEmpltyLayout() {
        // show the no-data layout only when the list is empty
        Log.d("TAG", "setEmpltyLayout: count  " + adapter.getItemCount());
        // Example: after a status-false reply the cleared list gives a count of 0, so ll_no_data
        // becomes visible.
        if (adapter.getItemCount() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }

    }

}
