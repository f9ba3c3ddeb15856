/*
 * Maps the activity_scr_service_provider_register_old layout onto typed, final fields. The two
 * inflate methods only build the tree and delegate to bind. bind searches the root for twenty
 * required views one after another and aborts with a NullPointerException naming the first id that
 * is absent. If every lookup succeeds, the private constructor receives all of them, along with a
 * ToolbarCustomBinding built from the included toolbar. Its field set differs from
 * ActivityScrServiceProviderRegisterBinding, adding address, bank details, pincode, id type and id
 * number inputs and splitting one entry across etDobDd, etDobMm and etDobYyyy.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityScrServiceProviderRegisterOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCurrentLocation;

  @NonNull
  public final Button btRegisterHere;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBankDetails;

  /**
   * etDobDd, etDobMm and etDobYyyy are three independent EditText views; nothing here combines or
   * checks their values, so any reading of them together is left to the caller.
   */
  @NonNull
  public final EditText etDobDd;

  @NonNull
  public final EditText etDobMm;

  @NonNull
  public final EditText etDobYyyy;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final ImageView ivIdProof;

  @NonNull
  public final SearchableSpinner spDistrict;

  @NonNull
  public final AppCompatSpinner spGender;

  /**
   * spIdType and spGender are AppCompatSpinner, whereas spDistrict, spPanchayath and spWard are
   * SearchableSpinner; casts in callers must follow these types.
   */
  @NonNull
  public final AppCompatSpinner spIdType;

  @NonNull
  public final SearchableSpinner spPanchayath;

  @NonNull
  public final SearchableSpinner spWard;

  /**
   * Holds the included toolbar's binding; its child views are reached through it, not through this
   * class.
   */
  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvSelectedLocation;

  /**
   * Only bind calls this constructor, and it never passes null, so each public field is set once
   * and stays non-null.
   */
  private ActivityScrServiceProviderRegisterOldBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCurrentLocation, @NonNull Button btRegisterHere,
      @NonNull CircleImageView civProfile, @NonNull EditText etAddress,
      @NonNull EditText etBankDetails, @NonNull EditText etDobDd, @NonNull EditText etDobMm,
      @NonNull EditText etDobYyyy, @NonNull EditText etIdNumber, @NonNull EditText etMobileNumber,
      @NonNull EditText etName, @NonNull EditText etPincode, @NonNull ImageView ivIdProof,
      @NonNull SearchableSpinner spDistrict, @NonNull AppCompatSpinner spGender,
      @NonNull AppCompatSpinner spIdType, @NonNull SearchableSpinner spPanchayath,
      @NonNull SearchableSpinner spWard, @NonNull ToolbarCustomBinding toolbar,
      @NonNull TextView tvSelectedLocation) {
    this.rootView = rootView;
    this.btCurrentLocation = btCurrentLocation;
    this.btRegisterHere = btRegisterHere;
    this.civProfile = civProfile;
    this.etAddress = etAddress;
    this.etBankDetails = etBankDetails;
    this.etDobDd = etDobDd;
    this.etDobMm = etDobMm;
    this.etDobYyyy = etDobYyyy;
    this.etIdNumber = etIdNumber;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.etPincode = etPincode;
    this.ivIdProof = ivIdProof;
    this.spDistrict = spDistrict;
    this.spGender = spGender;
    this.spIdType = spIdType;
    this.spPanchayath = spPanchayath;
    this.spWard = spWard;
    this.toolbar = toolbar;
    this.tvSelectedLocation = tvSelectedLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, which leaves the new root detached and without
   * parent-derived layout parameters.
   */
  @NonNull
  public static ActivityScrServiceProviderRegisterOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrServiceProviderRegisterOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only shapes the layout parameters,
    // and attaching happens in the following step.
    View root = inflater.inflate(R.layout.activity_scr_service_provider_register_old, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrServiceProviderRegisterOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this block; the variable id then still holds the id whose
    // lookup returned null, which the code after the block turns into a name.
    missingId: {
      // Checks follow the alphabetical order of the ids, so with both et_pincode and sp_id_type
      // absent the exception names et_pincode. A matching view of an unexpected class makes the
      // assignment throw ClassCastException instead of breaking.
      id = R.id.bt_current_location;
      Button btCurrentLocation = rootView.findViewById(id);
      if (btCurrentLocation == null) {
        break missingId;
      }

      id = R.id.bt_register_here;
      Button btRegisterHere = rootView.findViewById(id);
      if (btRegisterHere == null) {
        break missingId;
      }

      id = R.id.civ_profile;
      CircleImageView civProfile = rootView.findViewById(id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_bank_details;
      EditText etBankDetails = rootView.findViewById(id);
      if (etBankDetails == null) {
        break missingId;
      }

      id = R.id.et_dob_dd;
      EditText etDobDd = rootView.findViewById(id);
      if (etDobDd == null) {
        break missingId;
      }

      id = R.id.et_dob_mm;
      EditText etDobMm = rootView.findViewById(id);
      if (etDobMm == null) {
        break missingId;
      }

      id = R.id.et_dob_yyyy;
      EditText etDobYyyy = rootView.findViewById(id);
      if (etDobYyyy == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pincode;
      EditText etPincode = rootView.findViewById(id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.iv_id_proof;
      ImageView ivIdProof = rootView.findViewById(id);
      if (ivIdProof == null) {
        break missingId;
      }

      id = R.id.sp_district;
      SearchableSpinner spDistrict = rootView.findViewById(id);
      if (spDistrict == null) {
        break missingId;
      }

      id = R.id.sp_gender;
      AppCompatSpinner spGender = rootView.findViewById(id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.sp_id_type;
      AppCompatSpinner spIdType = rootView.findViewById(id);
      if (spIdType == null) {
        break missingId;
      }

      id = R.id.sp_panchayath;
      SearchableSpinner spPanchayath = rootView.findViewById(id);
      if (spPanchayath == null) {
        break missingId;
      }

      id = R.id.sp_ward;
      SearchableSpinner spWard = rootView.findViewById(id);
      if (spWard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View since it is the root of an included layout, which is then bound
      // on its own.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      id = R.id.tv_selected_location;
      TextView tvSelectedLocation = rootView.findViewById(id);
      if (tvSelectedLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups, so a root of another type throws
      // ClassCastException only once every child was found.
      return new ActivityScrServiceProviderRegisterOldBinding((LinearLayout) rootView,
          btCurrentLocation, btRegisterHere, civProfile, etAddress, etBankDetails, etDobDd,
          etDobMm, etDobYyyy, etIdNumber, etMobileNumber, etName, etPincode, ivIdProof, spDistrict,
          spGender, spIdType, spPanchayath, spWard, binding_toolbar, tvSelectedLocation);
    }
    // Runs only after a break. The exception names the missing view by its full resource name,
    // such as "app.renvarix.com:id/et_pincode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
