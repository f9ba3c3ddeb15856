/*
 * Binds the item_add_item_layout layout. It has the same structure as ItemAddItemLayout2Binding: a
 * LinearLayout root, a FloatingActionButton and a nested LinearLayout, both found by id. Only the
 * layout resource it inflates differs. Each inflate path ends in bind, which either returns a
 * binding holding both children or throws at the first id it cannot find.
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

public final class ItemAddItemLayoutBinding implements ViewBinding {
    /**
     * Set from the cast in bind, so a root of any other type throws ClassCastException before a
     * binding exists.
     */
    private final LinearLayout rootView;

    public final FloatingActionButton ivService;

    public final LinearLayout llAddToFavorite;

    private ItemAddItemLayoutBinding(@NonNull LinearLayout rootView,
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
    public static ItemAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view below when asked, so the root passed to
        // bind is the inflated view itself.
        View root = inflater.inflate(R.layout.item_add_item_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Example: if ll_add_to_favorite is present but iv_service is not, the break happens
            // here with id set to R.id.iv_service, and that is the name reported.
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

            return new ItemAddItemLayoutBinding((LinearLayout) rootView, ivService,
                    llAddToFavorite);
        }
        // Reached only through a break, so id always holds the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
