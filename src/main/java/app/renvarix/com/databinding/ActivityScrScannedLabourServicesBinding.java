/*
 * Gives typed access to the views of activity_scr_scanned_labour_services. inflate creates the
 * tree and passes it to bind, which checks seven ids in a fixed order. civ_profile is expected to
 * be a CircleImageView from the de.hdodenhof circleimageview library. The ll_no_data and toolbar
 * views are each passed to their own binding's bind, and those nested bindings are stored in place
 * of the views. Any missing id aborts with a NullPointerException naming it; otherwise the root is
 * cast to LinearLayout and every field is filled.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityScrScannedLabourServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored with its library type, so callers use CircleImageView methods without casting.
   */
  @NonNull
  public final CircleImageView civProfile;

  /**
   * Nested binding built from the ll_no_data view by NoDataLayoutBinding.bind.
   */
  @NonNull
  public final NoDataLayoutBinding llNoData;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private; bind calls it once all seven views are found and both nested bindings are built.
   */
  private ActivityScrScannedLabourServicesBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civProfile, @NonNull NoDataLayoutBinding llNoData,
      @NonNull RecyclerView rvServices, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarCustomBinding toolbar, @NonNull TextView tvName, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.llNoData = llNoData;
    this.rvServices = rvServices;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrScannedLabourServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrScannedLabourServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is this layout's root, which bind
    // requires; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scr_scanned_labour_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrScannedLabourServicesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The failing id is the one last assigned before the break, which the code after this block
    // turns into a resource name.
    missingId: {
      id = R.id.civ_profile;
      // Assigning the found View to a CircleImageView variable casts it, so a view with this id of
      // another class throws ClassCastException rather than breaking out.
      CircleImageView civProfile = rootView.findViewById(id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found, so their errors surface before
      // later ids such as rv_services are checked.
      NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

      id = R.id.rv_services;
      RecyclerView rvServices = rootView.findViewById(id);
      if (rvServices == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityScrScannedLabourServicesBinding((LinearLayout) rootView, civProfile,
          binding_llNoData, rvServices, swipeRefreshLayout, binding_toolbar, tvName, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // e.g. a layout lacking tv_user_id passes every earlier check and fails only here, naming
    // tv_user_id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
