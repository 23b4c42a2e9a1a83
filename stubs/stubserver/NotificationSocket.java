// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The notification socket, a Socket.IO (v4) server on port 443 of the address that the hosts file gives
 * ws-dashboard.example, over TLS with the stand-in servers' certificate. A client connects to the namespace
 * "/notifications" with an access token of the token service in its auth payload ({"token": …}); one without a valid
 * token is refused. A connected client is sent one "notifications" event: an array of the unread notifications of
 * the token user's contacts, oldest first, each {id, icon, title, body, timestamp (epoch seconds)}. "mark-read" with
 * a notification id marks it read.
 */
final class NotificationSocket {

    static final String HOST = "ws-dashboard.example";
    /** The server connects the default namespace before its clients authenticate, so this one is used. */
    static final String NAMESPACE = "/notifications";
    static final String EVENT_NOTIFICATIONS = "notifications";
    static final String EVENT_MARK_READ = "mark-read";

    private static final String USER = "user";

    private NotificationSocket() {
    }

    static void start(String keystore, char[] password) throws Exception {
        Configuration config = new Configuration();
        config.setHostname(InetAddress.getByName(HOST).getHostAddress());
        config.setPort(443);
        config.setKeyStoreFormat("PKCS12");
        config.setKeyStore(new ByteArrayInputStream(Files.readAllBytes(Path.of(keystore))));
        config.setKeyStorePassword(new String(password));
        // connections that the last run closed would otherwise hold the address for a minute
        config.getSocketConfig().setReuseAddress(true);
        SocketIOServer server = new SocketIOServer(config);
        SocketIONamespace notifications = server.addNamespace(NAMESPACE);

        notifications.addAuthTokenListener((auth, client) -> {
            Integer user = null;
            if (auth instanceof Map<?, ?> map && map.get("token") instanceof String token) {
                user = userOf(token);
            }
            if (user == null) {
                return new AuthTokenResult(false, "invalid token");
            }
            client.set(USER, user);
            return AuthTokenResult.AuthTokenResultSuccess;
        });
        notifications.addConnectListener(client -> {
            Integer user = client.get(USER);
            if (user == null) {
                client.disconnect();
                return;
            }
            client.sendEvent(EVENT_NOTIFICATIONS, unread(user));
        });
        notifications.addEventListener(EVENT_MARK_READ, Integer.class, (client, id, ack) -> {
            Integer user = client.get(USER);
            if (user != null && id != null) {
                update("UPDATE notifications SET is_read = TRUE WHERE notification_id = ?"
                        + " AND contact_id IN (SELECT contact_id FROM user_contacts WHERE user_id = ?)", id, user);
            }
        });
        server.start();
    }

    /** The user of an unexpired access token, or null. */
    private static Integer userOf(String token) {
        List<Row> rows = query("SELECT user_id FROM oauth_tokens WHERE access_token = ? AND expires_at > CURRENT_TIMESTAMP",
                token);
        return rows.isEmpty() ? null : (int) rows.get(0).lng("user_id");
    }

    private static List<Map<String, Object>> unread(int user) {
        List<Map<String, Object>> notifications = new ArrayList<>();
        for (Row row : query("SELECT n.notification_id, n.icon, n.title, n.body, n.created_at"
                + " FROM notifications n JOIN user_contacts uc ON uc.contact_id = n.contact_id"
                + " WHERE uc.user_id = ? AND NOT n.is_read ORDER BY n.created_at, n.notification_id", user)) {
            Map<String, Object> notification = new LinkedHashMap<>();
            notification.put("id", row.lng("notification_id"));
            notification.put("icon", row.str("icon"));
            notification.put("title", row.str("title"));
            notification.put("body", row.str("body"));
            notification.put("timestamp", row.lng("created_at"));
            notifications.add(notification);
        }
        return notifications;
    }

    private static List<Row> query(String sql, Object... args) {
        try (Connection connection = Db.open(); PreparedStatement statement = prepare(connection, sql, args);
                ResultSet result = statement.executeQuery()) {
            return Row.all(result);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void update(String sql, Object... args) {
        try (Connection connection = Db.open(); PreparedStatement statement = prepare(connection, sql, args)) {
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }
}
