/*
 * Read-only value for one notification row: the constructor stores the id, date and text as given,
 * and the getters return them without parsing the date.
 */
package app.renvarix.com.model;

/**
 * One entry of the user's notification list.
 */
public class Notification {
    private int id;
    private String date;
    private String description;

    public Notification(int id, String date, String description) {
        this.id = id;
        this.date = date;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
