// Stand-in for the levylin net-loader library: an HTTP answer that was not a success.
package com.levylin.lib.net.exception;

import retrofit2.Response;

public class ResponseException extends Exception {
    private final Response<?> response;

    public ResponseException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }

    public Response<?> getResponse() {
        return response;
    }
}
