/*
 * Defines callbacks that report HTTP traffic: the request, its body text, and the response headers
 * and body, along with timing, gzip flag, status, headers, protocol and method.
 */
package com.chat.baselibrary.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

public interface HttpEventListener {

    void logRequest(@NonNull Request request);

    void logRequestBody(@NonNull Request request, @NonNull String logBody);

    void logResponseHeaders(long ms, boolean unGzip, int code, @NonNull String content,
                            @NonNull List<String> headers, @NonNull String protocol, @NonNull String method);

    /**
     * mediaType and responseBody are nullable, so a response with no body or content type can
     * still be reported.
     */
    void logResponseBody(long tookMs, boolean unGzip, int code, @NonNull String message, @Nullable MediaType mediaType,
                         @Nullable String responseBody, @NonNull List<String> headers, @NonNull String protocol, @NonNull String method);
}
