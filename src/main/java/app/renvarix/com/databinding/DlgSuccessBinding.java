/*
 * Binds the dlg_success layout's button and image view to final fields. The inflate overloads
 * inflate the layout and call bind, which finds bt_submit and then iv_login_image and creates the
 * binding only when both exist. A missing view causes a NullPointerException naming its id, so a
 * returned binding never holds null.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class DlgSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageView ivLoginImage;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private DlgSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ImageView ivLoginImage) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivLoginImage = ivLoginImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent from which to generate LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dlg_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If bt_submit is missing, id remains R.id.bt_submit and iv_login_image is not searched. If
    // only iv_login_image is missing, the message names that id instead.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_login_image;
      ImageView ivLoginImage = rootView.findViewById(id);
      if (ivLoginImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new DlgSuccessBinding((LinearLayout) rootView, btSubmit, ivLoginImage);
    }
    // Only the failure path reaches here, turning the recorded id into its full resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
