/*
 * Binds the category list screen to typed fields: a search box and its rows, a category list and a
 * search-result list, a swipe-to-refresh container, an included empty-state layout and an included
 * toolbar. Both inflate overloads end in bind, which resolves every id under the LinearLayout
 * root. If any view is absent, it throws and names the first missing id. The two included layouts
 * are exposed as the nested bindings NoDataLayoutBinding and ToolbarCustomBinding, so their
 * children are reached through those objects.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrCateoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llInputSearch;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Binding for the included empty-state layout, built from the view found under R.id.ll_no_data.
   */
  @NonNull
  public final NoDataLayoutBinding llNoData;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  private ActivityScrCateoryBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llInputSearch, @NonNull LinearLayout llMain,
      @NonNull NoDataLayoutBinding llNoData, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvCategoryList, @NonNull RecyclerView rvSearchList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarCustomBinding toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llInputSearch = llInputSearch;
    this.llMain = llMain;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.rvCategoryList = rvCategoryList;
    this.rvSearchList = rvSearchList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrCateoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrCateoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_scr_cateory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrCateoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the view that was not
      // found. When several are missing, the first one in this order is reported.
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
      // Searched as a plain View and wrapped by NoDataLayoutBinding.bind right after the null
      // check. If that call throws, the lookups after it never run.
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the empty-state view: the toolbar is wrapped only once it is known to
      // exist.
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      return new ActivityScrCateoryBinding((LinearLayout) rootView, etSearch, llInputSearch,
          llMain, binding_llNoData, llSearch, rvCategoryList, rvSearchList, swipeRefreshLayout,
          binding_toolbar);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
