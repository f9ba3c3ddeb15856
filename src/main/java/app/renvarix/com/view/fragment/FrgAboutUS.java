/*
 * Shows a list of about-us entries fetched from the server, refreshed each time the fragment
 * resumes and on a pull-to-refresh gesture. Each fetch parses a JSON body with status, message and
 * a data array of id, title and content items into the shared AboutUsList. It then hands that list
 * to the adapter and toggles a no-data view by the adapter's item count. The root view takes focus
 * so that a back press clears the fragment back stack and asks the host, through
 * BottomAppBarClickListner, to select bottom bar item 1.
 */
package app.renvarix.com.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.renvarix.com.R;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.AboutUs;
import app.renvarix.com.model.AboutUsList;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.AboutUsAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgAboutUS extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnKeyListener {

    private View view;
    private RecyclerView rv_about_us;
    private AboutUsAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ApiInterface apiInterface;
    private LinearLayout ll_no_data;
    /**
     * Host activity, cast from the context in onAttach; a host that does not implement the
     * interface makes that cast throw ClassCastException.
     */
    BottomAppBarClickListner bottomAppBarClickListner;
    int type = 0;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_aboutus, null);
        // Created here, before intiUI runs, so the service exists before onResume first calls
        // getAboutUsData.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        bottomAppBarClickListner = (BottomAppBarClickListner) context;
        super.onAttach(context);
    }

    @Override
    public void intiUI() {
        // A view only receives key events while it has focus; being focusable in touch mode lets
        // it take focus without a hardware keyboard, so onKey can catch the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        rv_about_us = view.findViewById(R.id.rv_about_us);
        rv_about_us.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new AboutUsAdapter(this);
        rv_about_us.setAdapter(adapter);
        ll_no_data = view.findViewById(R.id.ll_no_data);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the work to the view's message queue, after the layout is attached, so
        // turning on the spinner takes effect before the request starts.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                getAboutUsData();
            }
        });
    }

    @Override
    public void onRefresh() {
        getAboutUsData();
    }


    /**
     * Runs after the outcomes of a fetch: with zero adapter items the no-data view shows,
     * otherwise it is hidden.
     */
    public void showEmptyLayout() {
        if (adapter.getItemCount() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
        }
    }

    public void getAboutUsData() {
        Call<String> call_about_us = apiInterface.aboutUs();
        call_about_us.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: getAboutUsData  : " + response.body());
                Log.d("TAG", "onResponse: getAboutUsData url : " + call.request().url().toString());
                CustomDialog.closeDialog(getActivity());
                // On an HTTP error status the shared list is not touched, so the adapter keeps
                // what it showed before.
                if (!response.isSuccessful()) {
                    swipeRefreshLayout.setRefreshing(false);
                    showEmptyLayout();
                    return;
                }
                try {
                    JSONObject obj_response = new JSONObject(response.body());
                    boolean status = obj_response.getBoolean("status");
                    String message = obj_response.getString("message");
                    // Clearing the shared list before refilling keeps repeated refreshes from
                    // adding the same entries twice; it is cleared even when status is false.
                    AboutUsList.getInstance().clearList();
                    if (status) {
                        // Each item needs id as an int plus title and content; a missing key
                        // throws JSONException, and the catch stops the spinner without calling
                        // setList again.
                        JSONArray jnobj_data = obj_response.getJSONArray("data");
                        for (int i = 0; i < jnobj_data.length(); i++) {
                            JSONObject jnobj_aboutUsData = jnobj_data.getJSONObject(i);
                            int id = jnobj_aboutUsData.getInt("id");
                            String title = jnobj_aboutUsData.getString("title");
                            String content = jnobj_aboutUsData.getString("content");
                            AboutUs obj_aboutUs = new AboutUs(id, title, content);
                            AboutUsList.getInstance().add(obj_aboutUs);
                        }
                        adapter.setList(AboutUsList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                        showEmptyLayout();
                    } else {
                        CustomToast.showToast(getActivity(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "getAboutUsData: JSON Exception" + e.getMessage());
                    swipeRefreshLayout.setRefreshing(false);
                    showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(getActivity());
                Log.d("TAG", "onFailure : getAboutUsData: " + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                showEmptyLayout();
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event is handled, so one back press runs this once rather than also on
        // key-up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getFragmentManager() != null) {
                // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry on this fragment
                // manager's back stack.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomAppBarClickListner.onBottomAppBarClicked(1);

            // Returning true consumes the back press, so the activity does not also handle it.
            return true;
        } else {
            return false;
        }
    }
}
