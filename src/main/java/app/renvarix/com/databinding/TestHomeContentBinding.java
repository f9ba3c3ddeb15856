/*
 * Wraps the inflated test_home_content layout in an object holding direct, typed references to
 * twelve of its child views plus its ConstraintLayout root. Callers either inflate the layout
 * through inflate, which always ends by calling bind, or pass an already inflated view to bind.
 * bind resolves each id once with findViewById under the given root and hands the results to the
 * private constructor. Every public field is therefore filled before a caller sees the object, and
 * a layout lacking any of the views causes a NullPointerException rather than a partly filled
 * binding.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The fields are final and set once by the private constructor, so the static inflate and bind
 * methods are the only ways to obtain an instance.
 */
public final class TestHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btManageServices;

  @NonNull
  public final Button btRegisterHere;

  @NonNull
  public final CardView cvViewCategory;

  @NonNull
  public final LinearLayout llCurrentStatus;

  @NonNull
  public final LinearLayout llServiceProvider;

  @NonNull
  public final ImageView noti;

  @NonNull
  public final LinearLayout request;

  @NonNull
  public final RecyclerView rvMyFavorite;

  @NonNull
  public final SwitchMaterial switchAvailability;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAvailabilityStatus;

  @NonNull
  public final TextView tvUserName;

  private TestHomeContentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btManageServices,
      @NonNull Button btRegisterHere, @NonNull CardView cvViewCategory,
      @NonNull LinearLayout llCurrentStatus, @NonNull LinearLayout llServiceProvider,
      @NonNull ImageView noti, @NonNull LinearLayout request, @NonNull RecyclerView rvMyFavorite,
      @NonNull SwitchMaterial switchAvailability, @NonNull LinearLayout toolbar,
      @NonNull TextView tvAvailabilityStatus, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btManageServices = btManageServices;
    this.btRegisterHere = btRegisterHere;
    this.cvViewCategory = cvViewCategory;
    this.llCurrentStatus = llCurrentStatus;
    this.llServiceProvider = llServiceProvider;
    this.noti = noti;
    this.request = request;
    this.rvMyFavorite = rvMyFavorite;
    this.switchAvailability = switchAvailability;
    this.toolbar = toolbar;
    this.tvAvailabilityStatus = tvAvailabilityStatus;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere,
   * so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static TestHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout parameters that suit
    // it; attaching is left to the next step, so the returned view is always the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.test_home_content, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestHomeContentBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the exception names the
      // earliest one in this sequence.
      id = R.id.bt_manage_services;
      Button btManageServices = rootView.findViewById(id);
      if (btManageServices == null) {
        break missingId;
      }

      id = R.id.bt_register_here;
      Button btRegisterHere = rootView.findViewById(id);
      if (btRegisterHere == null) {
        break missingId;
      }

      id = R.id.cv_view_category;
      CardView cvViewCategory = rootView.findViewById(id);
      if (cvViewCategory == null) {
        break missingId;
      }

      id = R.id.ll_current_status;
      LinearLayout llCurrentStatus = rootView.findViewById(id);
      if (llCurrentStatus == null) {
        break missingId;
      }

      id = R.id.ll_service_provider;
      LinearLayout llServiceProvider = rootView.findViewById(id);
      if (llServiceProvider == null) {
        break missingId;
      }

      id = R.id.noti;
      ImageView noti = rootView.findViewById(id);
      if (noti == null) {
        break missingId;
      }

      id = R.id.request;
      LinearLayout request = rootView.findViewById(id);
      if (request == null) {
        break missingId;
      }

      id = R.id.rv_my_favorite;
      RecyclerView rvMyFavorite = rootView.findViewById(id);
      if (rvMyFavorite == null) {
        break missingId;
      }

      id = R.id.switch_availability;
      SwitchMaterial switchAvailability = rootView.findViewById(id);
      if (switchAvailability == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_availability_status;
      TextView tvAvailabilityStatus = rootView.findViewById(id);
      if (tvAvailabilityStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new TestHomeContentBinding((ConstraintLayout) rootView, btManageServices,
          btRegisterHere, cvViewCategory, llCurrentStatus, llServiceProvider, noti, request,
          rvMyFavorite, switchAvailability, toolbar, tvAvailabilityStatus, tvUserName);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout without
    // tv_user_name produces a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
