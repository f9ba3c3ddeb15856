/*
 * Binds the item_add_item_layout2 layout, which has a LinearLayout root, a FloatingActionButton
 * and a nested LinearLayout. Both children are found by id. inflate builds the tree and forwards
 * it to bind. bind checks the two ids in order and either returns a binding or throws a
 * NullPointerException that names the first id not found.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemAddItemLayout2Binding implements ViewBinding {
    /**
     * Comes from casting the view passed to bind, so that view must be a LinearLayout or bind
     * throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final FloatingActionButton ivService;

    public final LinearLayout llAddToFavorite;

    private ItemAddItemLayout2Binding(@NonNull LinearLayout rootView,
            @NonNull FloatingActionButton ivService, @NonNull LinearLayout llAddToFavorite) {
        this.rootView = rootView;
        this.ivService = ivService;
        this.llAddToFavorite = llAddToFavorite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done below, so the view handed
        // to bind is the inflated root and never the parent.
        View root = inflater.inflate(R.layout.item_add_item_layout2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddItemLayout2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // iv_service is checked first, so if both views are missing the exception names
            // iv_service, not ll_add_to_favorite.
            id = R.id.iv_service;
            FloatingActionButton ivService = rootView.findViewById(id);
            if (ivService == null) {
                break missingId;
            }

            id = R.id.ll_add_to_favorite;
            LinearLayout llAddToFavorite = rootView.findViewById(id);
            if (llAddToFavorite == null) {
                break missingId;
            }

            return new ItemAddItemLayout2Binding((LinearLayout) rootView, ivService,
                    llAddToFavorite);
        }
        // Turns the numeric id from the failed lookup into its resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
