/*
 * Holds typed references to the root CardView of the item_requested_job layout and to seven views
 * inside it: two buttons, four TextViews and a LinearLayout. Both inflate overloads build that
 * layout and pass its root to bind. bind resolves each child by id in declaration order and
 * constructs the holder once all are present; otherwise it throws a NullPointerException that
 * names the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemRequestedJobBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btCall;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJobIdDate;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceProvider;

  /**
   * Typed as LinearLayout: bind assigns the view with id tv_status here, so that view must be a
   * LinearLayout or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvStatus;

  private ItemRequestedJobBinding(@NonNull CardView rootView, @NonNull Button btCall,
      @NonNull Button btCancel, @NonNull TextView tvDate, @NonNull TextView tvJobIdDate,
      @NonNull TextView tvService, @NonNull TextView tvServiceProvider,
      @NonNull LinearLayout tvStatus) {
    this.rootView = rootView;
    this.btCall = btCall;
    this.btCancel = btCancel;
    this.tvDate = tvDate;
    this.tvJobIdDate = tvJobIdDate;
    this.tvService = tvService;
    this.tvServiceProvider = tvServiceProvider;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated card as the return value while still taking layout params
    // from parent; attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_requested_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestedJobBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view being looked up, so after a break it names the missing
    // one; if bt_call and bt_cancel exist but tv_date does not, the error names tv_date.
    missingId: {
      id = R.id.bt_call;
      Button btCall = rootView.findViewById(id);
      if (btCall == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tv_status;
      LinearLayout tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast happens after all seven lookups, so a non-CardView root fails only at this
      // point.
      return new ItemRequestedJobBinding((CardView) rootView, btCall, btCancel, tvDate, tvJobIdDate,
          tvService, tvServiceProvider, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
