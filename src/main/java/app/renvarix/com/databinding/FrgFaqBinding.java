/*
 * Gives typed access to the views of the frg_faq layout. The views are a list container, a
 * RecyclerView, an AppCompatSpinner, a SwipeRefreshLayout and an included no-data layout. inflate
 * creates the view tree and delegates to bind, which looks up the five children by id in a fixed
 * order. Every lookup must succeed before the holder, whose fields are final, is built. Otherwise
 * bind throws, naming the first missing id.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class FrgFaqBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llFaqList;

    /**
     * The included no-data layout is kept as its own binding object.
     */
    public final NoDataLayoutBinding llNoData;

    public final RecyclerView rvFaqList;

    /**
     * The spinner must be present in the layout; binding fails if sp_type is absent.
     */
    public final AppCompatSpinner spType;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private FrgFaqBinding(LinearLayout rootView, LinearLayout llFaqList, NoDataLayoutBinding llNoData,
                          RecyclerView rvFaqList, AppCompatSpinner spType,
                          SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.llFaqList = llFaqList;
        this.llNoData = llNoData;
        this.rvFaqList = rvFaqList;
        this.spType = spType;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static FrgFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrgFaqBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. When it is true, the root is added with
        // addView instead, and the view handed to bind is the layout root in both cases.
        View root = inflater.inflate(R.layout.frg_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrgFaqBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookup order decides which id is reported. If rv_faq_list and sp_type are both absent,
        // rv_faq_list is named, because the break happens before sp_type is searched.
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
            // Runs only after the null check above, so the nested bind always gets a real view.
            NoDataLayoutBinding binding_llNoData = NoDataLayoutBinding.bind(llNoData);

            id = R.id.rv_faq_list;
            RecyclerView rvFaqList = rootView.findViewById(id);
            if (rvFaqList == null) {
                break missingId;
            }

            id = R.id.sp_type;
            AppCompatSpinner spType = rootView.findViewById(id);
            if (spType == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Casting the root means a root of a type other than LinearLayout fails here, after
            // every lookup has succeeded.
            return new FrgFaqBinding((LinearLayout) rootView, llFaqList, binding_llNoData, rvFaqList,
                    spType, swipeRefreshLayout);
        }
        // Reached only through a break. id then holds the id whose lookup returned null, which
        // getResourceName turns into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
