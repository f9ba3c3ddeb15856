/*
 * Wraps the item_category layout, whose root is a CardView, in a holder that exposes the card plus
 * three required children: an ImageView, a LinearLayout and a TextView. Inflating goes through
 * inflate, and the result is always passed to bind. bind checks each child in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. A successful bind
 * returns a holder whose fields stay fixed for its lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivServicer;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvName;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView ivServicer, @NonNull LinearLayout llMain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivServicer = ivServicer;
    this.llMain = llMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the card gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the card itself; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The card is the root itself, so it needs no lookup and can never be reported missing;
      // cvMain and the root field end up as the same object. This cast runs before any child
      // lookup, so a root that is not a CardView throws ClassCastException first.
      CardView cvMain = (CardView) rootView;

      // Children are checked in this order, so if both iv_servicer and tv_name are absent, the
      // message names iv_servicer.
      id = R.id.iv_servicer;
      // findViewById is generic, so a view with this id that is not an ImageView throws
      // ClassCastException at this assignment rather than being reported as missing.
      ImageView ivServicer = rootView.findViewById(id);
      if (ivServicer == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCategoryBinding((CardView) rootView, cvMain, ivServicer, llMain, tvName);
    }
    // Reached only by a break, with id still set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
