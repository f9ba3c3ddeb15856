/*
 * Holds typed references to the views of the frg_support layout, so callers do not repeat id
 * lookups. Both inflate overloads end in bind, and a caller can also call bind on a tree that is
 * already inflated. bind finds each required child by id in a fixed order and throws a named
 * exception at the first one that is absent. If all are present, it passes every reference to the
 * private constructor. The fields are final, so an instance always describes the one view tree it
 * was bound to.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class FrgSupportBinding implements ViewBinding {
    /**
     * The layout's top view, cast to NestedScrollView in bind and returned by getRoot.
     */
    private final NestedScrollView rootView;

    /**
     * Each public field is a child found by id in bind and is never null, because bind throws
     * rather than pass a null to the constructor.
     */
    public final Button btSubmit;

    public final EditText etDescription;

    public final ImageView fabAddService;

    public final ImageView ivEmail;

    public final ImageView ivFacebook;

    public final ImageView ivInsta;

    public final ImageView ivLinkedin;

    public final ImageView ivTwitter;

    public final ImageView ivYoutube;

    public final LinearLayout linearLayout10;

    public final LinearLayout linearLayout7;

    public final LinearLayout linearLayout9;

    public final TextView textView;

    public final TextView textView5;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FrgSupportBinding(@NonNull NestedScrollView rootView, @NonNull Button btSubmit,
            @NonNull EditText etDescription, @NonNull ImageView fabAddService,
            @NonNull ImageView ivEmail, @NonNull ImageView ivFacebook, @NonNull ImageView ivInsta,
            @NonNull ImageView ivLinkedin, @NonNull ImageView ivTwitter, @NonNull ImageView ivYoutube,
            @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout7,
            @NonNull LinearLayout linearLayout9, @NonNull TextView textView,
            @NonNull TextView textView5) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.etDescription = etDescription;
        this.fabAddService = fabAddService;
        this.ivEmail = ivEmail;
        this.ivFacebook = ivFacebook;
        this.ivInsta = ivInsta;
        this.ivLinkedin = ivLinkedin;
        this.ivTwitter = ivTwitter;
        this.ivYoutube = ivYoutube;
        this.linearLayout10 = linearLayout10;
        this.linearLayout7 = linearLayout7;
        this.linearLayout9 = linearLayout9;
        this.textView = textView;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes have nothing to build layout params
        // from, so whoever adds the root later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the parent only provides matching layout params. Attaching
        // happens in the addView below, which keeps the returned view the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.frg_support, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, because only this
            // path dereferences it.
            parent.addView(root);
        }
        // Hands the inflated tree to bind, so inflate fails the same way bind does when a view is
        // missing.
        return bind(root);
    }

    @NonNull
    public static FrgSupportBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // On the success path the method returns from inside this labeled block, so the lines
        // after it run only after a break.
        missingId: {
            // findViewById searches rootView and its descendants, and the checks run in
            // declaration order.
            id = R.id.bt_submit;
            Button btSubmit = rootView.findViewById(id);
            if (btSubmit == null) {
                break missingId;
            }

            // Example: if bt_submit is found but et_description is not, id still holds
            // R.id.et_description at the break. The message names et_description even if later
            // views are also absent.
            id = R.id.et_description;
            EditText etDescription = rootView.findViewById(id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.fab_add_service;
            ImageView fabAddService = rootView.findViewById(id);
            if (fabAddService == null) {
                break missingId;
            }

            id = R.id.iv_email;
            ImageView ivEmail = rootView.findViewById(id);
            if (ivEmail == null) {
                break missingId;
            }

            id = R.id.iv_facebook;
            ImageView ivFacebook = rootView.findViewById(id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = R.id.iv_insta;
            ImageView ivInsta = rootView.findViewById(id);
            if (ivInsta == null) {
                break missingId;
            }

            id = R.id.iv_linkedin;
            ImageView ivLinkedin = rootView.findViewById(id);
            if (ivLinkedin == null) {
                break missingId;
            }

            id = R.id.iv_twitter;
            ImageView ivTwitter = rootView.findViewById(id);
            if (ivTwitter == null) {
                break missingId;
            }

            id = R.id.iv_youtube;
            ImageView ivYoutube = rootView.findViewById(id);
            if (ivYoutube == null) {
                break missingId;
            }

            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = rootView.findViewById(id);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = R.id.linearLayout7;
            LinearLayout linearLayout7 = rootView.findViewById(id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            LinearLayout linearLayout9 = rootView.findViewById(id);
            if (linearLayout9 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a NestedScrollView, even when every id
            // above was found.
            return new FrgSupportBinding((NestedScrollView) rootView, btSubmit, etDescription,
                    fabAddService, ivEmail, ivFacebook, ivInsta, ivLinkedin, ivTwitter, ivYoutube,
                    linearLayout10, linearLayout7, linearLayout9, textView, textView5);
        }
        // getResourceName gives the name in package:type/entry form, so the example above ends in
        // id/et_description.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
