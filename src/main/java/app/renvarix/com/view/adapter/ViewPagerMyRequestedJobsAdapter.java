/*
 * Builds the customer's three job tabs: each call to getItem makes a new fragment for its
 * position, and the titles and the page count come from TITLES.
 */
package app.renvarix.com.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.renvarix.com.view.fragment.FrgReqCompletedJobs;
import app.renvarix.com.view.fragment.FrgReqOngoingJobs;
import app.renvarix.com.view.fragment.FrgRequestedJobs;

/**
 * The customer's job tabs: requested, ongoing, completed. A state adapter for the same reasons as
 * ViewPagerMyAssisgnedJobsAdapter.
 */
public class ViewPagerMyRequestedJobsAdapter extends FragmentStatePagerAdapter {
    /**
     * The order here must match the positions in getItem: 0 requested, 1 ongoing, 2 completed.
     */
    private static final String[] TITLES = {"Requested", "Ongoing", "Completed"};

    public ViewPagerMyRequestedJobsAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FrgRequestedJobs();
            case 1:
                return new FrgReqOngoingJobs();
            // Position 2, and any other value, gives the completed page; getCount keeps the pager
            // to positions 0 to 2.
            default:
                return new FrgReqCompletedJobs();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes TITLES directly, so a value outside 0 to 2 throws.
        return TITLES[position];
    }
}
