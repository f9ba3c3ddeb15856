/*
 * Gives typed, non-null access to the nine id-bearing views of the dlg_service_required_between3
 * layout: a submit button, three text inputs, two inner LinearLayouts, the close text and two
 * location texts. The inflate overloads create the view tree and delegate to bind, which searches
 * for each id in declaration order and builds the binding only when all nine are present. Any
 * missing id ends the search at once with a NullPointerException naming it, so callers never check
 * the fields for null.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class DlgServiceRequiredBetween3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etFromTime;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llDropOffLocation;

  @NonNull
  public final LinearLayout llPickUpLocation;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDropOfLocation;

  @NonNull
  public final TextView tvPickUpLocation;

  /**
   * The order is positional, with three EditTexts, two LinearLayouts and three TextViews of
   * matching types. A reordering in bind's call would compile and silently attach views to the
   * wrong fields.
   */
  private DlgServiceRequiredBetween3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btSubmit, @NonNull EditText etFromDate, @NonNull EditText etFromTime,
      @NonNull EditText etRemark, @NonNull LinearLayout llDropOffLocation,
      @NonNull LinearLayout llPickUpLocation, @NonNull TextView tvClose,
      @NonNull TextView tvDropOfLocation, @NonNull TextView tvPickUpLocation) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etFromDate = etFromDate;
    this.etFromTime = etFromTime;
    this.etRemark = etRemark;
    this.llDropOffLocation = llDropOffLocation;
    this.llPickUpLocation = llPickUpLocation;
    this.tvClose = tvClose;
    this.tvDropOfLocation = tvDropOfLocation;
    this.tvPickUpLocation = tvPickUpLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgServiceRequiredBetween3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: there is no parent, so no LayoutParams are generated for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgServiceRequiredBetween3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but never attaches to it, and attaching is done by the
    // explicit addView. A null parent combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dlg_service_required_between3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgServiceRequiredBetween3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups stop at the first null. If ll_pick_up_location is missing, the six earlier ids have
    // been found, id still holds R.id.ll_pick_up_location at the break, and the three TextView ids
    // after it are not searched.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      EditText etFromDate = rootView.findViewById(id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_from_time;
      EditText etFromTime = rootView.findViewById(id);
      if (etFromTime == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_drop_off_location;
      LinearLayout llDropOffLocation = rootView.findViewById(id);
      if (llDropOffLocation == null) {
        break missingId;
      }

      id = R.id.ll_pick_up_location;
      LinearLayout llPickUpLocation = rootView.findViewById(id);
      if (llPickUpLocation == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // This id and the tv_drop_of_location field are spelled as the layout defines them; renaming
      // either side alone breaks the build or the lookup.
      id = R.id.tv_drop_of_location;
      TextView tvDropOfLocation = rootView.findViewById(id);
      if (tvDropOfLocation == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_location;
      TextView tvPickUpLocation = rootView.findViewById(id);
      if (tvPickUpLocation == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or the cast throws ClassCastException
      // before any binding exists.
      return new DlgServiceRequiredBetween3Binding((LinearLayout) rootView, btSubmit, etFromDate,
          etFromTime, etRemark, llDropOffLocation, llPickUpLocation, tvClose, tvDropOfLocation,
          tvPickUpLocation);
    }
    // Runs only after a break and turns the failing id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
