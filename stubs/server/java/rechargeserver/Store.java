// Stand-in for the app's backend server: the in-memory store, seeded from rechargeserver/seed.json.
package rechargeserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows. Catalog fields are read from seed.json; the rest is filled while the
 * server runs. All fields are public so tests can check what reached the server; the server changes
 * them only while holding the lock of this object.
 */
public class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    // ---- status codes of recharges and top-ups, as the app shows them ----
    public static final int FAILED = 0, PENDING = 1, SUCCESS = 2, REFUND = 3;
    // ---- ledger service ids (the app's ledger filter) ----
    public static final int SERVICE_RECHARGE = 1, SERVICE_ADMIN = 2, SERVICE_CASHBACK = 3, SERVICE_ADDED = 4, SERVICE_REFUND = 5;

    // ================= catalog (seed.json) =================
    public static class Operator { public int OPID; public String OPNAME; public int OPTYPE; public String icon, PlanCode, Roffer; }
    public static class Circle { public int Id; public String CircleCode, PlanCode; }
    public static class Series { public String prefix; public int opid, circleId; }
    public static class PlanSet { public String operator, circle; public JsonArray response = new JsonArray(), billing = new JsonArray(); }
    public static class ROffer { public int opid; public String rs, desc; }
    public static class DthCustomer { public String number; public int opid; public String CustomrName, Monthlyrecharge, NextRechDate, plananame; }
    public static class Slide { public String Heading, Images, Link; }
    public static class Place { public int Id, CountryId, StateId; public String Name; }
    public static class Support { public String number, email; }

    /** A coupon: valid for the listed operators (none = all), from minAmount, for mode ONLINE, WALLET or ANY. */
    public static class Coupon {
        public String CouponCode, ShortDescription, mode = "ANY";
        public List<Integer> operators = new ArrayList<>();
        public double minAmount;

        public boolean allows(int opid, double amount, boolean online) {
            return (operators.isEmpty() || operators.contains(opid)) && amount >= minAmount
                    && (mode.equalsIgnoreCase("ANY") || mode.equalsIgnoreCase(online ? "ONLINE" : "WALLET"));
        }
    }

    public Support support = new Support();
    public Map<String, String> payment = new LinkedHashMap<>();
    public List<Operator> prepaidOperators = new ArrayList<>(), dthOperators = new ArrayList<>();
    public List<Circle> circles = new ArrayList<>();
    public List<Series> series = new ArrayList<>();
    public List<PlanSet> plans = new ArrayList<>();
    public List<ROffer> rOffers = new ArrayList<>();
    public List<DthCustomer> dthCustomers = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Slide> offers = new ArrayList<>(), prepaidSliders = new ArrayList<>(), dthSliders = new ArrayList<>();
    public List<Place> countries = new ArrayList<>(), states = new ArrayList<>(), districts = new ArrayList<>();

    // ================= accounts and activity =================
    public static class User {
        public String mobile, password, name, email, uniqueId;
        public String dob = "", gender = "", address = "", roleId = "3";
        public int countryId, stateId, districtId;
        public String country = "", state = "", district = "";
        public double wallet;
        public Set<String> trustedDevices = new LinkedHashSet<>();
    }

    /** A signed-in (or, while pending, OTP-awaiting) session; key is what RechargeNew must send as _Key. */
    public static class Session { public String id, mobile, deviceId, key; public boolean pending; }

    /** An OTP sent by SMS; purpose LOGIN or SIGNUP. */
    public static class OtpRequest { public String ref, mobile, otp, purpose, deviceId, sessionId; }

    /** A recharge; with an orderId it was (also) to be paid through the payment gateway. */
    public static class Recharge {
        public int id, opid, opType, circleId, status, notificationId;
        public String transactionId, mobile, number, opName, icon, circleCode = "", coupon = "", orderId = "", liveId = "", paymentMode;
        public double amount, walletAmount, pgAmount;
        public boolean paid, favourite, refundRequested;
        public LocalDateTime entryDate;
    }

    public static class TopUp {
        public String orderId, mobile;
        public double amount;
        public int status, notificationId;
        public boolean paid;
        public LocalDateTime entryDate;
    }

    public static class LedgerEntry {
        public String transactionId, mobile, name, remark;
        public double debit, credit, balance;
        public int service;
        public LocalDateTime entryDate;
    }

    /** mobile null = for every user. */
    public static class Notification { public int id; public String mobile, text; public LocalDateTime entryDate; }

    public static class RefundRequest {
        public String transactionId, mobile, userMobileNo, beneficiary, bankName, accountNo, ifsc;
        public double amount;
        public LocalDateTime entryDate;
    }

    public static class SupportRequest { public String name, email, mobile, subject, problem; public LocalDateTime entryDate; }

    public List<User> users = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public Map<String, Session> sessions = new LinkedHashMap<>();
    public Map<String, OtpRequest> otps = new LinkedHashMap<>();
    public List<Recharge> recharges = new ArrayList<>();
    public List<TopUp> topUps = new ArrayList<>();
    public List<LedgerEntry> ledger = new ArrayList<>();
    public List<RefundRequest> refundRequests = new ArrayList<>();
    public List<SupportRequest> supportRequests = new ArrayList<>();
    /** Every SMS text "sent", per mobile, oldest first. */
    public Map<String, List<String>> messages = new LinkedHashMap<>();
    private int seq = 1000;

    /** Reads the seed from the class path. */
    static Store load() {
        JsonDeserializer<LocalDateTime> dates = (json, type, ctx) -> LocalDateTime.parse(json.getAsString().replace(' ', 'T'));
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/rechargeserver/seed.json"), StandardCharsets.UTF_8)) {
            Store s = new GsonBuilder().registerTypeAdapter(LocalDateTime.class, dates).create().fromJson(in, Store.class);
            for (User u : s.users) s.setPlace(u, u.countryId, u.stateId, u.districtId);
            for (Notification n : s.notifications) {
                n.id = s.nextId();
                if (n.entryDate == null) n.entryDate = now();
            }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read rechargeserver/seed.json", e);
        }
    }

    int nextId() { return ++seq; }

    static LocalDateTime now() { return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS); }

    static String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(i == 0 ? 1 + RANDOM.nextInt(9) : RANDOM.nextInt(10));
        return b.toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ================= look-ups =================
    public User user(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User userByEmail(String email) {
        for (User u : users) if (u.email != null && !email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public User userByUniqueId(String uniqueId) {
        for (User u : users) if (u.uniqueId != null && u.uniqueId.equals(uniqueId)) return u;
        return null;
    }

    public Operator operator(int opid) {
        for (Operator o : prepaidOperators) if (o.OPID == opid) return o;
        for (Operator o : dthOperators) if (o.OPID == opid) return o;
        return null;
    }

    public Circle circle(int id) {
        for (Circle c : circles) if (c.Id == id) return c;
        return null;
    }

    public Coupon coupon(String code) {
        for (Coupon c : coupons) if (c.CouponCode.equalsIgnoreCase(code)) return c;
        return null;
    }

    public Place place(List<Place> list, int id) {
        for (Place p : list) if (p.Id == id) return p;
        return null;
    }

    public Recharge recharge(int id) {
        for (Recharge r : recharges) if (r.id == id) return r;
        return null;
    }

    public List<Recharge> rechargesOf(String mobile) {
        List<Recharge> out = new ArrayList<>();
        for (Recharge r : recharges) if (r.mobile.equals(mobile)) out.add(r);
        return out;
    }

    public List<Notification> notificationsOf(String mobile) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : notifications) if (n.mobile == null || n.mobile.equals(mobile)) out.add(n);
        return out;
    }

    public Notification notification(int id) {
        for (Notification n : notifications) if (n.id == id) return n;
        return null;
    }

    /** Sets a user's country, state and district (ids and names); 0 clears one. Answers an error text or null. */
    String setPlace(User u, int countryId, int stateId, int districtId) {
        Place c = place(countries, countryId), s = place(states, stateId), d = place(districts, districtId);
        if (countryId != 0 && c == null) return "Invalid country";
        if (stateId != 0 && (s == null || (countryId != 0 && s.CountryId != countryId))) return "Invalid state";
        if (districtId != 0 && (d == null || (stateId != 0 && d.StateId != stateId))) return "Invalid district";
        u.countryId = countryId; u.stateId = stateId; u.districtId = districtId;
        u.country = c == null ? "" : c.Name;
        u.state = s == null ? "" : s.Name;
        u.district = d == null ? "" : d.Name;
        return null;
    }

    // ================= changes =================
    /** The SMS gateway: prints the text and keeps it. */
    void sendSms(String mobile, String text) {
        System.out.println("SMS to " + mobile + ": " + text);
        messages.computeIfAbsent(mobile, k -> new ArrayList<>()).add(text);
    }

    Notification notify(String mobile, String text) {
        Notification n = new Notification();
        n.id = nextId(); n.mobile = mobile; n.text = text; n.entryDate = now();
        notifications.add(n);
        return n;
    }

    /** Moves money in or out of the wallet and writes the ledger line. */
    void book(User u, String transactionId, double credit, double debit, int service, String remark) {
        u.wallet = round(u.wallet + credit - debit);
        LedgerEntry e = new LedgerEntry();
        e.transactionId = transactionId; e.mobile = u.mobile; e.name = u.name; e.remark = remark;
        e.credit = round(credit); e.debit = round(debit); e.balance = u.wallet; e.service = service; e.entryDate = now();
        ledger.add(e);
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }
}
