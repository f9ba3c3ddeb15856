/*
 * Binds the activity_scr_login layout, whose root is a ScrollView, into final fields for a get-OTP
 * button, a checkbox, mobile and name inputs, an image, three LinearLayouts and a
 * terms-and-conditions TextView. inflate creates the views from the layout resource and passes the
 * root to bind. bind looks up all nine ids in a fixed order and returns a binding only when each
 * is found; otherwise it throws with the first missing id.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btGetOtp;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivLoginImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView tvTermsAndCondition;

  /**
   * Private; reached only from bind, with every view already found.
   */
  private ActivityScrLoginBinding(@NonNull ScrollView rootView, @NonNull Button btGetOtp,
      @NonNull CheckBox cbCheckbox, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull ImageView ivLoginImage, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull TextView tvTermsAndCondition) {
    this.rootView = rootView;
    this.btGetOtp = btGetOtp;
    this.cbCheckbox = cbCheckbox;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivLoginImage = ivLoginImage;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.tvTermsAndCondition = tvTermsAndCondition;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_scr_login, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_get_otp;
      Button btGetOtp = rootView.findViewById(id);
      if (btGetOtp == null) {
        break missingId;
      }

      id = R.id.cb_checkbox;
      CheckBox cbCheckbox = rootView.findViewById(id);
      if (cbCheckbox == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_login_image;
      ImageView ivLoginImage = rootView.findViewById(id);
      if (ivLoginImage == null) {
        break missingId;
      }

      // linearLayout, linearLayout5 and linearLayout6 are required like the other views; a layout
      // that drops any of them makes bind throw.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition;
      TextView tvTermsAndCondition = rootView.findViewById(id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ScrollView; otherwise ClassCastException
      // is thrown after all nine lookups.
      return new ActivityScrLoginBinding((ScrollView) rootView, btGetOtp, cbCheckbox, etMobile,
          etName, ivLoginImage, linearLayout, linearLayout5, linearLayout6, tvTermsAndCondition);
    }
    // Reached only by a break; if et_name is the first absent id, its resource name is reported
    // and the checks after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
