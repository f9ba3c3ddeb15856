/*
 * Gives typed access to the views of the frg_my_requested_jobs layout: a material AppBarLayout and
 * TabLayout, a ViewPager and a FrameLayout. inflate builds the tree and calls bind, which finds
 * the four children by id in order and stops at the first absent one with an exception that names
 * it. On success, all four views and the root LinearLayout are held in fields that are final and
 * never reassigned.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.renvarix.com.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FrgMyRequestedJobsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppBarLayout appbar;

    public final FrameLayout frameFragmentTab;

    /**
     * The tab strip and viewpagerTab are bound as separate fields. Pairing them is left to the
     * code that uses this binding.
     */
    public final TabLayout tabsForTabb;

    public final ViewPager viewpagerTab;

    private FrgMyRequestedJobsBinding(LinearLayout rootView, AppBarLayout appbar,
                                      FrameLayout frameFragmentTab, TabLayout tabsForTabb,
                                      ViewPager viewpagerTab) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.frameFragmentTab = frameFragmentTab;
        this.tabsForTabb = tabsForTabb;
        this.viewpagerTab = viewpagerTab;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false).
     */
    public static FrgMyRequestedJobsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrgMyRequestedJobsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. A true attachToParent adds the root with
        // addView afterwards, so bind receives the same root either way.
        View root = inflater.inflate(R.layout.frg_my_requested_jobs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrgMyRequestedJobsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out immediately. If appbar is missing, none of the other three ids
        // is searched, and only appbar is named in the exception.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.frame_fragment_tab;
            FrameLayout frameFragmentTab = rootView.findViewById(id);
            if (frameFragmentTab == null) {
                break missingId;
            }

            id = R.id.tabs_for_tabb;
            TabLayout tabsForTabb = rootView.findViewById(id);
            if (tabsForTabb == null) {
                break missingId;
            }

            // This id is written in camel case in the resource, so it differs in style from the
            // underscore ids above it.
            id = R.id.viewpagerTab;
            ViewPager viewpagerTab = rootView.findViewById(id);
            if (viewpagerTab == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A root of another type fails here with
            // ClassCastException rather than with the missing-view message.
            return new FrgMyRequestedJobsBinding((LinearLayout) rootView, appbar, frameFragmentTab,
                    tabsForTabb, viewpagerTab);
        }
        // Turns the id stored before the break into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
