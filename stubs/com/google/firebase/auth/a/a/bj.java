package com.google.firebase.auth.a.a;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the sign-in service's link between an operation and the source that ends its task.
 */
final class bj<ResultT> {
    final bc<ResultT, ?> a;
    final TaskCompletionSource<? super ResultT> b;

    bj(bc<ResultT, ?> operation, TaskCompletionSource<? super ResultT> source) {
        this.a = operation;
        this.b = source;
    }
}
