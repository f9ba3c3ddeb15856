/*
 * Binds the edit-location map screen. inflate expands the layout resource, then bind resolves six
 * required views by id, and the private constructor stores them with the root in final fields.
 * Compared with the plain map binding it adds a current-location button, looked up between the
 * search box and the submit button. The other ids share names with that binding, but each bind
 * searches only its own root. A missing view aborts with a NullPointerException naming its id.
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

public final class ActivityScrMapEditLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView acrLocations;

  @NonNull
  public final Button btCurrentLocation;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final FloatingActionButton fabPinLocation;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so bind is the only way in, and it passes only views that passed the null checks.
   */
  private ActivityScrMapEditLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView acrLocations, @NonNull Button btCurrentLocation,
      @NonNull Button btSubmit, @NonNull FloatingActionButton fabMyLocation,
      @NonNull FloatingActionButton fabPinLocation, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.acrLocations = acrLocations;
    this.btCurrentLocation = btCurrentLocation;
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
  public static ActivityScrMapEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrMapEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed over only for layout parameters; attachment happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scr_map_edit_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrMapEditLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.acr_locations;
      AutoCompleteTextView acrLocations = rootView.findViewById(id);
      if (acrLocations == null) {
        break missingId;
      }

      // Lookups run in field order, which decides the reported id when several views are absent:
      // with both bt_current_location and tv_location missing, the message names
      // bt_current_location.
      id = R.id.bt_current_location;
      Button btCurrentLocation = rootView.findViewById(id);
      if (btCurrentLocation == null) {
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

      // The cast happens last, so a wrongly typed root surfaces as ClassCastException only once
      // all six children were found.
      return new ActivityScrMapEditLocationBinding((LinearLayout) rootView, acrLocations,
          btCurrentLocation, btSubmit, fabMyLocation, fabPinLocation, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
