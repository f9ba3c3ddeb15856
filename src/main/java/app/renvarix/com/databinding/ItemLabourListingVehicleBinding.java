/*
 * Holds direct references to the views of one inflated item_labour_listing_vehicle layout, whose
 * root is a CardView, so callers can read and set a listing's button, image, rating bar and text
 * fields without repeated lookups. The two inflate methods create the view tree and hand it to
 * bind. bind looks up each required child by ID in a fixed order and either builds the holder or
 * throws on the first ID it cannot find. After construction every field is final and non-null, and
 * getRoot returns the card that a list or parent should display.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemLabourListingVehicleBinding implements ViewBinding {
    /**
     * The card at the top of the layout. bind casts the supplied root to CardView, so a root of
     * any other type fails with ClassCastException before a binding exists.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btSubmit;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root to both instead of
     * looking up a child.
     */
    @NonNull
    public final CardView cvMain;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final LinearLayout llDetails;

    @NonNull
    public final TextView tvBaseFare;

    @NonNull
    public final TextView tvBaseKmHeader;

    @NonNull
    public final TextView tvDailyFare;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvEstimateJob;

    @NonNull
    public final TextView tvHourlyFare;

    @NonNull
    public final TextView tvJobDone;

    @NonNull
    public final TextView tvNumReview;

    @NonNull
    public final TextView tvPid;

    @NonNull
    public final RatingBar tvRatingBar;

    private ItemLabourListingVehicleBinding(@NonNull CardView rootView, @NonNull Button btSubmit,
                                            @NonNull CardView cvMain, @NonNull ImageView ivProfile,
                                            @NonNull LinearLayout llDetails, @NonNull TextView tvBaseFare,
                                            @NonNull TextView tvBaseKmHeader, @NonNull TextView tvDailyFare,
                                            @NonNull TextView tvDistance, @NonNull TextView tvEstimateJob,
                                            @NonNull TextView tvHourlyFare, @NonNull TextView tvJobDone,
                                            @NonNull TextView tvNumReview, @NonNull TextView tvPid,
                                            @NonNull RatingBar tvRatingBar) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.cvMain = cvMain;
        this.ivProfile = ivProfile;
        this.llDetails = llDetails;
        this.tvBaseFare = tvBaseFare;
        this.tvBaseKmHeader = tvBaseKmHeader;
        this.tvDailyFare = tvDailyFare;
        this.tvDistance = tvDistance;
        this.tvEstimateJob = tvEstimateJob;
        this.tvHourlyFare = tvHourlyFare;
        this.tvJobDone = tvJobDone;
        this.tvNumReview = tvNumReview;
        this.tvPid = tvPid;
        this.tvRatingBar = tvRatingBar;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout's root gets no LayoutParams from a container and
     * stays detached; equivalent to inflate(inflater, null, false).
     */
    @NonNull
    public static ItemLabourListingVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabourListingVehicleBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater only uses parent to build matching LayoutParams and does
        // not attach the view itself. Attachment is decided just below, which lets bind always
        // receive the layout root instead of the parent.
        View root = inflater.inflate(R.layout.item_labour_listing_vehicle, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required IDs, such as an item view handed back by
     * a list. findViewById searches the root and its descendants and returns the first match for
     * each ID.
     */
    @NonNull
    public static ItemLabourListingVehicleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before testing for null, so a break out of this labelled
        // block leaves id naming exactly the first view that was absent; later views are not
        // searched.
        missingId: {
            id = R.id.bt_submit;
            Button btSubmit = rootView.findViewById(id);
            if (btSubmit == null) {
                break missingId;
            }

            // This cast runs after the button check, so a layout lacking bt_submit reports the
            // missing ID instead of a cast failure.
            CardView cvMain = (CardView) rootView;

            id = R.id.iv_profile;
            ImageView ivProfile = rootView.findViewById(id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.ll_details;
            LinearLayout llDetails = rootView.findViewById(id);
            if (llDetails == null) {
                break missingId;
            }

            id = R.id.tv_base_fare;
            TextView tvBaseFare = rootView.findViewById(id);
            if (tvBaseFare == null) {
                break missingId;
            }

            id = R.id.tv_base_km_header;
            TextView tvBaseKmHeader = rootView.findViewById(id);
            if (tvBaseKmHeader == null) {
                break missingId;
            }

            id = R.id.tv_daily_fare;
            TextView tvDailyFare = rootView.findViewById(id);
            if (tvDailyFare == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_estimate_job;
            TextView tvEstimateJob = rootView.findViewById(id);
            if (tvEstimateJob == null) {
                break missingId;
            }

            id = R.id.tv_hourly_fare;
            TextView tvHourlyFare = rootView.findViewById(id);
            if (tvHourlyFare == null) {
                break missingId;
            }

            id = R.id.tv_job_done;
            TextView tvJobDone = rootView.findViewById(id);
            if (tvJobDone == null) {
                break missingId;
            }

            id = R.id.tv_num_review;
            TextView tvNumReview = rootView.findViewById(id);
            if (tvNumReview == null) {
                break missingId;
            }

            id = R.id.tv_pid;
            TextView tvPid = rootView.findViewById(id);
            if (tvPid == null) {
                break missingId;
            }

            id = R.id.tv_rating_bar;
            RatingBar tvRatingBar = rootView.findViewById(id);
            if (tvRatingBar == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded.
            return new ItemLabourListingVehicleBinding((CardView) rootView, btSubmit, cvMain,
                    ivProfile, llDetails, tvBaseFare, tvBaseKmHeader, tvDailyFare, tvDistance,
                    tvEstimateJob, tvHourlyFare, tvJobDone, tvNumReview, tvPid, tvRatingBar);
        }
        // Turns the numeric ID into its full resource name, such as package:id/tv_pid, so the
        // exception message names the view that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
