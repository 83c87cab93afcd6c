package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's API server (its backend is not here): a server on localhost, named by ApiEnvironment's
 * setting while it runs; each request is answered with the JSON that the answer function (of a test, or of the
 * start command's -Dapi) gives for it.
 */
public final class LocalApiServer {
    public interface Answer {
        /** path without the query; query and body decoded (may be null) */
        String answer(String path, String query, String body);
    }

    /** the answer for which the server answers 404 */
    public static final String NOT_FOUND = new String();

    public final HttpServer server;
    /** the method of the request being answered, for the answer function */
    public static final ThreadLocal<String> method = new ThreadLocal<>();

    private LocalApiServer(Answer answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            method.set(exchange.getRequestMethod());
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                String raw = out.toString("UTF-8");
                try {
                    body = URLDecoder.decode(raw, "UTF-8");
                } catch (IllegalArgumentException e) {
                    // a body that is no form (an uploaded file) is handed on as it came
                    body = raw;
                }
            }
            String json = answer.answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(), body);
            byte[] bytes = (json == null ? "{\"code\":1,\"data\":null}" : json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(json == NOT_FOUND ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiEnvironment.SERVER_PROPERTY, base());
    }

    public static LocalApiServer start(Answer answer) {
        try {
            return new LocalApiServer(answer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String base() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty(ApiEnvironment.SERVER_PROPERTY);
        server.stop(0);
    }
}
