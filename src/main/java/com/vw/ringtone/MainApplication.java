/*
 * Keeps the running Application in a static field and lazily builds one Volley queue that every
 * request shares. When api.url is set, the queue rewrites the fixed API base.
 */
package com.vw.ringtone;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class MainApplication extends Application {
    private static MainApplication _instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
    }

    public static MainApplication getInstance() {
        return _instance;
    }

    /** api.url, when set, is the API's address. */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        if (requestQueue == null) {
            String apiUrl = System.getProperty("api.url");
            requestQueue = Volley.newRequestQueue(this, new HurlStack(apiUrl == null ? null
                    : url -> url.replace("https://ringtone-api.example/", apiUrl)));
        }
        requestQueue.add(req);
    }
}
