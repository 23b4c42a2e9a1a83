// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

/** A request that ends with a non-2xx status and the message as a text body. Never use 401: the app hangs on it. */
final class HttpError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int status;

    HttpError(int status, String message) {
        super(message);
        this.status = status;
    }

    int status() {
        return status;
    }
}
