/*
 * Hosts the assigned-jobs screen as three tabs, a ViewPager fed by ViewPagerMyAssisgnedJobsAdapter
 * through the child fragment manager and bound to a TabLayout. An optional "tab_value" argument
 * picks the tab that opens first. The back key clears the back stack and asks the host activity to
 * show bottom-bar item 1.
 */
package app.renvarix.com.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.renvarix.com.R;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
import app.renvarix.com.view.adapter.ViewPagerMyAssisgnedJobsAdapter;

import com.google.android.material.tabs.TabLayout;

public class FrgMyAssignedJobs extends BaseFragment implements View.OnKeyListener {
    private TabLayout tabLayout;
    private ViewPagerMyAssisgnedJobsAdapter adapter;
    private View view;
    private BottomAppBarClickListner bottomAppBarClickListner;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as FrgMyRequestedJobs, so it relies on the viewpagerTab and
        // tabs_for_tabb ids existing there.
        view = inflater.inflate(R.layout.frg_my_requested_jobs, null);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host activity must implement BottomAppBarClickListner, or attaching throws
        // ClassCastException.
        bottomAppBarClickListner = (BottomAppBarClickListner) context;
        super.onAttach(context);
    }

    @Override
    public void intiUI() {
        initUI();
    }

    private void initUI() {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);

        String value = null;
        if (getArguments() != null) {
            value = getArguments().getString("tab_value");
            Log.d("TAG", "initUI: value : " + value);
        }

        ViewPager viewPager = view.findViewById(R.id.viewpagerTab);
        // The child fragment manager nests the page fragments inside this fragment, so they follow
        // its lifecycle.
        adapter = new ViewPagerMyAssisgnedJobsAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side alive, so with three tabs every page stays created
        // while swiping.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = view.findViewById(R.id.tabs_for_tabb);
        tabLayout.setupWithViewPager(viewPager);

        // A switch on a null String throws NullPointerException, so a missing argument returns
        // first and leaves the pager on its default first tab.
        if (value == null) {
            return;
        }
        TabLayout.Tab tab = null;
        // Unknown values leave tab null, and nothing is selected.
        switch (value) {
            case "ASS_RECIEVED": {
                tab = tabLayout.getTabAt(0);
                break;
            }
            case "ASS_REJECTED": {
                tab = tabLayout.getTabAt(1);
                break;
            }
            case "ASS_COMPLETED": {
                tab = tabLayout.getTabAt(2);
                break;
            }
        }
        if (tab != null) {
            tab.select();
        }

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Position 0 is the tab that "ASS_RECIEVED" selects in initUI.
                int pos = tabLayout.getSelectedTabPosition();
                Log.d("TAG", "onKey: selected tab position  : "+pos);
                if(pos==0){
                    FrgAssignedJobs frgAssignedJobs = new FrgAssignedJobs();
                    frgAssignedJobs.stopTimer();
                }
            }
            bottomAppBarClickListner.onBottomAppBarClicked(1);
            return true;
        }
        return false;
    }

}
