package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.d_2;
import com.google.firebase.auth.internal.aa;

/**
 * Reauthenticates the signed-in user with an email-link credential; on success it stores and
 * returns the refreshed user.
 */
final class v extends bc<com.google.firebase.auth.d, com.google.firebase.auth.internal.t> {
    private final com.google.android.gms.d.g.bf w;

    public v(com.google.firebase.auth.e emailCredential) {
        super(2);
        // A null credential fails here, before any request object is built.
        com.google.android.gms.common.internal.t.a(emailCredential, "credential cannot be null or empty");
        this.w = new com.google.android.gms.d.g.bf(emailCredential);
    }

    @Override
    public final com.google.android.gms.common.api.internal.q<aq, com.google.firebase.auth.d> b() {
        return com.google.android.gms.common.api.internal.q.c().a(false)
                .a(!this.t_2 && !this.u ? new d_2[]{com.google.android.gms.d.g.bi.a} : null).a((client, source) -> {
            this.g = new bj<>(this, source);
            // With t_2 set only w.a() is sent; otherwise the whole request object goes to the
            // client.
            if (this.t_2) {
                client.c().a(this.w.a(), this.b);
            } else {
                client.c().a(this.w, this.b);
            }
        }).a();
    }

    @Override
    public final String a() {
        return "reauthenticateWithEmailLinkWithData";
    }

    @Override
    public final void e() {
        com.google.firebase.auth.internal.ag user = this.h.a(this.c_3, this.k);
        // A different account (case-insensitive comparison) ends with status 17024 and leaves the
        // stored user unchanged.
        if (this.d.a().equalsIgnoreCase(user.a())) {
            this.e.a(this.j_2, user);
            b(new aa(user));
            return;
        }
        a(new Status(17024));
    }
}
