/*
 * Stand-in for the wallpaper content server, which this project cannot reach: a JDK HttpServer over
 * the files in stubs/data. Run alone from the repo root: java stubs/server/ContentServer.java [port]
 *   /wps?from=F&num=N      the lines F to F+N-1 of wps.jsonl, as a JSON array
 *   /feature               the lines of feature.jsonl, as a JSON array
 *   /<DONE folder>/<name>  the file images/<name>, or 404
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class ContentServer {
    private static final Path DATA = Paths.get("stubs", "data");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wps", exchange -> {
            List<String> rows = Files.readAllLines(DATA.resolve("wps.jsonl"));
            int from = Math.min(parameter(exchange, "from"), rows.size());
            int to = Math.min(from + parameter(exchange, "num"), rows.size());
            sendRows(exchange, rows.subList(from, to));
        });
        server.createContext("/feature", exchange -> sendRows(exchange, Files.readAllLines(DATA.resolve("feature.jsonl"))));
        for (String folder : new String[]{"/DONE/", "/DONE_4US/", "/DONE_PRE/"}) {
            server.createContext(folder, exchange -> {
                Path image = DATA.resolve("images").resolve(exchange.getRequestURI().getPath().substring(folder.length()));
                if (Files.isRegularFile(image)) {
                    send(exchange, 200, Files.readAllBytes(image));
                } else {
                    send(exchange, 404, new byte[0]);
                }
            });
        }
        server.start();
        return server;
    }

    private static int parameter(HttpExchange exchange, String name) {
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            if (pair.startsWith(name + "=")) {
                return Integer.parseInt(pair.substring(name.length() + 1));
            }
        }
        throw new IllegalArgumentException("no " + name);
    }

    private static void sendRows(HttpExchange exchange, List<String> rows) throws IOException {
        send(exchange, 200, ("[" + String.join(",", rows) + "]").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("content server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
