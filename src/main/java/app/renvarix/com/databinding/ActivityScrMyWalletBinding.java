/*
 * Binds the wallet screen, whose root is a ScrollView rather than a LinearLayout. inflate expands
 * the layout resource. bind then resolves, in order, the included empty-state layout, the list,
 * the refresh container, the included toolbar and the amount text, wrapping each include in its
 * own binding. The private constructor stores them in final fields, so after a successful bind
 * every field is non-null.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrMyWalletBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NoDataLayoutBinding llNoData;

  @NonNull
  public final RecyclerView rvWalletList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvWalletAmount;

  private ActivityScrMyWalletBinding(@NonNull ScrollView rootView,
      @NonNull NoDataLayoutBinding llNoData, @NonNull RecyclerView rvWalletList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarCustomBinding toolbar,
      @NonNull TextView tvWalletAmount) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvWalletList = rvWalletList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the returned view, so bind and its
    // ScrollView cast see that root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_scr_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrMyWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // The empty-state include is wrapped right away, so the field holds its binding rather than
      // the view found under ll_no_data.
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

      id = R.id.tv_wallet_amount;
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      return new ActivityScrMyWalletBinding((ScrollView) rootView, binding_llNoData, rvWalletList,
          swipeRefreshLayout, binding_toolbar, tvWalletAmount);
    }
    // If rv_wallet_list is absent, the block breaks there and id keeps that value. The message
    // names it, and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
