package app.renvarix.com.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoConfig {
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/))([A-Za-z0-9_-]{11})");

    /**
     * The video id of a YouTube link (youtube.com/watch?v=ID, youtu.be/ID, youtube.com/embed/ID,
     * /v/ID, /shorts/ID). Anything else, such as a bare id, is returned unchanged.
     */
    public static String extractYoutubeId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : url.trim();
    }
}
