// Stand-in fuer den Web-Service "save_einstellungen.php" von DordeTo (der echte ist nicht zu haben).
// Ein kleiner HTTP-Server (JDK com.sun.net.httpserver): GET .../save_einstellungen.php?code=...&z1=...
// speichert alle gesendeten Werte als VERZEICHNIS/<code>.properties (UTF-8) und antwortet "OK";
// ohne code antwortet er 400. Start:  java stubs/SettingsServer.java PORT VERZEICHNIS   (PORT 0 = frei waehlen)
// Das Programm sendet an ihn mit  -Ddordeto.webservice.url=http://localhost:PORT/web-services/
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SettingsServer {

    public static void main(String[] args) throws Exception {
        Path dir = Files.createDirectories(Path.of(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Properties values = new Properties();
            String query = exchange.getRequestURI().getRawQuery();
            if (exchange.getRequestURI().getPath().endsWith("/save_einstellungen.php") && query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    values.setProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            String code = values.getProperty("code", "");
            if (code.isEmpty() || !code.matches("[0-9-]+")) {
                answer(exchange, 400, "code fehlt");
                return;
            }
            try (Writer out = Files.newBufferedWriter(dir.resolve(code + ".properties"), StandardCharsets.UTF_8)) {
                values.store(out, "save_einstellungen.php");
            }
            System.out.println("gespeichert: " + code);
            answer(exchange, 200, "OK");
        });
        server.start();
        System.out.println("SettingsServer Port " + server.getAddress().getPort());
    }

    private static void answer(HttpExchange exchange, int status, String text) throws java.io.IOException {
        byte[] bytes = (text + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
