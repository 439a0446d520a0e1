package unnamed;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpRequests {

    /** The servers' address: the system property cymevex.server, else the fixed address. */
    public static final String SERVER_HOST = System.getProperty("cymevex.server", "203.0.113.10");

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * sends a GET request when the body is null, empty or "GET"/"get", otherwise sends the body as JSON with the given method
     */
    public static void sendRequest(String url, String method, String jsonBody, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request;
        if (jsonBody == null || jsonBody.equals("") || jsonBody.equals("GET") || jsonBody.equals("get")) {
            request = new Request.Builder().url(url).get().build();
        } else {
            RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, jsonBody);
            request = new Request.Builder()
                    .url(url)
                    .method(method, requestBody)
                    .build();
        }
        okHttpClient.newCall(request)
                .enqueue(callback);
    }

}
