/*
 * Binds the add-new-service form layout to typed fields: a searchable sub-category picker, the
 * fare, rate, unit and description inputs, their grouping rows, the instruction texts, a submit
 * button and an included toolbar. Both inflate overloads end in bind, which finds each view by id
 * under the LinearLayout root. It builds the instance only after all of them are found, and
 * otherwise throws naming the first missing id. The toolbar field is a nested ToolbarCustomBinding
 * built from the included view, not a plain View, so its own children are reached through it.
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

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class ActivityScrAddNewServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etBaseFare;

  @NonNull
  public final EditText etDailyFair;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etHourlyFare;

  @NonNull
  public final EditText etRatePrUnits;

  @NonNull
  public final EditText etUnitType;

  @NonNull
  public final LinearLayout llBaseHourDaily;

  @NonNull
  public final LinearLayout llRateUnitType;

  @NonNull
  public final SearchableSpinner spSubCategory;

  /**
   * Holds a binding for the included toolbar layout rather than the view itself. Its root is the
   * view that bind found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvBaseFareCalcu;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvInstructionHeader;

  private ActivityScrAddNewServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etBaseFare, @NonNull EditText etDailyFair, @NonNull EditText etDescription,
      @NonNull EditText etHourlyFare, @NonNull EditText etRatePrUnits, @NonNull EditText etUnitType,
      @NonNull LinearLayout llBaseHourDaily, @NonNull LinearLayout llRateUnitType,
      @NonNull SearchableSpinner spSubCategory, @NonNull ToolbarCustomBinding toolbar,
      @NonNull TextView tvBaseFareCalcu, @NonNull TextView tvInstruction,
      @NonNull TextView tvInstructionHeader) {
    // Fields are assigned in parameter order. Each is final, so the binding never points at a
    // different view after construction.
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etBaseFare = etBaseFare;
    this.etDailyFair = etDailyFair;
    this.etDescription = etDescription;
    this.etHourlyFare = etHourlyFare;
    this.etRatePrUnits = etRatePrUnits;
    this.etUnitType = etUnitType;
    this.llBaseHourDaily = llBaseHourDaily;
    this.llRateUnitType = llRateUnitType;
    this.spSubCategory = spSubCategory;
    this.toolbar = toolbar;
    this.tvBaseFareCalcu = tvBaseFareCalcu;
    this.tvInstruction = tvInstruction;
    this.tvInstructionHeader = tvInstructionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrAddNewServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrAddNewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters and attaching is a separate step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scr_add_new_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrAddNewServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id pointing at the missing
      // view for the message below.
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_base_fare;
      EditText etBaseFare = rootView.findViewById(id);
      if (etBaseFare == null) {
        break missingId;
      }

      id = R.id.et_daily_fair;
      EditText etDailyFair = rootView.findViewById(id);
      if (etDailyFair == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_hourly_fare;
      EditText etHourlyFare = rootView.findViewById(id);
      if (etHourlyFare == null) {
        break missingId;
      }

      id = R.id.et_rate_pr_units;
      EditText etRatePrUnits = rootView.findViewById(id);
      if (etRatePrUnits == null) {
        break missingId;
      }

      id = R.id.et_unit_type;
      EditText etUnitType = rootView.findViewById(id);
      if (etUnitType == null) {
        break missingId;
      }

      id = R.id.ll_base_hour_daily;
      LinearLayout llBaseHourDaily = rootView.findViewById(id);
      if (llBaseHourDaily == null) {
        break missingId;
      }

      id = R.id.ll_rate_unit_type;
      LinearLayout llRateUnitType = rootView.findViewById(id);
      if (llRateUnitType == null) {
        break missingId;
      }

      id = R.id.sp_sub_category;
      SearchableSpinner spSubCategory = rootView.findViewById(id);
      if (spSubCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is wrapped in ToolbarCustomBinding instead of being
      // cast to a widget type here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Done right after the null check so the nested binding exists before the constructor call.
      // If ToolbarCustomBinding.bind throws, the text views after it are never checked.
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      id = R.id.tv_base_fare_calcu;
      TextView tvBaseFareCalcu = rootView.findViewById(id);
      if (tvBaseFareCalcu == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_instruction_header;
      TextView tvInstructionHeader = rootView.findViewById(id);
      if (tvInstructionHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded. A root of another
      // type therefore throws ClassCastException only once all ids resolve.
      return new ActivityScrAddNewServiceBinding((LinearLayout) rootView, btSubmit, etBaseFare,
          etDailyFair, etDescription, etHourlyFare, etRatePrUnits, etUnitType, llBaseHourDaily,
          llRateUnitType, spSubCategory, binding_toolbar, tvBaseFareCalcu, tvInstruction,
          tvInstructionHeader);
    }
    // Runs only after a break. getResourceName maps the stored id to its resource name, and the
    // failure surfaces as a NullPointerException rather than as a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
