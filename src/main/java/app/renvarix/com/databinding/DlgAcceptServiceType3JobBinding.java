/*
 * Binds the dlg_accept_service_type3_job layout, a LinearLayout root with a submit button, an
 * hours input field and a close text, into one object with a final field per view. Both inflate
 * overloads inflate the layout and call bind, which looks the three ids up in order and either
 * builds the binding or throws, naming the first absent id.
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

public final class DlgAcceptServiceType3JobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etNumberOfHours;

  @NonNull
  public final TextView tvClose;

  private DlgAcceptServiceType3JobBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etNumberOfHours, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etNumberOfHours = etNumberOfHours;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAcceptServiceType3JobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAcceptServiceType3JobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout parameters come from it; attachment,
    // if asked for, follows, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_accept_service_type3_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAcceptServiceType3JobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_number_of_hours;
      // Only the view is bound here; nothing in this class reads or validates the text typed into
      // it.
      EditText etNumberOfHours = rootView.findViewById(id);
      if (etNumberOfHours == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout, and it runs only after all three
      // lookups succeed.
      return new DlgAcceptServiceType3JobBinding((LinearLayout) rootView, btSubmit, etNumberOfHours,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
