// Stand-in for the servers the app talks to, on this machine: the app's own server (POST to any path
// at http://localhost/), the image host http://img.cdn.example/ (GET), and the Tencent web service at
// https://apis.map.qq.com (driving route, reverse geocoding). The JVM's hosts file points those names
// at 127.0.0.1; the HTTPS key is the one in the JVM's trust store (javax.net.ssl.trustStore).
package servers;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServers {
    private static final Gson GSON = new Gson();
    private static HttpServer http;
    private static HttpsServer https;

    /**
     * Starts the servers unless they run. dir holds, for the app's server, one JSON array of items
     * for each path (path "/red" reads red.json), and the image host's files.
     */
    public static synchronized void start(Path dir) throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            http.createContext("/", exchange -> serve(exchange, dir));
            http.start();
        }
        if (https == null) {
            https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/ws/direction/v1/driving/", StubServers::driving);
            https.createContext("/ws/geocoder/v1/", StubServers::geocoder);
            https.start();
        }
    }

    /** Stops the web service, as when it cannot be reached. */
    public static synchronized void stopWebService() {
        if (https != null) {
            https.stop(0);
            https = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static void serve(HttpExchange exchange, Path dir) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                // The app's server: the items whose areaCode is the posted one.
                Map<String, Object> posted = GSON.fromJson(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> item : (List<Map<String, Object>>) GSON.fromJson(
                        Files.readString(dir.resolve(name + ".json")), List.class)) {
                    if (String.valueOf(item.get("areaCode")).equals(String.valueOf(posted.get("areaCode")))) {
                        items.add(item);
                    }
                }
                answer(exchange, GSON.toJson(items).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // The image host: the named file, scaled to the width that x-oss-process=image/resize,w_N asks.
            BufferedImage image = ImageIO.read(dir.resolve(name).toFile());
            Matcher resize = Pattern.compile("resize,w_(\\d+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            if (resize.find()) {
                int width = Integer.parseInt(resize.group(1));
                BufferedImage scaled = new BufferedImage(width, image.getHeight() * width / image.getWidth(),
                        BufferedImage.TYPE_INT_RGB);
                scaled.createGraphics().drawImage(image, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
                image = scaled;
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            answer(exchange, png.toByteArray());
        } catch (IOException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    /**
     * A route from `from` by the corner at from's latitude and to's longitude to `to`, in the compressed
     * form: the first latitude and longitude, then each one's change, in millionths of a degree.
     */
    private static void driving(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        double[] from = point(query.get("from"));
        double[] to = point(query.get("to"));
        double[][] route = {from, {from[0], to[1]}, to};
        List<Object> polyline = new ArrayList<>(List.of(from[0], from[1]));
        for (int i = 1; i < route.length; i++) {
            polyline.add(Math.round((route[i][0] - route[i - 1][0]) * 1e6));
            polyline.add(Math.round((route[i][1] - route[i - 1][1]) * 1e6));
        }
        answerJson(exchange, Map.of("status", 0, "result", Map.of("routes", List.of(Map.of("polyline", polyline)))));
    }

    /** The address of `location`, written out from its latitude and longitude. */
    private static void geocoder(HttpExchange exchange) throws IOException {
        double[] at = point(query(exchange).get("location"));
        String address = String.format(Locale.ROOT, "%.4f°%s %.4f°%s", Math.abs(at[0]), at[0] < 0 ? "S" : "N",
                Math.abs(at[1]), at[1] < 0 ? "W" : "E");
        answerJson(exchange, Map.of("status", 0, "result",
                Map.of("location", Map.of("lat", at[0], "lng", at[1]), "address", address)));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
        }
        return query;
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    private static void answerJson(HttpExchange exchange, Object json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        answer(exchange, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
