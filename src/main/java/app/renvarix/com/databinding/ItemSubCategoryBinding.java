/*
 * Holds typed references to the root CardView of the item_sub_category layout and to five views
 * inside it: an ImageView, two LinearLayouts, a ToggleButton and a TextView. Both inflate
 * overloads build that layout and pass its root to bind. bind finds each child by id and builds
 * the holder, or throws a NullPointerException naming the first one missing.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemSubCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the one root view for both fields.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivSubCategory;

  @NonNull
  public final LinearLayout llGradient;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Only the reference is held; this holder neither reads nor sets its checked state.
   */
  @NonNull
  public final ToggleButton tbStatus;

  @NonNull
  public final TextView tvName;

  private ItemSubCategoryBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView ivSubCategory, @NonNull LinearLayout llGradient,
      @NonNull LinearLayout llMain, @NonNull ToggleButton tbStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivSubCategory = ivSubCategory;
    this.llGradient = llGradient;
    this.llMain = llMain;
    this.tbStatus = tbStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated card is returned instead of parent, and parent only
    // supplies layout params; attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryBinding bind(@NonNull View rootView) {
    // The root must be a CardView; this cast runs before any lookup, so a wrong root type fails at
    // once.
    CardView cvMain = (CardView) rootView;

    int id;
    // id is set before each search, so a break leaves it at the first missing view, for example
    // ll_gradient when iv_sub_category exists but ll_gradient does not.
    missingId: {
      id = R.id.iv_sub_category;
      ImageView ivSubCategory = rootView.findViewById(id);
      if (ivSubCategory == null) {
        break missingId;
      }

      id = R.id.ll_gradient;
      LinearLayout llGradient = rootView.findViewById(id);
      if (llGradient == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tb_status;
      ToggleButton tbStatus = rootView.findViewById(id);
      if (tbStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSubCategoryBinding((CardView) rootView, cvMain, ivSubCategory, llGradient,
          llMain, tbStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
