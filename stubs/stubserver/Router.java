// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;

/**
 * Routes every request of both servers: {@code /network/NetworkAPI.svc/<Method>} on the four API hosts goes to the
 * handler registered for the method in {@link Endpoints#API}; other paths go to the handler of the longest matching
 * prefix in {@link Endpoints#PATHS}. Unknown methods and paths answer 404, {@link HttpError}s their status, and any
 * other failure 500, all with a text body.
 */
final class Router implements HttpHandler {

    static final String API_PREFIX = "/network/NetworkAPI.svc/";

    static final Set<String> API_HOSTS = Set.of(
            "api.affiliate.example",
            "api.affnetwork.example",
            "api.affiliates.example",
            "api.affiliate-network.example");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try (ApiRequest request = new ApiRequest(exchange)) {
            try {
                reply = route(request);
            } catch (HttpError e) {
                reply = Reply.text(e.status(), e.getMessage());
            } catch (Exception e) {
                System.err.println("stubserver: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
                e.printStackTrace();
                reply = Reply.text(500, "Server error: " + e);
            }
        } catch (Exception e) {
            reply = Reply.text(500, "Server error: " + e);
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            boolean noBody = reply.body().length == 0 || "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(reply.status(), noBody ? -1 : reply.body().length);
            if (!noBody) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body());
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static Reply route(ApiRequest request) throws Exception {
        String path = request.path();
        if (path.startsWith(API_PREFIX)) {
            if (!API_HOSTS.contains(request.host())) {
                throw new HttpError(404, "No NetworkAPI on host " + request.host());
            }
            String method = path.substring(API_PREFIX.length());
            Handler handler = Endpoints.API.get(method);
            if (handler == null) {
                throw new HttpError(404, "Unknown method " + method);
            }
            return handler.handle(request);
        }
        Handler handler = null;
        int matched = -1;
        for (Map.Entry<String, Handler> entry : Endpoints.PATHS.entrySet()) {
            String prefix = entry.getKey();
            boolean matches = prefix.endsWith("/") ? path.startsWith(prefix) : path.equals(prefix);
            if (matches && prefix.length() > matched) {
                handler = entry.getValue();
                matched = prefix.length();
            }
        }
        if (handler == null) {
            throw new HttpError(404, "Not found: " + path);
        }
        return handler.handle(request);
    }
}
