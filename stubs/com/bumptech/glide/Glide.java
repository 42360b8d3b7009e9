// Stand-in for Glide (its jar is served, but it needs androidx AARs that no reachable registry
// serves): fetches the image off the main thread, decodes it with BitmapFactory and hands it to the
// target on the main thread. A failed load leaves the target as it was.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Glide {
    private final Context context;
    private String url;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public void into(SimpleTarget<BitmapDrawable> target) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> target.onResourceReady(new BitmapDrawable(context.getResources(), bitmap), null));
                }
            } catch (IOException e) {
                // The target keeps what it shows.
            }
        }).start();
    }
}
