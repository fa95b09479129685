package com.dynatrace.android.agent.useraction;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands touches and clicks seen on views to the user-interaction manager.
 */
public interface OneAgentUserInteractionManagerBridge {

    void onMotionEvent(View rootView, MotionEvent event);

    void onViewClick(View view);
}
