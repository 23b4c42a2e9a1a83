// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** One result row; columns are looked up by label, ignoring case. An unknown column throws. */
final class Row {

    private final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static List<Row> all(ResultSet resultSet) throws SQLException {
        ResultSetMetaData meta = resultSet.getMetaData();
        List<Row> rows = new ArrayList<>();
        while (resultSet.next()) {
            Row row = new Row();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                row.values.put(meta.getColumnLabel(i), resultSet.getObject(i));
            }
            rows.add(row);
        }
        return rows;
    }

    Object get(String column) {
        if (!values.containsKey(column)) {
            throw new IllegalArgumentException("No column " + column + " in " + values.keySet());
        }
        return values.get(column);
    }

    /** The value as text (decimals in plain notation); null stays null. */
    String str(String column) {
        Object value = get(column);
        if (value instanceof BigDecimal decimal) {
            return decimal.toPlainString();
        }
        return value == null ? null : value.toString();
    }

    /** The value as a whole number; null gives 0. */
    long lng(String column) {
        Object value = get(column);
        return value == null ? 0 : ((Number) value).longValue();
    }

    /** The value as a decimal; null gives 0. */
    BigDecimal dec(String column) {
        Object value = get(column);
        if (value == null) {
            return BigDecimal.ZERO;
        }
        return value instanceof BigDecimal decimal ? decimal : new BigDecimal(value.toString());
    }

    boolean bool(String column) {
        return Boolean.TRUE.equals(get(column));
    }
}
