/*
 * Binds the twenty required children of an inflated item_my_services_new card: linear-layout
 * containers, an availability switch, a rating bar, and text fields for a service's title, fares,
 * unit rate and header labels. Callers get the binding through inflate, which creates the view
 * tree and forwards its root, or through bind directly for an existing item view. bind resolves
 * each ID in the order the fields are declared and stops at the first one findViewById cannot
 * locate, throwing with that ID's resource name. Once built, every field is final and refers to a
 * view inside the same card.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemMyServicesNewBinding implements ViewBinding {
    /**
     * Root card of the layout. Unlike the children, it is taken by casting the view given to bind,
     * not by ID lookup.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout llAvailability;

    @NonNull
    public final LinearLayout llBase;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llUnitRate;

    /**
     * Typed as a Material Components switch, so the view at switch_availability must be that class
     * or a subclass; any other type makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final SwitchMaterial switchAvailability;

    @NonNull
    public final TextView tvAvailabilityStatus;

    @NonNull
    public final TextView tvBaseFareAmount;

    @NonNull
    public final TextView tvBaseFareCalcu;

    @NonNull
    public final TextView tvBaseFareCalcu2;

    @NonNull
    public final TextView tvBaseFareCalcu3;

    @NonNull
    public final TextView tvBaseKmHeader;

    @NonNull
    public final TextView tvChargePrKilometerHeader;

    @NonNull
    public final TextView tvDailyFareAmount;

    @NonNull
    public final TextView tvHourlyFareAmount;

    /**
     * The view with ID tv_rating_bar must be a RatingBar, or the implicit cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RatingBar tvRatingBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnitRate;

    @NonNull
    public final TextView tvUnitRateHeader;

    @NonNull
    public final TextView tvUnitType;

    /**
     * Only bind calls this constructor, so every argument has already been checked non-null.
     * Argument order must match the field list. Many parameters share the TextView type, so
     * swapping two would still compile but would point fields at the wrong views.
     */
    private ItemMyServicesNewBinding(@NonNull CardView rootView, @NonNull LinearLayout llAvailability,
                                     @NonNull LinearLayout llBase, @NonNull LinearLayout llDelete,
                                     @NonNull LinearLayout llEdit, @NonNull LinearLayout llUnitRate,
                                     @NonNull SwitchMaterial switchAvailability,
                                     @NonNull TextView tvAvailabilityStatus,
                                     @NonNull TextView tvBaseFareAmount, @NonNull TextView tvBaseFareCalcu,
                                     @NonNull TextView tvBaseFareCalcu2, @NonNull TextView tvBaseFareCalcu3,
                                     @NonNull TextView tvBaseKmHeader,
                                     @NonNull TextView tvChargePrKilometerHeader,
                                     @NonNull TextView tvDailyFareAmount,
                                     @NonNull TextView tvHourlyFareAmount, @NonNull RatingBar tvRatingBar,
                                     @NonNull TextView tvTitle, @NonNull TextView tvUnitRate,
                                     @NonNull TextView tvUnitRateHeader, @NonNull TextView tvUnitType) {
        this.rootView = rootView;
        this.llAvailability = llAvailability;
        this.llBase = llBase;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.llUnitRate = llUnitRate;
        this.switchAvailability = switchAvailability;
        this.tvAvailabilityStatus = tvAvailabilityStatus;
        this.tvBaseFareAmount = tvBaseFareAmount;
        this.tvBaseFareCalcu = tvBaseFareCalcu;
        this.tvBaseFareCalcu2 = tvBaseFareCalcu2;
        this.tvBaseFareCalcu3 = tvBaseFareCalcu3;
        this.tvBaseKmHeader = tvBaseKmHeader;
        this.tvChargePrKilometerHeader = tvChargePrKilometerHeader;
        this.tvDailyFareAmount = tvDailyFareAmount;
        this.tvHourlyFareAmount = tvHourlyFareAmount;
        this.tvRatingBar = tvRatingBar;
        this.tvTitle = tvTitle;
        this.tvUnitRate = tvUnitRate;
        this.tvUnitRateHeader = tvUnitRateHeader;
        this.tvUnitType = tvUnitType;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyServicesNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached card when no parent container is at hand; no LayoutParams from a
        // parent are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyServicesNewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the card root itself instead of
        // parent; parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.item_my_services_new, parent, false);
        // Attaching by hand keeps the result of bind tied to the card. A true flag with a null
        // parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyServicesNewBinding bind(@NonNull View rootView) {
        int id;
        // Before every findViewById the ID is stored in id, so breaking out of this block carries
        // the first missing ID to the throw below; the checks after it are skipped.
        missingId: {
            id = R.id.ll_availability;
            LinearLayout llAvailability = rootView.findViewById(id);
            if (llAvailability == null) {
                break missingId;
            }

            id = R.id.ll_base;
            LinearLayout llBase = rootView.findViewById(id);
            if (llBase == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = rootView.findViewById(id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.ll_unit_rate;
            LinearLayout llUnitRate = rootView.findViewById(id);
            if (llUnitRate == null) {
                break missingId;
            }

            id = R.id.switch_availability;
            SwitchMaterial switchAvailability = rootView.findViewById(id);
            if (switchAvailability == null) {
                break missingId;
            }

            id = R.id.tv_availability_status;
            TextView tvAvailabilityStatus = rootView.findViewById(id);
            if (tvAvailabilityStatus == null) {
                break missingId;
            }

            id = R.id.tv_base_fare_amount;
            TextView tvBaseFareAmount = rootView.findViewById(id);
            if (tvBaseFareAmount == null) {
                break missingId;
            }

            // The three base-fare calcu views are looked up separately and each must exist. A
            // layout that drops any one of them makes bind throw, naming that ID.
            id = R.id.tv_base_fare_calcu;
            TextView tvBaseFareCalcu = rootView.findViewById(id);
            if (tvBaseFareCalcu == null) {
                break missingId;
            }

            id = R.id.tv_base_fare_calcu2;
            TextView tvBaseFareCalcu2 = rootView.findViewById(id);
            if (tvBaseFareCalcu2 == null) {
                break missingId;
            }

            id = R.id.tv_base_fare_calcu3;
            TextView tvBaseFareCalcu3 = rootView.findViewById(id);
            if (tvBaseFareCalcu3 == null) {
                break missingId;
            }

            id = R.id.tv_base_km_header;
            TextView tvBaseKmHeader = rootView.findViewById(id);
            if (tvBaseKmHeader == null) {
                break missingId;
            }

            id = R.id.tv_charge_pr_kilometer_header;
            TextView tvChargePrKilometerHeader = rootView.findViewById(id);
            if (tvChargePrKilometerHeader == null) {
                break missingId;
            }

            id = R.id.tv_daily_fare_amount;
            TextView tvDailyFareAmount = rootView.findViewById(id);
            if (tvDailyFareAmount == null) {
                break missingId;
            }

            id = R.id.tv_hourly_fare_amount;
            TextView tvHourlyFareAmount = rootView.findViewById(id);
            if (tvHourlyFareAmount == null) {
                break missingId;
            }

            id = R.id.tv_rating_bar;
            RatingBar tvRatingBar = rootView.findViewById(id);
            if (tvRatingBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit_rate;
            TextView tvUnitRate = rootView.findViewById(id);
            if (tvUnitRate == null) {
                break missingId;
            }

            id = R.id.tv_unit_rate_header;
            TextView tvUnitRateHeader = rootView.findViewById(id);
            if (tvUnitRateHeader == null) {
                break missingId;
            }

            id = R.id.tv_unit_type;
            TextView tvUnitType = rootView.findViewById(id);
            if (tvUnitType == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned views. The root is cast here, so a
            // root that is not a CardView throws ClassCastException instead of the missing-view
            // error.
            return new ItemMyServicesNewBinding((CardView) rootView, llAvailability, llBase, llDelete,
                    llEdit, llUnitRate, switchAvailability, tvAvailabilityStatus, tvBaseFareAmount,
                    tvBaseFareCalcu, tvBaseFareCalcu2, tvBaseFareCalcu3, tvBaseKmHeader,
                    tvChargePrKilometerHeader, tvDailyFareAmount, tvHourlyFareAmount, tvRatingBar,
                    tvTitle, tvUnitRate, tvUnitRateHeader, tvUnitType);
        }
        // Resolves the failing ID to a readable resource name, such as package:id/tv_unit_type,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
