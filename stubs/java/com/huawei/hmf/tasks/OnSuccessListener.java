// Stand-in for Huawei HMS (not served here): only the members the collector SDK calls.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
