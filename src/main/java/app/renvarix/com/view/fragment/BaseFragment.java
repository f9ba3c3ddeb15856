/*
 * Template for fragments: onCreateView asks the subclass for its root view and then calls intiUI,
 * so the subclass can look up child views and set listeners as soon as the view exists.
 */
package app.renvarix.com.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must come before intiUI, since subclasses keep the root in their own field here and read
        // it there.
        view = BaseFragmentInflater(inflater, container, savedInstanceState);
        intiUI();
        return view;
    }

    public abstract View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void intiUI();

}
