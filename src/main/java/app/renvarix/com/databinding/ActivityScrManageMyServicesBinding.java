/*
 * Ties the manage-services screen layout to typed fields. inflate expands the layout resource and
 * hands its root to bind. bind looks up each required child by id and wraps the empty-state and
 * toolbar includes in their own bindings. The object keeps final references to the root, the add
 * button, the empty-state block, the list, the pull-to-refresh container and the toolbar, so
 * callers reach views without repeated lookups. bind throws instead of returning, so an instance
 * never holds a null view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityScrManageMyServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddService;

  /**
   * Holds the wrapper returned by NoDataLayoutBinding.bind for the view found under ll_no_data,
   * not that raw view.
   */
  @NonNull
  public final NoDataLayoutBinding llNoData;

  @NonNull
  public final RecyclerView rvSericesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  private ActivityScrManageMyServicesBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAddService, @NonNull NoDataLayoutBinding llNoData,
      @NonNull RecyclerView rvSericesList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarCustomBinding toolbar) {
    this.rootView = rootView;
    this.fabAddService = fabAddService;
    this.llNoData = llNoData;
    this.rvSericesList = rvSericesList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrManageMyServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrManageMyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is done separately below, so a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_scr_manage_my_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrManageMyServicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fab_add_service;
      FloatingActionButton fabAddService = rootView.findViewById(id);
      if (fabAddService == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

      id = R.id.rv_serices_list;
      RecyclerView rvSericesList = rootView.findViewById(id);
      if (rvSericesList == null) {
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

      // The cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityScrManageMyServicesBinding((LinearLayout) rootView, fabAddService,
          binding_llNoData, rvSericesList, swipeRefreshLayout, binding_toolbar);
    }
    // id still holds the value set just before the failed lookup, so the message names only the
    // first missing view in lookup order; getResourceName turns that int into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
