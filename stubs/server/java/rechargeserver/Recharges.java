// Stand-in for the app's backend server: recharges, payments, wallet top-ups, reports, favourites and refunds.
package rechargeserver;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static rechargeserver.Store.FAILED;
import static rechargeserver.Store.PENDING;
import static rechargeserver.Store.SUCCESS;

class Recharges extends Api {
    Recharges(Store store, String appVersion) { super(store, appVersion); }

    @Override
    void register(Map<String, Function<Params, Object>> r) {
        r.put("/api/rechargenew", this::recharge);
        r.put("/api/verifyrechargenew", this::verify);
        r.put("/api/fundadd", this::fundAdd);
        r.put("/api/generatehashpayumoney", this::hash);
        r.put("/api/getpayumoneydata", this::merchantData);
        r.put("/api/rechargedetail", this::rechargeReport);
        r.put("/api/transactionreport", this::ledgerReport);
        r.put("/api/generateinvoice", this::invoice);
        r.put("/api/selectfavouriterecharge", this::markFavourite);
        r.put("/api/favouritenumber", this::favourites);
        r.put("/api/refundmoney", this::refund);
    }

    // ================= recharge and payment =================
    Object recharge(Params q) {
        Caller c = caller(q, "_UMobile", "_UPassword");
        if (c.session == null || !c.session.key.equals(q.str("_Key").trim())) throw fail("Invalid key, please log in again");
        Store.Operator op = store.operator(q.integer("_OperatorCode"));
        if (op == null) throw fail("Invalid operator");
        boolean dth = op.OPTYPE == 2;
        String number = q.str("_Mobile").trim();
        if (dth && !digits(number, 8, 12)) throw fail("Invalid customer id");
        if (!dth && !digits(number, 10, 10)) throw fail("Invalid mobile number");
        Store.Circle circle = dth ? null : store.circle(q.integerOr0("circle"));
        if (!dth && circle == null) throw fail("Invalid circle");
        double amount = Store.round(q.number("_Amount"));
        if (amount <= 0) throw fail("Invalid amount");
        String flag = q.str("Running_Wallet_Flag").trim().toUpperCase();
        if (!flag.equals("Y") && !flag.equals("N")) throw fail("Invalid Running_Wallet_Flag");
        Store.User u = c.user;
        boolean walletOnly = flag.equals("Y") && u.wallet >= amount;
        String code = q.str("CouponCode").trim();
        Store.Coupon coupon = code.isEmpty() ? null : store.coupon(code);
        if (!code.isEmpty() && (coupon == null || !coupon.allows(op.OPID, amount, !walletOnly)))
            throw fail("Coupon " + code + " is not valid for this recharge");

        Store.Recharge r = new Store.Recharge();
        r.id = store.nextId();
        r.transactionId = String.valueOf(9000000 + r.id);
        r.mobile = u.mobile; r.number = number; r.amount = amount; r.entryDate = Store.now();
        r.opid = op.OPID; r.opName = op.OPNAME; r.opType = dth ? 2 : 1; r.icon = op.icon;
        if (circle != null) { r.circleId = circle.Id; r.circleCode = circle.CircleCode; }
        if (coupon != null) r.coupon = coupon.CouponCode;
        r.walletAmount = flag.equals("Y") ? Math.min(amount, u.wallet) : 0;
        r.pgAmount = Store.round(amount - r.walletAmount);
        store.recharges.add(r);
        if (walletOnly) {
            r.paymentMode = "Wallet";
            store.book(u, r.transactionId, 0, amount, Store.SERVICE_RECHARGE, "Recharge of " + number + " (" + op.OPNAME + ")");
            setStatus(r, SUCCESS);
            return reply("2", "Recharge successful. Transaction ID " + r.transactionId);
        }
        r.paymentMode = "PaymentGateway";
        r.orderId = "ORD" + r.id;
        setStatus(r, PENDING);
        Map<String, Object> m = reply(flag.equals("Y") ? "-3" : "-2", "Please pay " + money(r.pgAmount) + " to complete the recharge");
        m.put("Orderid", r.orderId);
        if (flag.equals("Y")) m.put("PgAmount", money(r.pgAmount));
        return m;
    }

