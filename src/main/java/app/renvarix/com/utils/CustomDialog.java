package app.renvarix.com.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the whole app, shown while a request is running. closeDialog may be
 * called any number of times, also when nothing is showing.
 */
public class CustomDialog {
    private static ProgressDialog progressDialog;

    /**
     * Replaces a dialog that is still showing. A null or finishing activity gets no dialog.
     */
    public static void showDialog(Context context, String message) {
        closeDialog(context);
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        if (context instanceof Activity) {
            progressDialog.setOwnerActivity((Activity) context);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void closeDialog(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            Activity owner = progressDialog.getOwnerActivity();
            // The window of a destroyed activity's dialog is already gone; dismissing it would throw.
            if (owner == null || !owner.isDestroyed()) {
                progressDialog.dismiss();
            }
        }
        progressDialog = null;
    }
}
