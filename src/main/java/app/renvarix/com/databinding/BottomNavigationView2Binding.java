/*
 * Binds the bottom_navigation_view2 layout, whose root must be a CoordinatorLayout, to typed
 * fields. The fields cover a bottom app bar, a floating action button and four groups of views,
 * each group a LinearLayout, an ImageView and a TextView sharing one name suffix. inflate creates
 * the view tree and forwards its root to bind. bind looks up every child by id in a fixed order
 * and only then calls the private constructor, so every field of a constructed instance refers to
 * a view that was found.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomNavigationView2Binding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, the one method the ViewBinding interface
   * declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bar;

  @NonNull
  public final FloatingActionButton fabSearch;

  /**
   * The ImageView, LinearLayout and TextView fields pair up by suffix: for example ivHome, llHome
   * and tvHome come from iv_home, ll_home and tv_home in the same layout.
   */
  @NonNull
  public final ImageView ivAssignedJobs;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivRequestedJobs;

  @NonNull
  public final LinearLayout llAssignedJobs;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRequestedJobs;

  @NonNull
  public final TextView tvAssignedJobs;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRequestedJobs;

  /**
   * Private: the only caller is bind, which has already checked every argument for null.
   */
  private BottomNavigationView2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bar, @NonNull FloatingActionButton fabSearch,
      @NonNull ImageView ivAssignedJobs, @NonNull ImageView ivHome, @NonNull ImageView ivProfile,
      @NonNull ImageView ivRequestedJobs, @NonNull LinearLayout llAssignedJobs,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llRequestedJobs, @NonNull TextView tvAssignedJobs,
      @NonNull TextView tvHome, @NonNull TextView tvProfile, @NonNull TextView tvRequestedJobs) {
    this.rootView = rootView;
    this.bar = bar;
    this.fabSearch = fabSearch;
    this.ivAssignedJobs = ivAssignedJobs;
    this.ivHome = ivHome;
    this.ivProfile = ivProfile;
    this.ivRequestedJobs = ivRequestedJobs;
    this.llAssignedJobs = llAssignedJobs;
    this.llHome = llHome;
    this.llProfile = llProfile;
    this.llRequestedJobs = llRequestedJobs;
    this.tvAssignedJobs = tvAssignedJobs;
    this.tvHome = tvHome;
    this.tvProfile = tvProfile;
    this.tvRequestedJobs = tvRequestedJobs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationView2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only uses parent to build layout params.
    // When attachToParent is true the view is added afterwards, which needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_navigation_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationView2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each null check breaks out with id holding
    // the id just searched. For a layout lacking both iv_home and tv_home, the message names
    // iv_home, the first one checked.
    missingId: {
      id = R.id.bar;
      // findViewById infers its return type from the assignment, so a view with this id but of
      // another class fails here with ClassCastException rather than with the missing-view error.
      BottomAppBar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.fab_search;
      FloatingActionButton fabSearch = rootView.findViewById(id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.iv_assigned_jobs;
      ImageView ivAssignedJobs = rootView.findViewById(id);
      if (ivAssignedJobs == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_requested_jobs;
      ImageView ivRequestedJobs = rootView.findViewById(id);
      if (ivRequestedJobs == null) {
        break missingId;
      }

      id = R.id.ll_assigned_jobs;
      LinearLayout llAssignedJobs = rootView.findViewById(id);
      if (llAssignedJobs == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_requested_jobs;
      LinearLayout llRequestedJobs = rootView.findViewById(id);
      if (llRequestedJobs == null) {
        break missingId;
      }

      id = R.id.tv_assigned_jobs;
      TextView tvAssignedJobs = rootView.findViewById(id);
      if (tvAssignedJobs == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_requested_jobs;
      TextView tvRequestedJobs = rootView.findViewById(id);
      if (tvRequestedJobs == null) {
        break missingId;
      }

      // The cast needs the root itself to be a CoordinatorLayout; any other root type throws
      // ClassCastException even after all children were found.
      return new BottomNavigationView2Binding((CoordinatorLayout) rootView, bar, fabSearch,
          ivAssignedJobs, ivHome, ivProfile, ivRequestedJobs, llAssignedJobs, llHome, llProfile,
          llRequestedJobs, tvAssignedJobs, tvHome, tvProfile, tvRequestedJobs);
    }
    // The resource name has the form package:type/entry. For example, a missing fab_search gives
    // "Missing required view with ID: app.renvarix.com:id/fab_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