    /** Sets a recharge's status and keeps its notification in step. */
    void setStatus(Store.Recharge r, int status) {
        r.status = status;
        if (status == SUCCESS) r.liveId = Store.randomDigits(10);
        String what = "Recharge of Rs " + money(r.amount) + " on " + r.number + " (" + r.opName + ")";
        String text = status == SUCCESS ? what + " was successful. Transaction ID " + r.transactionId + "."
                : status == PENDING ? what + " is awaiting payment. Order " + r.orderId + "."
                : what + " failed. Transaction ID " + r.transactionId + ".";
        Store.Notification n = store.notification(r.notificationId);
        if (n == null) r.notificationId = store.notify(r.mobile, text).id;
        else n.text = text;
    }

    /** Completes a gateway order whose payment was received; otherwise it fails. The wallet part is only taken here. */
    Object verify(Params q) {
        Store.User u = caller(q, "_UMobile", "_UPassword").user;
        String orderId = q.str("_Orderid").trim();
        Store.Recharge r = null;
        for (Store.Recharge x : store.recharges)
            if (!orderId.isEmpty() && x.orderId.equals(orderId) && x.mobile.equals(u.mobile)) r = x;
        if (r == null) throw fail("Order not found");
        if (r.status == PENDING) {
            if (r.paid && u.wallet >= r.walletAmount) {
                if (r.walletAmount > 0)
                    store.book(u, r.transactionId, 0, r.walletAmount, Store.SERVICE_RECHARGE, "Recharge of " + r.number + " (" + r.opName + "), wallet part");
                setStatus(r, SUCCESS);
            } else {
                setStatus(r, FAILED);
            }
        }
        if (r.status == SUCCESS) return reply("2", "Recharge successful. Transaction ID " + r.transactionId);
        throw fail(r.paid ? "Recharge failed: insufficient wallet balance" : "Payment not received");
    }

    Object fundAdd(Params q) {
        Store.User u = caller(q, "UMobile", "Password").user;
        double amount = Store.round(q.number("PaybleAmt"));
        if (amount <= 0) throw fail("Invalid amount");
        Store.TopUp t = new Store.TopUp();
        t.orderId = "ORD" + store.nextId();
        t.mobile = u.mobile; t.amount = amount; t.status = PENDING; t.entryDate = Store.now();
        t.notificationId = store.notify(u.mobile, "Adding Rs " + money(amount) + " to your wallet is awaiting payment. Order " + t.orderId + ".").id;
        store.topUps.add(t);
        Map<String, Object> m = ok("Order created, please complete the payment");
        m.put("order_id", t.orderId);
        return m;
    }

    /** The payment gateway's notice: a recharge order is marked paid, a top-up is credited at once. */
    void paymentReceived(String orderId) {
        for (Store.Recharge r : store.recharges) {
            if (r.orderId.equals(orderId)) { r.paid = true; return; }
        }
        for (Store.TopUp t : store.topUps) {
            if (!t.orderId.equals(orderId)) continue;
            if (!t.paid) {
                t.paid = true;
                t.status = SUCCESS;
                store.book(store.user(t.mobile), t.orderId, t.amount, 0, Store.SERVICE_ADDED, "Money added to wallet, order " + t.orderId);
                store.notification(t.notificationId).text = "Rs " + money(t.amount) + " was added to your wallet. Order " + t.orderId + ".";
            }
            return;
        }
        throw new IllegalArgumentException("Unknown order " + orderId);
    }

