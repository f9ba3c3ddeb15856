/*
 * Wraps the item_custom_spinner_faq layout in a holder with a LinearLayout root and one required
 * TextView, tvFuckingText. inflate builds the tree and always routes it through bind. bind finds
 * tv_fucking_text under the root, and either returns a holder whose fields do not change or throws
 * naming the absent id.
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

public final class ItemCustomSpinnerFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFuckingText;

  private ItemCustomSpinnerFaqBinding(@NonNull LinearLayout rootView,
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
  public static ItemCustomSpinnerFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is not given parent layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSpinnerFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, so it is always false and
    // attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.item_custom_spinner_faq, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSpinnerFaqBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_fucking_text;
      // If tv_fucking_text is nested more than once under the root, the first match found is
      // bound.
      TextView tvFuckingText = rootView.findViewById(id);
      if (tvFuckingText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCustomSpinnerFaqBinding((LinearLayout) rootView, tvFuckingText);
    }
    // Reached only via the break above; getResourceName resolves the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
