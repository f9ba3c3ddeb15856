/*
 * Holds typed references to the root CardView of the item_scanned_labour_services_new layout and
 * to fourteen views inside it: a button, two LinearLayouts, a RatingBar and ten TextViews. Both
 * inflate overloads build that layout and pass its root to bind. bind looks each child up by id in
 * a fixed order and constructs the holder only when every one is found. The first missing child
 * stops the lookups with a NullPointerException naming its id. bind only finds views and writes no
 * text or state into them.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemScannedLabourServicesNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btBookNow;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final LinearLayout llUnitRate;

  @NonNull
  public final TextView tvBaseFareAmount;

  @NonNull
  public final TextView tvBaseKmHeader;

  @NonNull
  public final TextView tvChargePrKilometerHeader;

  @NonNull
  public final TextView tvDailyFareAmount;

  @NonNull
  public final TextView tvHourlyFareAmount;

  @NonNull
  public final TextView tvJobDone;

  /**
   * Must be a RatingBar in the layout, since bind assigns the tv_rating_bar view to this type and
   * the implicit cast would otherwise throw.
   */
  @NonNull
  public final RatingBar tvRatingBar;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitRate;

  @NonNull
  public final TextView tvUnitType;

  /**
   * Private and reached only from bind after all fourteen lookups succeed, so every field is
   * non-null and fixed for the life of the holder.
   */
  private ItemScannedLabourServicesNewBinding(@NonNull CardView rootView,
      @NonNull Button btBookNow, @NonNull LinearLayout llBase, @NonNull LinearLayout llUnitRate,
      @NonNull TextView tvBaseFareAmount, @NonNull TextView tvBaseKmHeader,
      @NonNull TextView tvChargePrKilometerHeader, @NonNull TextView tvDailyFareAmount,
      @NonNull TextView tvHourlyFareAmount, @NonNull TextView tvJobDone,
      @NonNull RatingBar tvRatingBar, @NonNull TextView tvReview, @NonNull TextView tvTitle,
      @NonNull TextView tvUnitRate, @NonNull TextView tvUnitType) {
    this.rootView = rootView;
    this.btBookNow = btBookNow;
    this.llBase = llBase;
    this.llUnitRate = llUnitRate;
    this.tvBaseFareAmount = tvBaseFareAmount;
    this.tvBaseKmHeader = tvBaseKmHeader;
    this.tvChargePrKilometerHeader = tvChargePrKilometerHeader;
    this.tvDailyFareAmount = tvDailyFareAmount;
    this.tvHourlyFareAmount = tvHourlyFareAmount;
    this.tvJobDone = tvJobDone;
    this.tvRatingBar = tvRatingBar;
    this.tvReview = tvReview;
    this.tvTitle = tvTitle;
    this.tvUnitRate = tvUnitRate;
    this.tvUnitType = tvUnitType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScannedLabourServicesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScannedLabourServicesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new card, with layout params derived from
    // parent when one is present, instead of returning parent itself; bind needs that card as its
    // root.
    View root = inflater.inflate(R.layout.item_scanned_labour_services_new, parent, false);
    // parent is annotated nullable but must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScannedLabourServicesNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before calling findViewById, so a break leaves id at the first view not
    // found; with bt_book_now, ll_base and ll_unit_rate present but tv_base_fare_amount absent,
    // the fourth step breaks and the message names it.
    missingId: {
      id = R.id.bt_book_now;
      // findViewById searches rootView and its descendants; the assignment casts the result, so a
      // view with this id but of another class throws ClassCastException rather than reaching the
      // missing-id path.
      Button btBookNow = rootView.findViewById(id);
      if (btBookNow == null) {
        break missingId;
      }

      id = R.id.ll_base;
      LinearLayout llBase = rootView.findViewById(id);
      if (llBase == null) {
        break missingId;
      }

      id = R.id.ll_unit_rate;
      LinearLayout llUnitRate = rootView.findViewById(id);
      if (llUnitRate == null) {
        break missingId;
      }

      id = R.id.tv_base_fare_amount;
      TextView tvBaseFareAmount = rootView.findViewById(id);
      if (tvBaseFareAmount == null) {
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

      id = R.id.tv_daily_fare_amount;
      TextView tvDailyFareAmount = rootView.findViewById(id);
      if (tvDailyFareAmount == null) {
        break missingId;
      }

      id = R.id.tv_hourly_fare_amount;
      TextView tvHourlyFareAmount = rootView.findViewById(id);
      if (tvHourlyFareAmount == null) {
        break missingId;
      }

      id = R.id.tv_job_done;
      TextView tvJobDone = rootView.findViewById(id);
      if (tvJobDone == null) {
        break missingId;
      }

      id = R.id.tv_rating_bar;
      RatingBar tvRatingBar = rootView.findViewById(id);
      if (tvRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_rate;
      TextView tvUnitRate = rootView.findViewById(id);
      if (tvUnitRate == null) {
        break missingId;
      }

      id = R.id.tv_unit_type;
      TextView tvUnitType = rootView.findViewById(id);
      if (tvUnitType == null) {
        break missingId;
      }

      // The cast to CardView waits until every child is found, so a root of another type is
      // reported only after all lookups pass.
      return new ItemScannedLabourServicesNewBinding((CardView) rootView, btBookNow, llBase,
          llUnitRate, tvBaseFareAmount, tvBaseKmHeader, tvChargePrKilometerHeader, tvDailyFareAmount,
          tvHourlyFareAmount, tvJobDone, tvRatingBar, tvReview, tvTitle, tvUnitRate, tvUnitType);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
