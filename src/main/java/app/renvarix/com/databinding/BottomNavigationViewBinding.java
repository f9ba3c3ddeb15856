/*
 * Binds the bottom_navigation_view layout, whose root view is itself a BottomNavigationView with
 * no children looked up, so rootView and bottomNavigationView hold the same object. inflate goes
 * through bind as elsewhere, but bind does no id lookup and never reports a missing view by id.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationViewBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  private BottomNavigationViewBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationViewBinding bind(@NonNull View rootView) {
    // With no lookups, a null root is the only missing-view case, and it fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is any other view type, such as a
    // wrapping layout.
    BottomNavigationView bottomNavigationView = (BottomNavigationView) rootView;

    return new BottomNavigationViewBinding((BottomNavigationView) rootView, bottomNavigationView);
  }
}
