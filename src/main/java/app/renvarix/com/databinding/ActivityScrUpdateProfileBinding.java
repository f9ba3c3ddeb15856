/*
 * Collects the views of the activity_scr_update_profile layout into one object with a LinearLayout
 * root. It includes a CircleImageView from the hdodenhof library and an included toolbar wrapped
 * in its own binding. Callers obtain it from inflate, which builds the tree and calls bind, or
 * call bind directly on a root that is already inflated. bind resolves every ID before the private
 * constructor runs, so each looked-up view is non-null.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityScrUpdateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  @NonNull
  public final TextView tvChangeProfile;

  private ActivityScrUpdateProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull CircleImageView civProfile, @NonNull EditText etAddress, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull ToolbarCustomBinding toolbar,
      @NonNull TextView tvChangeProfile) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.civProfile = civProfile;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etName = etName;
    this.toolbar = toolbar;
    this.tvChangeProfile = tvChangeProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attachment happens below, so the root handed
    // to bind is the layout's own top view.
    View root = inflater.inflate(R.layout.activity_scr_update_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrUpdateProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The first missing ID in this order ends the search. With both et_email and et_name absent,
    // id stays at R.id.et_email and only that name is reported.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.civ_profile;
      // findViewById is generic, so a view under civ_profile that is not a CircleImageView fails
      // with ClassCastException on this assignment, before the null check.
      CircleImageView civProfile = rootView.findViewById(id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by the other bindings shown, but each search starts at its
      // own root, so one layout's toolbar is never picked up by another.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      id = R.id.tv_change_profile;
      TextView tvChangeProfile = rootView.findViewById(id);
      if (tvChangeProfile == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityScrUpdateProfileBinding((LinearLayout) rootView, btSubmit, civProfile,
          etAddress, etEmail, etName, binding_toolbar, tvChangeProfile);
    }
    // The message reads "Missing required view with ID: " followed by the package:id/entry name of
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
