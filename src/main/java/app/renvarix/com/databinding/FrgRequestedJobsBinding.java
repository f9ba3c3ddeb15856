/*
 * Binds the frg_requested_jobs layout: a root LinearLayout holding a list container, a
 * RecyclerView, a SwipeRefreshLayout, and an included no-data section that is wrapped in its own
 * NoDataLayoutBinding. Both inflate overloads funnel into bind, which finds each view in order and
 * throws on the first one missing.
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

@SuppressWarnings("all")
public final class FrgRequestedJobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llList;

  /**
   * This is a nested binding rather than a view, so the included section's own views are reached
   * through this object instead of directly.
   */
  @NonNull
  public final NoDataLayoutBinding llNoData;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Once a reload ends, the caller has to stop the indicator with setRefreshing(false), or the
   * spinner keeps showing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FrgRequestedJobsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llList,
                                  @NonNull NoDataLayoutBinding llNoData, @NonNull RecyclerView rvList,
                                  @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llList = llList;
    this.llNoData = llNoData;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgRequestedJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgRequestedJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.frg_requested_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgRequestedJobsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      // Looked up as a plain View because it is passed straight to NoDataLayoutBinding.bind rather
      // than stored.
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // The nested bind runs before rv_list and swipe_refresh_layout are checked, so anything it
      // throws leaves this method before those lookups and without going through the missing-view
      // message below.
      NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FrgRequestedJobsBinding((LinearLayout) rootView, llList, binding_llNoData, rvList,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
