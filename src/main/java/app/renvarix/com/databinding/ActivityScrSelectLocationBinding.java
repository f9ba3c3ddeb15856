/*
 * Maps the views of the activity_scr_select_location layout, rooted at a ScrollView, to typed
 * final fields. inflate builds the tree and calls bind, which checks five ids in order. bind calls
 * the private constructor only when all five are found, and otherwise throws with the first
 * missing id. No nested bindings are involved, so each field is the view itself, and getRoot
 * returns the ScrollView.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up as an AutoCompleteTextView, so the view under acr_locations must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView acrLocations;

  @NonNull
  public final Button btMyLocation;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvLocations;

  /**
   * Only bind calls this, after all five views are found.
   */
  private ActivityScrSelectLocationBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView acrLocations, @NonNull Button btMyLocation,
      @NonNull ImageView icLocation, @NonNull LinearLayout llLocation,
      @NonNull TextView tvLocations) {
    this.rootView = rootView;
    this.acrLocations = acrLocations;
    this.btMyLocation = btMyLocation;
    this.icLocation = icLocation;
    this.llLocation = llLocation;
    this.tvLocations = tvLocations;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the root is attached afterward when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scr_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrSelectLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view for the
    // message below.
    missingId: {
      id = R.id.acr_locations;
      AutoCompleteTextView acrLocations = rootView.findViewById(id);
      if (acrLocations == null) {
        break missingId;
      }

      id = R.id.bt_my_location;
      Button btMyLocation = rootView.findViewById(id);
      if (btMyLocation == null) {
        break missingId;
      }

      id = R.id.ic_location;
      ImageView icLocation = rootView.findViewById(id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_locations;
      TextView tvLocations = rootView.findViewById(id);
      if (tvLocations == null) {
        break missingId;
      }

      // Requires the layout root to be a ScrollView; another type throws ClassCastException at
      // this cast.
      return new ActivityScrSelectLocationBinding((ScrollView) rootView, acrLocations, btMyLocation,
          icLocation, llLocation, tvLocations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // e.g. if bt_my_location and tv_locations are both absent, only bt_my_location is reported,
    // since its check comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
