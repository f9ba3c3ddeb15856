/*
 * Wraps the item_emergency layout in a holder with a LinearLayout root, an ImageView and a
 * TextView, both required. The inflate overloads create the tree and pass it to bind. bind checks
 * iv_contact and then tv_title, stops at the first that is absent, and throws with that id's name.
 * When both are present, it builds the holder from the root and the two children.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemEmergencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final TextView tvTitle;

  private ItemEmergencyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContact,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the new root is what bind receives; parent only informs the
    // layout params.
    View root = inflater.inflate(R.layout.item_emergency, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // iv_contact is checked first, so if both children are missing the exception names
      // iv_contact, not tv_title.
      id = R.id.iv_contact;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment.
      ImageView ivContact = rootView.findViewById(id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // both lookups succeed.
      return new ItemEmergencyBinding((LinearLayout) rootView, ivContact, tvTitle);
    }
    // id still holds the lookup that failed when control breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
