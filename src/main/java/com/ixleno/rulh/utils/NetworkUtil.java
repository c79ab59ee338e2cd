/*
 * Sends JSON POST requests through one shared okhttp client and brings results back to the main
 * thread. The static postJSON only builds an unstarted call. The instance postJSON enqueues that
 * call, and its main-looper Handler delivers the outcome to one untyped callback, which must check
 * which type it got.
 */
package com.ixleno.rulh.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * okhttp requests with a JSON body and the baseTokenInfo header. postJSON(url, params, token)
 * builds the call; postJSON(call, callback) runs it and hands the response text, or the IOException
 * on failure, to the callback on the main thread.
 */
public class NetworkUtil<T> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client is shared by every instance, so all calls share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Receives a String on response or an IOException on failure. The declared exceptions are
     * caught below and only printed.
     */
    public interface AnsyCallback {
        void AnsyLoader(Object str) throws UnsupportedEncodingException, JSONException;
    }

    public static Call postJSON(String url, Map<String, String> params, String token) {
        // Gson writes the map as a flat JSON object; for example, {humanId=12} becomes
        // {"humanId":"12"}.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("baseTokenInfo", token)
                .post(body)
                .build();
        return client.newCall(request);
    }

    public void postJSON(Call call, final AnsyCallback callback) {
        // An okhttp Call can be enqueued only once, so each call from the static builder can run
        // one time.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e("NetworkUtil", String.valueOf(e.getMessage()));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.AnsyLoader(e);
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str;
                try {
                    // string() reads the whole body on okhttp's worker thread, and only the
                    // finished text is posted to the main thread. Any HTTP status, error codes
                    // included, delivers the body text.
                    str = response.body().string();
                } catch (IOException e) {
                    // A failed read goes through the same failure path, so the callback gets the
                    // IOException.
                    onFailure(call, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.AnsyLoader(str);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
