/*
 * Holds the result of an HTTP exchange: status code, redirect URL and wait time in milliseconds.
 */
package transport;

import java.net.URL;

public final class HttpResult {

    public final int code;
    public final URL redirect;
    public final long waitMillis;

    public HttpResult(int code, URL redirect, long waitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.waitMillis = waitMillis;
    }
}
