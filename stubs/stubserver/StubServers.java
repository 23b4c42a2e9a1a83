// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts the stand-in servers: HTTPS on port 443 and HTTP on port 80 of the hosts' loopback address, both served by {@link Router},
 * with the data of {@link Db}. They run on daemon threads for the rest of the JVM. The notification socket
 * ({@link NotificationSocket}) listens on port 443 of the socket host's address, on netty's threads.
 */
public final class StubServers {

    private static final String STARTED = "stubserver.started";
    private static final String KEYSTORE = "stubs.keystore";
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final int THREADS = 8;

    /** A string literal is interned once per JVM, so this lock is shared by every class loader that loads the class. */
    private static final Object LOCK = "stubserver.started";

    private StubServers() {
    }

    /** Starts the servers unless this JVM has started them already. */
    public static void start() {
        synchronized (LOCK) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            try {
                Db.init();
                // The address that the hosts file gives the app's hosts (127.0.0.1 in stubs/hosts).
                InetAddress loopback = InetAddress.getByName("api.affiliate.example");
                Router router = new Router();
                ExecutorService executor = Executors.newFixedThreadPool(THREADS, daemonThreads());

                HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                https.createContext("/", router);
                https.setExecutor(executor);

                HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
                http.createContext("/", router);
                http.setExecutor(executor);

                // The servers' dispatcher threads inherit the daemon flag of the thread that starts them.
                Thread starter = new Thread(() -> {
                    https.start();
                    http.start();
                }, "stubserver-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                NotificationSocket.start(keystore(), KEYSTORE_PASSWORD);
            } catch (Exception e) {
                throw new IllegalStateException("The stand-in servers could not start: " + e, e);
            }
            System.setProperty(STARTED, "true");
        }
    }

    private static String keystore() {
        String file = System.getProperty(KEYSTORE);
        if (file == null) {
            throw new IllegalStateException("System property " + KEYSTORE + " is not set");
        }
        return file;
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keystore()))) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static ThreadFactory daemonThreads() {
        AtomicInteger count = new AtomicInteger();
        return task -> {
            Thread thread = new Thread(task, "stubserver-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
