/*
 * Gives typed access to the views of the frg_emergency layout: a container, a RecyclerView, a
 * SwipeRefreshLayout and an included no-data layout. The inflate overloads create the tree and
 * hand it to bind. bind resolves each child by id in turn and either returns a holder whose fields
 * are final or throws, naming the first id it could not find. getRoot returns the LinearLayout
 * that bind was given.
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

public final class FrgEmergencyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llFaqList;

    /**
     * Wraps the included no-data layout in its own binding, so its inner views are reached through
     * this field.
     */
    public final NoDataLayoutBinding llNoData;

    public final RecyclerView rvFaqList;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private FrgEmergencyBinding(LinearLayout rootView, LinearLayout llFaqList,
                                NoDataLayoutBinding llNoData, RecyclerView rvFaqList,
                                SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.llFaqList = llFaqList;
        this.llNoData = llNoData;
        this.rvFaqList = rvFaqList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false).
     */
    public static FrgEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrgEmergencyBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. With attachToParent true, the root is added to
        // parent afterwards, so the same root is bound either way.
        View root = inflater.inflate(R.layout.frg_emergency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrgEmergencyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Breaking out at the first null means at most one missing id is reported per call, and
        // the views found before it are discarded.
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
            // Binding the included layout here can fail on its own if NoDataLayoutBinding.bind
            // requires children that the included view lacks.
            NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

            id = R.id.rv_faq_list;
            RecyclerView rvFaqList = rootView.findViewById(id);
            if (rvFaqList == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException rather
            // than the missing-view exception.
            return new FrgEmergencyBinding((LinearLayout) rootView, llFaqList, binding_llNoData,
                    rvFaqList, swipeRefreshLayout);
        }
        // Converts the stored integer id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
