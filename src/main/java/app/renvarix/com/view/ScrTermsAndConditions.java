/*
 * Loads the terms and conditions from the server and shows a title and body under a toolbar. Each
 * resume and each pull-to-refresh sends termsCondition, and the reply's data array fills the two
 * text views. Every path through the callback stops the spinner, and any earlier text stays in
 * place when the request or the parsing fails. The toolbar's back button returns to ScrHome when
 * this screen is the root of its task.
 */
package app.renvarix.com.view;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.utils.CustomIntent;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScrTermsAndConditions extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ApiInterface apiInterface;
    private TextView tv_title , tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_terms_and_conditions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        initUI() ;
    }

    public void initUI(){
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When this is the only activity in its task, finishing alone would leave nothing
                // behind it, so ScrHome is started.
                if(ScrTermsAndConditions.this.isTaskRoot()){
                    finish();
                    CustomIntent.startActivity(ScrTermsAndConditions.this,ScrHome.class);
                }else{
                    finish() ;
                }

            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("Terms & Conditions");
        // Installs the toolbar as the action bar; requireNonNull throws at once if no action bar
        // results, instead of failing later on setElevation.
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2,
                R.color.swprefresh3);

        tv_title = findViewById(R.id.tv_title) ;
        tv_content = findViewById(R.id.tv_content) ;

    }

    @Override
    protected void onResume(){
        super.onResume() ;
        // Deferred through post so that the spinner can show once the layout is attached; the text
        // is fetched again on every resume.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                call_terms_and_condtion_apai() ;
            }
        });
    }

    /**
     * The request takes no parameters and sends no token.
     */
    public void call_terms_and_condtion_apai(){

        Call<String> terms_conditions = apiInterface.termsCondition();
        terms_conditions.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: termsCondition : "+response.body());
                Log.d("TAG", "onResponse: termsCondition url : "+call.request().url().toString());
                // A non-2xx status stops the spinner and returns.
                if(!response.isSuccessful()){
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }

                try {
                    // If status is false, nothing changes on screen apart from the spinner
                    // stopping.
                    JSONObject jsonObject = new JSONObject(response.body().toString()) ;
                    boolean status = jsonObject.getBoolean("status") ;

                    if(status){
                        JSONArray  jsonArray = jsonObject.getJSONArray("data") ;
                        // Each entry overwrites both views, so with several entries only the last
                        // one stays visible; an empty array leaves the previous text.
                        for (int i = 0 ; i < jsonArray.length() ; i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i) ;
                            String title = jsonObject1.getString("title") ;
                            String content = jsonObject1.getString("content") ;

                            tv_title.setText(""+title);
                            tv_content.setText(""+content);
                        }
                    }

                    swipeRefreshLayout.setRefreshing(false);
                } catch (JSONException e) {
                    // A parse error skips the setRefreshing(false) call above, so it is stopped here.
                    swipeRefreshLayout.setRefreshing(false);
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: JSOn Exception : "+e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failure only stops the spinner; the text views keep whatever they already
                // showed.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void onRefresh() {
        // The gesture has already started the spinner, so only the request is repeated.
        call_terms_and_condtion_apai() ;
    }
}
