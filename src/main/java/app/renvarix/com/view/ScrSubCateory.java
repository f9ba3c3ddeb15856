/*
 * Shows the subcategories of one category in a three-column grid, loaded from the server each time
 * the screen resumes or the user pulls to refresh. onCreate empties the shared SubCategoryList
 * singleton, reads the category id and title from the launching intent, then wires up the toolbar,
 * the refresh layout and the adapter. call_get_category sends the id with the stored token,
 * refills the singleton from the JSON reply and hands its list to the adapter. Every outcome,
 * including a network failure, ends by stopping the spinner and toggling the no-data panel through
 * setEmpltyLayout.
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
import app.renvarix.com.model.SubCategory;
import app.renvarix.com.model.SubCategoryList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.SubCategoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrSubCateory extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private Toolbar toolbar;
    private ApiInterface apiInterface;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_sub_category_list;
    /**
     * Static, so the parsed category id is shared by every instance of this screen;
     * call_get_category stamps it onto each SubCategory it builds.
     */
    public static int cat_id_;
    /**
     * The id is kept as a string for the API call; both values stay null until getIntentData finds
     * them in the extras.
     */
    private String cat_id = null,cat_title = null;
    private SubCategoryAdapter adapter;
    private LinearLayout ll_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_sub_cateory);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status bar color change
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.setStatusBarColor(getColor(R.color.colorPrimary));
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Emptied before any request so that items from a previously opened category are neither
        // shown nor mixed into this one.
        SubCategoryList.getInstance().clearList();
        // Must run before initUI, which writes cat_title into the header.
        getIntentData() ;
        initUI() ;
    }

    /**
     * Reads cat_id and cat_title as string extras and parses the id into cat_id_, so "12" becomes
     * 12; a missing bundle is only logged and leaves both fields null.
     */
    public void getIntentData(){
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                cat_id = bundle.getString("cat_id") ;
                cat_title = bundle.getString("cat_title") ;
                cat_id_ = Integer.parseInt(cat_id) ;
                Log.d("TAG", "getIntentData: cat_id : "+cat_id+" cat_title : "+cat_title);

            } else {
                Log.d("TAG", "getIntentData: bundle is null");
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    private void initUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        // Concatenating with an empty string turns a null title into the text "null" rather than
        // throwing.
        tv_header.setText(""+cat_title);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(ScrSubCateory.this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2,
                R.color.swprefresh3);

        rv_sub_category_list = findViewById(R.id.rv_sub_category_list);
        // Three cells per row.
        rv_sub_category_list.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts empty and only receives items when a request completes.
        adapter = new SubCategoryAdapter(ScrSubCateory.this);
        rv_sub_category_list.setAdapter(adapter);

        ll_no_data = findViewById(R.id.ll_no_data);
    }

    @Override
    protected void onResume(){
        super.onResume() ;
        // Posting to the view's queue defers the work until the layout is attached, so
        // setRefreshing(true) actually shows the spinner; the list therefore reloads on every
        // resume, including the first.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                call_get_category() ;
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh gesture already shows the spinner, so only the request is sent here.
        call_get_category() ;
    }

    /**
     * Reads the adapter's count, so it must follow setList and notifyDataSetChanged to reflect the
     * new data; the panel is visible only at zero items.
     */
    public void setEmpltyLayout(){
        if(adapter.getItemCount() > 0){
            ll_no_data.setVisibility(View.GONE);
        }else{
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void call_get_category() {

        // The token goes through String.valueOf, and the body comes back as a raw string that is
        // parsed by hand below.
        Call<String> getCategories = apiInterface.listAllSubcategory(cat_id, String.valueOf(UserData.getInstance().getTOKEN()));
        getCategories.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: subcategory "+response.body());
                Log.d("TAG", "onResponse: subcategory url "+call.request().url().toString());
                // On a non-2xx status the refresh indicator stops and the adapter receives
                // whatever the singleton still holds.
                if(!response.isSuccessful()){
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setList(SubCategoryList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");

                    // Cleared before parsing, so a false status ends with an empty list and the
                    // empty panel shown. A JSONException empties the singleton and shows the
                    // empty panel.
                    SubCategoryList.getInstance().clearList();

                    if(status){
                        JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                        JSONArray jsonArray_subCat = jsonObject_data.getJSONArray("subCat");

                        // Every entry must carry all seven keys with the right types; one missing
                        // key throws, and the catch discards everything already added.
                        for (int i = 0 ; i < jsonArray_subCat.length() ; i++) {
                            JSONObject jsonObject1 = jsonArray_subCat.getJSONObject(i);
                            int wish_id = jsonObject1.getInt("wish_id") ;
                            int subCategoryId = jsonObject1.getInt("subCategoryId") ;
                            String title = jsonObject1.getString("title") ;
                            String image = jsonObject1.getString("image") ;
                            int base_type = jsonObject1.getInt("base_type") ;
                            String unit_type = jsonObject1.getString("unit_type") ;
                            int flag = jsonObject1.getInt("flag") ;


                            // The category id comes from the static cat_id_, not from the reply.
                            SubCategory subCategory = new SubCategory(wish_id,cat_id_,subCategoryId,title,image,base_type,unit_type,flag) ;
                            SubCategoryList.getInstance().add(subCategory);
                        }



                    }
                    else{
                        // With a false status the server's message is shown, and the list that was
                        // emptied above is displayed.
                        CustomToast.showToast(ScrSubCateory.this,""+message);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    // The adapter is handed the singleton's own list, not a copy made here.
                    adapter.setList(SubCategoryList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                    SubCategoryList.getInstance().clearList();
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.setList(SubCategoryList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                }
            }

            // On a network failure the singleton is not cleared, so whatever it already holds
            // stays on screen.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: "+t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                adapter.setList(SubCategoryList.getInstance().getList());
                adapter.notifyDataSetChanged();
                setEmpltyLayout();
            }
        });
    }


}
