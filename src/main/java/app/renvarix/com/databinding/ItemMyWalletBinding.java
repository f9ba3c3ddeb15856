/*
 * Wraps an inflated item_my_wallet card and its five required children, so a list row can be
 * filled without further lookups. The children are a linear layout, text views for the amount,
 * status-and-date and title, and a plain View. inflate creates the layout and passes the root to
 * bind, which checks each child ID in order and throws naming the first one that is missing.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemMyWalletBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final CardView cvMain;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvStatusAndDate;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so any widget class at the view ID satisfies bind.
     */
    @NonNull
    public final View view;

    private ItemMyWalletBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
                                @NonNull LinearLayout llMain, @NonNull TextView tvAmount,
                                @NonNull TextView tvStatusAndDate, @NonNull TextView tvTitle,
                                @NonNull View view) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.llMain = llMain;
        this.tvAmount = tvAmount;
        this.tvStatusAndDate = tvStatusAndDate;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left off here and done below by hand, so bind always receives the card.
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first, so a layout whose root is not a CardView fails with
            // ClassCastException before any ID is checked.
            CardView cvMain = (CardView) rootView;

            id = R.id.ll_main;
            LinearLayout llMain = rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_status_and_date;
            TextView tvStatusAndDate = rootView.findViewById(id);
            if (tvStatusAndDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            return new ItemMyWalletBinding((CardView) rootView, cvMain, llMain, tvAmount,
                    tvStatusAndDate, tvTitle, view);
        }
        // id still holds the last ID tried, which is the first one whose lookup returned null.
        // getResourceName makes it readable for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
