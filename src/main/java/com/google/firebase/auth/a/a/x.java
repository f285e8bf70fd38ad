/*
 * Reauthenticates with an email, a password and a tenant id. The constructor checks the two
 * strings and packs them into one request, b() sends it in one of two shapes chosen by t_2, and
 * e() succeeds only when the returned user matches d.a(), ignoring case.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.internal.aa;

final class x extends bc<com.google.firebase.auth.d, com.google.firebase.auth.internal.t> {
    private final com.google.android.gms.d.g.bd request;

    public x(String email, String password, String tenantId) {
        super(2);
        // checkNotEmpty rejects both null and ""; tenantId is not checked and may be null.
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.request = new com.google.android.gms.d.g.bd(email, password, tenantId);
    }

    @Override
    public final TaskApiCall<aq, com.google.firebase.auth.d> b() {
        // bi.a is demanded only when t_2 and u are both false; missing features are not resolved
        // automatically.
        return TaskApiCall.<aq, com.google.firebase.auth.d>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(!this.t_2 && !this.u ? new Feature[]{com.google.android.gms.d.g.bi.a} : null).run((client, source) -> {
            this.g = new bj<>(this, source);
            // With t_2 set the client gets request.a() and request.b() as two separate arguments
            // instead of the whole request.
            if (this.t_2) {
                client.c().a(this.request.a(), this.request.b(), this.b);
            } else {
                client.c().a(this.request, this.b);
            }
        }).build();
    }

    @Override
    public final String a() {
        return "reauthenticateWithEmailPasswordWithData";
    }

    @Override
    public final void e() {
        com.google.firebase.auth.internal.ag user = this.h.a(this.c_3, this.k);
        // "ABC" and "abc" count as a match; any mismatch ends the call with ERROR_USER_MISMATCH.
        if (this.d.a().equalsIgnoreCase(user.a())) {
            this.e.a(this.j_2, user);
            b(new aa(user));
            return;
        }
        a(new Status(FirebaseError.ERROR_USER_MISMATCH));
    }
}
