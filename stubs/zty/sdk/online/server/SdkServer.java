// Stand-in for the game's SDK server, which is not rebuilt here: a small HTTP server on 127.0.0.1 that answers
// the two requests UcSDK sends, working each answer out from the request.
package zty.sdk.online.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.u8.sdk.pay.MzConstants;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkServer {
    private final String signKey = UUID.randomUUID().toString();
    private final HttpServer server;

    /** Starts on a free port of 127.0.0.1. */
    public SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sdk/sdkreq/getUcVerifySession.action", exchange -> answer(exchange, true));
        server.createContext("/sdk/sdkreq/getUcSignInfo.action", exchange -> answer(exchange, false));
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean verifySession) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            if (verifySession) {
                verifySession(request, answer);
            } else {
                signInfo(request, answer);
            }
        } catch (JSONException e) {
            answer = new JSONObject();
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A known game's non-empty sid gives an accountId worked out from the sid; anything else, no "data". */
    private void verifySession(JSONObject request, JSONObject answer) throws JSONException {
        String sid = request.optString("sid");
        if (sid.isEmpty() || request.optInt("gameId") != MzConstants.GAME_ID) {
            answer.put("message", "session refused");
            return;
        }
        String accountId = md5(sid).substring(0, 16);
        JSONObject data = new JSONObject();
        data.put("accountId", accountId);
        data.put("nickName", "player" + accountId.substring(0, 6));
        answer.put("data", data);
    }

    /** Signs the order with this server's key; an order with a missing value gets no "sign". */
    private void signInfo(JSONObject request, JSONObject answer) throws JSONException {
        StringBuilder content = new StringBuilder();
        for (String key : new String[] {"accountId", "amount", "gameId", "orderId"}) {
            String value = request.optString(key);
            if (value.isEmpty()) {
                answer.put("message", key + " is missing");
                return;
            }
            content.append(key).append('=').append(value);
        }
        answer.put("sign", md5(content + signKey));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
