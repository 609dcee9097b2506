// Stand-in for the app's data server, which can't be had here: serves the files under
// stubs/server/data (the dashboard, the lists and the mp3 files) on http://localhost:18089/, the
// URL of the app's dashboard_url setting; an unknown path answers 404.
// Run alone: java stubs/server/stubserver/ApiServer.java
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ApiServer {
    public static final int PORT = 18089;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/server/data");
        System.out.println("Serving on http://localhost:" + PORT + "/");
    }

    // Serves dir in this process; when the port is taken, the server already runs and this does nothing.
    public static void start(String dir) throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException e) {
            return;
        }
        Path root = Paths.get(dir).toAbsolutePath().normalize();
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }
}
