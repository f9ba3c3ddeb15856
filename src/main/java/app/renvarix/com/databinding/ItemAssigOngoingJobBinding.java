/*
 * Binds the item_assig_ongoing_job layout, which has a CardView root and three TextViews found by
 * id. Either inflate overload builds the tree and passes it to bind. bind checks tv_job_id_date,
 * tv_service and tv_service_provider in that order, throws at the first one missing, and otherwise
 * returns a binding that holds all three.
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

public final class ItemAssigOngoingJobBinding implements ViewBinding {
    /**
     * Set only through the cast in bind, so a root that is not a CardView fails there with
     * ClassCastException.
     */
    private final CardView rootView;

    public final TextView tvJobIdDate;

    public final TextView tvService;

    public final TextView tvServiceProvider;

    private ItemAssigOngoingJobBinding(@NonNull CardView rootView, @NonNull TextView tvJobIdDate,
            @NonNull TextView tvService, @NonNull TextView tvServiceProvider) {
        this.rootView = rootView;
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
    public static ItemAssigOngoingJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssigOngoingJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is left to the addView below, so the
        // view passed to bind is always the card itself.
        View root = inflater.inflate(R.layout.item_assig_ongoing_job, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssigOngoingJobBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Example: if only tv_service_provider is missing, the first two lookups succeed and
            // id ends as R.id.tv_service_provider at the break.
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

            // The cast happens only after all three lookups pass, so a wrong root type is reported
            // only when no id is missing.
            return new ItemAssigOngoingJobBinding((CardView) rootView, tvJobIdDate, tvService,
                    tvServiceProvider);
        }
        // The thrown message carries the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
