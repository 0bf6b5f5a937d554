/*
 * Stand-in server part: the accounts. It turns the sign-in app's authorization codes into MAC
 * access tokens (checking the PKCE verifier), refreshes them by kid, and answers the profile of
 * the token's user after checking the request's MAC signature with the key it issued.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Accounts {
    /** An access token the server issued. */
    static final class Token {
        final String clientId;
        final String user;
        final String macKey;
        final List<String> scopes;

        Token(String clientId, String user, String macKey, List<String> scopes) {
            this.clientId = clientId;
            this.user = user;
            this.macKey = macKey;
            this.scopes = scopes;
        }
    }

    private static final Pattern MAC_FIELD = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    private final SecureRandom random = new SecureRandom();
    final Map<String, Token> tokens = new ConcurrentHashMap<>();

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("/oauth2/v1/token", this::token);
        routes.put("/account/profile/v1", request -> profile(request, true));
        routes.put("/account/basic-info/v1", request -> profile(request, false));
    }

    private StubServer.Answer token(StubServer.Request request) throws Exception {
        String clientId = request.query.get("client_id");
        if ("refresh_token".equals(request.text("grant_type"))) {
            Token old = tokens.get(String.valueOf(request.text("token")));
            if (old == null || !old.clientId.equals(clientId)) {
                return StubServer.Answer.error(400, "invalid_grant", "unknown token");
            }
            tokens.remove(request.text("token"));
            return issue(old.clientId, old.user, old.scopes);
        }
        if (!"authorization_code".equals(request.text("grant_type")) || request.text("code") == null) {
            return StubServer.Answer.error(400, "unsupported_grant_type", "grant_type must be authorization_code or refresh_token");
        }
        Map<String, Object> grant = Json.parse(new String(Base64.getUrlDecoder().decode(request.text("code")), StandardCharsets.UTF_8));
        String verifier = String.valueOf(request.text("code_verifier"));
        String challenge = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8)));
        if (!String.valueOf(clientId).equals(grant.get("client_id")) || !challenge.equals(grant.get("code_challenge"))
                || !"tapoauth://authorize".equals(request.text("redirect_uri"))) {
            return StubServer.Answer.error(400, "invalid_grant", "the code does not match this request");
        }
        return issue(clientId, String.valueOf(grant.get("user")), Arrays.asList(String.valueOf(grant.get("scope")).split(" ")));
    }

    private StubServer.Answer issue(String clientId, String user, List<String> scopes) {
        String kid = hex(16);
        Token token = new Token(clientId, user, hex(16), scopes);
        tokens.put(kid, token);
        return StubServer.Answer.ok(Json.object("kid", kid, "mac_key", token.macKey, "scope", scopes));
    }

    private StubServer.Answer profile(StubServer.Request request, boolean full) throws Exception {
        Token token = verify(request);
        if (token == null) {
            return StubServer.Answer.error(401, "invalid_token", "the MAC signature does not match");
        }
        if (full && !token.scopes.contains("public_profile")) {
            return StubServer.Answer.error(403, "insufficient_scope", "public_profile is needed");
        }
        Map<String, Object> profile = Json.object("openid", openId(token.clientId, token.user), "unionid", unionId(token.user));
        if (full) {
            profile.put("name", token.user);
        }
        return StubServer.Answer.ok(profile);
    }

    /** The token that signed the request, or null when the MAC header does not check out. */
    Token verify(StubServer.Request request) throws Exception {
        String header = request.header("Authorization");
        if (header == null || !header.startsWith("MAC ")) {
            return null;
        }
        Map<String, String> fields = new ConcurrentHashMap<>();
        Matcher matcher = MAC_FIELD.matcher(header);
        while (matcher.find()) {
            fields.put(matcher.group(1), matcher.group(2));
        }
        Token token = tokens.get(String.valueOf(fields.get("id")));
        if (token == null || fields.get("ts") == null || fields.get("nonce") == null) {
            return null;
        }
        // The host the client signed: the forwarded one when the SDK was pointed here.
        String forwarded = request.header("X-Forwarded-Host");
        String authority = forwarded != null ? forwarded : request.header("Host");
        int colon = authority.lastIndexOf(':');
        String host = colon < 0 ? authority : authority.substring(0, colon);
        String port = colon < 0 ? (forwarded != null ? "443" : "80") : authority.substring(colon + 1);
        String uri = request.path + (request.rawQuery == null ? "" : "?" + request.rawQuery);
        String text = fields.get("ts") + "\n" + fields.get("nonce") + "\n" + request.method + "\n" + uri + "\n" + host + "\n" + port + "\n\n";
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(token.macKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return expected.equals(fields.get("mac")) && token.clientId.equals(request.query.get("client_id")) ? token : null;
    }

    static String openId(String clientId, String user) throws Exception {
        return digest(clientId + ":" + user);
    }

    static String unionId(String user) throws Exception {
        return digest("union:" + user);
    }

    static String digest(String text) throws Exception {
        byte[] bytes = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            out.append(String.format("%02x", bytes[i]));
        }
        return out.toString();
    }

    private String hex(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
