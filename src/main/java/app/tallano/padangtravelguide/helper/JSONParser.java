/*
 * Fetches JSON from one fixed endpoint with OkHttp and returns it as a JSONObject. Both methods
 * block on execute(), so they must run off the Android main thread. Network and parse errors are
 * logged and turn into a null return. The latest Response is kept in a static field that both
 * methods share and overwrite on every call.
 */
package app.tallano.padangtravelguide.helper;

import android.util.Log;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    private static final String KEY_USER_ID = "user_id";

    public static final String TAG = "TAG";
    private static final String MAIN_URL = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=datatempat";

    private static Response response;



    public static JSONObject getDataFromWeb() {

        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(MAIN_URL)
                    .build();

            response = client.newCall(request).execute();
            // The body must be a JSON object; a top-level array or non-JSON text raises
            // JSONException, and the method returns null.
            return new JSONObject(response.body().string());

        } catch (IOException | JSONException e) {
            Log.e(TAG, e.getLocalizedMessage()+"");
        }
        return null;
    }

    public static JSONObject getDataById(int id) {

        try {
            OkHttpClient client = new OkHttpClient();
            // Sends the id as a form field in the POST body; for example, id 7 becomes user_id=7.
            RequestBody body = new FormEncodingBuilder().add(KEY_USER_ID, Integer.toString(id)).build();
            Request request = new Request.Builder()
                    .url(MAIN_URL)
                    .post(body)
                    .build();

            response = client.newCall(request).execute();
            return new JSONObject(response.body().string());

        } catch (IOException | JSONException e) {
            Log.e(TAG, e.getLocalizedMessage()+"");
        }
        return null;
    }
}
