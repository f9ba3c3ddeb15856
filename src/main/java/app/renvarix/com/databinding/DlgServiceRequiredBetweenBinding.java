/*
 * Binds the dlg_service_required_between layout's nine id-bearing views (four date and time
 * inputs, two radio buttons, a spinner, a submit button and a close text) to public final fields.
 * Both inflate overloads inflate the layout and pass its root to bind, which resolves the ids one
 * after another and constructs the binding only if none is missing. The first failed lookup throws
 * a NullPointerException naming that id, so an existing instance always has all nine views.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class DlgServiceRequiredBetweenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etFromTime;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final EditText etToTime;

  @NonNull
  public final RadioButton rbDaily;

  @NonNull
  public final RadioButton rbHourly;

  @NonNull
  public final AppCompatSpinner spGender;

  @NonNull
  public final TextView tvClose;

  /**
   * Four EditTexts and two RadioButtons are passed by position, so the order in bind's call must
   * match this parameter list exactly; a swap would compile but mix up the from and to fields.
   */
  private DlgServiceRequiredBetweenBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etFromDate, @NonNull EditText etFromTime, @NonNull EditText etToDate,
      @NonNull EditText etToTime, @NonNull RadioButton rbDaily, @NonNull RadioButton rbHourly,
      @NonNull AppCompatSpinner spGender, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etFromDate = etFromDate;
    this.etFromTime = etFromTime;
    this.etToDate = etToDate;
    this.etToTime = etToTime;
    this.rbDaily = rbDaily;
    this.rbHourly = rbHourly;
    this.spGender = spGender;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgServiceRequiredBetweenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone without
    // container-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgServiceRequiredBetweenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attaching happens by hand afterwards. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dlg_service_required_between, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgServiceRequiredBetweenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Ids are checked in the order below. If et_to_date is the only missing view, the three views
    // before it are found, the message names et_to_date, and et_to_time through tv_close are never
    // searched.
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

      id = R.id.et_to_date;
      EditText etToDate = rootView.findViewById(id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.et_to_time;
      EditText etToTime = rootView.findViewById(id);
      if (etToTime == null) {
        break missingId;
      }

      // Each RadioButton is found by its own id, and findViewById also checks the root view
      // itself.
      id = R.id.rb_daily;
      RadioButton rbDaily = rootView.findViewById(id);
      if (rbDaily == null) {
        break missingId;
      }

      id = R.id.rb_hourly;
      RadioButton rbHourly = rootView.findViewById(id);
      if (rbHourly == null) {
        break missingId;
      }

      // The found view is cast to AppCompatSpinner on assignment; a view of another type under
      // this id throws ClassCastException.
      id = R.id.sp_gender;
      AppCompatSpinner spGender = rootView.findViewById(id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which fails for a layout whose root element is any
      // other type.
      return new DlgServiceRequiredBetweenBinding((LinearLayout) rootView, btSubmit, etFromDate,
          etFromTime, etToDate, etToTime, rbDaily, rbHourly, spGender, tvClose);
    }
    // Reached only by a break. The id is turned into its package:type/name form, and the lookup
    // throws Resources.NotFoundException if these resources lack the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
