/*
 * Keeps one shared list of Notification entries and one chosen entry, created on the first
 * getInstance call. Notifications are added one by one, and a notification's id is looked up by
 * its description. The chosen entry is set and read separately, and clearList does not reset it.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class NotificationList {
    private ArrayList<Notification> list;
    /**
     * A field may share its type's name because Java reads the two in separate name spaces, so
     * Notification here is a variable.
     */
    private Notification Notification;
    private static NotificationList _instance;

    private NotificationList() {
        this.list = new ArrayList<>();
    }

    public static NotificationList getInstance() {
        if (null == _instance) {
            _instance = new NotificationList();
        }
        return _instance;
    }

    public void add(Notification notification) {
        this.list.add(notification);
    }

    public ArrayList<Notification> getList() {
        return this.list;
    }


    /**
     * Returns the id of the first notification whose description equals the argument, or -1 if
     * none does. A null stored description throws NullPointerException when reached.
     */
    public int getNotificationId(String description) {
        for (Notification notification : this.list) {
            if (notification.getDescription().equals(description)) {
                return  notification.getId();
            }
        }
        return  -1;
    }


    public Notification getSelectedNotificationID() {
        return this.Notification;
    }

    public void setSelectedNotificationID(Notification Notification) {
        this.Notification = Notification;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}
