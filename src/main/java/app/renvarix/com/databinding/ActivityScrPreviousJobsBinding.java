/*
 * Gives typed access to the views of the activity_scr_previous_jobs layout. inflate builds the
 * tree and passes it to bind, which checks five ids in a fixed order. The views under ll_no_data
 * and toolbar are not stored directly: each goes through NoDataLayoutBinding.bind or
 * ToolbarCustomBinding.bind, and the resulting binding is kept. The other three are kept as found,
 * and the root is cast to LinearLayout for getRoot.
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

public final class ActivityScrPreviousJobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds what NoDataLayoutBinding.bind returned for the view with id ll_no_data, not that view
   * itself.
   */
  @NonNull
  public final NoDataLayoutBinding llNoData;

  @NonNull
  public final LinearLayout llOfferList;

  @NonNull
  public final RecyclerView rvLabourList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the ToolbarCustomBinding built from the view with id toolbar, so that sub-layout's views
   * are reached through it.
   */
  @NonNull
  public final ToolbarCustomBinding toolbar;

  private ActivityScrPreviousJobsBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataLayoutBinding llNoData, @NonNull LinearLayout llOfferList,
      @NonNull RecyclerView rvLabourList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarCustomBinding toolbar) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.llOfferList = llOfferList;
    this.rvLabourList = rvLabourList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrPreviousJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrPreviousJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added to it below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scr_previous_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrPreviousJobsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      // Fetched as a plain View because it is used only as the argument to the nested bind.
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside NoDataLayoutBinding.bind
      // surfaces ahead of a later missing id such as rv_labour_list.
      NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

      id = R.id.ll_offer_list;
      LinearLayout llOfferList = rootView.findViewById(id);
      if (llOfferList == null) {
        break missingId;
      }

      id = R.id.rv_labour_list;
      RecyclerView rvLabourList = rootView.findViewById(id);
      if (rvLabourList == null) {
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

      // Succeeds only when the layout root is a LinearLayout; another root type throws
      // ClassCastException at this cast.
      return new ActivityScrPreviousJobsBinding((LinearLayout) rootView, binding_llNoData,
          llOfferList, rvLabourList, swipeRefreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; e.g. a layout without swipe_refresh_layout ends here with that
    // id's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
