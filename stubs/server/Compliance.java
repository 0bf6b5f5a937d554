/*
 * Stand-in server part: real-name and play time. It checks ID numbers (check digit and birth
 * date), issues anti-addiction tokens bound to the age it found, upgrades the legacy tokens it
 * knows, answers the signed-in player's real-name record, and gives each token's config and the
 * seconds left in the current play window by its own clock.
 */
package server;

import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Compliance {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";
    private final SecureRandom random = new SecureRandom();
    private final StubServer server;
    /** Anti-addiction token to the age of its player. */
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();

    Compliance(StubServer server) {
        this.server = server;
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("/real-name/v1/get-global-config", this::globalConfig);
        routes.put("/real-name/v1/anti-addiction-token-manual", this::manual);
        routes.put("/real-name/v1/anti-addiction-token-taptap", this::signedIn);
        routes.put("/real-name/v1/anti-addiction-token", this::current);
        routes.put("/real-name/v1/anti-addiction-token-upgrade", this::upgrade);
        routes.put("/anti-addiction/v1/get-config-by-token", this::userConfig);
        routes.put("/anti-addiction/v1/heartbeat", this::heartbeat);
    }

    /** The age of a valid 18-character ID number, or -1. */
    static int age(String idNumber, LocalDate today) {
        if (idNumber == null || !idNumber.matches("\\d{17}[\\dXx]")) {
            return -1;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        if (Character.toUpperCase(idNumber.charAt(17)) != CHECK_DIGITS.charAt(sum % 11)) {
            return -1;
        }
        try {
            LocalDate birth = LocalDate.of(Integer.parseInt(idNumber.substring(6, 10)),
                    Integer.parseInt(idNumber.substring(10, 12)), Integer.parseInt(idNumber.substring(12, 14)));
            return birth.isAfter(today) ? -1 : Period.between(birth, today).getYears();
        } catch (DateTimeException e) {
            return -1;
        }
    }

    /** The age bracket the SDK knows: 0, 8, 16, or 18 for adults. */
    static int ageLimit(int age) {
        return age < 8 ? 0 : age < 16 ? 8 : age < 18 ? 16 : 18;
    }

    private StubServer.Answer pass(int age) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), age);
        return state("pass", token.toString(), ageLimit(age));
    }

    private static StubServer.Answer state(String status, String token, Integer ageLimit) {
        return StubServer.Answer.ok(Json.object("status", status, "anti_addiction_token", token, "age_limit", ageLimit));
    }

    private Integer tokenAge(StubServer.Request request) {
        return tokens.get(String.valueOf(request.header("X-TAP-Anti-Addiction-Token")));
    }

    private StubServer.Answer globalConfig(StubServer.Request request) {
        StubServer.Client client = server.client(request);
        return StubServer.Answer.ok(Json.object("manual_auth_enable", client.manualAuth, "real_name_text", Json.object(
                "taptap_auth", prompt("实名认证", "<p>使用已登录账号的实名信息完成认证。</p>", "手动认证", "快速认证"),
                "manual_auth", prompt("实名认证", "<p>根据国家相关规定，游戏用户需要进行实名认证。</p>", "", "提交"),
                "auth_waiting", prompt("认证审核中", "<p>认证信息审核中，请耐心等待。</p>", "", "我知道了"),
                "auth_failed", prompt("认证未通过", "<p>请提交真实的实名信息。</p>", "", "重新提交"))));
    }

    private static Map<String, Object> prompt(String title, String description, String negative, String positive) {
        return Json.object("title", title, "description", description, "negative_button", negative, "positive_button", positive);
    }

    private StubServer.Answer manual(StubServer.Request request) {
        String name = request.text("name");
        int age = age(request.text("idcard"), LocalDate.now());
        if (name == null || name.trim().isEmpty() || age < 0) {
            return state("fail", "", null);
        }
        return server.client(request).manualReview ? state("waiting", "", null) : pass(age);
    }

    /**
     * Fast authorization: the real-name record of the player whose sign-in token signed this, or
     * "waiting" while that record is under review.
     */
    private StubServer.Answer signedIn(StubServer.Request request) throws Exception {
        String ts = request.header("Authorization") == null ? null
                : request.header("Authorization").replaceAll(".*ts=\"(\\d+)\".*", "$1");
        if (ts != null && ts.matches("\\d+") && Math.abs(Long.parseLong(ts) - System.currentTimeMillis() / 1000) > 300) {
            return StubServer.Answer.error(400, "invalid_time", "the request time is too far from the server's");
        }
        Accounts.Token token = server.accounts.verify(request);
        if (token == null) {
            return StubServer.Answer.error(401, "invalid_token", "the MAC signature does not match");
        }
        if (server.underReview.contains(token.user)) {
            return state("waiting", "", null);
        }
        String idNumber = server.realNames.get(token.user);
        int age = age(idNumber, LocalDate.now());
        return age < 0 ? state("unverified", "", null) : pass(age);
    }

    private StubServer.Answer current(StubServer.Request request) {
        Integer age = tokenAge(request);
        return age == null ? StubServer.Answer.error(404, "token_not_found", "no anti-addiction token for this request")
                : state("pass", request.header("X-TAP-Anti-Addiction-Token"), ageLimit(age));
    }

    private StubServer.Answer upgrade(StubServer.Request request) {
        Integer age = server.legacyTokens.remove(String.valueOf(request.text("anti_addiction_token_v1")));
        return age == null ? StubServer.Answer.error(400, "invalid_token", "unknown legacy token") : pass(age);
    }

    private StubServer.Answer userConfig(StubServer.Request request) {
        Integer age = tokenAge(request);
        if (age == null) {
            return StubServer.Answer.error(401, "invalid_token", "unknown anti-addiction token");
        }
        StubServer.Client client = server.client(request);
        List<String> days = new ArrayList<>(client.playDays);
        return StubServer.Answer.ok(Json.object(
                "real_name", Json.object("age_limit", ageLimit(age), "is_adult", age >= 18),
                "anti_addiction", Json.object("policy_active", "time_range", "policy_model", client.policyModel,
                        "policy_heartbeat_interval", client.heartbeatInterval),
                "content_rating_check", Json.object("allow", age >= client.minimumAge),
                "local", Json.object("time_range", Json.object("time_start", client.playStart, "time_end", client.playEnd,
                        "text", Json.object(
                                "allow", Json.object("title", "健康游戏提示", "description", "今日剩余游戏时间 # ${remaining} # 分钟"),
                                "reject", Json.object("title", "健康游戏提示", "description", "当前不在可游戏时段内")),
                        "holidays", days))));
    }

    /** Adults have the day; minors have what is left of today's window, on a play day. */
    private StubServer.Answer heartbeat(StubServer.Request request) {
        Integer age = tokenAge(request);
        if (age == null) {
            return StubServer.Answer.error(401, "invalid_token", "unknown anti-addiction token");
        }
        StubServer.Client client = server.client(request);
        LocalDateTime now = LocalDateTime.now();
        long remain;
        if (age >= 18) {
            remain = now.until(now.toLocalDate().plusDays(1).atStartOfDay(), ChronoUnit.SECONDS);
        } else if (!client.playDays.contains(now.toLocalDate().toString())) {
            remain = 0;
        } else {
            LocalDateTime start = now.toLocalDate().atTime(LocalTime.parse(client.playStart));
            LocalDateTime end = now.toLocalDate().atTime(LocalTime.parse(client.playEnd));
            remain = now.isBefore(start) || now.isAfter(end) ? 0 : now.until(end, ChronoUnit.SECONDS);
        }
        return StubServer.Answer.ok(Json.object("remain_time", remain));
    }
}
