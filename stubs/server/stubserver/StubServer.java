// Stand-in for the config server, which can't be had here (see README): serves the files under
// stubs/ (data.json and its images) on 127.0.0.1, for the start and the tests.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class StubServer {
    /** data.json names this port in its image addresses. */
    public static final String BASE = "http://127.0.0.1:8765/";
    private static HttpServer server;

    private StubServer() { }

    /** Starts the server once for this JVM; later calls find it running. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        Path root = Path.of("stubs").toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
