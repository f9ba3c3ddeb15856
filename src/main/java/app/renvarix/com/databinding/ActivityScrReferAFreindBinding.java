/*
 * Exposes the views of the activity_scr_refer_a_freind layout, whose root is a ScrollView. inflate
 * creates the tree and delegates to bind, which looks up seven ids in order and stops at the first
 * absent one. The view with id toolbar is turned into a ToolbarCustomBinding and stored in that
 * form, while the rest are stored as found. A returned binding has every field set, and getRoot
 * hands back the ScrollView.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrReferAFreindBinding implements ViewBinding {
  /**
   * Typed ScrollView to match the cast in bind; getRoot is its only way out.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageView ivLoginImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Nested binding produced from the toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvRefferText;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityScrReferAFreindBinding(@NonNull ScrollView rootView, @NonNull Button btSubmit,
      @NonNull ImageView ivLoginImage, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout5, @NonNull ToolbarCustomBinding toolbar,
      @NonNull TextView tvReferralCode, @NonNull TextView tvRefferText) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivLoginImage = ivLoginImage;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.toolbar = toolbar;
    this.tvReferralCode = tvReferralCode;
    this.tvRefferText = tvRefferText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrReferAFreindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrReferAFreindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added afterward, so the
    // value passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_scr_refer_a_freind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrReferAFreindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id last searched for, which is what the message after this block
    // reports.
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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Nested bind runs here, between the linearLayout5 and tv_referral_code checks, so its own
      // failures surface before any later lookup.
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      id = R.id.tv_referral_code;
      TextView tvReferralCode = rootView.findViewById(id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_reffer_text;
      TextView tvRefferText = rootView.findViewById(id);
      if (tvRefferText == null) {
        break missingId;
      }

      // The root must be a ScrollView; binding a tree with another root type throws
      // ClassCastException here after all checks pass.
      return new ActivityScrReferAFreindBinding((ScrollView) rootView, btSubmit, ivLoginImage,
          linearLayout, linearLayout5, binding_toolbar, tvReferralCode, tvRefferText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // e.g. a layout missing both iv_login_image and tv_reffer_text reports iv_login_image, the
    // earlier of the two checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
