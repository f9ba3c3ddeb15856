/*
 * Gives typed access to the views of the dlg_extend_job layout. Each inflate overload builds the
 * view tree and hands it to bind, which looks up the submit button, the hours spinner and the
 * close text by id and stores them in final fields. Since every route ends in bind, a returned
 * binding never holds a null view, and a layout missing any of the three ids fails at creation
 * time.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class DlgExtendJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final AppCompatSpinner spNumberOfHours;

  @NonNull
  public final TextView tvClose;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field backed by a
   * successful lookup.
   */
  private DlgExtendJobBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull AppCompatSpinner spNumberOfHours, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.spNumberOfHours = spNumberOfHours;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgExtendJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the layout_
    // attributes on the layout's root element are not applied at this stage.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgExtendJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams, and attaching
    // is done by hand below. Because of this, attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dlg_extend_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgExtendJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block while id still
    // holds that view's id. For example, if bt_submit is found but sp_number_of_hours is not, the
    // message names sp_number_of_hours and tv_close is never searched.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.sp_number_of_hours;
      AppCompatSpinner spNumberOfHours = rootView.findViewById(id);
      if (spNumberOfHours == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new DlgExtendJobBinding((LinearLayout) rootView, btSubmit, spNumberOfHours, tvClose);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // package:type/name form, and it throws Resources.NotFoundException itself if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