    Object hash(Params q) {
        for (String k : new String[]{"key", "txnid", "amount"})
            if (q.str(k).isEmpty()) throw fail(k + " is required");
        String text = q.str("key") + "|" + q.str("txnid") + "|" + q.str("amount") + "|" + q.str("productinfo") + "|"
                + q.str("firstname") + "|" + q.str("email") + "|||||||||||" + store.payment.get("Saltkey");
        Map<String, Object> m = ok(null);
        m.put("hash", hex("SHA-512", text));
        return m;
    }

    Object merchantData(Params q) {
        caller(q, "_UMobile", null);
        Map<String, Object> m = ok(null);
        m.putAll(store.payment);
        m.remove("Saltkey");
        m.put("transactionId", "TXN" + store.nextId());
        return m;
    }

    // ================= reports =================
    static LocalDate day(Params q, String name) {
        String s = q.str(name).trim();
        try {
            return s.isEmpty() ? null : LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            throw fail("Invalid " + name + ", use yyyy-MM-dd");
        }
    }

    /** Newest first, in the date range fromdt..Todt (inclusive), matching the test, at most top (0 = all). */
    static <T> List<T> filter(List<T> all, Function<T, java.time.LocalDateTime> date, Params q, Predicate<T> test) {
        LocalDate from = day(q, "fromdt"), to = day(q, "Todt");
        List<T> out = new ArrayList<>();
        for (T t : all) {
            LocalDate d = date.apply(t).toLocalDate();
            if ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to)) && test.test(t)) out.add(t);
        }
        Collections.reverse(out); // oldest were added first: equal dates keep newest first
        out.sort(Comparator.comparing(date).reversed());
        int top = q.integerOr0("top");
        return top > 0 && out.size() > top ? new ArrayList<>(out.subList(0, top)) : out;
    }

    Map<String, Object> record(Store.User u, Store.Recharge r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("Name", u.name);
        m.put("MobileNo", u.mobile);
        m.put("TransactionID", r.transactionId);
        m.put("RechargeNo", r.number);
        m.put("Amount", money(r.amount));
        m.put("Type", String.valueOf(r.status));
        m.put("LiveID", r.liveId);
        m.put("OpratorName", r.opName);
        m.put("OpratorId", String.valueOf(r.opid));
        m.put("OpType", String.valueOf(r.opType));
        m.put("RefundRequest", r.refundRequested ? "1" : "0");
        m.put("EntryDate", date(r.entryDate));
        m.put("PayGatewayAmount", money(r.pgAmount));
        m.put("Favourite", r.favourite ? 1 : 0);
        m.put("CircleId", r.circleId);
        m.put("Circle", r.circleCode);
        m.put("PaymentMode", r.paymentMode);
        m.put("Icon", r.icon);
        return m;
    }

    static Map<String, Object> list(String key, List<?> items) {
        Map<String, Object> m = ok(items.isEmpty() ? "No Record Found" : null);
        m.put(key, items);
        return m;
    }

    Object rechargeReport(Params q) {
        Store.User u = caller(q, "_UMobile", "_UPassword").user;
        String status = q.str("status").trim(), condition = q.str("Condition").trim(), search = q.str("Search").trim();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Recharge r : filter(store.rechargesOf(u.mobile), x -> x.entryDate, q, r ->
                (!status.matches("[0-3]") || r.status == Integer.parseInt(status))
                        && (search.isEmpty()
                        || (condition.equalsIgnoreCase("Transaction ID") ? r.transactionId.equals(search)
                        : condition.equalsIgnoreCase("Recharge No.") ? r.number.equals(search)
                        : r.transactionId.equals(search) || r.number.equals(search)))))
            items.add(record(u, r));
        return list("Records", items);
    }

    Object ledgerReport(Params q) {
        Store.User u = caller(q, "_UMobile", "_UPassword").user;
        String type = q.str("type").trim(), transaction = q.str("transaction").trim(), debCre = q.str("DebCre").trim();
        List<Store.LedgerEntry> mine = new ArrayList<>();
        for (Store.LedgerEntry e : store.ledger) if (e.mobile.equals(u.mobile)) mine.add(e);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.LedgerEntry e : filter(mine, x -> x.entryDate, q, e ->
                (!type.matches("[1-5]") || e.service == Integer.parseInt(type))
                        && (transaction.isEmpty() || e.transactionId.equalsIgnoreCase(transaction))
                        && (!debCre.equalsIgnoreCase("Debit") || e.debit > 0)
                        && (!debCre.equalsIgnoreCase("Credit") || e.credit > 0))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TransactionId", e.transactionId);
            m.put("DebitAmount", money(e.debit));
            m.put("CreditAmount", money(e.credit));
            m.put("CurrentAmount", money(e.balance));
            m.put("EntryDate", date(e.entryDate));
            m.put("Name", e.name);
            m.put("MobileNo", e.mobile);
            m.put("Remark", e.remark);
            items.add(m);
        }
        return list("Records", items);
    }

    /** _transactionId is the recharge's id (what the app's report rows hold). */
    Store.Recharge ownRecharge(Store.User u, Params q) {
        Store.Recharge r = store.recharge(q.integer("_transactionId"));
        if (r == null || !r.mobile.equals(u.mobile)) throw fail("Transaction not found");
        return r;
    }

    Object invoice(Params q) {
        Store.User u = caller(q, "_UMobile", null).user;
        Store.Recharge r = ownRecharge(u, q);
        Map<String, Object> m = ok(null);
        m.put("InvoiceNo", "INV" + r.id);
        m.put("Name", u.name);
        m.put("TransactionId", r.transactionId);
        m.put("EntryDate", date(r.entryDate));
        m.put("OperatorName", r.opName);
        m.put("LiveId", r.liveId);
        m.put("RechargeNo", r.number);
        m.put("Amount", money(r.amount));
        return m;
    }

    // ================= favourites and refunds =================
    Object markFavourite(Params q) {
        Store.Recharge r = ownRecharge(caller(q, "_UMobile", null).user, q);
        r.favourite = true;
        return ok("Added to favourites");
    }

    Object favourites(Params q) {
        Store.User u = caller(q, "_UMobile", "_UPassword").user;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Recharge r : filter(store.rechargesOf(u.mobile), x -> x.entryDate, Params.parse(null), x -> true)) {
            if (!r.favourite) continue;
            items.add(record(u, r));
        }
        return list("FavRecharge", items);
    }

    /** tranId is the recharge's TransactionID; only a paid gateway recharge can be refunded. */
    Object refund(Params q) {
        Store.User u = caller(q, "_UMobile", null).user;
        String tranId = q.str("tranId").trim();
        Store.Recharge r = null;
        for (Store.Recharge x : store.rechargesOf(u.mobile)) if (x.transactionId.equals(tranId)) r = x;
        if (r == null) throw fail("Transaction not found");
        if (!"PaymentGateway".equals(r.paymentMode) || !r.paid || r.pgAmount <= 0)
            throw fail("Only recharges paid through the payment gateway can be refunded");
        if (r.refundRequested) throw fail("A refund was already requested for this transaction");
        Store.RefundRequest rr = new Store.RefundRequest();
        rr.transactionId = r.transactionId; rr.mobile = u.mobile; rr.userMobileNo = q.str("UserMobileNo").trim();
        rr.beneficiary = q.str("beniName").trim(); rr.bankName = q.str("bankName").trim();
        rr.accountNo = q.str("bankAcNo").trim(); rr.ifsc = q.str("bankIfsc").trim();
        if (rr.beneficiary.isEmpty() || rr.bankName.isEmpty() || rr.accountNo.isEmpty() || rr.ifsc.isEmpty())
            throw fail("Bank details are required");
        rr.amount = r.pgAmount;
        rr.entryDate = Store.now();
        store.refundRequests.add(rr);
        r.refundRequested = true;
        return ok("Refund request submitted");
    }
}
