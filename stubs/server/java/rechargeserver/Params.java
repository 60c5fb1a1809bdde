// Stand-in for the app's backend server: the query and form parameters of one request.
package rechargeserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/** Query and form parameters, looked up without regard to case; a missing one reads as "". */
final class Params {
    private final Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static Params parse(String rawQuery) {
        Params p = new Params();
        if (rawQuery == null) return p;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.values.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    String str(String name) {
        String v = values.get(name);
        return v == null ? "" : v;
    }

    int integer(String name) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            throw Api.fail("Invalid " + name);
        }
    }

    /** An int, or 0 when the parameter is missing or empty. */
    int integerOr0(String name) { return str(name).trim().isEmpty() ? 0 : integer(name); }

    double number(String name) {
        try {
            double d = Double.parseDouble(str(name).trim());
            if (Double.isNaN(d) || Double.isInfinite(d)) throw new NumberFormatException();
            return d;
        } catch (NumberFormatException e) {
            throw Api.fail("Invalid " + name);
        }
    }

    @Override
    public String toString() { return values.toString(); }
}
