/*
 * Binds the change-contact screen to typed fields: a ScrollView holding a mobile number field, an
 * image, two linear rows and a get-OTP button. Both inflate overloads end in bind, which looks up
 * all five ids in turn. It returns an instance only when every one is found, and otherwise throws
 * with the name of the first missing id.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrChangeContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btGetOtp;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  private ActivityScrChangeContactBinding(@NonNull ScrollView rootView, @NonNull Button btGetOtp,
      @NonNull EditText etMobile, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.btGetOtp = btGetOtp;
    this.etMobile = etMobile;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrChangeContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrChangeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but no attaching happens here, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scr_change_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrChangeContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each search keeps the reported name in step with the lookup that failed.
      id = R.id.bt_get_otp;
      Button btGetOtp = rootView.findViewById(id);
      if (btGetOtp == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // linearLayout and linearLayout2 are separate ids and each is required; a layout lacking
      // either one fails at its own check.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups succeed, so a root of another type
      // throws ClassCastException here rather than earlier.
      return new ActivityScrChangeContactBinding((ScrollView) rootView, btGetOtp, etMobile,
          imageView, linearLayout, linearLayout2);
    }
    // Reached only through a break. getResourceName converts the stored id into its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
