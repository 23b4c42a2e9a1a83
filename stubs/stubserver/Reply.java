// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.nio.charset.StandardCharsets;

/** What a handler answers: status, content type and body. */
record Reply(int status, String contentType, byte[] body) {

    /** 200 with a JSON body; {@code json} is a {@link Json.Obj}, a {@link Json.Arr} or JSON text. */
    static Reply json(Object json) {
        return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }
}
