/*
 * Wraps the views of the activity_scr_vehicle_search_dlg layout in one object with a LinearLayout
 * root. Unlike the other bindings here, no child is wrapped in a nested binding: all fourteen
 * public fields are plain views. The inflate overloads build the tree and call bind. bind looks up
 * each ID in turn and fails with a NullPointerException naming the first ID not found. The private
 * constructor only stores the references, so everything about which views exist and their types is
 * settled in bind.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrVehicleSearchDlgBinding implements ViewBinding {
  /**
   * Not exposed as a field; callers reach it through getRoot.
   */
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
  public final ImageView icDate;

  @NonNull
  public final ImageView icTime;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDropOffLocation;

  @NonNull
  public final LinearLayout llPickUpLocation;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDropOfLocation;

  @NonNull
  public final TextView tvPickUpLocation;

  @NonNull
  public final TextView tvTitle;

  private ActivityScrVehicleSearchDlgBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSubmit, @NonNull EditText etFromDate, @NonNull EditText etFromTime,
      @NonNull EditText etRemark, @NonNull ImageView icDate, @NonNull ImageView icTime,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDropOffLocation,
      @NonNull LinearLayout llPickUpLocation, @NonNull LinearLayout llTime,
      @NonNull TextView tvClose, @NonNull TextView tvDropOfLocation,
      @NonNull TextView tvPickUpLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etFromDate = etFromDate;
    this.etFromTime = etFromTime;
    this.etRemark = etRemark;
    this.icDate = icDate;
    this.icTime = icTime;
    this.llDate = llDate;
    this.llDropOffLocation = llDropOffLocation;
    this.llPickUpLocation = llPickUpLocation;
    this.llTime = llTime;
    this.tvClose = tvClose;
    this.tvDropOfLocation = tvDropOfLocation;
    this.tvPickUpLocation = tvPickUpLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityScrVehicleSearchDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrVehicleSearchDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. Passing false keeps the inflater from
    // returning the parent in place of the layout root.
    View root = inflater.inflate(R.layout.activity_scr_vehicle_search_dlg, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrVehicleSearchDlgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Fourteen lookups run in the order of the fields. For example, if ll_time and tv_title are
    // both absent, the first nine checks pass, id is left at R.id.ll_time, and that is the only
    // name reported.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      // A view under et_from_date that is not an EditText throws ClassCastException on this
      // assignment rather than reaching the null check.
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

      id = R.id.ic_date;
      ImageView icDate = rootView.findViewById(id);
      if (icDate == null) {
        break missingId;
      }

      id = R.id.ic_time;
      ImageView icTime = rootView.findViewById(id);
      if (icTime == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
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

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The ID and the field keep the spelling tv_drop_of_location and tvDropOfLocation, unlike
      // ll_drop_off_location above; renaming one side alone breaks the lookup.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type: three EditTexts, two ImageViews, four
      // LinearLayouts and four TextViews. Reordering two of the same type would compile yet bind
      // the wrong views. The cast requires a LinearLayout root.
      return new ActivityScrVehicleSearchDlgBinding((LinearLayout) rootView, btSubmit, etFromDate,
          etFromTime, etRemark, icDate, icTime, llDate, llDropOffLocation, llPickUpLocation, llTime,
          tvClose, tvDropOfLocation, tvPickUpLocation, tvTitle);
    }
    // Runs only after a break, so id names the failed lookup and getResourceName gives its
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
