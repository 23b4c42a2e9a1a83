// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import org.h2.jdbcx.JdbcDataSource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/** The in-memory H2 database, loaded once from stubs/stubserver/data.sql (relative to the working directory). */
final class Db {

    static final Path DATA = Path.of("stubs", "stubserver", "data.sql");

    private static final String URL = "jdbc:h2:mem:stubserver;DB_CLOSE_DELAY=-1";

    private static volatile JdbcDataSource source;

    private Db() {
    }

    static synchronized void init() throws SQLException {
        if (source != null) {
            return;
        }
        Path data = DATA.toAbsolutePath();
        if (!Files.isRegularFile(data)) {
            throw new IllegalStateException("No data file " + data + " (the working directory must be the project's)");
        }
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL(URL);
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            statement.execute("RUNSCRIPT FROM '" + data.toString().replace("'", "''") + "' CHARSET 'UTF-8'");
        }
        source = dataSource;
    }

    /** A new connection; the caller closes it. */
    static Connection open() throws SQLException {
        if (source == null) {
            throw new IllegalStateException("The database is not loaded");
        }
        return source.getConnection();
    }
}
