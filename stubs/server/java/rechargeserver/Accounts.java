// Stand-in for the app's backend server: sign-in, sign-up, social sign-in and the account endpoints.
package rechargeserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Accounts extends Api {
    Accounts(Store store, String appVersion) { super(store, appVersion); }

    @Override
    void register(Map<String, Function<Params, Object>> r) {
        r.put("/api/userlogin", this::login);
        r.put("/api/resendotp", this::resendOtp);
        r.put("/api/usersignupnew", this::signUp);
        r.put("/api/forgotpassword", this::forgotPassword);
        r.put("/api/changepassword", this::changePassword);
        r.put("/api/updateuseraccount", this::updateAccount);
        r.put("/api/balancecheck", this::balance);
        r.put("/api/facebooklogin", this::socialLogin);
        r.put("/api/verifyfacebooklogin", this::verifySocialLogin);
        r.put("/api/usersignup1", this::socialSignUp);
        r.put("/api/allnotification", this::notifications);
        r.put("/api/notificationcount", this::notificationCount);
        r.put("/api/support", this::support);
    }

    /** First call: password (and OTP for an unknown device). Second call: the same plus session, OtprefNo and Otp. */
    Object login(Params q) {
        AppInfo a = appInfo(q.str("_UMobile"));
        Store.User u = store.user(a.id);
        if (u == null || !u.password.equals(q.str("_UPassword"))) throw fail("Invalid mobile number or password");
        if (!q.str("Otp").isEmpty() || !q.str("OtprefNo").isEmpty()) {
            Store.OtpRequest r = checkOtp(q, u.mobile, "LOGIN");
            Store.Session s = store.sessions.get(r.sessionId);
            if ((a.sessionId != null && !a.sessionId.equals(r.sessionId)) || !a.deviceId.equals(r.deviceId) || s == null)
                throw fail("Invalid session");
            s.pending = false;
            u.trustedDevices.add(a.deviceId);
            return signedIn(u, s, false);
        }
        if (u.trustedDevices.contains(a.deviceId)) return signedIn(u, newSession(u, a.deviceId, false), false);
        Store.Session pending = newSession(u, a.deviceId, true);
        return otpSent(issueOtp(u.mobile, "LOGIN", a.deviceId, pending.id));
    }

    Object resendOtp(Params q) {
        Store.OtpRequest r = store.otps.get(q.str("otprefNo"));
        if (r == null || !r.mobile.equals(q.str("mobile").trim())) throw fail("Invalid OTP reference");
        sendOtp(r);
        return ok("OTP has been resent to your mobile number");
    }

    /** First call (no Otp) sends an OTP; the second creates the account and signs it in. */
    Object signUp(Params q) {
        String mobile = q.str("MobileNo").trim(), name = q.str("Name").trim(), email = q.str("emailId").trim();
        String password = q.str("Password");
        if (!digits(mobile, 10, 10)) throw fail("Invalid mobile number");
        if (name.isEmpty()) throw fail("Name is required");
        if (password.isEmpty()) throw fail("Password is required");
        if (store.user(mobile) != null) throw fail("Mobile number already registered");
        if (store.userByEmail(email) != null) throw fail("Email already registered");
        String device = deviceOf(q, "_DeviceId");
        if (q.str("Otp").isEmpty()) return otpSent(issueOtp(mobile, "SIGNUP", device, null));
        checkOtp(q, mobile, "SIGNUP");
        Store.User u = newUser(mobile, name, email, password, q.str("DOB"));
        u.trustedDevices.add(device);
        return signedIn(u, newSession(u, device, false), false);
    }

    Store.User newUser(String mobile, String name, String email, String password, String dob) {
        Store.User u = new Store.User();
        u.mobile = mobile; u.name = name; u.email = email; u.password = password; u.dob = dob.trim();
        store.users.add(u);
        return u;
    }

    Object forgotPassword(Params q) {
        Store.User u = store.user(q.str("MobileNo").trim());
        if (u == null) throw fail("Mobile number is not registered");
        u.password = Store.randomHex(4);
        store.sendSms(u.mobile, "Your new password is " + u.password);
        return ok("A new password has been sent to your mobile number");
    }

    Object changePassword(Params q) {
        Caller c = caller(q, "_UMobile", null);
        if (!c.user.password.equals(q.str("_OldPassword"))) throw fail("Old password is wrong");
        if (q.str("_NewPassword").isEmpty()) throw fail("New password is required");
        c.user.password = q.str("_NewPassword");
        return ok("Password changed successfully");
    }

    Object updateAccount(Params q) {
        Store.User u = caller(q, "_UMobile", "_UPassword").user;
        if (q.str("name").trim().isEmpty()) throw fail("Name is required");
        String error = store.setPlace(u, q.integerOr0("Country"), q.integerOr0("State"), q.integerOr0("district"));
        if (error != null) throw fail(error);
        u.name = q.str("name").trim();
        u.email = q.str("EmailId").trim();
        u.dob = q.str("DOB").trim();
        u.address = q.str("Address").trim();
        u.gender = q.str("Gender").trim();
        return ok("Profile updated successfully");
    }

    Object balance(Params q) {
        Store.User u = caller(q, "_UMobile", "_UPassword").user;
        Map<String, Object> m = ok(null);
        m.put("UserBalance", money(u.wallet));
        m.put("AppVersion", appVersion);
        m.put("VersionChk", appVersion.equals(q.str("_appVersion").trim()));
        return m;
    }

    /** A known email signs in ("1"); an unknown one answers "2" so that the app signs up. */
    Object socialLogin(Params q) {
        String email = q.str("_Emailid").trim(), uniqueId = q.str("_UniqeId").trim();
        Store.User u = store.userByEmail(email);
        if (u == null) {
            Map<String, Object> m = reply("2", "Please complete your registration");
            m.put("Email", email);
            m.put("Name", q.str("_Name").trim());
            m.put("UniqueId", uniqueId);
            return m;
        }
        if (u.uniqueId == null && !uniqueId.isEmpty() && store.userByUniqueId(uniqueId) == null) u.uniqueId = uniqueId;
        return signedIn(u, newSession(u, deviceOf(q, "_deviceId"), false), true);
    }

    /** Signs in the account linked to the unique id carried in _UniqeId's appInfo. */
    Object verifySocialLogin(Params q) {
        AppInfo a = appInfo(q.str("_UniqeId"));
        Store.User u = store.userByUniqueId(a.id);
        if (u == null) throw fail("No account is linked to this login");
        return signedIn(u, newSession(u, a.deviceId, false), false);
    }

    /** Creates an account for a social sign-in, with a generated password, and signs it in. */
    Object socialSignUp(Params q) {
        String mobile = q.str("_MobileNo").trim(), name = q.str("_Name").trim(), email = q.str("_Email").trim();
        String uniqueId = q.str("_UniquiId").trim();
        if (!digits(mobile, 10, 10)) throw fail("Invalid mobile number");
        if (name.isEmpty()) throw fail("Name is required");
        if (uniqueId.isEmpty()) throw fail("Unique id is required");
        if (store.user(mobile) != null) throw fail("Mobile number already registered");
        if (store.userByEmail(email) != null) throw fail("Email already registered");
        if (store.userByUniqueId(uniqueId) != null) throw fail("This login is already linked to an account");
        Store.User u = newUser(mobile, name, email, Store.randomHex(4), q.str("_DOB"));
        u.uniqueId = uniqueId;
        String device = deviceOf(q, "_DeviceId");
        u.trustedDevices.add(device);
        return signedIn(u, newSession(u, device, false), true);
    }

    // ================= notifications and support =================
    /** The user's notifications (and those for everyone), newest first; EntryDate has a "T". */
    Object notifications(Params q) {
        Store.User u = caller(q, "_UMobile", "_UPassword").user;
        List<Map<String, Object>> items = new ArrayList<>();
        List<Store.Notification> mine = store.notificationsOf(u.mobile);
        mine.sort(Comparator.comparing((Store.Notification n) -> n.entryDate).thenComparing(n -> n.id).reversed());
        for (Store.Notification n : mine) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("Notification", n.text);
            m.put("EntryDate", n.entryDate.format(ISO_DATE_TIME));
            items.add(m);
        }
        Map<String, Object> m = ok(null);
        m.put("FavRecharge", items);
        return m;
    }

    /** The server does not know which ones the app has shown: the count is all of the user's notifications. */
    Object notificationCount(Params q) {
        Store.User u = caller(q, "_UMobile", "_UPassword").user;
        Map<String, Object> m = ok(null);
        m.put("TotalUnreadNotification", String.valueOf(store.notificationsOf(u.mobile).size()));
        return m;
    }

    Object support(Params q) {
        Store.SupportRequest s = new Store.SupportRequest();
        s.name = q.str("yourName").trim(); s.email = q.str("yourEmail").trim(); s.mobile = q.str("mobileNumber").trim();
        s.subject = q.str("subject").trim(); s.problem = q.str("yourProblem").trim();
        if (s.name.isEmpty() || s.email.isEmpty() || s.mobile.isEmpty() || s.problem.isEmpty())
            throw fail("Name, email, mobile number and problem are required");
        s.entryDate = Store.now();
        store.supportRequests.add(s);
        return ok("Thank you, your request has been received. We will contact you soon.");
    }
}
