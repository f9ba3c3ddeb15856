/*
 * Binds all thirteen id-bearing views of the dlg_service_required_between2 layout to public final
 * fields: three text inputs, two icons, two inner LinearLayouts, two radio buttons, two spinners,
 * a submit button and a close text. Both inflate overloads funnel into bind, which looks each id
 * up in a fixed order and constructs the binding only after all thirteen are found. The first
 * missing id aborts the search with a NullPointerException carrying its resource name, so a
 * returned binding never has a null field.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class DlgServiceRequiredBetween2Binding implements ViewBinding {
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
  public final LinearLayout llTime;

  @NonNull
  public final RadioButton rbDaily;

  @NonNull
  public final RadioButton rbHourly;

  @NonNull
  public final AppCompatSpinner spGender;

  @NonNull
  public final AppCompatSpinner spNumOfHoursAndDays;

  @NonNull
  public final TextView tvClose;

  /**
   * Arguments are positional, and several share a type: three EditTexts, two ImageViews, two
   * LinearLayouts, two RadioButtons and two spinners. Swapping two of the same type here or in the
   * call from bind would still compile but would wire the wrong views to the fields.
   */
  private DlgServiceRequiredBetween2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btSubmit, @NonNull EditText etFromDate, @NonNull EditText etFromTime,
      @NonNull EditText etRemark, @NonNull ImageView icDate, @NonNull ImageView icTime,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llTime, @NonNull RadioButton rbDaily,
      @NonNull RadioButton rbHourly, @NonNull AppCompatSpinner spGender,
      @NonNull AppCompatSpinner spNumOfHoursAndDays, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etFromDate = etFromDate;
    this.etFromTime = etFromTime;
    this.etRemark = etRemark;
    this.icDate = icDate;
    this.icTime = icTime;
    this.llDate = llDate;
    this.llTime = llTime;
    this.rbDaily = rbDaily;
    this.rbHourly = rbHourly;
    this.spGender = spGender;
    this.spNumOfHoursAndDays = spNumOfHoursAndDays;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgServiceRequiredBetween2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, and with no parent the inflater applies none of the root's
    // layout_ attributes as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgServiceRequiredBetween2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attaching is done by the explicit addView
    // below. A true attachToParent with a null parent fails with a NullPointerException there.
    View root = inflater.inflate(R.layout.dlg_service_required_between2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgServiceRequiredBetween2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The search order below is the order in which a missing view is reported. For example, if
    // et_from_time is missing, bt_submit and et_from_date are found first, the break leaves id
    // equal to R.id.et_from_time, and none of the ten later ids are searched.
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

      // ll_date and ll_time are looked up by their own ids, so they resolve to inner
      // LinearLayouts; only the root itself is taken from the rootView argument.
      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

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

      id = R.id.sp_gender;
      AppCompatSpinner spGender = rootView.findViewById(id);
      if (spGender == null) {
        break missingId;
      }

      // Each lookup casts to its declared type when assigned, so a view found under this id that
      // is not an AppCompatSpinner throws ClassCastException instead of reaching the missing-view
      // path.
      id = R.id.sp_num_of_hours_and_days;
      AppCompatSpinner spNumOfHoursAndDays = rootView.findViewById(id);
      if (spNumOfHoursAndDays == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The thirteen found views are passed in the same order as the constructor's parameters, and
      // the root is cast to LinearLayout, which fails if the layout's root element is another
      // type.
      return new DlgServiceRequiredBetween2Binding((LinearLayout) rootView, btSubmit, etFromDate,
          etFromTime, etRemark, icDate, icTime, llDate, llTime, rbDaily, rbHourly, spGender,
          spNumOfHoursAndDays, tvClose);
    }
    // Only the break path reaches here. getResourceName expands the recorded id to
    // package:type/name and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
