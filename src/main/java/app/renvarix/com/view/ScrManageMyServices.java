/*
 * Shows the signed-in user's services in a pull-to-refresh list, using the shared MyServicesList
 * singleton as the data held between fetches. Every onResume and every swipe calls
 * call_get_my_services, which asks the server for the list with the stored user token. On success
 * it rebuilds the singleton and passes it to MyServicesAdapter. Every path that updates the list
 * ends in setEmpltyLayout, which shows a placeholder when the adapter is empty. The floating
 * button opens ScrAddNewService, and returning from it refreshes the list through onResume.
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
import app.renvarix.com.model.MyServices;
import app.renvarix.com.model.MyServicesList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomIntent;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.MyServicesAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrManageMyServices extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private Toolbar toolbar;
    private RecyclerView rv_serices_list;
    private LinearLayout ll_no_data;
    private FloatingActionButton fab_add_service;
    private SwipeRefreshLayout swipe_refresh_layout;
    private MyServicesAdapter adapter;

    private ApiInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour and light-icon flag are applied only from API 23, since
        // getColor(int) on Context needs that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_scr_manage_my_services);
        // Empties the process-wide list before any fetch, so services from an earlier visit or
        // another user are not shown while loading.
        MyServicesList.getInstance().clearList();
        initUI();
    }

    public void initUI(){
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        toolbar = findViewById(R.id.toolbar);
        ((ImageView)toolbar.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)toolbar.findViewById(R.id.tv_header)).setText("Manage My Services");

        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setColorSchemeResources(R.color.swprefresh1,R.color.swprefresh2,R.color.swprefresh3);

        rv_serices_list = findViewById(R.id.rv_serices_list);
        // A grid with span count 1 lays the services out as a single vertical column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this,1);
        rv_serices_list.setLayoutManager(layoutManager);
        adapter = new MyServicesAdapter(this);
        rv_serices_list.setAdapter(adapter);

        ll_no_data = findViewById(R.id.ll_no_data);

        fab_add_service = findViewById(R.id.fab_add_service);
        fab_add_service.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the refresh layout runs after the view is laid out, so the spinner shows; it
        // runs on every resume, including the return from the add screen.
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                call_get_my_services();
            }
        });
    }

    private void call_get_my_services() {

        // String.valueOf turns a null stored token into the text "null" instead of throwing.
        apiInterface.listServices(String.valueOf(UserData.getInstance().getTOKEN())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: call_get_my_services "+response.body());
                Log.d("TAG", "onResponse: call_get_my_services url "+call.request().url().toString());

                // An HTTP error keeps whatever the singleton already holds and rebinds it, so
                // earlier results stay visible. The toast carries the status code, for example
                // "Unable to load services (401)".
                if(!response.isSuccessful()){
                    swipe_refresh_layout.setRefreshing(false);
                    adapter.setList(MyServicesList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                    CustomToast.showToast(ScrManageMyServices.this,"Unable to load services ("+response.code()+")");
                    return;
                }

                JSONObject main_object = null;
                try {
                    main_object = new JSONObject(response.body());
                    boolean status = main_object.getBoolean("status");
                    String message = main_object.getString("message");
                    // Clearing happens before the status check, so a false status leaves an empty
                    // list and the placeholder, and the server message shows as a toast.
                    MyServicesList.getInstance().clearList();

                    if(status){
                        JSONObject data = main_object.getJSONObject("data");
                        JSONArray service = data.getJSONArray("service");

                        for (int i = 0; i < service.length(); i++) {
                            JSONObject jsonObject = service.getJSONObject(i);
                            // Every field is read with a strict getter, so an entry missing any
                            // key throws and moves control to the catch below.
                            int serviceId = jsonObject.getInt("serviceId");
                            int subCategoryId = jsonObject.getInt("subCategoryId");
                            String title = jsonObject.getString("title");
                            String image = jsonObject.getString("image");
                            String base_fare = jsonObject.getString("base_fare");
                            String hourly_fare = jsonObject.getString("hourly_fare");
                            String daily_fare = jsonObject.getString("daily_fare");

                            MyServices myServices = new MyServices(serviceId,subCategoryId,title,base_fare,hourly_fare,daily_fare,image);
                            MyServicesList.getInstance().add(myServices);
                        }
                    }
                    else {
                        CustomToast.showToast(ScrManageMyServices.this,message+"");
                    }

                    swipe_refresh_layout.setRefreshing(false);
                    // The adapter gets the singleton's list and then a full redraw;
                    // setEmpltyLayout must follow so the placeholder matches the new count.
                    adapter.setList(MyServicesList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: call_get_my_servicesF"+t.getMessage());

                // A network failure stops the spinner and keeps the current list, without a toast.
                swipe_refresh_layout.setRefreshing(false);
                adapter.setList(MyServicesList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }

    public void setEmpltyLayout(){
        Log.d("TAG", "showEmptyLayout: inside show empty layout ");
        // Visibility depends on the adapter's count, not on the singleton, so it must run after
        // adapter.setList.
        if (adapter.getItemCount() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            Log.d("TAG", "showEmptyLayout: if adapter count is equal zero ");
        } else {
            ll_no_data.setVisibility(View.GONE);
            Log.d("TAG", "showEmptyLayout: if adapter count greater than zero");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the floating button registers this listener, so any click here opens the
        // add-service screen.
        CustomIntent.startActivity(this,ScrAddNewService.class,false);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture has already shown the spinner, so this only starts the fetch; the
        // callbacks turn the spinner off.
        call_get_my_services();
    }
}
