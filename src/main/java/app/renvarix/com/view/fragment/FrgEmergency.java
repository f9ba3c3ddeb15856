/*
 * Lists emergency contacts fetched from the server and lets the user narrow them with a search box
 * that matches each title and contact. onResume and pull-to-refresh call getFaqData, which shows a
 * wait dialog, refills the shared EmergencyList singleton and rebinds the adapter. filter() then
 * works on that singleton's list, so searching never hits the network. The back key, from the root
 * view or the search field, sends the user to bottom-bar item 1, and from the root view it also
 * pops the fragment back stack.
 */
package app.renvarix.com.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.renvarix.com.R;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.Emergency;
import app.renvarix.com.model.EmergencyList;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.view.adapter.EmergencyAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgEmergency extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnKeyListener, View.OnClickListener, TextWatcher {

    private ApiInterface apiInterface;
    private View view;
    private RecyclerView rv_faq_list;
    private EmergencyAdapter adapter;
    private LinearLayout ll_no_data;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText et_search;
    BottomAppBarClickListner bottomAppBarClickListner;
    private ImageView iv_cross;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_emergency, null);
        // The API client is created together with the view, so getFaqData needs this method to
        // have run first.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        bottomAppBarClickListner = (BottomAppBarClickListner)context;
        super.onAttach(context);
    }

    @Override
    public void intiUI() {
        // The root view must be focusable and focused to receive key events. That is how onKey
        // below sees the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(this);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.swprefresh1, R.color.swprefresh2, R.color.swprefresh3);
        rv_faq_list = view.findViewById(R.id.rv_faq_list);
        GridLayoutManager MyLayoutManager = new GridLayoutManager(getActivity(), 1);
        rv_faq_list.setLayoutManager(MyLayoutManager);
        adapter = new EmergencyAdapter(this);
        rv_faq_list.setAdapter(adapter);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        et_search = view.findViewById(R.id.et_search);
        et_search.setHint("Search");
        et_search.addTextChangedListener(this);
        // While the search field has focus it gets the key events. Back here only switches to
        // bottom-bar item 1 and, unlike onKey, leaves the back stack alone. Returning true
        // consumes the press.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN){
                    switch (keyCode){
                        case KeyEvent.KEYCODE_BACK:
                            Log.d("TAG", "onKey: key board should hide");
                            bottomAppBarClickListner.onBottomAppBarClicked(1);
                            return true;
                    }

                }
                return false;
            }
        });
        iv_cross = view.findViewById(R.id.iv_cross);
        iv_cross.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {

                // Each resume shows the spinner and reloads, and getFaqData also opens a wait
                // dialog on top.
                swipeRefreshLayout.setRefreshing(true);
                getFaqData();
            }
        });
    }

    @Override
    public void onRefresh() {
        getFaqData();
    }

    public void showEmptyLayout() {
        if (adapter.getItemCount() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
        }
    }

    public void getFaqData() {
        // The dialog is closed in both callbacks, including the early return for a non-2xx reply.
        CustomDialog.showDialog(getActivity(), "Please Wait...");
        apiInterface.emergencyList().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: getFaqData  : "+response.body());
                Log.d("TAG", "onResponse: getFaqData url : "+call.request().url().toString());
                CustomDialog.closeDialog(getActivity());
                swipeRefreshLayout.setRefreshing(false);
                if (!response.isSuccessful()){return;}
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    String message = jsonObject.getString("message");
                    // The shared list is cleared before the status check. On a false status only a
                    // toast appears: the adapter keeps its old rows while filter() now searches an
                    // empty list.
                    EmergencyList.getInstance().clearList();
                    if (status) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int id = jsonObject1.getInt("id");
                            String title = jsonObject1.getString("title");
                            String contact = jsonObject1.getString("contact");
                            Emergency emergency = new Emergency(id,title, contact);
                            EmergencyList.getInstance().add(emergency);
                        }
                        // The reload binds the full list even if et_search still holds text, so
                        // the earlier search is not applied again until the text changes.
                        adapter.setList(EmergencyList.getInstance().getList());
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is also stopped when any response arrives.
                        swipeRefreshLayout.setRefreshing(false);
                        showEmptyLayout();
                    } else {
                        CustomToast.showToast(getActivity(), message);
                    }


                } catch (JSONException e) {
                    // A parse error is only logged. The adapter is not rebound, and the shared
                    // list may be empty or partly filled for later filtering.
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: "+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(getActivity());
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Only ACTION_DOWN is handled, so one press acts once instead of also on ACTION_UP. The
        // back stack is popped only when a FragmentManager is available, and the switch to item 1
        // happens either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomAppBarClickListner.onBottomAppBarClicked(1);

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // setText("") fires onTextChanged, which also clears the icon and filters with an empty
        // string, matching every item.
        if (id == R.id.iv_cross)
        {
            et_search.setText("");
            iv_cross.setImageResource(0);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // s holds the same text as et_search. A non-empty box shows the clear icon, and resource 0
        // removes the image.
        if (et_search.getText().toString().length() > 0) {
            iv_cross.setImageResource(R.drawable.ic_baseline_close_24);
        } else {
            iv_cross.setImageResource(0);
        }
        filter(et_search.getText().toString());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Matching is a case-insensitive substring test on title or contact. For "fire", a title "Fire
     * Station" matches. An empty text matches every item because every string contains the empty
     * string. filter itself leaves the shared list unchanged.
     */
    private void filter(String text) {
        ArrayList<Emergency> filteredList = new ArrayList<>();
        for (Emergency item : EmergencyList.getInstance().getList()) {
            if (item.getTitle().toLowerCase().contains(text.toLowerCase()) || item.getContact().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapter.filteredList(filteredList);
    }
}
