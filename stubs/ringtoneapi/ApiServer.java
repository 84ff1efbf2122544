/* Stand-in for the ringtone API: POST /api/get-info answers the lines of stubs/ringtones.jsonl with
   the posted category_id, or status "false". */
package ringtoneapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;

public class ApiServer {
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/get-info", exchange -> {
            String category = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes())
                    .replaceAll("(.*&)?category_id=([^&]*).*", "$2"), "UTF-8");
            String memes = "";
            for (String item : Files.readAllLines(Path.of("stubs/ringtones.jsonl"))) {
                if (item.contains("\"category_id\":\"" + category + "\"")) memes += "," + item;
            }
            byte[] body = ("{\"status\":\"" + !memes.isEmpty() + "\",\"url_image\":\"http://"
                    + exchange.getRequestHeaders().getFirst("Host") + "/uploads/\",\"data\":{\"memes\":["
                    + memes.replaceFirst(",", "") + "]}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }
}
