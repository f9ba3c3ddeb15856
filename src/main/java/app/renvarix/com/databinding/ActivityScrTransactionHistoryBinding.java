/*
 * Holds typed references to the views of the activity_scr_transaction_history layout, so callers
 * can reach them without their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds every required child by ID, wraps the two included sub-layouts in
 * their own binding objects, and hands everything to the private constructor. Because the
 * constructor is private, a binding can only be obtained through these static methods, and its
 * fields never change after construction.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cvMain;

  /**
   * Not a raw view: the child found under ll_no_data is passed to NoDataLayoutBinding.bind, and
   * that object is stored here, so its own children are reached through it.
   */
  @NonNull
  public final NoDataLayoutBinding llNoData;

  @NonNull
  public final RecyclerView rvWalletList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvJobFare;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvWalletAmount;

  private ActivityScrTransactionHistoryBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cvMain, @NonNull NoDataLayoutBinding llNoData,
      @NonNull RecyclerView rvWalletList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarCustomBinding toolbar, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvJobFare,
      @NonNull TextView tvServiceCharge, @NonNull TextView tvWalletAmount) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llNoData = llNoData;
    this.rvWalletList = rvWalletList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvJobFare = tvJobFare;
    this.tvServiceCharge = tvServiceCharge;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The root is therefore inflated without layout parameters from any
    // container and is not attached, so the caller must place getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. The parent, when given, only supplies layout parameters for
    // the root. Attaching is done separately below, so the value returned is the inflated layout
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_scr_transaction_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrTransactionHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its ID in id before searching, so after a break the variable still holds
    // the ID that failed. Only a full pass reaches the return inside the block; every break falls
    // through to the exception below. For example, if tv_date is absent, the checks for cv_main
    // through toolbar pass, id is left at R.id.tv_date, and the message names tv_date.
    missingId: {
      id = R.id.cv_main;
      LinearLayout cvMain = rootView.findViewById(id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // The view is wrapped right away, so any exception from the nested bind is raised before
      // later IDs are checked.
      NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

      id = R.id.rv_wallet_list;
      RecyclerView rvWalletList = rootView.findViewById(id);
      if (rvWalletList == null) {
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_job_fare;
      TextView tvJobFare = rootView.findViewById(id);
      if (tvJobFare == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = rootView.findViewById(id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ScrollView. Any other root type throws
      // ClassCastException here, after all lookups have succeeded. Arguments are positional, and
      // five of them are TextViews, so their order must match the constructor's parameter list.
      return new ActivityScrTransactionHistoryBinding((ScrollView) rootView, cvMain,
          binding_llNoData, rvWalletList, swipeRefreshLayout, binding_toolbar, tvDate,
          tvDescription, tvJobFare, tvServiceCharge, tvWalletAmount);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
