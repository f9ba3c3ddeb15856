package app.renvarix.com.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.renvarix.com.view.fragment.FrgAssigCompletedJobs;
import app.renvarix.com.view.fragment.FrgAssigOngoingJobs;
import app.renvarix.com.view.fragment.FrgAssignedJobs;

/**
 * The labourer's job tabs: received, ongoing, completed. A state adapter makes new pages for each
 * new pager; a tag-keyed FragmentPagerAdapter on the activity's manager would hand back the pages
 * of an earlier pager (or of the requested-jobs tabs, which use the same pager id). The pages
 * start and stop their polling from setUserVisibleHint, which this constructor keeps calling.
 */
public class ViewPagerMyAssisgnedJobsAdapter extends FragmentStatePagerAdapter {
    private static final String[] TITLES = {"Received", "Ongoing", "Completed"};

    public ViewPagerMyAssisgnedJobsAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FrgAssignedJobs();
            case 1:
                return new FrgAssigOngoingJobs();
            default:
                return new FrgAssigCompletedJobs();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
