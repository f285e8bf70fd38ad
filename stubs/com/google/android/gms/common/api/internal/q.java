package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.d_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.a.a.aq;

/**
 * Stand-in for the sign-in service's call: an operation builds it, and the host runs it with a
 * client and the source that ends the operation's task.
 */
public final class q<A, ResultT> {
    private final RemoteCall<A, ?> call;

    private q(RemoteCall<A, ?> call) {
        this.call = call;
    }

    public static <A extends aq> Builder<A> c() {
        return new Builder<>();
    }

    @SuppressWarnings("unchecked")
    public void a(A client, TaskCompletionSource<ResultT> source) {
        ((RemoteCall<A, ResultT>) call).a(client, source);
    }

    public interface RemoteCall<A, ResultT> {
        void a(A client, TaskCompletionSource<ResultT> source);
    }

    public static final class Builder<A> {
        private RemoteCall<A, ?> call = null;

        public Builder<A> a(boolean autoResolveMissingFeatures) {
            return this;
        }

        public Builder<A> a(d_2[] features) {
            return this;
        }

        public Builder<A> a(RemoteCall<A, ?> call) {
            this.call = call;
            return this;
        }

        public <ResultT> q<A, ResultT> a() {
            return new q<>(call);
        }
    }
}
