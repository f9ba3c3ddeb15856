/*
 * Holds typed references to the root and 47 child views of the frg_profile layout, so callers
 * reach them as fields instead of repeated lookups. Control runs from either inflate overload down
 * to bind. bind can also be called on a view that was inflated elsewhere. bind looks up every
 * child view in a fixed order and hands them, with the root, to the private constructor, so an
 * instance exists only when each lookup succeeded. The first view not found stops the process with
 * a NullPointerException naming that view's resource, and no partial binding is returned.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is final and its constructor private, so bind is the only path to an instance, and
 * every field is fixed once the constructor has set it.
 */
@SuppressWarnings("all")
public final class FrgProfileBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the view it receives
   * to LinearLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is non-null and final for the binding's lifetime, and
   * refers to a view that bind found inside rootView's hierarchy.
   */
  @NonNull
  public final AppBarLayout appBarLayout2;

  /**
   * Both buttons are plain Buttons with no listeners set here; any click handling is attached by
   * the caller through these fields.
   */
  @NonNull
  public final Button btManageServices;

  @NonNull
  public final Button btRegisterHere;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the layout must declare that class
   * under civ_profile, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final CardView cvEditProfile;

  @NonNull
  public final ImageView ivBankDetails;

  @NonNull
  public final ImageView ivChangeContact;

  @NonNull
  public final ImageView ivChangeProfile;

  @NonNull
  public final ImageView ivLicense;

  /**
   * The ll fields are LinearLayout containers, so a caller can show or hide a whole section at
   * once, for example by calling setVisibility on one container, which affects every child inside
   * it.
   */
  @NonNull
  public final LinearLayout llAssCompleted;

  @NonNull
  public final LinearLayout llAssReceived;

  @NonNull
  public final LinearLayout llAssReject;

  @NonNull
  public final LinearLayout llAssignedJobs;

  @NonNull
  public final LinearLayout llBankDetails;

  @NonNull
  public final LinearLayout llBankDetailsText;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llLabrLocation;

  @NonNull
  public final LinearLayout llLicenseBorder;

  @NonNull
  public final LinearLayout llLicenseText;

  @NonNull
  public final LinearLayout llMyServices;

  @NonNull
  public final LinearLayout llReqCompleted;

  @NonNull
  public final LinearLayout llReqReject;

  @NonNull
  public final LinearLayout llReqReq;

  @NonNull
  public final LinearLayout llServiceProvider;

  @NonNull
  public final LinearLayout llServiceProviderPending;

  @NonNull
  public final LinearLayout llServiceProviderRejected;

  @NonNull
  public final LinearLayout llUploadBankDetails;

  @NonNull
  public final LinearLayout llUploadLicense;

  @NonNull
  public final LinearLayout llUploadLicenseApproval;

  @NonNull
  public final LinearLayout llWalletLayout;

  /**
   * A RecyclerView shows nothing until the caller gives it an adapter and a layout manager (the
   * manager may instead come from layout attributes); the binding only supplies the reference.
   */
  @NonNull
  public final RecyclerView rvMyProfileServices;

  /**
   * SwitchMaterial is a CompoundButton, so its on/off state is read with isChecked and watched
   * through setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchMaterial switchLocation;

  @NonNull
  public final TextView tvAddRejected;

  @NonNull
  public final TextView tvAssReceived;

  @NonNull
  public final TextView tvBankDetails;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvLabrLocation;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvLocationHeader;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as an ImageView despite the tv prefix, so only ImageView methods such as
   * setImageBitmap apply to it; bind looks it up as an ImageView too.
   */
  @NonNull
  public final ImageView tvQrCode;

  @NonNull
  public final TextView tvReqCompleted;

  @NonNull
  public final TextView tvReqRejected;

  @NonNull
  public final TextView tvReqReq;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final TextView tvWalletAmountAndExpiryDate;

  /**
   * Takes the root and then the views in the same order in which bind finds them; arguments are
   * matched by position only, so adding or removing a view means changing this signature and the
   * call in bind together.
   */
  private FrgProfileBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout2,
                            @NonNull Button btManageServices, @NonNull Button btRegisterHere,
                            @NonNull CircleImageView civProfile, @NonNull CardView cvEditProfile,
                            @NonNull ImageView ivBankDetails, @NonNull ImageView ivChangeContact,
                            @NonNull ImageView ivChangeProfile, @NonNull ImageView ivLicense,
                            @NonNull LinearLayout llAssCompleted, @NonNull LinearLayout llAssReceived,
                            @NonNull LinearLayout llAssReject, @NonNull LinearLayout llAssignedJobs,
                            @NonNull LinearLayout llBankDetails, @NonNull LinearLayout llBankDetailsText,
                            @NonNull LinearLayout llButtons, @NonNull LinearLayout llLabrLocation,
                            @NonNull LinearLayout llLicenseBorder, @NonNull LinearLayout llLicenseText,
                            @NonNull LinearLayout llMyServices, @NonNull LinearLayout llReqCompleted,
                            @NonNull LinearLayout llReqReject, @NonNull LinearLayout llReqReq,
                            @NonNull LinearLayout llServiceProvider,
                            @NonNull LinearLayout llServiceProviderPending,
                            @NonNull LinearLayout llServiceProviderRejected,
                            @NonNull LinearLayout llUploadBankDetails,
                            @NonNull LinearLayout llUploadLicense,
                            @NonNull LinearLayout llUploadLicenseApproval,
                            @NonNull LinearLayout llWalletLayout,
                            @NonNull RecyclerView rvMyProfileServices,
                            @NonNull SwitchMaterial switchLocation, @NonNull TextView tvAddRejected,
                            @NonNull TextView tvAssReceived, @NonNull TextView tvBankDetails,
                            @NonNull TextView tvCompleted, @NonNull TextView tvContact,
                            @NonNull TextView tvLabrLocation, @NonNull TextView tvLicense,
                            @NonNull TextView tvLocationHeader, @NonNull TextView tvName,
                            @NonNull ImageView tvQrCode, @NonNull TextView tvReqCompleted,
                            @NonNull TextView tvReqRejected, @NonNull TextView tvReqReq,
                            @NonNull TextView tvWalletAmount,
                            @NonNull TextView tvWalletAmountAndExpiryDate) {
    // The constructor only assigns and performs no checks, relying on bind to have rejected any
    // null before calling it.
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.btManageServices = btManageServices;
    this.btRegisterHere = btRegisterHere;
    this.civProfile = civProfile;
    this.cvEditProfile = cvEditProfile;
    this.ivBankDetails = ivBankDetails;
    this.ivChangeContact = ivChangeContact;
    this.ivChangeProfile = ivChangeProfile;
    this.ivLicense = ivLicense;
    this.llAssCompleted = llAssCompleted;
    this.llAssReceived = llAssReceived;
    this.llAssReject = llAssReject;
    this.llAssignedJobs = llAssignedJobs;
    this.llBankDetails = llBankDetails;
    this.llBankDetailsText = llBankDetailsText;
    this.llButtons = llButtons;
    this.llLabrLocation = llLabrLocation;
    this.llLicenseBorder = llLicenseBorder;
    this.llLicenseText = llLicenseText;
    this.llMyServices = llMyServices;
    this.llReqCompleted = llReqCompleted;
    this.llReqReject = llReqReject;
    this.llReqReq = llReqReq;
    this.llServiceProvider = llServiceProvider;
    this.llServiceProviderPending = llServiceProviderPending;
    this.llServiceProviderRejected = llServiceProviderRejected;
    this.llUploadBankDetails = llUploadBankDetails;
    this.llUploadLicense = llUploadLicense;
    this.llUploadLicenseApproval = llUploadLicenseApproval;
    this.llWalletLayout = llWalletLayout;
    this.rvMyProfileServices = rvMyProfileServices;
    this.switchLocation = switchLocation;
    this.tvAddRejected = tvAddRejected;
    this.tvAssReceived = tvAssReceived;
    this.tvBankDetails = tvBankDetails;
    this.tvCompleted = tvCompleted;
    this.tvContact = tvContact;
    this.tvLabrLocation = tvLabrLocation;
    this.tvLicense = tvLicense;
    this.tvLocationHeader = tvLocationHeader;
    this.tvName = tvName;
    this.tvQrCode = tvQrCode;
    this.tvReqCompleted = tvReqCompleted;
    this.tvReqRejected = tvReqRejected;
    this.tvReqReq = tvReqReq;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletAmountAndExpiryDate = tvWalletAmountAndExpiryDate;
  }

  /**
   * Satisfies ViewBinding by returning the outermost view, which is the one a caller places on
   * screen; the return type is narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no LayoutParams from the root's layout_
   * attributes; a container that later adds the view falls back to its own default params.
   */
  @NonNull
  public static FrgProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false as the attach flag, so LayoutInflater uses parent only to
    // build LayoutParams. Attaching is done separately below, which lets bind receive the inflated
    // root itself rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.frg_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with a null parent this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, such as one inflated earlier from
   * frg_profile; findViewById searches rootView itself and all its descendants and returns the
   * first match.
   */
  @NonNull
  public static FrgProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block gives every failure a single exit: each break skips the remaining lookups
    // and the constructor call and falls through to the exception code below, while a full pass
    // returns from inside the block.
    missingId: {
      id = R.id.appBarLayout2;
      // findViewById infers its return type from the variable, so a view that has this id but a
      // different class fails here with a ClassCastException rather than at the null check.
      AppBarLayout appBarLayout2 = rootView.findViewById(id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      // Example: if bt_manage_services is absent but appBarLayout2 was found, id now holds
      // R.id.bt_manage_services, the break fires, and the exception names that button's resource;
      // the later views are never searched.
      id = R.id.bt_manage_services;
      Button btManageServices = rootView.findViewById(id);
      if (btManageServices == null) {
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

      id = R.id.cv_edit_profile;
      CardView cvEditProfile = rootView.findViewById(id);
      if (cvEditProfile == null) {
        break missingId;
      }

      id = R.id.iv_bank_details;
      ImageView ivBankDetails = rootView.findViewById(id);
      if (ivBankDetails == null) {
        break missingId;
      }

      id = R.id.iv_change_contact;
      ImageView ivChangeContact = rootView.findViewById(id);
      if (ivChangeContact == null) {
        break missingId;
      }

      id = R.id.iv_change_profile;
      ImageView ivChangeProfile = rootView.findViewById(id);
      if (ivChangeProfile == null) {
        break missingId;
      }

      id = R.id.iv_license;
      ImageView ivLicense = rootView.findViewById(id);
      if (ivLicense == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters, so only the first missing
      // id is reported even when several are absent; fixing one may expose the next on a later
      // run.
      id = R.id.ll_ass_completed;
      LinearLayout llAssCompleted = rootView.findViewById(id);
      if (llAssCompleted == null) {
        break missingId;
      }

      id = R.id.ll_ass_received;
      LinearLayout llAssReceived = rootView.findViewById(id);
      if (llAssReceived == null) {
        break missingId;
      }

      id = R.id.ll_ass_reject;
      LinearLayout llAssReject = rootView.findViewById(id);
      if (llAssReject == null) {
        break missingId;
      }

      id = R.id.ll_assigned_jobs;
      LinearLayout llAssignedJobs = rootView.findViewById(id);
      if (llAssignedJobs == null) {
        break missingId;
      }

      id = R.id.ll_bank_details;
      LinearLayout llBankDetails = rootView.findViewById(id);
      if (llBankDetails == null) {
        break missingId;
      }

      id = R.id.ll_bank_details_text;
      LinearLayout llBankDetailsText = rootView.findViewById(id);
      if (llBankDetailsText == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_labr_location;
      LinearLayout llLabrLocation = rootView.findViewById(id);
      if (llLabrLocation == null) {
        break missingId;
      }

      id = R.id.ll_license_border;
      LinearLayout llLicenseBorder = rootView.findViewById(id);
      if (llLicenseBorder == null) {
        break missingId;
      }

      id = R.id.ll_license_text;
      LinearLayout llLicenseText = rootView.findViewById(id);
      if (llLicenseText == null) {
        break missingId;
      }

      id = R.id.ll_my_services;
      LinearLayout llMyServices = rootView.findViewById(id);
      if (llMyServices == null) {
        break missingId;
      }

      id = R.id.ll_req_completed;
      LinearLayout llReqCompleted = rootView.findViewById(id);
      if (llReqCompleted == null) {
        break missingId;
      }

      id = R.id.ll_req_reject;
      LinearLayout llReqReject = rootView.findViewById(id);
      if (llReqReject == null) {
        break missingId;
      }

      id = R.id.ll_req_req;
      LinearLayout llReqReq = rootView.findViewById(id);
      if (llReqReq == null) {
        break missingId;
      }

      // Only presence in the hierarchy is checked, so a view that exists but is set to gone or
      // invisible still passes.
      id = R.id.ll_service_provider;
      LinearLayout llServiceProvider = rootView.findViewById(id);
      if (llServiceProvider == null) {
        break missingId;
      }

      id = R.id.ll_service_provider_pending;
      LinearLayout llServiceProviderPending = rootView.findViewById(id);
      if (llServiceProviderPending == null) {
        break missingId;
      }

      id = R.id.ll_service_provider_rejected;
      LinearLayout llServiceProviderRejected = rootView.findViewById(id);
      if (llServiceProviderRejected == null) {
        break missingId;
      }

      id = R.id.ll_upload_bank_details;
      LinearLayout llUploadBankDetails = rootView.findViewById(id);
      if (llUploadBankDetails == null) {
        break missingId;
      }

      id = R.id.ll_upload_license;
      LinearLayout llUploadLicense = rootView.findViewById(id);
      if (llUploadLicense == null) {
        break missingId;
      }

      id = R.id.ll_upload_license_approval;
      LinearLayout llUploadLicenseApproval = rootView.findViewById(id);
      if (llUploadLicenseApproval == null) {
        break missingId;
      }

      id = R.id.ll_wallet_layout;
      LinearLayout llWalletLayout = rootView.findViewById(id);
      if (llWalletLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_profile_services;
      RecyclerView rvMyProfileServices = rootView.findViewById(id);
      if (rvMyProfileServices == null) {
        break missingId;
      }

      id = R.id.switch_location;
      SwitchMaterial switchLocation = rootView.findViewById(id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.tv_add_rejected;
      TextView tvAddRejected = rootView.findViewById(id);
      if (tvAddRejected == null) {
        break missingId;
      }

      id = R.id.tv_ass_received;
      TextView tvAssReceived = rootView.findViewById(id);
      if (tvAssReceived == null) {
        break missingId;
      }

      id = R.id.tv_bank_details;
      TextView tvBankDetails = rootView.findViewById(id);
      if (tvBankDetails == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_labr_location;
      TextView tvLabrLocation = rootView.findViewById(id);
      if (tvLabrLocation == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = rootView.findViewById(id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_location_header;
      TextView tvLocationHeader = rootView.findViewById(id);
      if (tvLocationHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      // The expected class here is ImageView, matching the field's declared type; a TextView under
      // tv_qr_code in the layout would fail the cast at this assignment.
      ImageView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_req_completed;
      TextView tvReqCompleted = rootView.findViewById(id);
      if (tvReqCompleted == null) {
        break missingId;
      }

      id = R.id.tv_req_rejected;
      TextView tvReqRejected = rootView.findViewById(id);
      if (tvReqRejected == null) {
        break missingId;
      }

      id = R.id.tv_req_req;
      TextView tvReqReq = rootView.findViewById(id);
      if (tvReqReq == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 47 child views were found.
      id = R.id.tv_wallet_amount_and_expiry_date;
      TextView tvWalletAmountAndExpiryDate = rootView.findViewById(id);
      if (tvWalletAmountAndExpiryDate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other class fails here with a
      // ClassCastException after all lookups succeeded, instead of producing the missing-view
      // exception.
      return new FrgProfileBinding((LinearLayout) rootView, appBarLayout2, btManageServices,
          btRegisterHere, civProfile, cvEditProfile, ivBankDetails, ivChangeContact,
          ivChangeProfile, ivLicense, llAssCompleted, llAssReceived, llAssReject, llAssignedJobs,
          llBankDetails, llBankDetailsText, llButtons, llLabrLocation, llLicenseBorder,
          llLicenseText, llMyServices, llReqCompleted, llReqReject, llReqReq, llServiceProvider,
          llServiceProviderPending, llServiceProviderRejected, llUploadBankDetails, llUploadLicense,
          llUploadLicenseApproval, llWalletLayout, rvMyProfileServices, switchLocation, tvAddRejected,
          tvAssReceived, tvBankDetails, tvCompleted, tvContact, tvLabrLocation, tvLicense,
          tvLocationHeader, tvName, tvQrCode, tvReqCompleted, tvReqRejected, tvReqReq,
          tvWalletAmount, tvWalletAmountAndExpiryDate);
    }
    // id still holds the value from the lookup that failed, because it is overwritten just before
    // each search; getResourceName turns it into package:type/entry form, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and of both
    // inflate overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
