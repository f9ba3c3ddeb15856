/*
 * Hosts the requested-jobs screen as three tabs, a ViewPager fed by
 * ViewPagerMyRequestedJobsAdapter through the child fragment manager and bound to a TabLayout. An
 * optional "tab_value" argument ("REQ_REQUESTED", "REQ_ONGOING" or "REQ_COMPLETED") selects tab 0,
 * 1 or 2. The back key clears the whole back stack and asks the host activity to show bottom-bar
 * item 1.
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
import app.renvarix.com.view.adapter.ViewPagerMyRequestedJobsAdapter;

import com.google.android.material.tabs.TabLayout;

public class FrgMyRequestedJobs extends BaseFragment implements View.OnKeyListener {


    private View view;
    private BottomAppBarClickListner bottomAppBarClickListner;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_my_requested_jobs, null);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host activity must implement BottomAppBarClickListner, or this cast throws
        // ClassCastException on attach.
        bottomAppBarClickListner = (BottomAppBarClickListner) context;
        super.onAttach(context);
    }

    @Override
    public void intiUI() {
        initUI();
    }

    private void initUI() {
        // Focus is required for the back-key listener to receive events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);

        String value = null;
        if (getArguments() != null) {
            value = getArguments().getString("tab_value");
            Log.d("TAG", "initUI: value : " + value);
        } else {
            Log.d("TAG", "initUI: value : null");
        }

        ViewPager viewPager = view.findViewById(R.id.viewpagerTab);
        // Pages are child fragments, so they live and die with this fragment.
        ViewPagerMyRequestedJobsAdapter adapter = new ViewPagerMyRequestedJobsAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps all three tab pages alive at once.
        viewPager.setOffscreenPageLimit(2);
        TabLayout tabLayout = view.findViewById(R.id.tabs_for_tabb);
        tabLayout.setupWithViewPager(viewPager);

        // Returns before the switch, because switching on a null String throws
        // NullPointerException.
        if (value == null) {
            return;
        }
        TabLayout.Tab tab = null;
        // Any other value leaves tab null, so the first tab stays selected.
        switch (value) {
            case "REQ_REQUESTED": {
                tab = tabLayout.getTabAt(0);
                break;
            }
            case "REQ_ONGOING": {
                tab = tabLayout.getTabAt(1);
                break;
            }
            case "REQ_COMPLETED": {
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
                // A null name with the inclusive flag pops every back-stack entry.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomAppBarClickListner.onBottomAppBarClicked(1);
            return true;
        }
        return false;
    }

}
