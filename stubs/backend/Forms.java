/*
 * Part of the stand-in for the app's REST backend: reads one request's parameters from the query
 * string and from an application/x-www-form-urlencoded or multipart/form-data body, and the Token
 * header. Multipart parts with a filename are kept as uploads, the others as fields.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Forms {

    record Upload(String part, String filename, byte[] bytes) {
    }

    final Map<String, String> fields = new HashMap<>();
    final List<Upload> files = new ArrayList<>();
    final String token;

    Forms(HttpExchange ex) throws IOException {
        token = ex.getRequestHeaders().getFirst("Token");
        decode(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    /** The field's value, trimmed; "" when absent. */
    String s(String key) {
        String v = fields.get(key);
        return v == null ? "" : v.trim();
    }

    /** The first of the given fields that is present and not empty. */
    String s(String... keys) {
        for (String k : keys) if (!s(k).isEmpty()) return s(k);
        return "";
    }

    int i(String key) {
        try {
            return (int) Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void decode(String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            String name = attribute(headers, "name"), filename = attribute(headers, "filename");
            if (name != null && filename != null) files.add(new Upload(name, filename, content));
            else if (name != null) fields.put(name, new String(content, UTF_8));
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
