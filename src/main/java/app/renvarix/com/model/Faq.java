package app.renvarix.com.model;

/**
 * A question (title) and its answer (description). type is the FAQ group that FaqList filters by.
 */
public class Faq {
    private int id;
    private String title;
    private String description;
    private int type;

    public Faq(int id, String title, String description, int type) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }
}
