// Stand-in for the app's backend server: look-ups answered from the seeded catalog.
package rechargeserver;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Catalog extends Api {
    Catalog(Store store, String appVersion) { super(store, appVersion); }

    @Override
    void register(Map<String, Function<Params, Object>> r) {
        r.put("/api/getcountry", q -> places("Country", store.countries, p -> true));
        r.put("/api/getstate", q -> {
            int country = q.integer("CountryId");
            if (store.place(store.countries, country) == null) throw fail("Unknown country");
            return places("State", store.states, p -> p.CountryId == country);
        });
        r.put("/api/getdistrict", q -> {
            int state = q.integer("StateId");
            if (store.place(store.states, state) == null) throw fail("Unknown state");
            return places("City", store.districts, p -> p.StateId == state);
        });
        r.put("/api/getcircle", q -> with("Circle", store.circles));
        r.put("/api/getoperator", q -> {
            Map<String, Object> m = with("prepaidOperator", store.prepaidOperators);
            m.put("DTHOperator", store.dthOperators);
            return m;
        });
        r.put("/api/getoperatorslider", q -> {
            Map<String, Object> m = with("PrepaidSlider", store.prepaidSliders);
            m.put("DTHSlider", store.dthSliders);
            return m;
        });
        r.put("/api/getoffer", q -> with("Offer", store.offers));
        r.put("/api/hrlookupopratorcall", this::lookup);
        r.put("/api/checkroffer", this::rOffers);
        r.put("/api/dthinfo", this::dthInfo);
        r.put("/api/viewplan", this::plans);
        r.put("/api/coupon", this::coupons);
    }

    static Map<String, Object> with(String key, Object items) {
        Map<String, Object> m = ok(null);
        m.put(key, items);
        return m;
    }

    static Map<String, Object> places(String key, List<Store.Place> all, java.util.function.Predicate<Store.Place> test) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Place p : all) {
            if (!test.test(p)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", p.Id);
            m.put("Name", p.Name);
            items.add(m);
        }
        return with(key, items);
    }

    Store.Operator operator(Params q, String param, int type) {
        Store.Operator op = store.operator(q.integer(param));
        if (op == null || op.OPTYPE != type) throw fail("Unknown operator");
        return op;
    }

    /** The number's series (longest matching prefix) gives its operator and circle. */
    Object lookup(Params q) {
        String number = q.str("Mobileno").trim();
        if (!digits(number, 10, 10)) throw fail("Invalid mobile number");
        Store.Series best = null;
        for (Store.Series s : store.series)
            if (number.startsWith(s.prefix) && (best == null || s.prefix.length() > best.prefix.length())) best = s;
        if (best == null) throw fail("Operator not found for this number");
        Map<String, Object> m = ok(null);
        m.put("MobileNo", number);
        m.put("CurrentOperator", store.operator(best.opid).OPNAME);
        m.put("CurrentLocation", store.circle(best.circleId).CircleCode);
        return m;
    }

    Object rOffers(Params q) {
        if (!digits(q.str("mobile").trim(), 10, 10)) throw fail("Invalid mobile number");
        Store.Operator op = operator(q, "opid", 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.ROffer o : store.rOffers) {
            if (o.opid != op.OPID) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rs", o.rs);
            m.put("desc", o.desc);
            items.add(m);
        }
        if (items.isEmpty()) throw fail("No R-Offer found for this number");
        return with("Records", items);
    }

    Object dthInfo(Params q) {
        Store.Operator op = operator(q, "opid", 2);
        String number = q.str("mobile").trim();
        for (Store.DthCustomer c : store.dthCustomers) {
            if (c.opid != op.OPID || !c.number.equals(number)) continue;
            Map<String, Object> m = ok(null);
            m.put("CustomrName", c.CustomrName);
            m.put("Monthlyrecharge", c.Monthlyrecharge);
            m.put("NextRechDate", c.NextRechDate);
            m.put("plananame", c.plananame);
            return m;
        }
        throw fail("No customer found with this number for " + op.OPNAME);
    }

    /** Plans of the operator's PlanCode for the circle's PlanCode; plan sets with circle "*" hold in every circle. */
    Object plans(Params q) {
        String opCode = q.str("OperatorCode").trim(), circleCode = q.str("Circlecode").trim();
        boolean knownOp = false, knownCircle = false;
        for (Store.Operator o : store.prepaidOperators) knownOp |= opCode.equalsIgnoreCase(o.PlanCode);
        for (Store.Operator o : store.dthOperators) knownOp |= opCode.equalsIgnoreCase(o.PlanCode);
        for (Store.Circle c : store.circles) knownCircle |= circleCode.equalsIgnoreCase(c.PlanCode);
        if (!knownOp) throw fail("Unknown operator code");
        if (!knownCircle) throw fail("Unknown circle code");
        JsonArray response = new JsonArray(), billing = new JsonArray();
        for (Store.PlanSet p : store.plans) {
            if (!p.operator.equalsIgnoreCase(opCode) || !(p.circle.equals("*") || p.circle.equalsIgnoreCase(circleCode))) continue;
            response.addAll(p.response);
            billing.addAll(p.billing);
        }
        if (response.size() == 0 && billing.size() == 0) throw fail("No plans found for this operator and circle");
        Map<String, Object> m = ok(null);
        m.put("response", response);
        m.put("billing", billing);
        return m;
    }

    /** Coupons valid for the operator, the amount and the payment mode (onlinepayment 1 = online, 0 = wallet). */
    Object coupons(Params q) {
        caller(q, "_UMobile", "_UPassword");
        Store.Operator op = store.operator(q.integer("_OperatorCode"));
        if (op == null) throw fail("Unknown operator");
        double amount = q.number("_Amount");
        boolean online = q.integerOr0("onlinepayment") == 1;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Coupon c : store.coupons) {
            if (!c.allows(op.OPID, amount, online)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CouponCode", c.CouponCode);
            m.put("ShortDescription", c.ShortDescription);
            items.add(m);
        }
        if (items.isEmpty()) throw fail("No coupon available for this recharge");
        return with("Coupon", items);
    }
}
