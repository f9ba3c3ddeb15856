package app.renvarix.com.model;

/**
 * One section of the about-us page: a title and its content text.
 */
public class AboutUs {
    private int id;
    private String title;
    private String content;

    public AboutUs(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
