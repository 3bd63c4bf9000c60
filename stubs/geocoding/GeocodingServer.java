// Stand-in for the address search service (its address and field names were hidden): a small local
// geocoding server. GET /search?q=NAME answers a JSON array of the places in its data file whose name
// contains NAME (any case), each {"lat", "lon", "display_name"}, the way search.SearchState reads it.
// Run: java stubs/geocoding/GeocodingServer.java [port, default 8089] [data file, default stubs/geocoding/places.tsv]
package geocoding;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

public final class GeocodingServer {
    private GeocodingServer() {
    }

    /** Serves the places of data (lines "name TAB latitude TAB longitude") on 127.0.0.1:port (0: a free port). */
    public static HttpServer start(int port, Path data) throws IOException {
        List<String> places = Files.readAllLines(data, StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/search", exchange -> answer(exchange, places));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, List<String> places) throws IOException {
        String query = "";
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith("q=")) {
                    query = URLDecoder.decode(pair.substring(2), "UTF-8").trim().toLowerCase(Locale.ROOT);
                }
            }
        }
        StringBuilder json = new StringBuilder("[");
        for (String line : places) {
            String[] place = line.split("\t");
            if (place.length == 3 && !query.isEmpty() && place[0].toLowerCase(Locale.ROOT).contains(query)) {
                if (json.length() > 1) {
                    json.append(',');
                }
                json.append("{\"lat\":").append(Double.parseDouble(place[1]))
                        .append(",\"lon\":").append(Double.parseDouble(place[2]))
                        .append(",\"display_name\":\"").append(place[0].replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
            }
        }
        byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/geocoding/places.tsv");
        HttpServer server = start(port, data);
        System.out.println("Geocoding stand-in on http://localhost:" + server.getAddress().getPort() + "/search?q=NAME");
    }
}
