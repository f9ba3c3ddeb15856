/*
 * Binds the tracker map screen, which needs only two floating action buttons besides its
 * LinearLayout root. inflate expands the layout resource, and bind checks both ids in turn,
 * stopping at the first one that is absent.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityScrMapTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final FloatingActionButton fabPinLocation;

  private ActivityScrMapTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabMyLocation, @NonNull FloatingActionButton fabPinLocation) {
    this.rootView = rootView;
    this.fabMyLocation = fabMyLocation;
    this.fabPinLocation = fabPinLocation;
  }

  /**
   * Narrows the ViewBinding return type so callers get the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrMapTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrMapTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind relies on when it casts the view to LinearLayout.
    View root = inflater.inflate(R.layout.activity_scr_map_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrMapTrackerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fab_my_location;
      FloatingActionButton fabMyLocation = rootView.findViewById(id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.fab_pin_location;
      FloatingActionButton fabPinLocation = rootView.findViewById(id);
      if (fabPinLocation == null) {
        break missingId;
      }

      return new ActivityScrMapTrackerBinding((LinearLayout) rootView, fabMyLocation,
          fabPinLocation);
    }
    // If fab_my_location is missing, fab_pin_location is never looked up and the message names
    // fab_my_location only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
