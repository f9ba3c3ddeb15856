/*
 * Binds the home layout, whose root is a drawer, to typed fields for its app bar, content frame,
 * navigation view, toolbar and header text. Both inflate overloads end in bind, which can also be
 * called on a view that already holds this layout. bind either returns an instance with every
 * field filled or throws, so no field of a built instance is null.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout homePageFrameLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout2,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout homePageFrameLayout,
      @NonNull NavigationView navView, @NonNull Toolbar toolbar, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.drawerLayout = drawerLayout;
    this.homePageFrameLayout = homePageFrameLayout;
    this.navView = navView;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout parameters without attaching.
    // Attaching is done next only on request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the missing view. When several
      // are missing, the first one in this order is reported.
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = rootView.findViewById(id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than searched for. A root of another
      // type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.homePageFrameLayout;
      FrameLayout homePageFrameLayout = rootView.findViewById(id);
      if (homePageFrameLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, appBarLayout2, drawerLayout,
          homePageFrameLayout, navView, toolbar, tvHeader);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
