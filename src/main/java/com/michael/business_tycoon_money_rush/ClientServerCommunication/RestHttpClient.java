package com.michael.business_tycoon_money_rush.ClientServerCommunication;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * The one HTTP client of the game (loopj). Answers come back on the looper of the thread that
 * made the request. The server's base URL is the system property game.server.url, by default a
 * server on this machine.
 */
public class RestHttpClient {
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static AsyncHttpClient client;

    public RestHttpClient() {
        client = new AsyncHttpClient();
    }

    public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(context, getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(context, getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(Context context, String url, JSONObject json, AsyncHttpResponseHandler responseHandler) {
        client.post(context, getAbsoluteUrl(url), new StringEntity(json.toString(), ContentType.APPLICATION_JSON), "application/json", responseHandler);
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        return System.getProperty("game.server.url", DEFAULT_BASE_URL) + relativeUrl;
    }
}
