package translationservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the translation services (the app's and LangShop's, which can't be reached here):
 * an HTTP server on 127.0.0.1 that serves both services' paths. It takes {"lang", "texts"} and
 * answers {"texts"} translated word by word from glossary.tsv (language, word, translation),
 * keeping the words it does not know; a language the glossary lacks is an error reply.
 */
public class StubTranslationService {
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    private final Map<String, Map<String, String>> glossary = new HashMap<>();
    private final HttpServer server;

    /** Starts the service on the port; 0 takes a free one. Run from the project's root. */
    public StubTranslationService(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/translationservice/glossary.tsv"))) {
            String[] entry = line.split("\t");
            glossary.computeIfAbsent(entry[0], language -> new HashMap<>()).put(entry[1], entry[2]);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/translate", this::handle);
        server.createContext("/api/translate", this::handle);
        server.start();
    }

    /** scheme://host:port of the service. */
    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject reply = new JSONObject();
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> words = glossary.get(request.optString("lang"));
            if (words == null) {
                status = 400;
                reply.put("error", "unknown language: " + request.optString("lang"));
            } else {
                JSONArray texts = request.getJSONArray("texts");
                JSONArray translated = new JSONArray();
                for (int i = 0; i < texts.length(); i++) {
                    translated.put(translate(texts.getString(i), words));
                }
                reply.put("texts", translated);
            }
        } catch (JSONException e) {
            status = 400;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String translate(String text, Map<String, String> words) {
        StringBuilder out = new StringBuilder();
        Matcher matcher = WORD.matcher(text);
        int end = 0;
        while (matcher.find()) {
            String word = matcher.group();
            String translation = words.getOrDefault(word.toLowerCase(Locale.ROOT), word);
            if (Character.isUpperCase(word.charAt(0))) {
                translation = Character.toUpperCase(translation.charAt(0)) + translation.substring(1);
            }
            out.append(text, end, matcher.start()).append(translation);
            end = matcher.end();
        }
        return out.append(text.substring(end)).toString();
    }
}
