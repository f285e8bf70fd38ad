/*
 * Answers each request at once with a random token; the password is never checked, unlike the real
 * service, which verifies credentials.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.d.g.bb;
import com.google.android.gms.d.g.bd;
import com.google.android.gms.d.g.bf;
import com.google.android.gms.d.g.bh;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.internal.c;

import java.util.UUID;

/**
 * Stand-in for the sign-in service: it answers each request with the account that the request
 * names and a new token, and refuses a request that names no account.
 */
public class SignInService {

    public interface Callback {
        void a(String token, String account);

        void a(Status status);
    }

    public void a(bb request, Callback callback) {
        a(request.a(), callback);
    }

    public void a(c request, Callback callback) {
        a(request.credential, callback);
    }

    public void a(bf request, Callback callback) {
        a(request.a(), callback);
    }

    public void a(bh request, Callback callback) {
        a(request.a(), callback);
    }

    public void a(bd request, Callback callback) {
        a(request.a(), request.b(), callback);
    }

    public void a(String email, String password, Callback callback) {
        answer(email, callback);
    }

    public void a(com.google.firebase.auth.c credential, Callback callback) {
        answer(credential.account, callback);
    }

    private static void answer(String account, Callback callback) {
        if (account == null || account.isEmpty()) {
            callback.a(new Status(FirebaseError.ERROR_INVALID_CREDENTIAL));
            return;
        }
        callback.a(UUID.randomUUID().toString(), account);
    }
}
