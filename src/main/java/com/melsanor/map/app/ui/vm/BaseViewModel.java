package com.melsanor.map.app.ui.vm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseViewModel {
    private static final Gson GSON = new Gson();
    protected Context context;

    public interface ResultListener<T> {
        void onSuccessResult(T t);

        void onErrorResult(int code, String msg);
    }

    /** One request: where it goes, what it sends and who hears the answer. */
    public static class Request {
        final String url;
        final Map<String, Object> params;
        final ResultListener listener;

        Request(String url, Map<String, Object> params, ResultListener listener) {
            this.url = url;
            this.params = params;
            this.listener = listener;
        }
    }

    public void initVM(Context context) {
        this.context = context;
    }

    public Request setPostUrlAndParam(String url, Map<String, Object> params, ResultListener<?> listener) {
        return new Request(url, params, listener);
    }

    /** POSTs the params as JSON; the answer's JSON array goes to the listener. */
    public void loadData(Request request) {
        send(request, request.url, true);
    }

    /** GETs the url with the params in its query; the answer's JSON object goes to the listener. */
    public void loadGetData(Request request) {
        StringBuilder url = new StringBuilder(request.url);
        char separator = '?';
        try {
            for (Map.Entry<String, Object> param : request.params.entrySet()) {
                url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                separator = '&';
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        send(request, url.toString(), false);
    }

    /**
     * Sends off the main thread and answers on it: the parsed answer (numbers as Double), or the
     * HTTP status and message, or -1 when it could not be sent or read.
     */
    private void send(Request request, String url, boolean post) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int status = -1;
            String message;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (post) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(GSON.toJson(request.params).getBytes(StandardCharsets.UTF_8));
                    }
                }
                status = connection.getResponseCode();
                message = connection.getResponseMessage();
                if (status == HttpURLConnection.HTTP_OK) {
                    Object answer = GSON.fromJson(
                            new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), post ? List.class : HashMap.class);
                    main.post(() -> request.listener.onSuccessResult(answer));
                    return;
                }
            } catch (IOException | JsonParseException e) {
                status = -1;
                message = e.toString();
            }
            int code = status;
            String text = message;
            main.post(() -> request.listener.onErrorResult(code, text));
        }).start();
    }
}
