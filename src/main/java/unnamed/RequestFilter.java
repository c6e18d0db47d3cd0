/*
 * Tests requests with accepts, and create builds an object from the request context.
 */
package unnamed;

public interface RequestFilter {
    boolean accepts(Request request);

    Object create(Session session, Request request, RequestHeaders requestHeaders, ContentSource source, ResumeCallback callback);
}
