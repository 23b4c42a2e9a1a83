// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Base64;

/**
 * The token service, POST /connect/token on api-dashboard.example. A password grant: form fields
 * grant_type=password, client_id (a row of oauth_clients) and the user's Email and Pass as every other request
 * carries them. The issued token (oauth_tokens) admits the client to the notification socket.
 */
final class TokenEndpoints {

    static final String HOST = "api-dashboard.example";

    static final long LIFETIME_SECONDS = 3600;

    private static final SecureRandom RANDOM = new SecureRandom();

    private TokenEndpoints() {
    }

    static Reply token(ApiRequest request) throws SQLException {
        if (!HOST.equals(request.host())) {
            throw new HttpError(404, "No token service on host " + request.host());
        }
        if (!"POST".equals(request.httpMethod())) {
            throw new HttpError(405, "The token service takes POST");
        }
        if (!"password".equals(request.optional("grant_type"))) {
            throw new HttpError(400, "unsupported_grant_type");
        }
        if (request.row("SELECT client_id FROM oauth_clients WHERE client_id = ?", request.required("client_id")) == null) {
            throw new HttpError(400, "invalid_client");
        }
        int user = request.auth();
        String accessToken = newToken();
        String refreshToken = newToken();
        request.update("INSERT INTO oauth_tokens (access_token, refresh_token, user_id, contact_id, expires_at)"
                + " VALUES (?, ?, ?, NULL, ?)", accessToken, refreshToken, user,
                Timestamp.from(Instant.now().plusSeconds(LIFETIME_SECONDS)));
        return Reply.json(Json.obj()
                .put("access_token", accessToken)
                .put("expires_in", Json.count(LIFETIME_SECONDS))
                .put("token_type", "Bearer")
                .put("refresh_token", refreshToken));
    }

    private static String newToken() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
