/*
 * Wraps the item_available_services layout, a LinearLayout root holding one required TextView, in
 * a typed holder. Both inflate overloads end in bind, which looks up tv_service under the given
 * root and either returns a holder or throws, naming the missing id. The holder keeps the views it
 * was built with and does not look them up again, so a caller can reuse it across repeated
 * accesses.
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

public final class ItemAvailableServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvService;

  private ItemAvailableServicesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without any parent's layout params
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the new root, and bind needs the new root itself.
    View root = inflater.inflate(R.layout.item_available_services, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableServicesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_service;
      // findViewById searches the root and its descendants; if tv_service appears more than once,
      // the first match the search reaches is bound.
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemAvailableServicesBinding((LinearLayout) rootView, tvService);
    }
    // This line is reached only through the break; getResourceName turns the numeric id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
