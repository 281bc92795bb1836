// Stand-in for the app's content servers (cardmaker/greetings/cards/media .example, see stubs/hosts):
// a static file server on the loopback port 80 serving stubs/content/ by path; start() once per JVM.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public class ContentServer {
    private static HttpServer server;

    /** Starts the server unless this JVM already runs it (each Robolectric sandbox loads this class anew). */
    public static synchronized void start() throws IOException {
        if (server != null || System.getProperty("contentserver.started") != null) return;
        Path root = Paths.get("stubs/content").toAbsolutePath().normalize();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        s.createContext("/", exchange -> serve(root, exchange));
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        System.setProperty("contentserver.started", "true");
    }

    private static void serve(Path root, HttpExchange exchange) throws IOException {
        try (exchange) {
            Path file = resolve(root, exchange.getRequestURI());
            if (file != null && Files.isDirectory(file)) file = file.resolve("index.json");
            if (file == null || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type",
                    name.endsWith(".json") ? "application/json; charset=utf-8"
                            : name.endsWith(".png") ? "image/png" : "application/octet-stream");
            byte[] body = Files.readAllBytes(file);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    /** The file a request path names, repeated slashes counting as one; null outside root. */
    private static Path resolve(Path root, URI uri) {
        // A path starting "//" parses as an authority, so the raw text before the query is used.
        String path = uri.getScheme() != null ? uri.getRawPath() : uri.getRawSchemeSpecificPart();
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        path = path.replaceAll("/+", "/").replaceFirst("^/", "");
        Path file = root.resolve(path).normalize();
        return file.startsWith(root) ? file : null;
    }
}
