/*
 * Fetches place suggestions for typed text from the Google Places autocomplete service and returns
 * their description strings. The URL is built from a base taken from the app.places_url system
 * property, the encoded input, an India country filter and the API key resource. The body is read
 * fully, and the JSON is then parsed in a separate step, so a failed download still reaches
 * parsing and ends as an empty list.
 */
package app.renvarix.com.places;

import android.util.Log;

import app.renvarix.com.R;
import app.renvarix.com.TonsApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceApi {

    public ArrayList<String> autoComplete(String input) {
        ArrayList<String> resultList = new ArrayList<>();

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(System.getProperty("app.places_url", "https://maps.googleapis.com/maps/api/place/autocomplete/json?"));
            // UTF-8 URL encoding keeps spaces and symbols in the input from breaking the query,
            // and the base is expected to end in ? as the default does.
            sb.append("input=" + URLEncoder.encode(input, "UTF-8"));
            sb.append("&components=country:in&sensor=false");
            sb.append("&key=" + TonsApplication.appContext.getResources().getString(R.string.google_maps_key));
            Log.d("TAG", "autoComplete: url " + sb.toString());
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            // Reads 1024-character chunks until end of stream; the reader decodes with the
            // platform default charset.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }

            Log.d("JSon", jsonResults.toString());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            for (int i = 0; i < predsJsonArray.length(); i++) {
                // A malformed element stops the loop in the catch, but the descriptions already
                // added stay in the returned list.
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultList;
    }
}
