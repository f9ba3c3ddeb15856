/*
 * Gives typed access to the activity_scr_update_banke_details layout: a button, two EditTexts and
 * an included toolbar under a ScrollView root. The inflate overloads create the view tree and pass
 * its root to bind. bind checks each ID in turn and builds the binding through the private
 * constructor.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ActivityScrUpdateBankeDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btBankDetails;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etIfsc;

  @NonNull
  public final ToolbarCustomBinding toolbar;

  private ActivityScrUpdateBankeDetailsBinding(@NonNull ScrollView rootView,
      @NonNull Button btBankDetails, @NonNull EditText etBankAccount, @NonNull EditText etIfsc,
      @NonNull ToolbarCustomBinding toolbar) {
    this.rootView = rootView;
    this.btBankDetails = btBankDetails;
    this.etBankAccount = etBankAccount;
    this.etIfsc = etIfsc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrUpdateBankeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrUpdateBankeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only shapes the root's layout
    // parameters, so bind always receives the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_scr_update_banke_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrUpdateBankeDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run in a fixed order: bt_bank_details, et_bank_account, et_ifsc, then toolbar. Only
    // the first absent ID is reported, so with both EditTexts missing the message names
    // et_bank_account.
    missingId: {
      id = R.id.bt_bank_details;
      Button btBankDetails = rootView.findViewById(id);
      if (btBankDetails == null) {
        break missingId;
      }

      id = R.id.et_bank_account;
      EditText etBankAccount = rootView.findViewById(id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.et_ifsc;
      EditText etIfsc = rootView.findViewById(id);
      if (etIfsc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is stored through its own binding, not as a raw View.
      ToolbarCustomBinding binding_toolbar = ToolbarCustomBinding.bind(toolbar);

      // Throws ClassCastException if the root passed to bind is not a ScrollView.
      return new ActivityScrUpdateBankeDetailsBinding((ScrollView) rootView, btBankDetails,
          etBankAccount, etIfsc, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
