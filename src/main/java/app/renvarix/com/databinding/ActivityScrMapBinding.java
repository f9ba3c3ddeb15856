/*
 * Binds the map screen's layout to typed fields. inflate expands the layout resource and passes
 * its root to bind, which resolves five required views by id in a fixed order. It stores them in
 * final fields along with the root: the location search box, the submit button, two floating
 * action buttons and the location text. No included sub-layouts are wrapped here, so every field
 * is a plain widget.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityScrMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView acrLocations;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final FloatingActionButton fabPinLocation;

  @NonNull
  public final TextView tvLocation;

  private ActivityScrMapBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView acrLocations, @NonNull Button btSubmit,
      @NonNull FloatingActionButton fabMyLocation, @NonNull FloatingActionButton fabPinLocation,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.acrLocations = acrLocations;
    this.btSubmit = btSubmit;
    this.fabMyLocation = fabMyLocation;
    this.fabPinLocation = fabPinLocation;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scr_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.acr_locations;
      // findViewById searches the root and its descendants; a view of another class under this id
      // would fail the assignment with ClassCastException, not the null check.
      AutoCompleteTextView acrLocations = rootView.findViewById(id);
      if (acrLocations == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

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

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      return new ActivityScrMapBinding((LinearLayout) rootView, acrLocations, btSubmit,
          fabMyLocation, fabPinLocation, tvLocation);
    }
    // If both fab_my_location and tv_location are absent, the block breaks at fab_my_location, so
    // the exception names that id and tv_location is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
