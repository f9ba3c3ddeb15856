package app.renvarix.com.model;

/**
 * An id and name pair; StateList maps the name back to this id.
 */
public class State {
    private int state_id;
    private String state;

    public State(int state_id, String state) {
        this.state_id = state_id;
        this.state = state;
    }

    public int getState_id() {
        return state_id;
    }

    public String getState() {
        return state;
    }
}
