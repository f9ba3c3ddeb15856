/*
 * Binds the requested-jobs screen, whose layout holds an app bar, a tab strip, a pager, a frame
 * for fragment content and an included toolbar. inflate expands the layout resource, and bind
 * looks up each id in turn. It wraps the toolbar include in its own binding before moving on to
 * the pager. The root and all five children end up in final fields, set once by the private
 * constructor.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.renvarix.com.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityScrMyRequestedJobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameFragmentTab;

  @NonNull
  public final TabLayout tabsForTabb;

  /**
   * Holds the wrapper built by ToolbarCustomBinding.bind, not the raw view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final ViewPager viewpagerTab;

  private ActivityScrMyRequestedJobsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout frameFragmentTab,
      @NonNull TabLayout tabsForTabb, @NonNull ToolbarCustomBinding toolbar,
      @NonNull ViewPager viewpagerTab) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameFragmentTab = frameFragmentTab;
    this.tabsForTabb = tabsForTabb;
    this.toolbar = toolbar;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrMyRequestedJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrMyRequestedJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scr_my_requested_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrMyRequestedJobsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.frame_fragment_tab;
      FrameLayout frameFragmentTab = rootView.findViewById(id);
      if (frameFragmentTab == null) {
        break missingId;
      }

      id = R.id.tabs_for_tabb;
      TabLayout tabsForTabb = rootView.findViewById(id);
      if (tabsForTabb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check, so ToolbarCustomBinding.bind never receives null from
      // this path.
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      // Checked last: if both toolbar and viewpagerTab are absent, the failure names toolbar,
      // since the block breaks before this lookup.
      id = R.id.viewpagerTab;
      ViewPager viewpagerTab = rootView.findViewById(id);
      if (viewpagerTab == null) {
        break missingId;
      }

      return new ActivityScrMyRequestedJobsBinding((LinearLayout) rootView, appbar,
          frameFragmentTab, tabsForTabb, binding_toolbar, viewpagerTab);
    }
    // getResourceName maps the int kept in id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
