package app.renvarix.com.model;

/**
 * An emergency contact: a title and the number dialled for it.
 */
public class Emergency {
    private int id;
    private String title;
    private String contact;

    public Emergency(int id, String title, String contact) {
        this.id = id;
        this.title = title;
        this.contact = contact;
    }

    public String getTitle() {
        return title;
    }

    public String getContact() {
        return contact;
    }
}
