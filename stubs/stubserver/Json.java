// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A minimal JSON writer. Every value is written as a JSON string (figures too), except
 * null, which stays JSON null, and nested {@link Obj} / {@link Arr} values.
 */
final class Json {

    private Json() {
    }

    static Obj obj() {
        return new Obj();
    }

    static Arr arr() {
        return new Arr();
    }

    /** A count as an integral string: "12". */
    static String count(long value) {
        return Long.toString(value);
    }

    /** An amount with two decimals: "12.50"; null gives "0.00". */
    static String money(BigDecimal value) {
        return value == null ? "0.00" : value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A .NET JSON date as the app parses it: "/Date(1488326400000+0000)/". */
    static String msDate(Instant instant) {
        return "/Date(" + instant.toEpochMilli() + "+0000)/";
    }

    /** The text as a quoted JSON string. */
    static String quote(String text) {
        StringBuilder out = new StringBuilder(text.length() + 2).append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\n' -> out.append("\\n");
                case '\r' -> out.append("\\r");
                case '\t' -> out.append("\\t");
                default -> {
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
            }
        }
        return out.append('"').toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Obj || value instanceof Arr) {
            out.append(value);
        } else if (value instanceof BigDecimal decimal) {
            out.append(quote(decimal.toPlainString()));
        } else {
            out.append(quote(value.toString()));
        }
    }

    /** A JSON object; keys keep their insertion order. */
    static final class Obj {

        private final Map<String, Object> members = new LinkedHashMap<>();

        Obj put(String key, Object value) {
            members.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<String, Object> member : members.entrySet()) {
                if (out.length() > 1) {
                    out.append(',');
                }
                out.append(quote(member.getKey())).append(':');
                write(out, member.getValue());
            }
            return out.append('}').toString();
        }
    }

    /** A JSON array. */
    static final class Arr {

        private final List<Object> items = new ArrayList<>();

        Arr add(Object value) {
            items.add(value);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder("[");
            for (Object item : items) {
                if (out.length() > 1) {
                    out.append(',');
                }
                write(out, item);
            }
            return out.append(']').toString();
        }
    }
}
