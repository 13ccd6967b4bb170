// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnFailureListener: the callback of a Task that
// failed. (HMS cannot run on this JVM.)
package com.huawei.hmf.tasks;

/** Called with the exception of a failed task. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
