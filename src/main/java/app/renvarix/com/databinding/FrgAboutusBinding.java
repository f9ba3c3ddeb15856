/*
 * Gives typed access to the views of the frg_aboutus layout. The inflate methods build the view
 * tree and pass its root to bind, which finds each required child by id and wraps them all in one
 * holder whose fields are final. bind can also be called alone on a root inflated elsewhere, but
 * that root must be a LinearLayout because bind casts it to one. A missing child ends binding with
 * an exception, so an instance is never built with a null view.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class FrgAboutusBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llFaqList;

    /**
     * The no-data region is an included layout, so it is exposed as the binding object returned by
     * NoDataLayoutBinding.bind rather than as a bare view.
     */
    public final NoDataLayoutBinding llNoData;

    public final RecyclerView rvAboutUs;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private FrgAboutusBinding(LinearLayout rootView, LinearLayout llFaqList,
                              NoDataLayoutBinding llNoData, RecyclerView rvAboutUs,
                              SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.llFaqList = llFaqList;
        this.llNoData = llNoData;
        this.rvAboutUs = rvAboutUs;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent, so the root's layout parameters from the XML are not
     * resolved against any container.
     */
    public static FrgAboutusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrgAboutusBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the layout's own
        // root. When the caller asks for attachment, addView on the next line does it, and bind
        // then reads children of that root.
        View root = inflater.inflate(R.layout.frg_aboutus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrgAboutusBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The first null lookup leaves this block by break, so later ids are never searched and id
        // still holds the one that failed. Only the path where every view is found returns from
        // inside the block.
        missingId: {
            id = R.id.ll_faq_list;
            LinearLayout llFaqList = rootView.findViewById(id);
            if (llFaqList == null) {
                break missingId;
            }

            id = R.id.ll_no_data;
            View llNoData = rootView.findViewById(id);
            if (llNoData == null) {
                break missingId;
            }
            NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

            id = R.id.rv_about_us;
            RecyclerView rvAboutUs = rootView.findViewById(id);
            if (rvAboutUs == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of any other type fails here with
            // a ClassCastException instead of the missing-view message.
            return new FrgAboutusBinding((LinearLayout) rootView, llFaqList, binding_llNoData, rvAboutUs,
                    swipeRefreshLayout);
        }
        // getResourceName expands the failing id into its full resource name, so the message shows
        // ll_no_data rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
