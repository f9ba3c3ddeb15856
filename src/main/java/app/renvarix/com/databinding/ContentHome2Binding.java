/*
 * Binds the content_home_2 layout, whose root must be a ConstraintLayout, to typed fields for
 * every id it needs. These cover a chronometer, a circular profile image, a card, many
 * LinearLayout sections, four RecyclerViews, a switch, many TextViews, a ViewPager and two
 * included layouts. inflate produces the tree and hands its root to bind. bind finds the children
 * one by one in alphabetical order of their ids and stops at the first one that is absent. The two
 * included layouts are not stored as raw views; they are passed to NoDataLayoutBinding.bind and
 * NoInternetLayoutBinding.bind, and their inner views are reached through those child bindings.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.renvarix.com.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentHome2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is non-null on any instance, because the private
   * constructor is reached only from bind after its null checks.
   */
  @NonNull
  public final Chronometer chronometer;

  /**
   * Typed as CircleImageView from the circleimageview library, so the layout element must be that
   * class or a subclass for the lookup's implicit cast to pass.
   */
  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final CardView cvViewCategory;

  @NonNull
  public final LinearLayout llAddYourFavorite;

  @NonNull
  public final LinearLayout llAvailability;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llFavoriteEmptyLayout;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMyQrCode;

  @NonNull
  public final LinearLayout llNews;

  /**
   * Holds the binding built from the view with id ll_no_data, not that view itself, so code
   * reaches the included layout's children through it.
   */
  @NonNull
  public final NoDataLayoutBinding llNoData;

  /**
   * Same pattern as llNoData, built from the view with id ll_no_internet_data.
   */
  @NonNull
  public final NoInternetLayoutBinding llNoInternetData;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llReferAFriend;

  @NonNull
  public final LinearLayout llScanQrCode;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llTransactionHistory;

  @NonNull
  public final LinearLayout llWalletLayout;

  @NonNull
  public final RecyclerView rvHomeMainCategory;

  @NonNull
  public final RecyclerView rvMyFavorite;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final RecyclerView rvVehicleServices;

  /**
   * Declared as the Material library's SwitchMaterial. A plain Switch or SwitchCompat under this
   * id in the layout fails the implicit cast in bind.
   */
  @NonNull
  public final SwitchMaterial switchAvailability;

  @NonNull
  public final TextView tvAvailabilityStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvStartedTime;

  @NonNull
  public final TextView tvViewAllServices;

  @NonNull
  public final TextView tvViewAllVehicle;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final TextView tvWalletAmountAndExpiryDate;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2; a ViewPager2 element with this id would fail
   * the cast in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order follows the field order and bind passes arguments positionally. Many share a
   * type such as LinearLayout or TextView, so swapping two would compile yet bind the wrong views.
   */
  private ContentHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer chronometer, @NonNull CircleImageView civProfile,
      @NonNull CardView cvViewCategory, @NonNull LinearLayout llAddYourFavorite,
      @NonNull LinearLayout llAvailability, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llFavoriteEmptyLayout, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llMyQrCode, @NonNull LinearLayout llNews,
      @NonNull NoDataLayoutBinding llNoData, @NonNull NoInternetLayoutBinding llNoInternetData,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llReferAFriend, @NonNull LinearLayout llScanQrCode,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llService,
      @NonNull LinearLayout llTransactionHistory, @NonNull LinearLayout llWalletLayout,
      @NonNull RecyclerView rvHomeMainCategory, @NonNull RecyclerView rvMyFavorite,
      @NonNull RecyclerView rvSearchList, @NonNull RecyclerView rvVehicleServices,
      @NonNull SwitchMaterial switchAvailability, @NonNull TextView tvAvailabilityStatus,
      @NonNull TextView tvName, @NonNull TextView tvNews, @NonNull TextView tvNotification,
      @NonNull TextView tvServiceName, @NonNull TextView tvStartedTime,
      @NonNull TextView tvViewAllServices, @NonNull TextView tvViewAllVehicle,
      @NonNull TextView tvWalletAmount, @NonNull TextView tvWalletAmountAndExpiryDate,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.civProfile = civProfile;
    this.cvViewCategory = cvViewCategory;
    this.llAddYourFavorite = llAddYourFavorite;
    this.llAvailability = llAvailability;
    this.llBanner = llBanner;
    this.llFavoriteEmptyLayout = llFavoriteEmptyLayout;
    this.llMain = llMain;
    this.llMyQrCode = llMyQrCode;
    this.llNews = llNews;
    this.llNoData = llNoData;
    this.llNoInternetData = llNoInternetData;
    this.llNotification = llNotification;
    this.llProfile = llProfile;
    this.llReferAFriend = llReferAFriend;
    this.llScanQrCode = llScanQrCode;
    this.llSearch = llSearch;
    this.llService = llService;
    this.llTransactionHistory = llTransactionHistory;
    this.llWalletLayout = llWalletLayout;
    this.rvHomeMainCategory = rvHomeMainCategory;
    this.rvMyFavorite = rvMyFavorite;
    this.rvSearchList = rvSearchList;
    this.rvVehicleServices = rvVehicleServices;
    this.switchAvailability = switchAvailability;
    this.tvAvailabilityStatus = tvAvailabilityStatus;
    this.tvName = tvName;
    this.tvNews = tvNews;
    this.tvNotification = tvNotification;
    this.tvServiceName = tvServiceName;
    this.tvStartedTime = tvStartedTime;
    this.tvViewAllServices = tvViewAllServices;
    this.tvViewAllVehicle = tvViewAllVehicle;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletAmountAndExpiryDate = tvWalletAmountAndExpiryDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the inflater returns the layout root rather
    // than parent. Attachment, when asked for, is done by addView and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.content_home_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHome2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before searching, so when any check breaks out, id names exactly
    // the view that was not found, and the code after the block turns it into the exception.
    missingId: {
      id = R.id.chronometer;
      // findViewById searches rootView and its descendants and returns the first match it finds,
      // so an id repeated in the tree binds only one of those views.
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.civ_profile;
      CircleImageView civProfile = rootView.findViewById(id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.cv_view_category;
      CardView cvViewCategory = rootView.findViewById(id);
      if (cvViewCategory == null) {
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

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_favorite_empty_layout;
      LinearLayout llFavoriteEmptyLayout = rootView.findViewById(id);
      if (llFavoriteEmptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_my_qr_code;
      LinearLayout llMyQrCode = rootView.findViewById(id);
      if (llMyQrCode == null) {
        break missingId;
      }

      id = R.id.ll_news;
      LinearLayout llNews = rootView.findViewById(id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      // Looked up as a plain View because its concrete type is left to NoDataLayoutBinding.bind,
      // which receives it right after the null check.
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // Any exception thrown inside the child bind leaves this method before the remaining ids are
      // checked.
      NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

      id = R.id.ll_no_internet_data;
      View llNoInternetData = rootView.findViewById(id);
      if (llNoInternetData == null) {
        break missingId;
      }
      // The no-internet include is handled the same way. Its child binding is built before the
      // ll_notification lookup, so an error inside it surfaces first.
      NoInternetLayoutBinding binding_llNoInternetData = NoInternetLayoutBinding.bind(llNoInternetData);

      id = R.id.ll_notification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_refer_a_friend;
      LinearLayout llReferAFriend = rootView.findViewById(id);
      if (llReferAFriend == null) {
        break missingId;
      }

      id = R.id.ll_scan_qr_code;
      LinearLayout llScanQrCode = rootView.findViewById(id);
      if (llScanQrCode == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_transaction_history;
      LinearLayout llTransactionHistory = rootView.findViewById(id);
      if (llTransactionHistory == null) {
        break missingId;
      }

      id = R.id.ll_wallet_layout;
      LinearLayout llWalletLayout = rootView.findViewById(id);
      if (llWalletLayout == null) {
        break missingId;
      }

      id = R.id.rv_home_main_category;
      // The RecyclerView lookups only fetch the views; no adapter or layout manager is set here.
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

      id = R.id.rv_vehicle_services;
      RecyclerView rvVehicleServices = rootView.findViewById(id);
      if (rvVehicleServices == null) {
        break missingId;
      }

      id = R.id.switch_availability;
      SwitchMaterial switchAvailability = rootView.findViewById(id);
      if (switchAvailability == null) {
        break missingId;
      }

      id = R.id.tv_availability_status;
      TextView tvAvailabilityStatus = rootView.findViewById(id);
      if (tvAvailabilityStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = rootView.findViewById(id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_started_time;
      TextView tvStartedTime = rootView.findViewById(id);
      if (tvStartedTime == null) {
        break missingId;
      }

      id = R.id.tv_view_all_services;
      TextView tvViewAllServices = rootView.findViewById(id);
      if (tvViewAllServices == null) {
        break missingId;
      }

      id = R.id.tv_view_all_vehicle;
      TextView tvViewAllVehicle = rootView.findViewById(id);
      if (tvViewAllVehicle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount_and_expiry_date;
      // Views are resolved by integer id, not by name, so tv_wallet_amount and
      // tv_wallet_amount_and_expiry_date must each exist in the layout on their own.
      TextView tvWalletAmountAndExpiryDate = rootView.findViewById(id);
      if (tvWalletAmountAndExpiryDate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last lookup; reaching the return below means all ids were found.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A layout with missing children
      // therefore reports the missing id even if its root type is also wrong.
      return new ContentHome2Binding((ConstraintLayout) rootView, chronometer, civProfile,
          cvViewCategory, llAddYourFavorite, llAvailability, llBanner, llFavoriteEmptyLayout,
          llMain, llMyQrCode, llNews, binding_llNoData, binding_llNoInternetData, llNotification,
          llProfile, llReferAFriend, llScanQrCode, llSearch, llService, llTransactionHistory,
          llWalletLayout, rvHomeMainCategory, rvMyFavorite, rvSearchList, rvVehicleServices,
          switchAvailability, tvAvailabilityStatus, tvName, tvNews, tvNotification, tvServiceName,
          tvStartedTime, tvViewAllServices, tvViewAllVehicle, tvWalletAmount,
          tvWalletAmountAndExpiryDate, viewPager);
    }
    // The resource name has the form package:type/entry. For example, a missing tv_news gives
    // "Missing required view with ID: app.renvarix.com:id/tv_news".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so a catch for Resources.NotFoundException
    // won't see a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
