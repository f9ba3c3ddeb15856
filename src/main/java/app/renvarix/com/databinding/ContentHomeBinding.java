/*
 * Wraps the inflated content_home layout in an object whose final fields point straight at its
 * child views, so callers reach each widget without their own lookups. Both inflate overloads end
 * in bind, which is where every field is found. bind walks a fixed list of ids, stops at the first
 * one the tree lacks and throws a NullPointerException naming it, and otherwise hands all views to
 * the private constructor. The views under ll_no_data and ll_no_internet_data are not kept as
 * views but wrapped in their own binding classes. The root must be a ConstraintLayout, since bind
 * casts to it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds references only: it keeps no state besides the views found in bind, and every field is
 * final, so a binding stays tied to the one view tree it was built from and a replaced tree needs
 * a new binding.
 */
public final class ContentHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind was called with, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAccept;

  @NonNull
  public final Button btExtendAccept;

  @NonNull
  public final Button btExtendReject;

  @NonNull
  public final Button btManageServices;

  @NonNull
  public final Button btRegisterHere;

  @NonNull
  public final Button btReject;

  @NonNull
  public final CardView cvViewCategory;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llAddYourFavorite;

  @NonNull
  public final LinearLayout llAvailability;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCurrentStatus;

  @NonNull
  public final LinearLayout llFavoriteEmptyLayout;

  @NonNull
  public final LinearLayout llJobDone;

  @NonNull
  public final LinearLayout llJobExtendRequest;

  @NonNull
  public final LinearLayout llJobRequest;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Holds a nested binding built from the view found under ll_no_data, so the widgets inside it
   * are reached through this object rather than through a plain view.
   */
  @NonNull
  public final NoDataLayoutBinding llNoData;

  /**
   * Built the same way from the view found under ll_no_internet_data.
   */
  @NonNull
  public final NoInternetLayoutBinding llNoInternetData;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llServiceProvider;

  @NonNull
  public final LinearLayout llServiceProviderPending;

  @NonNull
  public final LinearLayout llServiceProviderRejected;

  @NonNull
  public final ImageView noti;

  @NonNull
  public final RecyclerView rvHomeMainCategory;

  @NonNull
  public final RecyclerView rvMyFavorite;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SwitchMaterial switchAvailability;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAvailabilityStatus;

  @NonNull
  public final TextView tvExtendTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotificationCounterText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it is
   * non-null; the constructor itself just stores them in parameter order.
   */
  private ContentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAccept,
      @NonNull Button btExtendAccept, @NonNull Button btExtendReject,
      @NonNull Button btManageServices, @NonNull Button btRegisterHere, @NonNull Button btReject,
      @NonNull CardView cvViewCategory, @NonNull EditText etSearch,
      @NonNull LinearLayout llAddYourFavorite, @NonNull LinearLayout llAvailability,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llCurrentStatus,
      @NonNull LinearLayout llFavoriteEmptyLayout, @NonNull LinearLayout llJobDone,
      @NonNull LinearLayout llJobExtendRequest, @NonNull LinearLayout llJobRequest,
      @NonNull LinearLayout llMain, @NonNull NoDataLayoutBinding llNoData,
      @NonNull NoInternetLayoutBinding llNoInternetData, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llServiceProvider,
      @NonNull LinearLayout llServiceProviderPending,
      @NonNull LinearLayout llServiceProviderRejected, @NonNull ImageView noti,
      @NonNull RecyclerView rvHomeMainCategory, @NonNull RecyclerView rvMyFavorite,
      @NonNull RecyclerView rvSearchList, @NonNull SwitchMaterial switchAvailability,
      @NonNull LinearLayout toolbar, @NonNull TextView tvAvailabilityStatus,
      @NonNull TextView tvExtendTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvNotificationCounterText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btExtendAccept = btExtendAccept;
    this.btExtendReject = btExtendReject;
    this.btManageServices = btManageServices;
    this.btRegisterHere = btRegisterHere;
    this.btReject = btReject;
    this.cvViewCategory = cvViewCategory;
    this.etSearch = etSearch;
    this.llAddYourFavorite = llAddYourFavorite;
    this.llAvailability = llAvailability;
    this.llButtons = llButtons;
    this.llCurrentStatus = llCurrentStatus;
    this.llFavoriteEmptyLayout = llFavoriteEmptyLayout;
    this.llJobDone = llJobDone;
    this.llJobExtendRequest = llJobExtendRequest;
    this.llJobRequest = llJobRequest;
    this.llMain = llMain;
    this.llNoData = llNoData;
    this.llNoInternetData = llNoInternetData;
    this.llNotification = llNotification;
    this.llSearch = llSearch;
    this.llServiceProvider = llServiceProvider;
    this.llServiceProviderPending = llServiceProviderPending;
    this.llServiceProviderRejected = llServiceProviderRejected;
    this.noti = noti;
    this.rvHomeMainCategory = rvHomeMainCategory;
    this.rvMyFavorite = rvMyFavorite;
    this.rvSearchList = rvSearchList;
    this.switchAvailability = switchAvailability;
    this.toolbar = toolbar;
    this.tvAvailabilityStatus = tvAvailabilityStatus;
    this.tvExtendTitle = tvExtendTitle;
    this.tvMessage = tvMessage;
    this.tvNotificationCounterText = tvNotificationCounterText;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from the
    // parent while leaving attachment to the step below; the inflated root is what gets bound
    // either way.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root, not parent, keeps the lookups inside this layout; when attachment
    // was asked for, the root is already a child of parent at this point.
    return bind(root);
  }

  /**
   * Can also bind a view that was inflated elsewhere, as long as it is a ConstraintLayout holding
   * every listed id somewhere in its tree.
   */
  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id first; a success falls through to the next lookup and finally to
    // the return, while a null jumps past the return to the error code after the block.
    missingId: {
      // Checks run in this fixed order, so only the first missing view is reported: if both
      // et_search and tv_title were absent, the message would name et_search, and tv_title would
      // surface only once et_search exists.
      id = R.id.bt_accept;
      // findViewById is generic and casts to the declared type, so a view with this id but of
      // another class fails with ClassCastException rather than the missing-view error.
      Button btAccept = rootView.findViewById(id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.bt_extend_accept;
      Button btExtendAccept = rootView.findViewById(id);
      if (btExtendAccept == null) {
        break missingId;
      }

      id = R.id.bt_extend_reject;
      Button btExtendReject = rootView.findViewById(id);
      if (btExtendReject == null) {
        break missingId;
      }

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

      id = R.id.bt_reject;
      Button btReject = rootView.findViewById(id);
      if (btReject == null) {
        break missingId;
      }

      id = R.id.cv_view_category;
      CardView cvViewCategory = rootView.findViewById(id);
      if (cvViewCategory == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_add_your_favorite;
      LinearLayout llAddYourFavorite = rootView.findViewById(id);
      if (llAddYourFavorite == null) {
        break missingId;
      }

      id = R.id.ll_availability;
      LinearLayout llAvailability = rootView.findViewById(id);
      if (llAvailability == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_current_status;
      LinearLayout llCurrentStatus = rootView.findViewById(id);
      if (llCurrentStatus == null) {
        break missingId;
      }

      id = R.id.ll_favorite_empty_layout;
      LinearLayout llFavoriteEmptyLayout = rootView.findViewById(id);
      if (llFavoriteEmptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_job_done;
      LinearLayout llJobDone = rootView.findViewById(id);
      if (llJobDone == null) {
        break missingId;
      }

      id = R.id.ll_job_extend_request;
      LinearLayout llJobExtendRequest = rootView.findViewById(id);
      if (llJobExtendRequest == null) {
        break missingId;
      }

      id = R.id.ll_job_request;
      LinearLayout llJobRequest = rootView.findViewById(id);
      if (llJobRequest == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      // Looked up as a plain View because it is only handed to NoDataLayoutBinding.bind, which
      // builds the nested binding from it.
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing ll_no_data is reported with this id; whatever
      // the nested bind does happens before the remaining lookups here.
      NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

      id = R.id.ll_no_internet_data;
      View llNoInternetData = rootView.findViewById(id);
      if (llNoInternetData == null) {
        break missingId;
      }
      // Same two steps as for ll_no_data, producing the nested binding for ll_no_internet_data.
      NoInternetLayoutBinding binding_llNoInternetData = NoInternetLayoutBinding.bind(llNoInternetData);

      id = R.id.ll_notification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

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

      id = R.id.noti;
      ImageView noti = rootView.findViewById(id);
      if (noti == null) {
        break missingId;
      }

      id = R.id.rv_home_main_category;
      RecyclerView rvHomeMainCategory = rootView.findViewById(id);
      if (rvHomeMainCategory == null) {
        break missingId;
      }

      id = R.id.rv_my_favorite;
      RecyclerView rvMyFavorite = rootView.findViewById(id);
      if (rvMyFavorite == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = rootView.findViewById(id);
      if (rvSearchList == null) {
        break missingId;
      }

      // Typed as SwitchMaterial from the Material Components library, so the layout must use that
      // class or a subclass under this id.
      id = R.id.switch_availability;
      SwitchMaterial switchAvailability = rootView.findViewById(id);
      if (switchAvailability == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_availability_status;
      TextView tvAvailabilityStatus = rootView.findViewById(id);
      if (tvAvailabilityStatus == null) {
        break missingId;
      }

      id = R.id.tv_extend_title;
      TextView tvExtendTitle = rootView.findViewById(id);
      if (tvExtendTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_notification_counter_text;
      TextView tvNotificationCounterText = rootView.findViewById(id);
      if (tvNotificationCounterText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast to ConstraintLayout comes last, so a
      // root of another type that still holds every id throws ClassCastException here.
      return new ContentHomeBinding((ConstraintLayout) rootView, btAccept, btExtendAccept,
          btExtendReject, btManageServices, btRegisterHere, btReject, cvViewCategory, etSearch,
          llAddYourFavorite, llAvailability, llButtons, llCurrentStatus, llFavoriteEmptyLayout,
          llJobDone, llJobExtendRequest, llJobRequest, llMain, binding_llNoData,
          binding_llNoInternetData, llNotification, llSearch, llServiceProvider,
          llServiceProviderPending, llServiceProviderRejected, noti, rvHomeMainCategory,
          rvMyFavorite, rvSearchList, switchAvailability, toolbar, tvAvailabilityStatus,
          tvExtendTitle, tvMessage, tvNotificationCounterText, tvTitle);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. The
    // name has the form package:type/entry, for example "app.renvarix.com:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding; the message ends with the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
