/*
 * Holds direct references to the views of the activity_scr_other_search_dialoge layout, so callers
 * can reach them without searching the tree again. Either inflate builds the view tree and passes
 * its root to bind. bind looks up each of twenty required ids in turn and hands the found views to
 * the private constructor. A binding therefore exists only when every lookup succeeded, and every
 * public field is non-null from then on. getRoot returns the top LinearLayout, which callers show
 * or attach.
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

public final class ActivityScrOtherSearchDialogeBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, reachable only through getRoot; it is typed LinearLayout
   * because bind casts the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor to the view that bind found under
   * the matching id.
   */
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etFromTime;

  @NonNull
  public final EditText etNumberOfUnits;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView icDate;

  @NonNull
  public final ImageView icTime;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llNumOfHoursAndDays;

  @NonNull
  public final LinearLayout llNumberOfUnits;

  @NonNull
  public final LinearLayout llRadio;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RadioButton rbDaily;

  @NonNull
  public final RadioButton rbHourly;

  @NonNull
  public final RadioButton rbUnit;

  @NonNull
  public final AppCompatSpinner spGender;

  @NonNull
  public final AppCompatSpinner spNumOfHoursAndDays;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which passes a view for every parameter only
   * after all lookups succeed.
   */
  private ActivityScrOtherSearchDialogeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSubmit, @NonNull EditText etFromDate, @NonNull EditText etFromTime,
      @NonNull EditText etNumberOfUnits, @NonNull EditText etRemark, @NonNull ImageView icDate,
      @NonNull ImageView icTime, @NonNull LinearLayout llDate, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llNumOfHoursAndDays, @NonNull LinearLayout llNumberOfUnits,
      @NonNull LinearLayout llRadio, @NonNull LinearLayout llTime, @NonNull RadioButton rbDaily,
      @NonNull RadioButton rbHourly, @NonNull RadioButton rbUnit,
      @NonNull AppCompatSpinner spGender, @NonNull AppCompatSpinner spNumOfHoursAndDays,
      @NonNull TextView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etFromDate = etFromDate;
    this.etFromTime = etFromTime;
    this.etNumberOfUnits = etNumberOfUnits;
    this.etRemark = etRemark;
    this.icDate = icDate;
    this.icTime = icTime;
    this.llDate = llDate;
    this.llGender = llGender;
    this.llNumOfHoursAndDays = llNumOfHoursAndDays;
    this.llNumberOfUnits = llNumberOfUnits;
    this.llRadio = llRadio;
    this.llTime = llTime;
    this.rbDaily = rbDaily;
    this.rbHourly = rbHourly;
    this.rbUnit = rbUnit;
    this.spGender = spGender;
    this.spNumOfHoursAndDays = spNumOfHoursAndDays;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout type rather than plain View, which the ViewBinding contract allows,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need a parent to resolve against are
   * not applied.
   */
  @NonNull
  public static ActivityScrOtherSearchDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrOtherSearchDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the parent's layout params still apply but
    // the returned View is the layout root, not the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_scr_other_search_dialoge, parent, false);
    // Passing true with a null parent calls addView on null and throws NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrOtherSearchDialogeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup sets id before searching, so after a break id names the view that was not
    // found; code after this block runs only through a break, since the success path returns from
    // inside it.
    missingId: {
      id = R.id.bt_submit;
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth in the layout.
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

      id = R.id.et_number_of_units;
      EditText etNumberOfUnits = rootView.findViewById(id);
      if (etNumberOfUnits == null) {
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

      id = R.id.ll_gender;
      LinearLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_num_of_hours_and_days;
      LinearLayout llNumOfHoursAndDays = rootView.findViewById(id);
      if (llNumOfHoursAndDays == null) {
        break missingId;
      }

      id = R.id.ll_number_of_units;
      LinearLayout llNumberOfUnits = rootView.findViewById(id);
      if (llNumberOfUnits == null) {
        break missingId;
      }

      id = R.id.ll_radio;
      LinearLayout llRadio = rootView.findViewById(id);
      if (llRadio == null) {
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

      id = R.id.rb_unit;
      RadioButton rbUnit = rootView.findViewById(id);
      if (rbUnit == null) {
        break missingId;
      }

      id = R.id.sp_gender;
      AppCompatSpinner spGender = rootView.findViewById(id);
      if (spGender == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type passed to
      // bind throws ClassCastException here, even after all twenty lookups pass.
      return new ActivityScrOtherSearchDialogeBinding((LinearLayout) rootView, btSubmit, etFromDate,
          etFromTime, etNumberOfUnits, etRemark, icDate, icTime, llDate, llGender,
          llNumOfHoursAndDays, llNumberOfUnits, llRadio, llTime, rbDaily, rbHourly, rbUnit,
          spGender, spNumOfHoursAndDays, tvClose, tvTitle);
    }
    // Turns the numeric id into package:type/name form, e.g. "app.renvarix.com:id/tv_title", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never get a partly filled one. When several
    // ids are missing, the check order decides which is named: with both et_remark and tv_title
    // absent, the message names et_remark, because its check comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
