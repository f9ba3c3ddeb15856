/*
 * Binds the activity_scr_sub_cateory layout, a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout, a LinearLayout and two included layouts. The inflate methods build the tree
 * and defer to bind. bind finds each required view in turn, wraps both included roots in their own
 * binding classes, and fails with a NullPointerException naming the first missing id.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrSubCateoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included no-data layout rather than a plain View.
   */
  @NonNull
  public final NoDataLayoutBinding llNoData;

  @NonNull
  public final LinearLayout llOfferList;

  @NonNull
  public final RecyclerView rvSubCategoryList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  /**
   * Private; bind is the only caller and supplies non-null values for all five fields.
   */
  private ActivityScrSubCateoryBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataLayoutBinding llNoData, @NonNull LinearLayout llOfferList,
      @NonNull RecyclerView rvSubCategoryList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarCustomBinding toolbar) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.llOfferList = llOfferList;
    this.rvSubCategoryList = rvSubCategoryList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrSubCateoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrSubCateoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout parameters; attachment happens below and
    // requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scr_sub_cateory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrSubCateoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups go ll_no_data, ll_offer_list, rv_sub_category_list, swipe_refresh_layout, toolbar,
      // and stop at the first absent one. If both the list and the toolbar were missing, only
      // rv_sub_category_list would be reported.
      id = R.id.ll_no_data;
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // The included layout's own children are resolved by NoDataLayoutBinding.bind, not here.
      NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

      id = R.id.ll_offer_list;
      LinearLayout llOfferList = rootView.findViewById(id);
      if (llOfferList == null) {
        break missingId;
      }

      id = R.id.rv_sub_category_list;
      RecyclerView rvSubCategoryList = rootView.findViewById(id);
      if (rvSubCategoryList == null) {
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
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      // The cast to LinearLayout runs last, so a root of another type fails with
      // ClassCastException only after every child was found.
      return new ActivityScrSubCateoryBinding((LinearLayout) rootView, binding_llNoData,
          llOfferList, rvSubCategoryList, swipeRefreshLayout, binding_toolbar);
    }
    // Only reached through a break. The exception reports the full resource name, for example
    // "app.renvarix.com:id/rv_sub_category_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
