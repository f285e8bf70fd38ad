/*
 * Runs each operation under test the way its host would, against the service behind the aq client,
 * and checks the finished task. The run helper fills the operation's app, signed-in user and
 * callback fields, then calls TaskApiCall's protected doExecute by reflection, so the outcome is
 * read from the TaskCompletionSource it passes in. A successful run must name the operation's own
 * account, store that same user in the callback and keep the token the service returned.
 */
package com.google.firebase.auth.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.ad;
import com.google.firebase.auth.c;
import com.google.firebase.auth.d;
import com.google.firebase.auth.e;
import com.google.firebase.auth.internal.aa;
import com.google.firebase.auth.internal.ag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class ReauthenticationTest {
    /**
     * initializeApp throws when a default app already exists, so a later test instance in the same
     * process reuses that app instead.
     */
    private final FirebaseApp app = FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()
            ? FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
                    new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").build())
            : FirebaseApp.getInstance();

    /** Runs the operation as the host does, for the signed-in account; e holds what it kept. */
    private Task<d> run(bc<d, com.google.firebase.auth.internal.t> operation, String signedInAccount)
            throws Exception {
        operation.c_3 = app;
        operation.d = new ag(app, signedInAccount);
        operation.e = new com.google.firebase.auth.internal.t();
        TaskCompletionSource<d> source = new TaskCompletionSource<>();
        // doExecute is protected, so it is looked up on TaskApiCall and opened with setAccessible
        // before the call.
        Method doExecute = TaskApiCall.class.getDeclaredMethod("doExecute", Api.AnyClient.class,
                TaskCompletionSource.class);
        doExecute.setAccessible(true);
        doExecute.invoke(operation.b(), new aq(), source);
        return source.getTask();
    }

    private static void assertReauthenticated(bc<d, com.google.firebase.auth.internal.t> operation, Task<d> task, String account) {
        ag user = ((aa) task.getResult()).user;
        assertEquals(account, user.a());
        assertSame(user, operation.e.user);
        // The service answers with a fresh random UUID as token, so equality proves the callback
        // kept this run's token.
        assertEquals(operation.j_2, operation.e.token);
    }

    @Test
    public void credential() throws Exception {
        // The signed-in account differs only in letter case and the run still succeeds, with the
        // result keeping the operation's own casing.
        t operation = new t(new c("Player@Example.com"), "tenant1");
        assertReauthenticated(operation, run(operation, "player@example.com"), "Player@Example.com");
    }

    @Test
    public void emailLink() throws Exception {
        v operation = new v(new e("player@example.com"));
        assertReauthenticated(operation, run(operation, "PLAYER@example.com"), "player@example.com");
    }

    @Test
    public void emailPassword() throws Exception {
        x operation = new x("Player@example.com", "secret", null);
        assertReauthenticated(operation, run(operation, "player@example.com"), "Player@example.com");
        x values = new x("player@example.com", "secret", null);
        // With t_2 set and an exactly matching account the outcome is the same.
        values.t_2 = true;
        assertReauthenticated(values, run(values, "player@example.com"), "player@example.com");
    }

    @Test
    public void emailPasswordOtherAccount() throws Exception {
        x operation = new x("other@example.com", "secret", "tenant1");
        Task<d> task = run(operation, "player@example.com");
        // An account other than the signed-in one ends the task with status 17024 and leaves the
        // callback's user unset.
        assertEquals(17024, ((ApiException) task.getException()).getStatusCode());
        assertNull(operation.e.user);
    }

    @Test
    public void emailPasswordEmpty() {
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> new x("player@example.com", "", null));
        assertEquals("password cannot be null or empty", error.getMessage());
        assertThrows(NullPointerException.class, () -> new t(null, null));
    }

    @Test
    public void phone() throws Exception {
        z operation = new z(new ad("+6281234"), null);
        assertReauthenticated(operation, run(operation, "+6281234"), "+6281234");
    }
}
