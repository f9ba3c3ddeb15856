/*
 * Holds typed references to the root CardView of the item_req_completed_job layout and to four
 * TextViews inside it. Both inflate overloads build that layout and pass its root to bind. bind
 * finds every child by id before it builds the immutable holder, or throws a NullPointerException
 * naming the first missing id.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemReqCompletedJobBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind casts the single root view for both fields.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvJobIdDate;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceProvider;

  private ItemReqCompletedJobBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull TextView tvAmount, @NonNull TextView tvJobIdDate, @NonNull TextView tvService,
      @NonNull TextView tvServiceProvider) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.tvAmount = tvAmount;
    this.tvJobIdDate = tvJobIdDate;
    this.tvService = tvService;
    this.tvServiceProvider = tvServiceProvider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReqCompletedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReqCompletedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated card itself comes back, with layout params
    // taken from parent if one is given; parent must then be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_req_completed_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReqCompletedJobBinding bind(@NonNull View rootView) {
    // The root must itself be a CardView, or this cast throws ClassCastException before any child
    // is looked up.
    CardView cvMain = (CardView) rootView;

    int id;
    // Each step sets id before searching, so breaking out leaves id holding the first missing
    // view; with tv_amount present but tv_job_id_date absent, the message names tv_job_id_date.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_job_id_date;
      TextView tvJobIdDate = rootView.findViewById(id);
      if (tvJobIdDate == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_provider;
      TextView tvServiceProvider = rootView.findViewById(id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      return new ItemReqCompletedJobBinding((CardView) rootView, cvMain, tvAmount, tvJobIdDate,
          tvService, tvServiceProvider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
