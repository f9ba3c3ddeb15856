/*
 * Holds typed references to the root LinearLayout of the item_review_and_rating layout and to
 * three TextViews and a RatingBar inside it. Both inflate overloads build that layout and pass its
 * root to bind. bind finds the four children by id and builds the holder, or throws a
 * NullPointerException naming the first one missing.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemReviewAndRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPid;

  /**
   * Must be a RatingBar in the layout, since bind assigns the tv_rating_bar view to this type.
   */
  @NonNull
  public final RatingBar tvRatingBar;

  @NonNull
  public final TextView tvReview;

  private ItemReviewAndRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvPid, @NonNull RatingBar tvRatingBar, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvPid = tvPid;
    this.tvRatingBar = tvRatingBar;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewAndRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewAndRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new LinearLayout itself rather than parent, so bind gets the
    // right root; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_and_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewAndRatingBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view just searched for, so the message names the first absent
    // one, for example tv_rating_bar when the date and pid views exist but it does not.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pid;
      TextView tvPid = rootView.findViewById(id);
      if (tvPid == null) {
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

      // The root must be a LinearLayout; it is cast only after all four lookups pass.
      return new ItemReviewAndRatingBinding((LinearLayout) rootView, tvDate, tvPid, tvRatingBar,
          tvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
