// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnSuccessListener: the callback of a Task that
// completed with a result. (HMS cannot run on this JVM.)
package com.huawei.hmf.tasks;

/** Called with the result of a successful task. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
