/*
 * Keeps typed references to the five required children of an inflated item_my_favorites layout,
 * whose root is a CardView: an image, two linear layouts, a toggle button and a name label.
 * inflate builds the view tree and passes it to bind. bind finds each child by ID in declaration
 * order and either returns the holder or throws naming the first ID it could not find.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemMyFavoritesBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivService;

    @NonNull
    public final LinearLayout llGradient;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final ToggleButton tbStatus;

    @NonNull
    public final TextView tvName;

    private ItemMyFavoritesBinding(@NonNull CardView rootView, @NonNull ImageView ivService,
                                   @NonNull LinearLayout llGradient, @NonNull LinearLayout llMain,
                                   @NonNull ToggleButton tbStatus, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivService = ivService;
        this.llGradient = llGradient;
        this.llMain = llMain;
        this.tbStatus = tbStatus;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater apply parent's LayoutParams to the new root without
        // adding it. The addView below then attaches it only when asked, and in that case needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_my_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyFavoritesBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the ID of the first missing
        // view, which the code after the block reports.
        missingId: {
            id = R.id.iv_service;
            ImageView ivService = rootView.findViewById(id);
            if (ivService == null) {
                break missingId;
            }

            id = R.id.ll_gradient;
            LinearLayout llGradient = rootView.findViewById(id);
            if (llGradient == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.tb_status;
            ToggleButton tbStatus = rootView.findViewById(id);
            if (tbStatus == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is not looked up by ID here; it is cast to CardView, which throws
            // ClassCastException if the layout root is another type, even though all children were
            // found.
            return new ItemMyFavoritesBinding((CardView) rootView, ivService, llGradient, llMain,
                    tbStatus, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
