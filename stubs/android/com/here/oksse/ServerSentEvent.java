/*
 * Stand-in for com.here.oksse (not served by any registry): a server-sent events stream read over
 * OkHttp 3, with the members the app's data/repo classes call.
 */
package com.here.oksse;

import okhttp3.Request;
import okhttp3.Response;

public interface ServerSentEvent {

    /** The request the stream was opened with. */
    Request request();

    /** Stops the stream; no callback follows but onClosed. */
    void close();

    interface Listener {
        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        /** A "retry:" line; true takes the new reconnection time. */
        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /** The stream failed or ended; true reconnects after the reconnection time. */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        /** The request to reconnect with. */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }
}
