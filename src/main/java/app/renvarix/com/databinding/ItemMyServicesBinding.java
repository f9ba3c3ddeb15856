/*
 * Caches the seven required views of an inflated item_my_services card, two image views and five
 * text views. Callers use them to fill in a service's title, description and fare amounts and to
 * wire the delete and update images without searching the tree again. Both inflate variants create
 * the layout and delegate to bind, which can also be called on its own for a view inflated
 * elsewhere. bind checks each ID in turn and fails fast with a NullPointerException carrying the
 * resource name of the first absent view.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemMyServicesBinding implements ViewBinding {
    /**
     * The item's card root, returned by getRoot for adding to a list or parent.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivUpdate;

    @NonNull
    public final TextView tvBaseFareAmount;

    @NonNull
    public final TextView tvDailyFareAmount;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvHourlyFareAmount;

    @NonNull
    public final TextView tvTitle;

    private ItemMyServicesBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
                                  @NonNull ImageView ivUpdate, @NonNull TextView tvBaseFareAmount,
                                  @NonNull TextView tvDailyFareAmount, @NonNull TextView tvDescription,
                                  @NonNull TextView tvHourlyFareAmount, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivUpdate = ivUpdate;
        this.tvBaseFareAmount = tvBaseFareAmount;
        this.tvDailyFareAmount = tvDailyFareAmount;
        this.tvDescription = tvDescription;
        this.tvHourlyFareAmount = tvHourlyFareAmount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyServicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new card detached and without parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off, so the returned root is the card itself. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_my_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyServicesBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup skip to the shared error path with id still
        // set to the ID that was searched.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_update;
            ImageView ivUpdate = rootView.findViewById(id);
            if (ivUpdate == null) {
                break missingId;
            }

            id = R.id.tv_base_fare_amount;
            TextView tvBaseFareAmount = rootView.findViewById(id);
            if (tvBaseFareAmount == null) {
                break missingId;
            }

            id = R.id.tv_daily_fare_amount;
            TextView tvDailyFareAmount = rootView.findViewById(id);
            if (tvDailyFareAmount == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_hourly_fare_amount;
            TextView tvHourlyFareAmount = rootView.findViewById(id);
            if (tvHourlyFareAmount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens last, so a non-CardView root with all children present fails
            // with ClassCastException instead of the missing-view message.
            return new ItemMyServicesBinding((CardView) rootView, ivDelete, ivUpdate,
                    tvBaseFareAmount, tvDailyFareAmount, tvDescription, tvHourlyFareAmount, tvTitle);
        }
        // getResourceName maps the int ID back to its package:type/entry name for the message.
        // Only one missing ID is reported even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
