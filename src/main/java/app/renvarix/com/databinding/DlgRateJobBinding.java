/*
 * Exposes the dlg_rate_job layout's confirm button, review text field, rating bar and close text
 * as typed final fields. The inflate overloads create the tree and pass its root to bind, which
 * walks the four ids in a fixed order and fails on the first one it cannot find. Because
 * construction goes only through bind, every field of a live instance refers to a view inside the
 * root held by getRoot.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class DlgRateJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final AppCompatRatingBar rbJob;

  @NonNull
  public final TextView tvClose;

  /**
   * Private, so a binding cannot be assembled from arbitrary views; only bind's checked lookups
   * supply the arguments.
   */
  private DlgRateJobBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull EditText etReview, @NonNull AppCompatRatingBar rbJob, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etReview = etReview;
    this.rbJob = rbJob;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRateJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the root has no LayoutParams
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRateJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater lets it turn the root's layout_ attributes into matching
    // LayoutParams. The manual addView that follows requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_rate_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRateJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If two views shared one of these ids, findViewById would return the first match in tree
    // order. If rb_job is missing, the break leaves id as R.id.rb_job after bt_confirm and
    // et_review were found, and tv_close is skipped.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_review;
      EditText etReview = rootView.findViewById(id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.rb_job;
      // The assignment casts the found view to AppCompatRatingBar, so a view with this id but
      // another type throws ClassCastException rather than taking the missing-view path.
      AppCompatRatingBar rbJob = rootView.findViewById(id);
      if (rbJob == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DlgRateJobBinding((LinearLayout) rootView, btConfirm, etReview, rbJob, tvClose);
    }
    // Reached only by a break. The full resource name makes the message identify the layout id,
    // not just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
