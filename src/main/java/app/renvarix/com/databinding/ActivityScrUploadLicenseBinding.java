/*
 * Binds the views of the activity_scr_upload_license layout, rooted in a LinearLayout, to typed
 * fields. For each side of the license it keeps an ImageView, a LinearLayout and a TextView,
 * alongside a button, a CircleImageView and an included toolbar. inflate creates the tree and
 * delegates to bind, which resolves each ID in sequence and passes the results to the private
 * constructor. The fields are final, so the binding stays tied to the view tree it was built from.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityScrUploadLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUpload;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ImageView ivLicenseBack;

  @NonNull
  public final ImageView ivLicenseFront;

  @NonNull
  public final LinearLayout llLicenseBack;

  @NonNull
  public final LinearLayout llLicenseFront;

  /**
   * Holds the nested binding built from the view under R.id.toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvLicenseBack;

  @NonNull
  public final TextView tvLicenseFront;

  private ActivityScrUploadLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btUpload, @NonNull CircleImageView civProfile,
      @NonNull ImageView ivLicenseBack, @NonNull ImageView ivLicenseFront,
      @NonNull LinearLayout llLicenseBack, @NonNull LinearLayout llLicenseFront,
      @NonNull ToolbarCustomBinding toolbar, @NonNull TextView tvLicenseBack,
      @NonNull TextView tvLicenseFront) {
    this.rootView = rootView;
    this.btUpload = btUpload;
    this.civProfile = civProfile;
    this.ivLicenseBack = ivLicenseBack;
    this.ivLicenseFront = ivLicenseFront;
    this.llLicenseBack = llLicenseBack;
    this.llLicenseFront = llLicenseFront;
    this.toolbar = toolbar;
    this.tvLicenseBack = tvLicenseBack;
    this.tvLicenseFront = tvLicenseFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrUploadLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its layout parameters from the XML are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrUploadLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. This keeps the returned root equal to the layout's top view, which
    // bind requires for its cast.
    View root = inflater.inflate(R.layout.activity_scr_upload_license, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrUploadLicenseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order of lookups decides which ID is reported. If iv_license_front and tv_license_back
    // are both missing, id stops at R.id.iv_license_front, and the later tv_license_back is never
    // checked.
    missingId: {
      id = R.id.bt_upload;
      Button btUpload = rootView.findViewById(id);
      if (btUpload == null) {
        break missingId;
      }

      id = R.id.civ_profile;
      CircleImageView civProfile = rootView.findViewById(id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.iv_license_back;
      ImageView ivLicenseBack = rootView.findViewById(id);
      if (ivLicenseBack == null) {
        break missingId;
      }

      id = R.id.iv_license_front;
      ImageView ivLicenseFront = rootView.findViewById(id);
      if (ivLicenseFront == null) {
        break missingId;
      }

      id = R.id.ll_license_back;
      LinearLayout llLicenseBack = rootView.findViewById(id);
      if (llLicenseBack == null) {
        break missingId;
      }

      id = R.id.ll_license_front;
      LinearLayout llLicenseFront = rootView.findViewById(id);
      if (llLicenseFront == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the six earlier lookups succeed; any exception it raises comes before the
      // two TextView checks.
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      id = R.id.tv_license_back;
      TextView tvLicenseBack = rootView.findViewById(id);
      if (tvLicenseBack == null) {
        break missingId;
      }

      id = R.id.tv_license_front;
      TextView tvLicenseFront = rootView.findViewById(id);
      if (tvLicenseFront == null) {
        break missingId;
      }

      // Positional arguments include two ImageViews, two LinearLayouts and two TextViews. Swapping
      // two of the same type would still compile but would bind the wrong views, so the order must
      // match the constructor.
      return new ActivityScrUploadLicenseBinding((LinearLayout) rootView, btUpload, civProfile,
          ivLicenseBack, ivLicenseFront, llLicenseBack, llLicenseFront, binding_toolbar,
          tvLicenseBack, tvLicenseFront);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
