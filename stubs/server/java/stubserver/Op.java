/* Part of the stand-in for the app's backend web service (stubs/): one operation of the service. */
package stubserver;

public interface Op {
    /** The reply text (JSON) for one request; an exception answers with status 500. */
    String reply(Request request) throws Exception;
}
