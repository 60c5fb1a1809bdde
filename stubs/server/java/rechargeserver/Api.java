// Stand-in for the app's backend server: what every group of endpoints shares (replies, caller checks).
package rechargeserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

abstract class Api {
    static final String APP_ID = "RECHARGEPRIME-ANDROID-1";
    static final String SEP = "\u00a0";
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter ISO_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final Store store;
    final String appVersion;

    Api(Store store, String appVersion) {
        this.store = store;
        this.appVersion = appVersion;
    }

    /** Adds this group's endpoints; keys are lower-case paths. */
    abstract void register(Map<String, Function<Params, Object>> routes);

    /** A refusal: the reply is RESPONSESTATUS "0" with this message. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiError(String message) { super(message); }
    }

    static ApiError fail(String message) { return new ApiError(message); }

    static Map<String, Object> reply(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RESPONSESTATUS", status);
        if (message != null) m.put("message", message);
        return m;
    }

    static Map<String, Object> ok(String message) { return reply("1", message); }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    static String date(LocalDateTime t) { return t.format(DATE_TIME); }

    static String hex(String algorithm, String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)))
                s.append(String.format("%02x", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean digits(String s, int min, int max) { return s.matches("\\d{" + min + "," + max + "}"); }

    // ================= the caller =================
    /** appInfo = md5hex(APP_ID) NBSP deviceId NBSP mobile-or-unique-id [NBSP sessionId]. */
    static class AppInfo {
        String deviceId, id, sessionId;
    }

    static AppInfo appInfo(String text) {
        String[] p = text.split(SEP, -1);
        if (p.length < 3 || p[2].isEmpty()) throw fail("Invalid request: caller details missing");
        if (!p[0].equals(hex("MD5", APP_ID))) throw fail("Invalid application");
        AppInfo a = new AppInfo();
        a.deviceId = p[1];
        a.id = p[2];
        a.sessionId = p.length > 3 && !p[3].isEmpty() && !p[3].equals("null") ? p[3] : null;
        return a;
    }

    static class Caller {
        Store.User user;
        Store.Session session;
        String deviceId;
    }

    /**
     * Checks a signed-in caller: the app hash, the session when one is sent, the password when a
     * non-empty one is sent (pwParam null = the call has none); at least one of the two is needed.
     */
    Caller caller(Params q, String infoParam, String pwParam) {
        AppInfo a = appInfo(q.str(infoParam));
        Caller c = new Caller();
        c.deviceId = a.deviceId;
        c.user = store.user(a.id);
        if (c.user == null) throw fail("User not registered");
        if (a.sessionId != null) {
            c.session = store.sessions.get(a.sessionId);
            if (c.session == null || c.session.pending || !c.session.mobile.equals(c.user.mobile)
                    || !c.session.deviceId.equals(a.deviceId)) throw fail("Session expired, please log in again");
        }
        String pw = pwParam == null ? "" : q.str(pwParam);
        if (!pw.isEmpty() && !pw.equals(c.user.password)) throw fail("Invalid password");
        if (c.session == null && pw.isEmpty()) throw fail("Please log in");
        return c;
    }

    // ================= signing in =================
    Store.Session newSession(Store.User u, String deviceId, boolean pending) {
        Store.Session s = new Store.Session();
        s.id = Store.randomHex(16);
        s.mobile = u.mobile;
        s.deviceId = deviceId;
        s.key = Store.randomHex(8);
        s.pending = pending;
        store.sessions.put(s.id, s);
        return s;
    }

    /** The signed-in reply: data[0] with the LoginData keys. */
    Map<String, Object> signedIn(Store.User u, Store.Session s, boolean withPassword) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("SessionID", s.id);
        d.put("UMobile", u.mobile);
        d.put("UName", u.name);
        d.put("UMail", u.email);
        d.put("PrepaidWallet", money(u.wallet));
        d.put("RoleId", u.roleId);
        d.put("Key", s.key);
        d.put("RefundmoneyStatus", "1");
        d.put("AddMoneyStatus", "1");
        d.put("SupportNumber", store.support.number);
        d.put("SupportEmail", store.support.email);
        d.put("IsExist", "1");
        d.put("OtpSts", "FALSE");
        if (withPassword) d.put("Password", u.password);
        d.put("DOB", u.dob);
        d.put("Gender", u.gender);
        d.put("Address", u.address);
        if (!u.country.isEmpty()) d.put("Country", u.country);
        if (!u.state.isEmpty()) d.put("State", u.state);
        if (!u.district.isEmpty()) d.put("District", u.district);
        Map<String, Object> m = ok("Login successful");
        m.put("data", new Object[]{d});
        return m;
    }

    /** The "enter the OTP" reply: data[0] with OtpSts TRUE. */
    static Map<String, Object> otpSent(Store.OtpRequest r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("OtpSts", "TRUE");
        d.put("OtpRefNo", r.ref);
        d.put("UMobile", r.mobile);
        if (r.sessionId != null) d.put("SessionID", r.sessionId);
        Map<String, Object> m = ok("OTP has been sent to your mobile number");
        m.put("data", new Object[]{d});
        return m;
    }

    Store.OtpRequest issueOtp(String mobile, String purpose, String deviceId, String sessionId) {
        Store.OtpRequest r = new Store.OtpRequest();
        r.ref = String.valueOf(store.nextId());
        r.mobile = mobile; r.purpose = purpose; r.deviceId = deviceId; r.sessionId = sessionId;
        store.otps.put(r.ref, r);
        sendOtp(r);
        return r;
    }

    void sendOtp(Store.OtpRequest r) {
        r.otp = Store.randomDigits(6);
        store.sendSms(r.mobile, "Your OTP is " + r.otp);
    }

    /** The OTP request of a second call, checked; it is used up on success. */
    Store.OtpRequest checkOtp(Params q, String mobile, String purpose) {
        Store.OtpRequest r = store.otps.get(q.str("OtprefNo"));
        if (r == null || !r.purpose.equals(purpose) || !r.mobile.equals(mobile)) throw fail("Invalid OTP reference");
        if (!r.otp.equals(q.str("Otp").trim())) throw fail("Invalid OTP");
        store.otps.remove(r.ref);
        return r;
    }

    /** The device id of calls that send no appInfo: _IMEI is "IMEI:" + the device id. */
    static String deviceOf(Params q, String deviceParam) {
        String imei = q.str("_IMEI");
        if (!imei.isEmpty()) return imei.startsWith("IMEI:") ? imei.substring(5) : imei;
        return q.str(deviceParam);
    }
}
