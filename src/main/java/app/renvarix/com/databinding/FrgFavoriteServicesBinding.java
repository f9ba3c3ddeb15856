/*
 * Gives typed access to the views of the frg_favorite_services layout. These are a button, an
 * image and text for the empty state, a RecyclerView, a SwipeRefreshLayout and several
 * LinearLayout sections. The inflate overloads build the tree and pass its root to bind. bind
 * looks up all twelve children by id in declaration order and either returns one holder whose
 * fields are final or throws, naming the first id it could not find. Unlike the other layouts
 * here, the no-data area is a plain LinearLayout and not an included layout with its own binding.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class FrgFavoriteServicesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btRegisterHere;

    public final ImageView ivEmptyImage;

    public final LinearLayout llButtons;

    /**
     * A plain LinearLayout here, so the empty-state image and text are bound separately as
     * ivEmptyImage and tvEmptyText rather than through a nested binding.
     */
    public final LinearLayout llNoData;

    public final LinearLayout llOfferList;

    public final LinearLayout llServiceProvider;

    /**
     * This section and llServiceProviderRejected are separate required views, so the layout must
     * declare both ids even if only one is shown at a time.
     */
    public final LinearLayout llServiceProviderPending;

    public final LinearLayout llServiceProviderRejected;

    public final LinearLayout llVendor;

    public final RecyclerView rvSubCategoryList;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView tvEmptyText;

    /**
     * Private, so instances come only from bind. bind passes each argument only after checking it
     * for null.
     */
    private FrgFavoriteServicesBinding(LinearLayout rootView, Button btRegisterHere,
                                       ImageView ivEmptyImage, LinearLayout llButtons, LinearLayout llNoData,
                                       LinearLayout llOfferList, LinearLayout llServiceProvider,
                                       LinearLayout llServiceProviderPending,
                                       LinearLayout llServiceProviderRejected, LinearLayout llVendor,
                                       RecyclerView rvSubCategoryList, SwipeRefreshLayout swipeRefreshLayout,
                                       TextView tvEmptyText) {
        this.rootView = rootView;
        this.btRegisterHere = btRegisterHere;
        this.ivEmptyImage = ivEmptyImage;
        this.llButtons = llButtons;
        this.llNoData = llNoData;
        this.llOfferList = llOfferList;
        this.llServiceProvider = llServiceProvider;
        this.llServiceProviderPending = llServiceProviderPending;
        this.llServiceProviderRejected = llServiceProviderRejected;
        this.llVendor = llVendor;
        this.rvSubCategoryList = rvSubCategoryList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmptyText = tvEmptyText;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static FrgFavoriteServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrgFavoriteServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When attachToParent is true, the root is added to
        // parent by hand, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.frg_favorite_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrgFavoriteServicesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Every lookup must succeed for the block to return. For example, if ll_vendor is missing,
        // the eight lookups before it succeed, the ninth breaks out, and rv_sub_category_list,
        // swipe_refresh_layout and tv_empty_text are never searched. The exception then names
        // ll_vendor.
        missingId: {
            id = R.id.bt_register_here;
            Button btRegisterHere = rootView.findViewById(id);
            if (btRegisterHere == null) {
                break missingId;
            }

            id = R.id.iv_empty_image;
            ImageView ivEmptyImage = rootView.findViewById(id);
            if (ivEmptyImage == null) {
                break missingId;
            }

            id = R.id.ll_buttons;
            LinearLayout llButtons = rootView.findViewById(id);
            if (llButtons == null) {
                break missingId;
            }

            // Unlike the other layouts, this id is read straight as a LinearLayout and is not
            // passed to NoDataLayoutBinding.
            id = R.id.ll_no_data;
            LinearLayout llNoData = rootView.findViewById(id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.ll_offer_list;
            LinearLayout llOfferList = rootView.findViewById(id);
            if (llOfferList == null) {
                break missingId;
            }

            id = R.id.ll_service_provider;
            LinearLayout llServiceProvider = rootView.findViewById(id);
            if (llServiceProvider == null) {
                break missingId;
            }

            id = R.id.ll_service_provider_pending;
            LinearLayout llServiceProviderPending = rootView.findViewById(id);
            if (llServiceProviderPending == null) {
                break missingId;
            }

            id = R.id.ll_service_provider_rejected;
            LinearLayout llServiceProviderRejected = rootView.findViewById(id);
            if (llServiceProviderRejected == null) {
                break missingId;
            }

            id = R.id.ll_vendor;
            LinearLayout llVendor = rootView.findViewById(id);
            if (llVendor == null) {
                break missingId;
            }

            id = R.id.rv_sub_category_list;
            RecyclerView rvSubCategoryList = rootView.findViewById(id);
            if (rvSubCategoryList == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Last lookup. Only after it succeeds can the block reach the constructor call.
            id = R.id.tv_empty_text;
            TextView tvEmptyText = rootView.findViewById(id);
            if (tvEmptyText == null) {
                break missingId;
            }

            // The cast relies on the layout root being a LinearLayout. Binding a root of another
            // type throws ClassCastException despite all twelve children being found.
            return new FrgFavoriteServicesBinding((LinearLayout) rootView, btRegisterHere, ivEmptyImage,
                    llButtons, llNoData, llOfferList, llServiceProvider, llServiceProviderPending,
                    llServiceProviderRejected, llVendor, rvSubCategoryList, swipeRefreshLayout,
                    tvEmptyText);
        }
        // id is the value assigned just before the failing lookup. getResourceName expands it into
        // the resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
