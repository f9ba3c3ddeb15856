/*
 * Binds the views of the activity_scr_service_provider_register layout to typed fields so callers
 * avoid repeated lookups by id. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up each required child, stops at the first one that is absent, and otherwise
 * passes every view to the private constructor. The result holds only final references, so it
 * reflects the tree as it was at bind time and never re-reads the hierarchy. The nested toolbar is
 * exposed as its own ToolbarCustomBinding rather than as a raw view.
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

public final class ActivityScrServiceProviderRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so a layout whose top element is of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCurrentLocation;

  @NonNull
  public final Button btRegisterHere;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etReferByContact;

  @NonNull
  public final EditText etReferByName;

  @NonNull
  public final ImageView ivIdProof;

  @NonNull
  public final ImageView ivProfileDum;

  @NonNull
  public final LinearLayout llIdProof;

  @NonNull
  public final LinearLayout llOtherThanKeralaState;

  @NonNull
  public final LinearLayout llProfile;

  /**
   * spDistrict, spPanchayath, spState and spWard are SearchableSpinner while spBloodGrp and
   * spGender are plain AppCompatSpinner, so code that sets adapters or listeners must use the API
   * of the matching type.
   */
  @NonNull
  public final AppCompatSpinner spBloodGrp;

  @NonNull
  public final SearchableSpinner spDistrict;

  @NonNull
  public final AppCompatSpinner spGender;

  @NonNull
  public final SearchableSpinner spPanchayath;

  @NonNull
  public final SearchableSpinner spState;

  @NonNull
  public final SearchableSpinner spWard;

  /**
   * Binding of the included toolbar layout, not the View itself; reach its children through this
   * object.
   */
  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvSelectedLocation;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * the fields therefore never hold null.
   */
  private ActivityScrServiceProviderRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCurrentLocation, @NonNull Button btRegisterHere,
      @NonNull CircleImageView civProfile, @NonNull EditText etMobileNumber,
      @NonNull EditText etName, @NonNull EditText etReferByContact, @NonNull EditText etReferByName,
      @NonNull ImageView ivIdProof, @NonNull ImageView ivProfileDum, @NonNull LinearLayout llIdProof,
      @NonNull LinearLayout llOtherThanKeralaState, @NonNull LinearLayout llProfile,
      @NonNull AppCompatSpinner spBloodGrp, @NonNull SearchableSpinner spDistrict,
      @NonNull AppCompatSpinner spGender, @NonNull SearchableSpinner spPanchayath,
      @NonNull SearchableSpinner spState, @NonNull SearchableSpinner spWard,
      @NonNull ToolbarCustomBinding toolbar, @NonNull TextView tvSelectedLocation) {
    this.rootView = rootView;
    this.btCurrentLocation = btCurrentLocation;
    this.btRegisterHere = btRegisterHere;
    this.civProfile = civProfile;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.etReferByContact = etReferByContact;
    this.etReferByName = etReferByName;
    this.ivIdProof = ivIdProof;
    this.ivProfileDum = ivProfileDum;
    this.llIdProof = llIdProof;
    this.llOtherThanKeralaState = llOtherThanKeralaState;
    this.llProfile = llProfile;
    this.spBloodGrp = spBloodGrp;
    this.spDistrict = spDistrict;
    this.spGender = spGender;
    this.spPanchayath = spPanchayath;
    this.spState = spState;
    this.spWard = spWard;
    this.toolbar = toolbar;
    this.tvSelectedLocation = tvSelectedLocation;
  }

  /**
   * Returns the stored root, which is the same view that was handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityScrServiceProviderRegisterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrServiceProviderRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it, while attachToRoot
    // false keeps attaching under this method's control; the view is added only by the next step.
    View root = inflater.inflate(R.layout.activity_scr_service_provider_register, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrServiceProviderRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the single throw below, with id still
    // holding the id that was not found.
    missingId: {
      // Lookups run in the alphabetical order of the ids, and the first absent view ends the
      // search: if et_name and sp_ward were both missing, only et_name would be reported.
      // findViewById also returns the root itself when its id matches, and a view of the wrong
      // class fails with ClassCastException at the assignment.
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

      id = R.id.et_refer_by_contact;
      EditText etReferByContact = rootView.findViewById(id);
      if (etReferByContact == null) {
        break missingId;
      }

      id = R.id.et_refer_by_name;
      EditText etReferByName = rootView.findViewById(id);
      if (etReferByName == null) {
        break missingId;
      }

      id = R.id.iv_id_proof;
      ImageView ivIdProof = rootView.findViewById(id);
      if (ivIdProof == null) {
        break missingId;
      }

      id = R.id.iv_profile_dum;
      ImageView ivProfileDum = rootView.findViewById(id);
      if (ivProfileDum == null) {
        break missingId;
      }

      id = R.id.ll_id_proof;
      LinearLayout llIdProof = rootView.findViewById(id);
      if (llIdProof == null) {
        break missingId;
      }

      id = R.id.ll_other_than_kerala_state;
      LinearLayout llOtherThanKeralaState = rootView.findViewById(id);
      if (llOtherThanKeralaState == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.sp_blood_grp;
      AppCompatSpinner spBloodGrp = rootView.findViewById(id);
      if (spBloodGrp == null) {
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

      id = R.id.sp_panchayath;
      SearchableSpinner spPanchayath = rootView.findViewById(id);
      if (spPanchayath == null) {
        break missingId;
      }

      id = R.id.sp_state;
      SearchableSpinner spState = rootView.findViewById(id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.sp_ward;
      SearchableSpinner spWard = rootView.findViewById(id);
      if (spWard == null) {
        break missingId;
      }

      // The toolbar id is fetched as a plain View because it is the root of an included layout
      // that gets its own binding.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Child lookups inside the toolbar are left to ToolbarCustomBinding.bind; this class keeps
      // only the object it returns.
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      id = R.id.tv_selected_location;
      TextView tvSelectedLocation = rootView.findViewById(id);
      if (tvSelectedLocation == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the argument order must match the
      // constructor's parameter list exactly.
      return new ActivityScrServiceProviderRegisterBinding((LinearLayout) rootView,
          btCurrentLocation, btRegisterHere, civProfile, etMobileNumber, etName, etReferByContact,
          etReferByName, ivIdProof, ivProfileDum, llIdProof, llOtherThanKeralaState, llProfile,
          spBloodGrp, spDistrict, spGender, spPanchayath, spState, spWard, binding_toolbar,
          tvSelectedLocation);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "app.renvarix.com:id/et_name". An id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
