package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.ag;

/**
 * Stand-in for the sign-in service's operation: the host gives it the app (c_3), the signed-in user
 * (d) and the callback (e), and runs the call from b(); the service answers through b, and the
 * operation's task ends with b(result) or a(status).
 */
abstract class bc<ResultT, CallbackT> {
    final int a;
    final SignInService.Callback b = new SignInService.Callback() {
        @Override
        public void a(String token, String account) {
            j_2 = token;
            k = account;
            e();
        }

        @Override
        public void a(Status status) {
            bc.this.a(status);
        }
    };
    FirebaseApp c_3 = null;
    ag d = null;
    CallbackT e = null;
    bj<ResultT> g = null;
    final UserFactory h = new UserFactory();
    String j_2 = null;
    String k = null;
    boolean t_2 = false;
    boolean u = false;

    bc(int type) {
        this.a = type;
    }

    public abstract String a();

    public abstract TaskApiCall<aq, ResultT> b();

    public abstract void e();

    final void b(ResultT result) {
        g.b.setResult(result);
    }

    final void a(Status status) {
        g.b.setException(new ApiException(status));
    }

    static final class UserFactory {
        ag a(FirebaseApp app, String account) {
            return new ag(app, account);
        }
    }
}
