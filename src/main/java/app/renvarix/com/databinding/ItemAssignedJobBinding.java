/*
 * Binds the item_assigned_job layout, which has a CardView root, three Buttons and five TextViews,
 * each child found by id. Either inflate path builds the tree and calls bind. bind runs the eight
 * lookups in declaration order and stops at the first one that returns null, throwing a
 * NullPointerException with that id's resource name. Otherwise it casts the root and passes all
 * eight children to the private constructor.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemAssignedJobBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * Every public field holds a child that bind has already checked, so none is null once a
     * binding exists.
     */
    public final Button btAccept;

    public final Button btCall;

    public final Button btReject;

    public final TextView tvDate;

    public final TextView tvJobDate;

    public final TextView tvJobIdDate;

    public final TextView tvService;

    public final TextView tvServiceProvider;

    /**
     * Private, so a binding is only made by bind, after every lookup has succeeded.
     */
    private ItemAssignedJobBinding(@NonNull CardView rootView, @NonNull Button btAccept,
            @NonNull Button btCall, @NonNull Button btReject, @NonNull TextView tvDate,
            @NonNull TextView tvJobDate, @NonNull TextView tvJobIdDate, @NonNull TextView tvService,
            @NonNull TextView tvServiceProvider) {
        this.rootView = rootView;
        this.btAccept = btAccept;
        this.btCall = btCall;
        this.btReject = btReject;
        this.tvDate = tvDate;
        this.tvJobDate = tvJobDate;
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
    public static ItemAssignedJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssignedJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only shapes layout params, then adds the view
        // explicitly below when asked.
        View root = inflater.inflate(R.layout.item_assigned_job, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssignedJobBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The three buttons are checked before any text, so a layout lacking both bt_reject
            // and tv_date reports bt_reject.
            id = R.id.bt_accept;
            Button btAccept = rootView.findViewById(id);
            if (btAccept == null) {
                break missingId;
            }

            id = R.id.bt_call;
            Button btCall = rootView.findViewById(id);
            if (btCall == null) {
                break missingId;
            }

            id = R.id.bt_reject;
            Button btReject = rootView.findViewById(id);
            if (btReject == null) {
                break missingId;
            }

            // tv_date, tv_job_date and tv_job_id_date are three separate ids, each checked on its
            // own. Example: if tv_date and tv_job_date exist but tv_job_id_date does not, the
            // break happens with id set to R.id.tv_job_id_date.
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_job_date;
            TextView tvJobDate = rootView.findViewById(id);
            if (tvJobDate == null) {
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

            // The arguments follow the constructor's parameter order. Several share a type, so
            // swapping two TextViews would still compile but bind the wrong fields.
            return new ItemAssignedJobBinding((CardView) rootView, btAccept, btCall, btReject,
                    tvDate, tvJobDate, tvJobIdDate, tvService, tvServiceProvider);
        }
        // Reached only through a break, so id is the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
