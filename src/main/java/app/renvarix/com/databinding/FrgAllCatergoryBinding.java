/*
 * Gives typed access to the views of the frg_all_catergory layout. These are a search input, its
 * containers, two RecyclerViews, an included no-data layout and a SwipeRefreshLayout. inflate
 * builds the tree and always goes through bind, which looks up the eight children in a fixed order
 * and stops at the first one that is absent. On success the views are wrapped in one holder whose
 * fields are final, and the root, cast to LinearLayout, is returned by getRoot.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class FrgAllCatergoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText etSearch;

    public final LinearLayout llInputSearch;

    public final LinearLayout llMain;

    /**
     * Holds the result of NoDataLayoutBinding.bind on the included view, not the view itself.
     */
    public final NoDataLayoutBinding llNoData;

    public final LinearLayout llSearch;

    public final RecyclerView rvCategoryList;

    /**
     * A second list kept beside rvCategoryList. Both must exist in the layout for binding to
     * succeed.
     */
    public final RecyclerView rvSearchList;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private FrgAllCatergoryBinding(LinearLayout rootView, EditText etSearch,
                                   LinearLayout llInputSearch, LinearLayout llMain,
                                   NoDataLayoutBinding llNoData, LinearLayout llSearch,
                                   RecyclerView rvCategoryList, RecyclerView rvSearchList,
                                   SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.llInputSearch = llInputSearch;
        this.llMain = llMain;
        this.llNoData = llNoData;
        this.llSearch = llSearch;
        this.rvCategoryList = rvCategoryList;
        this.rvSearchList = rvSearchList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent and without attaching.
     */
    public static FrgAllCatergoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrgAllCatergoryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView by hand keeps the returned view equal to the
        // layout root in both cases, which is what bind expects to receive.
        View root = inflater.inflate(R.layout.frg_all_catergory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrgAllCatergoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups run in declaration order. If both ll_main and rv_search_list were missing, only
        // ll_main would be reported, because the break at the first null skips every later search.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ll_input_search;
            LinearLayout llInputSearch = rootView.findViewById(id);
            if (llInputSearch == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_no_data;
            View llNoData = rootView.findViewById(id);
            if (llNoData == null) {
                break missingId;
            }
            // The nested binding is made only after the null check, so NoDataLayoutBinding.bind
            // never receives a null view.
            NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rv_category_list;
            RecyclerView rvCategoryList = rootView.findViewById(id);
            if (rvCategoryList == null) {
                break missingId;
            }

            id = R.id.rv_search_list;
            RecyclerView rvSearchList = rootView.findViewById(id);
            if (rvSearchList == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout. Passing bind a root of
            // another type throws ClassCastException, even when all eight children are present.
            return new FrgAllCatergoryBinding((LinearLayout) rootView, etSearch, llInputSearch, llMain,
                    binding_llNoData, llSearch, rvCategoryList, rvSearchList, swipeRefreshLayout);
        }
        // id still holds the last id assigned before the break, which is the one whose lookup
        // returned null. That name is what the thrown NullPointerException reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
