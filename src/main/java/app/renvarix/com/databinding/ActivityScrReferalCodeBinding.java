/*
 * Binds the views of the activity_scr_referal_code layout, rooted at a ScrollView, to typed
 * fields. Both inflate overloads end in bind, which checks six ids in order and builds the binding
 * only if all are present. Otherwise it throws, naming the first id found missing. The fields are
 * final, so a binding always refers to the one view tree it was built from.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrReferalCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and cast to ScrollView in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Final reference to the view found under et_referral_code; the binding only holds it, and
   * whatever is typed into it lives in the view.
   */
  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final ImageView ivLoginImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView tvSkip;

  /**
   * Reached only from bind, after each of the six views has been found.
   */
  private ActivityScrReferalCodeBinding(@NonNull ScrollView rootView, @NonNull Button btSubmit,
      @NonNull EditText etReferralCode, @NonNull ImageView ivLoginImage,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etReferralCode = etReferralCode;
    this.ivLoginImage = ivLoginImage;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrReferalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrReferalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; with attachToParent true the
    // caller must supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_scr_referal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrReferalCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this block by a break skips the return and falls through to the throw below, with id
    // set to the failed lookup.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_referral_code;
      EditText etReferralCode = rootView.findViewById(id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.iv_login_image;
      ImageView ivLoginImage = rootView.findViewById(id);
      if (ivLoginImage == null) {
        break missingId;
      }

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

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, otherwise ClassCastException is
      // thrown here.
      return new ActivityScrReferalCodeBinding((ScrollView) rootView, btSubmit, etReferralCode,
          ivLoginImage, linearLayout, linearLayout5, tvSkip);
    }
    // Produces a name such as "app.renvarix.com:id/tv_skip" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in check order is reported, e.g. bt_submit
    // ahead of tv_skip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
