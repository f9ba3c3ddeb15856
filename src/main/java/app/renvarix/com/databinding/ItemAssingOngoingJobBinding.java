/*
 * Binds the item_assing_ongoing_job layout, which has a CardView root and seventeen children found
 * by id. The children are five Buttons, a Chronometer, a nested CardView, three LinearLayouts and
 * seven TextViews. Either inflate overload builds the tree and calls bind. bind checks the
 * seventeen ids in declaration order and throws a NullPointerException naming the first one that
 * is absent. Only when every lookup succeeds does it cast the root and pass the references to the
 * private constructor. The binding holds the references and changes no view state, so showing,
 * hiding or starting any of these views is left to its callers.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemAssingOngoingJobBinding implements ViewBinding {
    /**
     * Comes from casting the view passed to bind, so that view must be a CardView.
     */
    private final CardView rootView;

    /**
     * Every public field below is a child bind found by id, so none is null once a binding exists.
     */
    public final Button btCall;

    public final Button btExtend;

    public final Button btReject;

    public final Button btStart;

    public final Button btTrackCustomer;

    /**
     * Only a reference to the widget, and the binding neither starts nor stops it.
     */
    public final Chronometer chronometer;

    /**
     * A CardView found by id like the other children. It differs from the root, which bind takes
     * from a cast rather than a lookup.
     */
    public final CardView cvTime;

    /**
     * llButtons, llButtonsExtend and llCounter are three separate LinearLayouts, each checked
     * under its own id.
     */
    public final LinearLayout llButtons;

    public final LinearLayout llButtonsExtend;

    public final LinearLayout llCounter;

    public final TextView tvExtensionHour;

    public final TextView tvJobDate;

    public final TextView tvJobIdDate;

    public final TextView tvJobNotStarted;

    public final TextView tvPickUp;

    public final TextView tvService;

    public final TextView tvServiceProvider;

    /**
     * The 18 parameters must stay in the order bind passes them. Five are Buttons and seven are
     * TextViews, so swapping two of the same type would compile and bind the wrong fields.
     */
    private ItemAssingOngoingJobBinding(@NonNull CardView rootView, @NonNull Button btCall,
            @NonNull Button btExtend, @NonNull Button btReject, @NonNull Button btStart,
            @NonNull Button btTrackCustomer, @NonNull Chronometer chronometer,
            @NonNull CardView cvTime, @NonNull LinearLayout llButtons,
            @NonNull LinearLayout llButtonsExtend, @NonNull LinearLayout llCounter,
            @NonNull TextView tvExtensionHour, @NonNull TextView tvJobDate,
            @NonNull TextView tvJobIdDate, @NonNull TextView tvJobNotStarted,
            @NonNull TextView tvPickUp, @NonNull TextView tvService,
            @NonNull TextView tvServiceProvider) {
        this.rootView = rootView;
        this.btCall = btCall;
        this.btExtend = btExtend;
        this.btReject = btReject;
        this.btStart = btStart;
        this.btTrackCustomer = btTrackCustomer;
        this.chronometer = chronometer;
        this.cvTime = cvTime;
        this.llButtons = llButtons;
        this.llButtonsExtend = llButtonsExtend;
        this.llCounter = llCounter;
        this.tvExtensionHour = tvExtensionHour;
        this.tvJobDate = tvJobDate;
        this.tvJobIdDate = tvJobIdDate;
        this.tvJobNotStarted = tvJobNotStarted;
        this.tvPickUp = tvPickUp;
        this.tvService = tvService;
        this.tvServiceProvider = tvServiceProvider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssingOngoingJobBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes are not turned into layout params
        // until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssingOngoingJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the parent only shapes layout params. The addView below attaches
        // the view when asked, keeping the inflated card as the view passed to bind.
        View root = inflater.inflate(R.layout.item_assing_ongoing_job, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssingOngoingJobBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The buttons are checked first, then the chronometer, the containers and the texts.
            // The first missing view in this order is the only one reported.
            id = R.id.bt_call;
            Button btCall = rootView.findViewById(id);
            if (btCall == null) {
                break missingId;
            }

            id = R.id.bt_extend;
            Button btExtend = rootView.findViewById(id);
            if (btExtend == null) {
                break missingId;
            }

            id = R.id.bt_reject;
            Button btReject = rootView.findViewById(id);
            if (btReject == null) {
                break missingId;
            }

            id = R.id.bt_start;
            Button btStart = rootView.findViewById(id);
            if (btStart == null) {
                break missingId;
            }

            id = R.id.bt_track_customer;
            Button btTrackCustomer = rootView.findViewById(id);
            if (btTrackCustomer == null) {
                break missingId;
            }

            // The Chronometer lookup returns the generic View type narrowed to Chronometer, so an
            // id on a view of another type throws ClassCastException here rather than a
            // missing-view error.
            id = R.id.chronometer;
            Chronometer chronometer = rootView.findViewById(id);
            if (chronometer == null) {
                break missingId;
            }

            // If the root itself carried the cv_time id, findViewById would return the root here,
            // because the search includes rootView.
            id = R.id.cv_time;
            CardView cvTime = rootView.findViewById(id);
            if (cvTime == null) {
                break missingId;
            }

            id = R.id.ll_buttons;
            LinearLayout llButtons = rootView.findViewById(id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.ll_buttons_extend;
            LinearLayout llButtonsExtend = rootView.findViewById(id);
            if (llButtonsExtend == null) {
                break missingId;
            }

            id = R.id.ll_counter;
            LinearLayout llCounter = rootView.findViewById(id);
            if (llCounter == null) {
                break missingId;
            }

            id = R.id.tv_extension_hour;
            TextView tvExtensionHour = rootView.findViewById(id);
            if (tvExtensionHour == null) {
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

            // Example: if every view up to tv_job_id_date is found but tv_job_not_started is not,
            // id holds R.id.tv_job_not_started at the break. tv_pick_up, tv_service and
            // tv_service_provider are never looked up.
            id = R.id.tv_job_not_started;
            TextView tvJobNotStarted = rootView.findViewById(id);
            if (tvJobNotStarted == null) {
                break missingId;
            }

            id = R.id.tv_pick_up;
            TextView tvPickUp = rootView.findViewById(id);
            if (tvPickUp == null) {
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

            // The root cast runs only after all seventeen lookups pass, so a root of the wrong
            // type fails here and not earlier.
            return new ItemAssingOngoingJobBinding((CardView) rootView, btCall, btExtend, btReject,
                    btStart, btTrackCustomer, chronometer, cvTime, llButtons, llButtonsExtend,
                    llCounter, tvExtensionHour, tvJobDate, tvJobIdDate, tvJobNotStarted, tvPickUp,
                    tvService, tvServiceProvider);
        }
        // Turns the numeric id from the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
