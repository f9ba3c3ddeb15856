/*
 * Wraps the dlg_logout layout so callers reach its two buttons and two text views through typed
 * final fields instead of repeated findViewById calls. Both inflate overloads end in bind, which
 * searches the root for the four ids in a fixed order and builds the binding only if all of them
 * are found. A missing id stops the search with a NullPointerException that names it, so any
 * instance a caller holds has every view present.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class DlgLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNo;

  @NonNull
  public final Button btYes;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private DlgLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button btNo,
      @NonNull Button btYes, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNo = btNo;
    this.btYes = btYes;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the top of the tree all four
    // fields live under.
    return rootView;
  }

  @NonNull
  public static DlgLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching, then calling addView, still returns the
    // layout's own root rather than the parent. The parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dlg_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // findViewById also checks the root itself, so an id placed on the root counts as found. If
    // tv_text is absent, the break leaves id equal to R.id.tv_text and tv_title is not checked.
    missingId: {
      id = R.id.bt_no;
      Button btNo = rootView.findViewById(id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.bt_yes;
      Button btYes = rootView.findViewById(id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DlgLogoutBinding((LinearLayout) rootView, btNo, btYes, tvText, tvTitle);
    }
    // Converts the recorded int into a readable resource name for the exception text; an id these
    // resources do not know makes this call throw first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
