/* Part of the stand-in for the app's backend web service (stubs/): one request, as an operation sees it. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

public final class Request {
    /** "GET" or "POST". */
    public final String method;
    /** The path segments after the operation name, URL-decoded ("" for an empty segment). */
    public final List<String> segments;
    /** The JSON body; an empty object for a GET or an empty body. */
    public final JsonObject body;
    /** Scheme, host and port of this server, e.g. "http://127.0.0.1:8080", for the links a reply holds. */
    public final String baseUrl;

    public Request(String method, List<String> segments, JsonObject body, String baseUrl) {
        this.method = method;
        this.segments = segments;
        this.body = body;
        this.baseUrl = baseUrl;
    }

    /** The segment at index i, or "" when the path is shorter. */
    public String segment(int i) {
        return i < segments.size() ? segments.get(i) : "";
    }

    /** The body's value under key as a string, or "" when it is absent or null. */
    public String field(String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }
}
