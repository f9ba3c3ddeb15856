/*
 * Wraps the item_labour_listing layout, a CardView root holding a button, an image, a
 * LinearLayout, eleven TextViews and a RatingBar, in a holder of public final fields. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the fourteen children one
 * by one in a fixed order, stops at the first that is absent, and throws with that id's resource
 * name. The card field is not looked up: bind takes it by casting the root itself. A holder exists
 * only once every child has been found, so none of its fields is ever null.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemLabourListingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Same object as the root; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final TextView tvBaseFare;

  @NonNull
  public final TextView tvBaseKmHeader;

  @NonNull
  public final TextView tvChargePrKilometerHeader;

  @NonNull
  public final TextView tvDailyFare;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEstimateJob;

  @NonNull
  public final TextView tvHourlyFare;

  @NonNull
  public final TextView tvJobDone;

  @NonNull
  public final TextView tvNumReview;

  @NonNull
  public final TextView tvPid;

  @NonNull
  public final RatingBar tvRatingBar;

  private ItemLabourListingBinding(@NonNull CardView rootView, @NonNull Button btSubmit,
      @NonNull CardView cvMain, @NonNull ImageView ivProfile, @NonNull LinearLayout llDetails,
      @NonNull TextView tvBaseFare, @NonNull TextView tvBaseKmHeader,
      @NonNull TextView tvChargePrKilometerHeader, @NonNull TextView tvDailyFare,
      @NonNull TextView tvDistance, @NonNull TextView tvEstimateJob, @NonNull TextView tvHourlyFare,
      @NonNull TextView tvJobDone, @NonNull TextView tvNumReview, @NonNull TextView tvPid,
      @NonNull RatingBar tvRatingBar) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.cvMain = cvMain;
    this.ivProfile = ivProfile;
    this.llDetails = llDetails;
    this.tvBaseFare = tvBaseFare;
    this.tvBaseKmHeader = tvBaseKmHeader;
    this.tvChargePrKilometerHeader = tvChargePrKilometerHeader;
    this.tvDailyFare = tvDailyFare;
    this.tvDistance = tvDistance;
    this.tvEstimateJob = tvEstimateJob;
    this.tvHourlyFare = tvHourlyFare;
    this.tvJobDone = tvJobDone;
    this.tvNumReview = tvNumReview;
    this.tvPid = tvPid;
    this.tvRatingBar = tvRatingBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabourListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the card detached, without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabourListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because true would make inflate return the parent instead of
    // the card that bind must receive.
    View root = inflater.inflate(R.layout.item_labour_listing, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabourListingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // bt_submit is checked before the root is cast, so a root lacking it fails with the
      // missing-view message even when the root is not a CardView.
      id = R.id.bt_submit;
      // findViewById is generic, so a view with this id that is not a Button throws
      // ClassCastException at this assignment rather than taking the missing-view path.
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      // If bt_submit was found but the root is not a CardView, this cast throws ClassCastException
      // before any further lookups.
      CardView cvMain = (CardView) rootView;

      id = R.id.iv_profile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      // Each check overwrites id before looking up. For example, if bt_submit, iv_profile and
      // ll_details are present but tv_base_fare is absent, id is R.id.tv_base_fare at the break,
      // and that name is reported even if later children are missing too.
      id = R.id.tv_base_fare;
      TextView tvBaseFare = rootView.findViewById(id);
      if (tvBaseFare == null) {
        break missingId;
      }

      id = R.id.tv_base_km_header;
      TextView tvBaseKmHeader = rootView.findViewById(id);
      if (tvBaseKmHeader == null) {
        break missingId;
      }

      id = R.id.tv_charge_pr_kilometer_header;
      TextView tvChargePrKilometerHeader = rootView.findViewById(id);
      if (tvChargePrKilometerHeader == null) {
        break missingId;
      }

      id = R.id.tv_daily_fare;
      TextView tvDailyFare = rootView.findViewById(id);
      if (tvDailyFare == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_estimate_job;
      TextView tvEstimateJob = rootView.findViewById(id);
      if (tvEstimateJob == null) {
        break missingId;
      }

      id = R.id.tv_hourly_fare;
      TextView tvHourlyFare = rootView.findViewById(id);
      if (tvHourlyFare == null) {
        break missingId;
      }

      id = R.id.tv_job_done;
      TextView tvJobDone = rootView.findViewById(id);
      if (tvJobDone == null) {
        break missingId;
      }

      id = R.id.tv_num_review;
      TextView tvNumReview = rootView.findViewById(id);
      if (tvNumReview == null) {
        break missingId;
      }

      id = R.id.tv_pid;
      TextView tvPid = rootView.findViewById(id);
      if (tvPid == null) {
        break missingId;
      }

      id = R.id.tv_rating_bar;
      // tv_rating_bar must resolve to a RatingBar; a view of another type with this id throws
      // ClassCastException here.
      RatingBar tvRatingBar = rootView.findViewById(id);
      if (tvRatingBar == null) {
        break missingId;
      }

      // The root is cast again here and passed both as the root field and as cvMain, so the two
      // fields hold the same card.
      return new ItemLabourListingBinding((CardView) rootView, btSubmit, cvMain, ivProfile,
          llDetails, tvBaseFare, tvBaseKmHeader, tvChargePrKilometerHeader, tvDailyFare, tvDistance,
          tvEstimateJob, tvHourlyFare, tvJobDone, tvNumReview, tvPid, tvRatingBar);
    }
    // Reached only through a break, with id naming the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
