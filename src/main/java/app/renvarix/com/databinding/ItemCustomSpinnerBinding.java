/*
 * Wraps the item_custom_spinner layout in a holder with a LinearLayout root and one required
 * TextView, tvFuckingText. inflate creates the view tree, then hands it to bind. bind looks up
 * tv_fucking_text under the root and either returns the holder or throws with the id's resource
 * name.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFuckingText;

  private ItemCustomSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFuckingText) {
    this.rootView = rootView;
    this.tvFuckingText = tvFuckingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back and can be passed
    // to bind.
    View root = inflater.inflate(R.layout.item_custom_spinner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_fucking_text;
      // A view with this id that is not a TextView makes this assignment throw ClassCastException
      // instead of taking the missing-view path.
      TextView tvFuckingText = rootView.findViewById(id);
      if (tvFuckingText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemCustomSpinnerBinding((LinearLayout) rootView, tvFuckingText);
    }
    // Only reached when the lookup returned null; the message carries the full resource name, such
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
