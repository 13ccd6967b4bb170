// Stand-in for Huawei HMS's com.huawei.hmf.tasks.Task: an asynchronous result that calls its
// success or failure listeners on the main thread. (HMS cannot run on this JVM.)
// Members: addOnSuccessListener, addOnFailureListener.
package com.huawei.hmf.tasks;

/** The result of an asynchronous operation. */
public abstract class Task<TResult> {
    /** Calls the listener on the main thread once the task has succeeded. */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    /** Calls the listener on the main thread once the task has failed. */
    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
