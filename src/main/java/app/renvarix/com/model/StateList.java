/*
 * Shares one lazily created list of State entries across callers, together with a selected state,
 * a label list for pickers and a name-to-id lookup. The label list puts the prompt at index 0 and
 * logs each state name as it is copied.
 */
package app.renvarix.com.model;

import android.util.Log;

import java.util.ArrayList;

public class StateList {

    private static StateList _instance;

    private ArrayList<State> list = new ArrayList<>();
    private State State;

    private StateList() {
    }

    public static StateList getInstance() {
        if (_instance == null) {
            _instance = new StateList();
        }
        return _instance;
    }

    public void add(State State) {
        list.add(State);
    }

    public ArrayList<State> getList() {
        return list;
    }

    public ArrayList<String> getStates() {
        ArrayList<String> states = new ArrayList<>();
        states.add(0, "Select State");
        for (State state : list) {
            Log.d("TAG", "getStates: " + state.getState());
            states.add(state.getState());
        }

        return states;
    }

    /**
     * Returns the id of the first state whose name equals the argument exactly, or -1 when nothing
     * matches, such as for the prompt label at index 0 of getStates.
     */
    public int getStateID(String state) {
        for (State st : list) {
            if (st.getState().equals(state)) {
                return st.getState_id();
            }
        }

        return -1;
    }

    public State getSelectedState() {
        return State;
    }

    public void setSelectedState(State State) {
        this.State = State;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}
