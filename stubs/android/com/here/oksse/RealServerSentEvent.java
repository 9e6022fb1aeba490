/*
 * Stand-in for com.here.oksse (not served by any registry): reads a text/event-stream response on
 * its own thread, line by line (event, id, data, retry and comment lines, a blank line ending each
 * event), and reconnects as the listener decides.
 */
package com.here.oksse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

class RealServerSentEvent implements ServerSentEvent {
    private final OkHttpClient client;
    private final Listener listener;
    private volatile Request request;
    private volatile Call call;
    private volatile boolean closed;
    private long reconnectTime = 3000;
    private String lastEventId;

    RealServerSentEvent(OkHttpClient client, Request request, Listener listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    void connect() {
        Thread thread = new Thread(this::run, "OkSse");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        while (!closed) {
            Response response = null;
            Throwable error;
            try {
                Request.Builder builder = request.newBuilder()
                        .header("Accept", "text/event-stream")
                        .header("Cache-Control", "no-cache");
                if (lastEventId != null) builder.header("Last-Event-Id", lastEventId);
                call = client.newCall(builder.build());
                response = call.execute();
                if (response.isSuccessful() && response.body() != null) {
                    listener.onOpen(this, response);
                    read(response.body().source());
                    error = new IOException("stream ended");
                } else {
                    error = new IOException("HTTP " + response.code());
                }
            } catch (IOException | RuntimeException e) {
                error = e;
            } finally {
                if (response != null) response.close();
            }
            if (closed || !listener.onRetryError(this, error, response)) break;
            try {
                Thread.sleep(reconnectTime);
            } catch (InterruptedException e) {
                break;
            }
            if (!closed) request = listener.onPreRetry(this, request);
        }
        closed = true;
        listener.onClosed(this);
    }

    private void read(BufferedSource source) throws IOException {
        StringBuilder data = new StringBuilder();
        String event = null;
        String id = null;
        boolean hasData = false;
        String line;
        while (!closed && (line = source.readUtf8Line()) != null) {
            if (line.isEmpty()) {
                if (hasData) {
                    if (id != null) lastEventId = id;
                    listener.onMessage(this, lastEventId, event == null ? "message" : event, data.toString());
                }
                data.setLength(0);
                event = null;
                id = null;
                hasData = false;
                continue;
            }
            if (line.startsWith(":")) {
                listener.onComment(this, line.substring(1).trim());
                continue;
            }
            int colon = line.indexOf(':');
            String field = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : line.substring(colon + 1);
            if (value.startsWith(" ")) value = value.substring(1);
            switch (field) {
                case "data":
                    if (hasData) data.append('\n');
                    data.append(value);
                    hasData = true;
                    break;
                case "event":
                    event = value;
                    break;
                case "id":
                    id = value;
                    break;
                case "retry":
                    try {
                        long time = Long.parseLong(value.trim());
                        if (listener.onRetryTime(this, time)) reconnectTime = time;
                    } catch (NumberFormatException ignored) {
                        // a retry line that is not a number is ignored, as the format says
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public void close() {
        closed = true;
        Call current = call;
        if (current != null) current.cancel();
    }
}
