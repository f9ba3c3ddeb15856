package app.renvarix.com.model;

/**
 * A home banner. url is the image file name under the uploads folder. content_type says what a
 * tap opens (0 nothing, 1 HTML text, 2 image, 3 YouTube video) and content holds that item.
 */
public class Banner {
    private int id;
    private String url;
    private int content_type;
    private String content;

    public Banner(int id, String url, int content_type, String content) {
        this.id = id;
        this.url = url;
        this.content_type = content_type;
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent() {
        return content;
    }
}
