/*
 * Binds the activity_scr_labour_details layout into one object whose final fields point at its
 * book-now button, toolbar row, review list, rating bar and text views, plus a nested toolbar
 * binding. inflate builds the view tree from the layout resource and passes its root to bind, and
 * callers that already hold a tree can call bind directly. bind looks up each required id under
 * the root and either builds the binding or throws, so no field of a returned instance is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrLabourDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBookNow;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvReviewAndRating;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvJobDone;

  @NonNull
  public final TextView tvNoReview;

  @NonNull
  public final TextView tvNumReview;

  @NonNull
  public final TextView tvPid;

  @NonNull
  public final RatingBar tvRatingBar;

  @NonNull
  public final TextView tvServices;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private ActivityScrLabourDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btBookNow,
      @NonNull LinearLayout llToolbar, @NonNull RecyclerView rvReviewAndRating,
      @NonNull ToolbarCustomBinding toolbar, @NonNull TextView tvJobDone,
      @NonNull TextView tvNoReview, @NonNull TextView tvNumReview, @NonNull TextView tvPid,
      @NonNull RatingBar tvRatingBar, @NonNull TextView tvServices) {
    this.rootView = rootView;
    this.btBookNow = btBookNow;
    this.llToolbar = llToolbar;
    this.rvReviewAndRating = rvReviewAndRating;
    this.toolbar = toolbar;
    this.tvJobDone = tvJobDone;
    this.tvNoReview = tvNoReview;
    this.tvNumReview = tvNumReview;
    this.tvPid = tvPid;
    this.tvRatingBar = tvRatingBar;
    this.tvServices = tvServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrLabourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrLabourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the inflater
    // never attaches it, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_scr_labour_details, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind checks it, so a missing id still throws after the
    // attach has happened.
    return bind(root);
  }

  @NonNull
  public static ActivityScrLabourDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_book_now;
      Button btBookNow = rootView.findViewById(id);
      if (btBookNow == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_review_and_rating;
      RecyclerView rvReviewAndRating = rootView.findViewById(id);
      if (rvReviewAndRating == null) {
        break missingId;
      }

      // The toolbar id marks an included layout: only its top view is checked for null here, and
      // its children are bound by ToolbarCustomBinding.bind.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      id = R.id.tv_job_done;
      TextView tvJobDone = rootView.findViewById(id);
      if (tvJobDone == null) {
        break missingId;
      }

      id = R.id.tv_no_review;
      TextView tvNoReview = rootView.findViewById(id);
      if (tvNoReview == null) {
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
      RatingBar tvRatingBar = rootView.findViewById(id);
      if (tvRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_services;
      TextView tvServices = rootView.findViewById(id);
      if (tvServices == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityScrLabourDetailsBinding((LinearLayout) rootView, btBookNow, llToolbar,
          rvReviewAndRating, binding_toolbar, tvJobDone, tvNoReview, tvNumReview, tvPid,
          tvRatingBar, tvServices);
    }
    // Reached only by a break, with id holding the first absent view in the order checked above;
    // if both tv_pid and tv_services are missing, the message names tv_pid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
