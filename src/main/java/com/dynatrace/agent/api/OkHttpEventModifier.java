package com.dynatrace.agent.api;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Adds fields to the event of an OkHttp request. Returning null drops the event.
 */
public interface OkHttpEventModifier {

    JSONObject modifyEvent(Request request, Response response);

    JSONObject modifyEvent(Request request, Throwable exception);
}
