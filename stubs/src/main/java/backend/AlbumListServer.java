// Stand-in for the apps backend (apps-backend.example), which can't be had here: a small working
// replacement that answers the album list from a data file of categories and their photos.
// A test starts it in-process with start(port, file); a person starts it as the README says.
// The app reaches it through the JVM's proxy settings (http.proxyHost/http.proxyPort).
package backend;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AlbumListServer {
    static final String ALBUM_LISTS = "/androidappsadmin/android_mobile_apps/album_lists";

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = new byte[0];
            int status = 404;
            if (exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().equals(ALBUM_LISTS)) {
                body = albumLists(data).getBytes(StandardCharsets.UTF_8);
                status = 200;
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /**
     * Each line of the data file that is neither blank nor a # comment is one category, its fields
     * tab-separated: id, name, description, thumb, latitude, longitude, then each photo as id=image.
     */
    static String albumLists(Path data) throws IOException {
        try {
            JSONArray lists = new JSONArray();
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\t");
                JSONObject category = new JSONObject().put("id", Integer.parseInt(fields[0]))
                        .put("name", fields[1]).put("description", fields[2]).put("thumb", fields[3])
                        .put("latitude", fields[4]).put("longitude", fields[5]);
                JSONArray gallery = new JSONArray();
                for (int i = 6; i < fields.length; i++) {
                    String[] photo = fields[i].split("=", 2);
                    gallery.put(new JSONObject().put("id", Integer.parseInt(photo[0])).put("images", photo[1]));
                }
                lists.put(new JSONObject().put("GalleryCategory", category).put("Gallery", gallery));
            }
            return new JSONObject().put("gallery_category_lists", lists).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Arguments: the port and the data file.
     */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }
}
