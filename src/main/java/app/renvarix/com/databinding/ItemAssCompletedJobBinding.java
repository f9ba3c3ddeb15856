/*
 * Binds the item_ass_completed_job layout, whose root is a CardView holding four TextViews that
 * are found by id. The root is also exposed a second time as cvMain. inflate builds the tree and
 * calls bind. bind casts the root, checks the four ids in order and throws a NullPointerException
 * naming the first one missing.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemAssCompletedJobBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * The same CardView object that getRoot returns, because bind takes it from the root cast and
     * does no id lookup.
     */
    public final CardView cvMain;

    public final TextView tvAmount;

    public final TextView tvJobIdDate;

    public final TextView tvService;

    public final TextView tvServiceProvider;

    private ItemAssCompletedJobBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
            @NonNull TextView tvAmount, @NonNull TextView tvJobIdDate, @NonNull TextView tvService,
            @NonNull TextView tvServiceProvider) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.tvAmount = tvAmount;
        this.tvJobIdDate = tvJobIdDate;
        this.tvService = tvService;
        this.tvServiceProvider = tvServiceProvider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssCompletedJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssCompletedJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only shapes the layout params, and attaches the view with
        // addView below if asked.
        View root = inflater.inflate(R.layout.item_ass_completed_job, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssCompletedJobBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // This cast runs before any id check. A root that is not a CardView throws
            // ClassCastException here, and cvMain can never be reported as missing.
            CardView cvMain = (CardView) rootView;

            // Example: if tv_amount is found but tv_job_id_date is not, the message names
            // tv_job_id_date, and tv_service and tv_service_provider are never looked up.
            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_job_id_date;
            TextView tvJobIdDate = rootView.findViewById(id);
            if (tvJobIdDate == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = rootView.findViewById(id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tv_service_provider;
            TextView tvServiceProvider = rootView.findViewById(id);
            if (tvServiceProvider == null) {
                break missingId;
            }

            // The same cast as cvMain, so the root and cvMain arguments are one object.
            return new ItemAssCompletedJobBinding((CardView) rootView, cvMain, tvAmount,
                    tvJobIdDate, tvService, tvServiceProvider);
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
