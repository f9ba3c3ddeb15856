/*
 * Binds the dlg_qr_code layout's close button, image view and two text views to final fields. Each
 * inflate overload inflates the layout and delegates to bind, which resolves the four ids in order
 * and constructs the binding only when every one resolves. Callers can therefore use the fields
 * without null checks; a layout that lacks one of these ids fails in bind with an exception naming
 * the first one missing.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class DlgQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the sole caller and passes only views it has already found.
   */
  private DlgQrCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btClose,
      @NonNull ImageView ivQrCode, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.ivQrCode = ivQrCode;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument overload with no parent and no attaching, so
    // the root is returned detached and without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Attaching happens by hand afterwards,
    // so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dlg_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each break leaves id set to the view that failed. If iv_qr_code is missing, bt_close has
    // already been found, the message names iv_qr_code, and the two text views are never looked
    // up.
    missingId: {
      id = R.id.bt_close;
      Button btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root element is
      // some other view type.
      return new DlgQrCodeBinding((LinearLayout) rootView, btClose, ivQrCode, tvText, tvTitle);
    }
    // The name lookup runs only on the failure path, so successful binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
