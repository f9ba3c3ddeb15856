/*
 * Exposes the views of the activity_scr_verify_o_t_p layout through typed fields under a
 * ScrollView root. They include a PinEntryEditText from the alimuzaffar pin library, three
 * LinearLayouts and four TextViews. inflate creates the tree and calls bind, which looks up the
 * nine child IDs in order and passes them to the private constructor. If any ID is absent, bind
 * throws a NullPointerException naming the first one not found instead of returning a binding.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public final class ActivityScrVerifyOTPBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btVerify;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final PinEntryEditText peeOtp;

  @NonNull
  public final TextView tvChangeMobileNumber;

  @NonNull
  public final TextView tvEnteredMobileNumber;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvResendTimer;

  private ActivityScrVerifyOTPBinding(@NonNull ScrollView rootView, @NonNull Button btVerify,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull PinEntryEditText peeOtp,
      @NonNull TextView tvChangeMobileNumber, @NonNull TextView tvEnteredMobileNumber,
      @NonNull TextView tvResendOtp, @NonNull TextView tvResendTimer) {
    this.rootView = rootView;
    this.btVerify = btVerify;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.peeOtp = peeOtp;
    this.tvChangeMobileNumber = tvChangeMobileNumber;
    this.tvEnteredMobileNumber = tvEnteredMobileNumber;
    this.tvResendOtp = tvResendOtp;
    this.tvResendTimer = tvResendTimer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrVerifyOTPBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrVerifyOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The result is always the layout's own root, which bind then
    // casts to ScrollView.
    View root = inflater.inflate(R.layout.activity_scr_verify_o_t_p, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrVerifyOTPBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Only the first missing ID is reported. If linearLayout3 and tv_resend_timer are both absent,
    // id holds R.id.linearLayout3 when the block is left, and later IDs are never searched.
    missingId: {
      id = R.id.bt_verify;
      Button btVerify = rootView.findViewById(id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.pee_otp;
      // A view under pee_otp of another type throws ClassCastException on this assignment, not on
      // the null check below.
      PinEntryEditText peeOtp = rootView.findViewById(id);
      if (peeOtp == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile_number;
      TextView tvChangeMobileNumber = rootView.findViewById(id);
      if (tvChangeMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_entered_mobile_number;
      TextView tvEnteredMobileNumber = rootView.findViewById(id);
      if (tvEnteredMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_resend_timer;
      TextView tvResendTimer = rootView.findViewById(id);
      if (tvResendTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a non-ScrollView root. Among the positional
      // arguments, the three LinearLayouts and four TextViews must stay in the constructor's
      // order, since a swap compiles but binds the wrong views.
      return new ActivityScrVerifyOTPBinding((ScrollView) rootView, btVerify, linearLayout,
          linearLayout3, linearLayout4, peeOtp, tvChangeMobileNumber, tvEnteredMobileNumber,
          tvResendOtp, tvResendTimer);
    }
    // getResourceName maps the failed numeric ID to its package:id/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
