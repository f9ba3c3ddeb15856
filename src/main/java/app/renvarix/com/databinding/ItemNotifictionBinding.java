/*
 * Holds the date and notification text views of an inflated item_notifiction layout, whose root is
 * a LinearLayout. inflate creates the tree and passes it to bind, which finds both children by ID
 * and throws naming the first missing one.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemNotifictionBinding implements ViewBinding {
    /**
     * A LinearLayout rather than a card. bind casts the given root to this type only after both
     * children are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNotification;

    private ItemNotifictionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
                                   @NonNull TextView tvNotification) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvNotification = tvNotification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotifictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotifictionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is this layout's root.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_notifiction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotifictionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the two lookups, so a break reports the absent ID; tv_date is
        // the one reported when both are missing.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_notification;
            TextView tvNotification = rootView.findViewById(id);
            if (tvNotification == null) {
                break missingId;
            }

            return new ItemNotifictionBinding((LinearLayout) rootView, tvDate, tvNotification);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
