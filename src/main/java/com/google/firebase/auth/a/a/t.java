/*
 * Reauthenticates with a credential of type c and a tenant id. The constructor builds the request,
 * b() wraps it in a task call that sends it to the client, and e() finishes the call by comparing
 * the returned user with d.a() before reporting success.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.internal.aa;

final class t extends bc<com.google.firebase.auth.d, com.google.firebase.auth.internal.t> {
    private final com.google.android.gms.d.g.bb request;

    public t(com.google.firebase.auth.c credential, final String tenantId) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        // checkNotNull fails first for a null credential; the request holds
        // internal.c.a(credential, tenantId).a(false).
        this.request = new com.google.android.gms.d.g.bb(com.google.firebase.auth.internal.c.a(credential, tenantId).a(false));
    }

    @Override
    public final TaskApiCall<aq, com.google.firebase.auth.d> b() {
        // Auto resolution of missing features is off; the single feature bi.a is demanded only
        // when both t_2 and u are false, otherwise no features are set.
        return TaskApiCall.<aq, com.google.firebase.auth.d>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(!this.t_2 && !this.u ? new Feature[]{com.google.android.gms.d.g.bi.a} : null).run((client, source) -> {
            // g is set before the client call, so the bj bound to this call and its task source is
            // in place for any reply.
            this.g = new bj<>(this, source);
            // With t_2 set the request carries only request.a() instead of the whole request
            // object.
            if (this.t_2) {
                client.c().a(this.request.a(), this.b);
            } else {
                client.c().a(this.request, this.b);
            }
        }).build();
    }

    @Override
    public final String a() {
        return "reauthenticateWithCredentialWithData";
    }

    @Override
    public final void e() {
        com.google.firebase.auth.internal.ag user = this.h.a(this.c_3, this.k);
        // The match ignores case, so "ABC" and "abc" count as equal; on any other value e.a is
        // skipped and the call fails with ERROR_USER_MISMATCH.
        if (this.d.a().equalsIgnoreCase(user.a())) {
            this.e.a(this.j_2, user);
            b(new aa(user));
            return;
        }
        a(new Status(FirebaseError.ERROR_USER_MISMATCH));
    }
}
