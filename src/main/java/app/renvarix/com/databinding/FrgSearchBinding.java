/*
 * Binds the frg_search layout's root LinearLayout together with a search EditText and a
 * RecyclerView, going from either inflate overload through bind. Both child views are required,
 * and the first one not found ends bind with a NullPointerException naming its resource.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

@SuppressWarnings("all")
public final class FrgSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSubCategoryList;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private FrgSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
                           @NonNull RecyclerView rvSubCategoryList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvSubCategoryList = rvSubCategoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; when attaching is asked for, addView below does it, so
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.frg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_sub_category_list;
      RecyclerView rvSubCategoryList = rootView.findViewById(id);
      if (rvSubCategoryList == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; otherwise a ClassCastException is thrown here
      // even though both children were found.
      return new FrgSearchBinding((LinearLayout) rootView, etSearch, rvSubCategoryList);
    }
    // id holds whichever of the two ids failed, for example R.id.rv_sub_category_list when only
    // the list was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
