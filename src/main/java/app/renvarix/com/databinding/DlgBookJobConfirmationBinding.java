/*
 * Binds the dlg_book_job_confirmation layout, a LinearLayout root with a confirm button and six
 * text views, so callers fill and wire the confirmation dialog through named fields. Both inflate
 * overloads inflate the layout and then call bind. bind checks seven ids in field order, stops at
 * the first missing one with a NullPointerException naming it, and otherwise passes all views to
 * the private constructor.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class DlgBookJobConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  /**
   * tvCancel and tvClose come from distinct ids, and bind requires both.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvLaborId;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: only bind calls it, after every argument has passed its null check.
   */
  private DlgBookJobConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull TextView tvCancel, @NonNull TextView tvClose, @NonNull TextView tvFromDate,
      @NonNull TextView tvLaborId, @NonNull TextView tvServiceName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvFromDate = tvFromDate;
    this.tvLaborId = tvLaborId;
    this.tvServiceName = tvServiceName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBookJobConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBookJobConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is attached by addView below when the
    // flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_book_job_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBookJobConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bt_confirm is checked first, so a layout missing both it and tv_time reports bt_confirm.
      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_labor_id;
      TextView tvLaborId = rootView.findViewById(id);
      if (tvLaborId == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to LinearLayout is the final check; a root of another type that holds all seven
      // ids throws ClassCastException here instead of the missing-view error.
      return new DlgBookJobConfirmationBinding((LinearLayout) rootView, btConfirm, tvCancel,
          tvClose, tvFromDate, tvLaborId, tvServiceName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
