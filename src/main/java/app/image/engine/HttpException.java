/*
 * Reports a failed HTTP request as an IOException, built either from a status code, as in "Http
 * request failed with status code: 404", or from a message; the int in the two-argument
 * constructor is ignored.
 */
package app.image.engine;

import java.io.IOException;

public final class HttpException extends IOException {
    private static final long serialVersionUID = 1;

    public HttpException(int statusCode) {
        super("Http request failed with status code: " + statusCode, null);
    }

    public HttpException(String message) {
        super(message, null);
    }

    public HttpException(String message, int unused) {
        super(message, null);
    }
}
