package com.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the attribution SDK's event: a token, an optional revenue and string parameters.
 */
public final class h {
    final String token;
    double revenue = 0;
    String currency = null;
    final Map<String, String> parameters = new LinkedHashMap<>();

    public h(String token) {
        this.token = token;
    }

    public void a(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void a(String key, String value) {
        parameters.put(key, value);
    }
}
