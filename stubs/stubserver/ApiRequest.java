// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request as a handler sees it: tolerant parameter lookup, dates, the database and the Email/Pass check.
 * The router closes it (and its database connection) after the handler has answered.
 */
final class ApiRequest implements AutoCloseable {

    private final HttpExchange exchange;
    /** Lower-case key to value; the first occurrence of a key wins. */
    private final Map<String, String> params = new LinkedHashMap<>();
    private Connection connection;
    private Integer userId;
    private boolean authChecked;

    ApiRequest(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        parse(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parse(body);
        }
    }

    // The request

    /** The host name the client asked for, lower case, without the port. */
    String host() {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            return "";
        }
        int colon = host.lastIndexOf(':');
        if (colon > host.lastIndexOf(']')) {
            host = host.substring(0, colon);
        }
        return host.toLowerCase(Locale.ROOT);
    }

    /** The decoded path, e.g. "/network/NetworkAPI.svc/GetContactsData". */
    String path() {
        return exchange.getRequestURI().getPath();
    }

    /** GET, POST, ... */
    String httpMethod() {
        return exchange.getRequestMethod();
    }

    // Parameters: from the query, and from a form-encoded body

    /**
     * The value of a parameter, or null when it is absent. Keys ignore case, and a key ending in "?name" also
     * matches (the app sometimes repeats the method name: "GetProductsByMerchantData?ContactId=…").
     * Values are URL-decoded, so an unencoded '+' arrives as a space.
     */
    String param(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        String value = params.get(key);
        if (value != null) {
            return value;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey().endsWith("?" + key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** The parameter, trimmed; null when it is absent or empty (the app's "no filter"). */
    String optional(String name) {
        String value = param(name);
        return value == null || value.isBlank() ? null : value.trim();
    }

    /** The parameter, trimmed; 400 when it is absent or empty. */
    String required(String name) {
        String value = optional(name);
        if (value == null) {
            throw new HttpError(400, "Missing parameter " + name);
        }
        return value;
    }

    /** An integer parameter; null when absent or empty; 400 when it isn't an integer. */
    Integer optionalInt(String name) {
        String value = optional(name);
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Parameter " + name + " is not a number: " + value);
        }
    }

    /** An integer parameter; 400 when it is absent, empty or not an integer. */
    int requiredInt(String name) {
        Integer value = optionalInt(name);
        if (value == null) {
            throw new HttpError(400, "Missing parameter " + name);
        }
        return value;
    }

    /** A d/M/yyyy parameter; 400 when it is absent or not such a date. */
    LocalDate date(String name) {
        String value = required(name);
        LocalDate date = DateRange.parse(value);
        if (date == null) {
            throw new HttpError(400, "Parameter " + name + " is not a d/M/yyyy date: " + value);
        }
        return date;
    }

    /** The inclusive range of two d/M/yyyy parameters, e.g. ("DateFrom", "DateTo"); 400 when it is reversed. */
    DateRange dateRange(String fromName, String toName) {
        DateRange range = new DateRange(date(fromName), date(toName));
        if (range.from().isAfter(range.to())) {
            throw new HttpError(400, fromName + " is after " + toName);
        }
        return range;
    }

    // Authentication: Email and Pass

    /** The id of the user whose Email and Pass this request carries, or null when they don't match a user. */
    Integer authenticate() throws SQLException {
        if (!authChecked) {
            authChecked = true;
            userId = findUser();
        }
        return userId;
    }

    /** The id of the authenticated user; 403 when Email and Pass don't match. */
    int auth() throws SQLException {
        Integer user = authenticate();
        if (user == null) {
            throw new HttpError(403, "Invalid Email or Pass");
        }
        return user;
    }

    /** Whether the authenticated user may use the contact (account). */
    boolean ownsContact(int contactId) throws SQLException {
        return row("SELECT 1 AS found FROM user_contacts WHERE user_id = ? AND contact_id = ?", auth(), contactId)
                != null;
    }

    /** The contact id in parameter {@code name}; 403 unless it belongs to the authenticated user. */
    int ownContact(String name) throws SQLException {
        auth();
        int contactId = requiredInt(name);
        if (!ownsContact(contactId)) {
            throw new HttpError(403, "Contact " + contactId + " is not available to this user");
        }
        return contactId;
    }

    private Integer findUser() throws SQLException {
        String email = optional("Email");
        String pass = param("Pass");
        if (email == null || pass == null) {
            return null;
        }
        Row user = row("SELECT user_id, password FROM users WHERE LOWER(email) = LOWER(?)", email);
        if (user == null) {
            return null;
        }
        for (Row key : rows("SELECT key_string FROM accepted_keys")) {
            if (user.str("password").equals(Passwords.decrypt(pass, key.str("key_string")))) {
                return (int) user.lng("user_id");
            }
        }
        return null;
    }

    // Database

    /** This request's connection, opened on first use and closed after the request. */
    Connection db() throws SQLException {
        if (connection == null) {
            connection = Db.open();
        }
        return connection;
    }

    /** The rows of a query; {@code args} fill its ? placeholders in order. */
    List<Row> rows(String sql, Object... args) throws SQLException {
        try (PreparedStatement statement = prepare(sql, args); ResultSet resultSet = statement.executeQuery()) {
            return Row.all(resultSet);
        }
    }

    /** The first row of a query, or null. */
    Row row(String sql, Object... args) throws SQLException {
        List<Row> rows = rows(sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Runs an INSERT, UPDATE or DELETE; returns the number of rows changed. */
    int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement statement = prepare(sql, args)) {
            return statement.executeUpdate();
        }
    }

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement statement = db().prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }

    @Override
    public void close() {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                // nothing to do: the in-memory database stays open
            }
        }
    }

    // Query parsing

    private void parse(String raw) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = decode(equals < 0 ? pair : pair.substring(0, equals)).toLowerCase(Locale.ROOT);
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            params.putIfAbsent(key, value);
        }
    }

    /** URL-decodes leniently: '+' is a space, and a '%' not followed by two hex digits stays as it is. */
    private static String decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '+') {
                out.write(' ');
            } else if (c == '%' && i + 2 < text.length()
                    && Character.digit(text.charAt(i + 1), 16) >= 0 && Character.digit(text.charAt(i + 2), 16) >= 0) {
                out.write(Character.digit(text.charAt(i + 1), 16) * 16 + Character.digit(text.charAt(i + 2), 16));
                i += 2;
            } else {
                int end = Character.isHighSurrogate(c) && i + 1 < text.length() ? i + 2 : i + 1;
                out.writeBytes(text.substring(i, end).getBytes(StandardCharsets.UTF_8));
                i = end - 1;
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
