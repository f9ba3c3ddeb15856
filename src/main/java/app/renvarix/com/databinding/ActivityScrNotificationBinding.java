/*
 * Binds the notification screen. inflate expands the layout resource, and bind fetches in a fixed
 * order the included empty-state layout, an offer container, the notification list, the refresh
 * container and the included toolbar. The two includes are stored as their own binding objects,
 * the rest as plain views, all in final fields set once. Any absent id stops the lookups and
 * raises a NullPointerException that names it.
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

public final class ActivityScrNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataLayoutBinding llNoData;

  /**
   * A LinearLayout found under ll_offer_list, separate from the root although both have the same
   * type.
   */
  @NonNull
  public final LinearLayout llOfferList;

  @NonNull
  public final RecyclerView rvNotificationList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  private ActivityScrNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataLayoutBinding llNoData, @NonNull LinearLayout llOfferList,
      @NonNull RecyclerView rvNotificationList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarCustomBinding toolbar) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.llOfferList = llOfferList;
    this.rvNotificationList = rvNotificationList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scr_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

      id = R.id.ll_offer_list;
      // findViewById also matches the view it is called on, so if the root itself carried this id
      // it would be returned here.
      LinearLayout llOfferList = rootView.findViewById(id);
      if (llOfferList == null) {
        break missingId;
      }

      id = R.id.rv_notification_list;
      RecyclerView rvNotificationList = rootView.findViewById(id);
      if (rvNotificationList == null) {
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

      // The root is cast only here, after all five lookups passed; a non-LinearLayout root throws
      // ClassCastException instead of the missing-view error.
      return new ActivityScrNotificationBinding((LinearLayout) rootView, binding_llNoData,
          llOfferList, rvNotificationList, swipeRefreshLayout, binding_toolbar);
    }
    // id holds the value set before the failed lookup; for a missing toolbar the message names
    // toolbar, as it is the last id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
