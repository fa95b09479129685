// Stand-in for Huawei HMS (not served here): only the members the collector SDK calls.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
