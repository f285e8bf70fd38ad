/*
 * Reauthenticates with a credential of type ad and a tenant id. The constructor stores
 * credential.a(false) and the tenant id in one request, b() sends it through the client, and e()
 * confirms that the returned user matches d.a(), ignoring case, before handing the user on.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.ad;
import com.google.firebase.auth.internal.aa;

final class z extends bc<com.google.firebase.auth.d, com.google.firebase.auth.internal.t> {
    private final com.google.android.gms.d.g.bh request;

    public z(ad credential, final String tenantId) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        // A null credential throws before a(false) is called on it; tenantId is passed through
        // unchecked.
        this.request = new com.google.android.gms.d.g.bh(credential.a(false), tenantId);
    }

    @Override
    public final TaskApiCall<aq, com.google.firebase.auth.d> b() {
        // Features stay unresolved automatically; bi.a is listed only when neither t_2 nor u is
        // set.
        return TaskApiCall.<aq, com.google.firebase.auth.d>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(!this.t_2 && !this.u ? new Feature[]{com.google.android.gms.d.g.bi.a} : null).run((client, source) -> {
            // Assigning g first ensures the bj tied to this call's source exists before the
            // request leaves.
            this.g = new bj<>(this, source);
            // With t_2 set only request.a() goes to the client; otherwise the whole request object
            // is sent.
            if (this.t_2) {
                client.c().a(this.request.a(), this.b);
            } else {
                client.c().a(this.request, this.b);
            }
        }).build();
    }

    @Override
    public final String a() {
        return "reauthenticateWithPhoneCredentialWithData";
    }

    @Override
    public final void e() {
        com.google.firebase.auth.internal.ag user = this.h.a(this.c_3, this.k);
        // Equal ignoring case ("ABC" vs "abc") stores and reports the user; otherwise the call
        // fails with ERROR_USER_MISMATCH.
        if (this.d.a().equalsIgnoreCase(user.a())) {
            this.e.a(this.j_2, user);
            b(new aa(user));
            return;
        }
        a(new Status(FirebaseError.ERROR_USER_MISMATCH));
    }
}
