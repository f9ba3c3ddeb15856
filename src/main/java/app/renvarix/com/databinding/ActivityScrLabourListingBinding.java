/*
 * Binds the activity_scr_labour_listing layout, a LinearLayout tree holding an expandable sort
 * panel, a swipe-to-refresh labour list, a no-data view and a toolbar, into one object of final
 * fields. The sort panel covers amount, distance and rating, each in two numbered variants that
 * pair a container, a RadioButton and a TextView. inflate turns the layout resource into views and
 * hands the root to bind, which looks up all 26 required ids under that root in a fixed order. The
 * binding is built only when every lookup succeeds. Two ids, ll_no_data and toolbar, are wrapped
 * in nested bindings instead of being stored as views.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public final class ActivityScrLabourListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableRelativeLayout expandableLayout;

  @NonNull
  public final ImageView ivUpDownArrow;

  /**
   * Amount, distance and rating each come in variants 1 and 2, and every variant has a
   * LinearLayout, a RadioButton and a TextView field; bind requires all eighteen.
   */
  @NonNull
  public final LinearLayout llAmountMain1;

  @NonNull
  public final LinearLayout llAmountMain2;

  @NonNull
  public final LinearLayout llDistanceMain1;

  @NonNull
  public final LinearLayout llDistanceMain2;

  /**
   * Holds the nested binding built from the view under ll_no_data, not that view itself.
   */
  @NonNull
  public final NoDataLayoutBinding llNoData;

  @NonNull
  public final LinearLayout llOfferList;

  @NonNull
  public final LinearLayout llRatingMain1;

  @NonNull
  public final LinearLayout llRatingMain2;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RadioButton rbAmount1;

  @NonNull
  public final RadioButton rbAmount2;

  @NonNull
  public final RadioButton rbDistance1;

  @NonNull
  public final RadioButton rbDistance2;

  @NonNull
  public final RadioButton rbRating1;

  @NonNull
  public final RadioButton rbRating2;

  @NonNull
  public final RecyclerView rvLabourList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Likewise a nested binding, built from the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvDistance1;

  @NonNull
  public final TextView tvDistance2;

  @NonNull
  public final TextView tvRating1;

  @NonNull
  public final TextView tvRating2;

  /**
   * Private; the 26 arguments arrive from bind, each already checked for null.
   */
  private ActivityScrLabourListingBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableRelativeLayout expandableLayout, @NonNull ImageView ivUpDownArrow,
      @NonNull LinearLayout llAmountMain1, @NonNull LinearLayout llAmountMain2,
      @NonNull LinearLayout llDistanceMain1, @NonNull LinearLayout llDistanceMain2,
      @NonNull NoDataLayoutBinding llNoData, @NonNull LinearLayout llOfferList,
      @NonNull LinearLayout llRatingMain1, @NonNull LinearLayout llRatingMain2,
      @NonNull LinearLayout llSort, @NonNull RadioButton rbAmount1, @NonNull RadioButton rbAmount2,
      @NonNull RadioButton rbDistance1, @NonNull RadioButton rbDistance2,
      @NonNull RadioButton rbRating1, @NonNull RadioButton rbRating2,
      @NonNull RecyclerView rvLabourList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarCustomBinding toolbar, @NonNull TextView tvAmount1,
      @NonNull TextView tvAmount2, @NonNull TextView tvDistance1, @NonNull TextView tvDistance2,
      @NonNull TextView tvRating1, @NonNull TextView tvRating2) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.ivUpDownArrow = ivUpDownArrow;
    this.llAmountMain1 = llAmountMain1;
    this.llAmountMain2 = llAmountMain2;
    this.llDistanceMain1 = llDistanceMain1;
    this.llDistanceMain2 = llDistanceMain2;
    this.llNoData = llNoData;
    this.llOfferList = llOfferList;
    this.llRatingMain1 = llRatingMain1;
    this.llRatingMain2 = llRatingMain2;
    this.llSort = llSort;
    this.rbAmount1 = rbAmount1;
    this.rbAmount2 = rbAmount2;
    this.rbDistance1 = rbDistance1;
    this.rbDistance2 = rbDistance2;
    this.rbRating1 = rbRating1;
    this.rbRating2 = rbRating2;
    this.rvLabourList = rvLabourList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvDistance1 = tvDistance1;
    this.tvDistance2 = tvDistance2;
    this.tvRating1 = tvRating1;
    this.tvRating2 = tvRating2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrLabourListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrLabourListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; the inflater itself never attaches, so the
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_scr_labour_listing, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception comes after the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScrLabourListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, so the first absent id in this sequence is the one
      // reported.
      id = R.id.expandable_layout;
      ExpandableRelativeLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.iv_up_down_arrow;
      ImageView ivUpDownArrow = rootView.findViewById(id);
      if (ivUpDownArrow == null) {
        break missingId;
      }

      id = R.id.ll_amount_main1;
      LinearLayout llAmountMain1 = rootView.findViewById(id);
      if (llAmountMain1 == null) {
        break missingId;
      }

      id = R.id.ll_amount_main2;
      LinearLayout llAmountMain2 = rootView.findViewById(id);
      if (llAmountMain2 == null) {
        break missingId;
      }

      id = R.id.ll_distance_main1;
      LinearLayout llDistanceMain1 = rootView.findViewById(id);
      if (llDistanceMain1 == null) {
        break missingId;
      }

      id = R.id.ll_distance_main2;
      LinearLayout llDistanceMain2 = rootView.findViewById(id);
      if (llDistanceMain2 == null) {
        break missingId;
      }

      // ll_no_data names an included layout; it is found as a plain View, and its children are
      // looked up by NoDataLayoutBinding.bind.
      id = R.id.ll_no_data;
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

      id = R.id.ll_offer_list;
      LinearLayout llOfferList = rootView.findViewById(id);
      if (llOfferList == null) {
        break missingId;
      }

      id = R.id.ll_rating_main1;
      LinearLayout llRatingMain1 = rootView.findViewById(id);
      if (llRatingMain1 == null) {
        break missingId;
      }

      id = R.id.ll_rating_main2;
      LinearLayout llRatingMain2 = rootView.findViewById(id);
      if (llRatingMain2 == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rb_amount1;
      RadioButton rbAmount1 = rootView.findViewById(id);
      if (rbAmount1 == null) {
        break missingId;
      }

      id = R.id.rb_amount2;
      RadioButton rbAmount2 = rootView.findViewById(id);
      if (rbAmount2 == null) {
        break missingId;
      }

      id = R.id.rb_distance1;
      RadioButton rbDistance1 = rootView.findViewById(id);
      if (rbDistance1 == null) {
        break missingId;
      }

      id = R.id.rb_distance2;
      RadioButton rbDistance2 = rootView.findViewById(id);
      if (rbDistance2 == null) {
        break missingId;
      }

      id = R.id.rb_rating1;
      RadioButton rbRating1 = rootView.findViewById(id);
      if (rbRating1 == null) {
        break missingId;
      }

      id = R.id.rb_rating2;
      RadioButton rbRating2 = rootView.findViewById(id);
      if (rbRating2 == null) {
        break missingId;
      }

      id = R.id.rv_labour_list;
      RecyclerView rvLabourList = rootView.findViewById(id);
      if (rvLabourList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // As with ll_no_data, only the included toolbar's top view is checked here before
      // ToolbarCustomBinding.bind takes its children.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      id = R.id.tv_amount1;
      TextView tvAmount1 = rootView.findViewById(id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      TextView tvAmount2 = rootView.findViewById(id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_distance1;
      TextView tvDistance1 = rootView.findViewById(id);
      if (tvDistance1 == null) {
        break missingId;
      }

      id = R.id.tv_distance2;
      TextView tvDistance2 = rootView.findViewById(id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_rating1;
      TextView tvRating1 = rootView.findViewById(id);
      if (tvRating1 == null) {
        break missingId;
      }

      id = R.id.tv_rating2;
      TextView tvRating2 = rootView.findViewById(id);
      if (tvRating2 == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the type of the layout's root; a root of another type makes
      // this throw ClassCastException even after all 26 lookups pass.
      return new ActivityScrLabourListingBinding((LinearLayout) rootView, expandableLayout,
          ivUpDownArrow, llAmountMain1, llAmountMain2, llDistanceMain1, llDistanceMain2,
          binding_llNoData, llOfferList, llRatingMain1, llRatingMain2, llSort, rbAmount1, rbAmount2,
          rbDistance1, rbDistance2, rbRating1, rbRating2, rvLabourList, swipeRefreshLayout,
          binding_toolbar, tvAmount1, tvAmount2, tvDistance1, tvDistance2, tvRating1, tvRating2);
    }
    // Reached only through a break. If, say, rb_distance1 and tv_rating2 are both absent, the
    // lookup for rb_distance1 breaks first, and its resource name, in package:type/name form, is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
