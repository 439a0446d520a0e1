package unnamed;

public class HttpRequests {

    public static final tc JSON_MEDIA_TYPE = tc.a("application/json; charset=utf-8");

    /**
     * sends a GET request when the body is null, empty or "GET"/"get", otherwise sends the body as JSON with the given method
     */
    public static void sendRequest(String url, String method, String jsonBody, bc callback) {
        vc okHttpClient = new vc();
        yc request;
        if (jsonBody == null || jsonBody.equals("") || jsonBody.equals("GET") || jsonBody.equals("get")) {
            request = new yc.a().b(url).b().a();
        } else {
            Ac requestBody = Ac.a(JSON_MEDIA_TYPE, jsonBody);
            request = new yc.a()
                    .b(url)
                    .a(method, requestBody)
                    .a();
        }
        okHttpClient.a(request)
                .a(callback);
    }

}
