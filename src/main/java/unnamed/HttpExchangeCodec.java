/*
 * Operations one HTTP exchange needs from its codec: writing request headers, supplying a request
 * body Sink, flushing and finishing the request, reading response headers, opening the response
 * body, and cancelling.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.net.ProtocolException;

public interface HttpExchangeCodec {
    void writeRequestHeaders(HttpRequest request) throws HttpFailure;

    void finishRequest();

    Sink createRequestBody(HttpRequest request, long contentLength);

    void cancel();

    HttpResponse readResponseHeaders(boolean expectContinue) throws InterruptedIOException, ProtocolException, RouteException;

    void flushRequest();

    ResponseBody openResponseBody(ResponseRequest request);
}
