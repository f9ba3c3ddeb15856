/*
 * Lets the user search subcategories by text and shows the matches in a three-column grid. Every
 * text change goes through onTextChanged to call_search_api, which cancels the previous request
 * and, on a successful reply, rebuilds the shared SearchList singleton and hands it to the
 * adapter. The host activity must implement BottomAppBarClickListner, which onAttach requires and
 * both back-key handlers use to switch the bottom bar. Two back-key handlers exist, one on the
 * text field and one on the root view, and which one runs depends on which view holds focus.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.renvarix.com.R;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.model.Search;
import app.renvarix.com.model.SearchList;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.adapter.SearchSubCategoryAdapter;

import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrgSearch extends BaseFragment implements TextWatcher,View.OnKeyListener {
    private View view;
    /**
     * Saved in onAttach for the keyboard call in onResume.
     */
    private Context context;
    private EditText et_search;
    private ApiInterface apiInterface;
    private RecyclerView rv_sub_category_list;
    private SearchSubCategoryAdapter adapter;
    /**
     * The latest search request, kept so that the next text change can cancel it.
     */
    private Call<String> searchCall;


    @Override
    public View BaseFragmentInflater(LayoutInflater inflator, ViewGroup container, Bundle savedinsStance) {
        view = inflator.inflate(R.layout.frg_search, null);
        return view;
    }

    private BottomAppBarClickListner bottomAppBarClickListner;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        // The cast throws ClassCastException if the host activity does not implement
        // BottomAppBarClickListner.
        bottomAppBarClickListner = (BottomAppBarClickListner) context;
        Log.d("frgSearch", "onAttach: called");
        super.onAttach(context);
    }

    @Override
    public void intiUI() {
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        // The root view is made focusable and focused so that key events, including back, reach
        // this class's onKey whenever the text field does not hold focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
        et_search = view.findViewById(R.id.et_search);
        // The text field takes focus after the root, so typing goes to it and its own key listener
        // below sees the back key first.
        et_search.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request that the system may ignore, which is why onResume asks
        // again.
        imm.showSoftInput(et_search, InputMethodManager.SHOW_IMPLICIT);

        et_search.addTextChangedListener(this);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // This handler consumes only the key-down and, unlike the root handler, leaves the
                // fragment and the back stack as they are.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // back key while typing switches the bottom bar to the first tab
                    Log.d("TAG", "onKey: key board should hide");
                    bottomAppBarClickListner.onBottomAppBarClicked(1);
                    return true;

                }
                return false;
            }
        });

        rv_sub_category_list = view.findViewById(R.id.rv_sub_category_list);
        // Three results per row.
        rv_sub_category_list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new SearchSubCategoryAdapter(this);
        rv_sub_category_list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("frgSearch","onResume: called");
        // The keyboard is requested again on every resume, because the request in intiUI may not
        // have shown it.
        UIUtil.showKeyboard(context, et_search);
    }

    /**
     * Each text change sends its own request and cancels the previous one, so only the latest
     * successful response rebuilds the shared list.
     */
    public void call_search_api(String search) {
        // The raw field text is sent as typed, so an empty field also sends a request with an
        // empty query.
        Call<String> call = apiInterface.searchSubcategory(UserData.getInstance().getTOKEN(), search);
        // Cancelling ends the older call in onFailure, which only logs, so a stale reply never
        // rebuilds the list.
        if (searchCall != null) searchCall.cancel();
        searchCall = call;
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: search Response : " + response.body());
                Log.d("TAG", "onResponse: search Response url : " + call.request().url().toString());
                // A non-2xx reply is ignored completely, and the grid keeps its previous results.
                if (!response.isSuccessful()) return;

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean status = jsonObject.getBoolean("status");
                    jsonObject.getString("message");

                    // Cleared after "status" and "message" have been read, so a false status ends
                    // with an empty list. A JSONException after this point leaves the singleton
                    // cleared or partly filled, but the catch only prints the error and does not
                    // notify the adapter.
                    SearchList.getInstance().clearList();
                    if (status) {

                        // A true status requires a data.subCat array; each entry needs all eight
                        // keys or the parse stops there.
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("subCat");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            int wish_id = obj.getInt("wish_id");
                            int subCategoryId = obj.getInt("subCategoryId");
                            int categoryId = obj.getInt("categoryId");
                            String title = obj.getString("title");
                            String image = obj.getString("image");
                            int flag = obj.getInt("flag");
                            int base_type = obj.getInt("base_type");
                            String unit_type = obj.getString("unit_type");

                            Search search = new Search(wish_id, subCategoryId, categoryId,
                                    title, image, flag, base_type, unit_type);
                            SearchList.getInstance().add(search);

                        }
                    }
                    adapter.setList(SearchList.getInstance().getList());
                    adapter.notifyDataSetChanged();
                    setEmpltyLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                Log.d("TAG", "onFailure: search Response : " + t.getMessage());

            }
        });

    }


    public void setEmpltyLayout() {
        adapter.getItemCount();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: deleting the last character of "a" leaves length 0, so the list is cleared and
        // the grid emptied, but a request for "" is still sent, and its reply can refill the grid
        // with whatever the server returns for an empty query.
        if (et_search.getText().toString().length() <= 0) {
            SearchList.getInstance().clearList();
            adapter.notifyDataSetChanged();
        }
        call_search_api(et_search.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after onTextChanged for the same edit, so an empty field is cleared a second time,
        // before the reply to the empty query arrives.
        if (et_search.getText().toString().length() == 0) {
            SearchList.getInstance().clearList();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // back key clears the back stack and returns to the home screen
                if (getFragmentManager() != null) {
                    // Passing null with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. The
                    // pop is asynchronous and runs before the replace transaction that is
                    // committed next.
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.homePageFrameLayout, new FrgHome())
                        .commit();
                // After the home screen is placed, the bottom bar is switched to tab 1 to match.
                bottomAppBarClickListner.onBottomAppBarClicked(1);

                return true;
            }
        }

        // Other keys and the back key-up pass through unconsumed.
        return false;
    }
}
