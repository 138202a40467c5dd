/*
 * Part of the stand-in for the app maker's backend server, which can't be had (see BackendStandIn).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

/**
 * One request's parameters, from the query and the body: a JSON object (the app's plain request
 * encoding), or a form (its fields, and a "data"/"params" field holding a JSON object); any other
 * body (a file sent as the request body) is kept as the raw upload.
 */
final class Req {
    final JsonObject params = new JsonObject();
    final byte[] body;
    private byte[] upload;
    private String uploadExt = "";

    Req(HttpExchange ex) throws IOException {
        body = ex.getRequestBody().readAllBytes();
        BackendStandIn.query(ex.getRequestURI().getRawQuery()).forEach(params::addProperty);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            json(text);
        } else if (text.matches("(?s)[^=&\\s]+=[^\\s]*") && !type.startsWith("audio/") && !type.startsWith("image/") && !type.contains("octet-stream")) {
            BackendStandIn.query(text).forEach((k, v) -> {
                if (("data".equals(k) || "params".equals(k)) && v.trim().startsWith("{")) json(v);
                else params.addProperty(k, v);
            });
        } else {
            upload = body;
            uploadExt = type.startsWith("audio/") ? "mp3" : type.startsWith("image/") ? type.substring(6).replaceAll("[^a-z].*", "") : "";
        }
    }

    private void json(String text) {
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
        } catch (RuntimeException e) { upload = body; }
    }

    /** The first non-empty of the named parameters as text ("" when none). */
    String s(String... keys) {
        for (String k : keys) {
            JsonElement e = params.get(k);
            if (e == null || e.isJsonNull()) continue;
            String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    int i(String key, int dflt) {
        try {
            return (int) Math.round(Double.parseDouble(s(key).trim()));
        } catch (NumberFormatException e) { return dflt; }
    }

    boolean has(String key) { return params.has(key) && !params.get(key).isJsonNull(); }
    JsonElement el(String key) { return params.get(key); }
    Set<String> keys() { return params.keySet(); }
    byte[] upload() { return upload != null ? upload : body; }
    String uploadExt() { return uploadExt; }
}
