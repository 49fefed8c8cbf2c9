// A stand-in for the outside quote service the app's QuoteApiService calls, used because that server
// can't be had here. A small local HTTP server (JDK's com.sun.net.httpserver) on the loopback address:
// GET /random answers one quote, drawn at random from the short list below, as JSON with the fields
// the app reads. Nothing else is served. Point the app at it with the system property
// quote.base.url set to the URL start() returns.
package quotes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

public final class QuoteStubServer {

    /** {content, author, tag}: old proverbs and sayings, in the public domain. */
    private static final String[][] QUOTES = {
        {"A journey of a thousand miles begins with a single step.", "Laozi", "wisdom"},
        {"Well begun is half done.", "Aristotle", "motivational"},
        {"Practice makes perfect.", "Proverb", "habit"},
        {"Little strokes fell great oaks.", "Benjamin Franklin", "perseverance"},
        {"Rome was not built in a day.", "Proverb", "patience"},
        {"Slow and steady wins the race.", "Aesop", "perseverance"},
        {"Energy and persistence conquer all things.", "Benjamin Franklin", "motivational"},
    };

    private static HttpServer server;

    private QuoteStubServer() {
    }

    /** Starts the server on the given port (0: any free port) and returns its base URL, ending in "/". */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            created.createContext("/random", QuoteStubServer::handleRandom);
            created.start();
            server = created;
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the server until the process ends; the first argument is the port (default: any free port). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        System.out.println(start(port));
    }

    private static void handleRandom(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod()) || !"/random".equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            int index = ThreadLocalRandom.current().nextInt(QUOTES.length);
            byte[] body = toJson(index).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static String toJson(int index) {
        String[] quote = QUOTES[index];
        String slug = quote[1].toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        return "{\"_id\":\"stub-quote-" + (index + 1) + "\""
            + ",\"content\":\"" + escape(quote[0]) + "\""
            + ",\"author\":\"" + escape(quote[1]) + "\""
            + ",\"tags\":[\"" + escape(quote[2]) + "\"]"
            + ",\"authorSlug\":\"" + escape(slug) + "\""
            + ",\"length\":" + quote[0].length()
            + ",\"dateAdded\":\"2024-01-01\""
            + ",\"dateModified\":\"2024-01-01\"}";
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
