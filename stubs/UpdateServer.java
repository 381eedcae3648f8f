// Stand-in fuer den Update-Server von DordeTo (der echte ist nicht zu haben).
// Ein kleiner HTTP-Server (JDK com.sun.net.httpserver): jede GET-Anfrage erhaelt als Antwort die erste
// Zeile der Datei VERSIONSDATEI, die neueste Version (z. B. "V2.10.61"); die Datei wird bei jeder
// Anfrage neu gelesen. Start:  java stubs/UpdateServer.java PORT VERSIONSDATEI   (PORT 0 = frei waehlen)
// Das Programm fragt ihn mit  -Ddordeto.update.url=http://localhost:PORT/version.txt
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

public class UpdateServer {

    public static void main(String[] args) throws Exception {
        Path file = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            byte[] answer = (Files.readAllLines(file, StandardCharsets.UTF_8).get(0).trim() + "\n")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("UpdateServer Port " + server.getAddress().getPort());
    }
}
