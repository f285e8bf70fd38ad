/*
 * Reauthenticates with the emailCredential handed to the constructor. b() sends the stored request
 * through the client, and e() completes only when the returned user matches d.a(), ignoring case.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.internal.aa;

final class v extends bc<com.google.firebase.auth.d, com.google.firebase.auth.internal.t> {
    private final com.google.android.gms.d.g.bf request;

    public v(com.google.firebase.auth.e emailCredential) {
        super(2);
        Preconditions.checkNotNull(emailCredential, "credential cannot be null or empty");
        // A null emailCredential throws in checkNotNull before this; otherwise it goes into the bf
        // request unchanged.
        this.request = new com.google.android.gms.d.g.bf(emailCredential);
    }

    @Override
    public final TaskApiCall<aq, com.google.firebase.auth.d> b() {
        // Auto resolution of missing features is off; bi.a is required only when t_2 and u are
        // both false.
        return TaskApiCall.<aq, com.google.firebase.auth.d>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(!this.t_2 && !this.u ? new Feature[]{com.google.android.gms.d.g.bi.a} : null).run((client, source) -> {
            // g must exist before the client call so the reply can reach this call's task source.
            this.g = new bj<>(this, source);
            // With t_2 set only request.a() is sent; otherwise the whole request object goes to
            // the client.
            if (this.t_2) {
                client.c().a(this.request.a(), this.b);
            } else {
                client.c().a(this.request, this.b);
            }
        }).build();
    }

    @Override
    public final String a() {
        return "reauthenticateWithEmailLinkWithData";
    }

    @Override
    public final void e() {
        com.google.firebase.auth.internal.ag user = this.h.a(this.c_3, this.k);
        // Equal ignoring case, for example "ABC" and "abc", stores the user through e.a and
        // reports it; anything else fails with ERROR_USER_MISMATCH.
        if (this.d.a().equalsIgnoreCase(user.a())) {
            this.e.a(this.j_2, user);
            b(new aa(user));
            return;
        }
        a(new Status(FirebaseError.ERROR_USER_MISMATCH));
    }
}
