/*
 * A single-method callback: implementers receive an int item id through onBottomAppBarClicked.
 */
package app.renvarix.com.bottomClickInterface;

public interface BottomAppBarClickListner {
    void onBottomAppBarClicked(int itemid);
}
