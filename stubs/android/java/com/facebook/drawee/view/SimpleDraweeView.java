// Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view): an ImageView that shows the
// image of its controller's uri. setController reads the image on a background thread (http(s)
// through HttpURLConnection, any other uri through the ContentResolver: file, content,
// android.resource), shows it on the main thread and tells the controller's listener
// onFinalImageSet (the Bitmap as image info), or onFailure when it cannot be read.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SimpleDraweeView extends ImageView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DraweeController controller;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setController(final DraweeController draweeController) {
        // A null controller throws at getUri in this stub, unlike Fresco, which takes null to
        // clear the view. Each call here starts a new thread and caches nothing.
        controller = draweeController;
        final Uri uri = draweeController.getUri();
        final String id = String.valueOf(uri);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Throwable error = null;
                try {
                    bitmap = read(uri);
                    if (bitmap == null) {
                        error = new IOException("not an image: " + uri);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Throwable failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (controller != draweeController) {
                            return;
                        }
                        ControllerListener listener = draweeController.getControllerListener();
                        if (result != null) {
                            setImageBitmap(result);
                            if (listener != null) {
                                // In this stub the image info is the decoded Bitmap and the id is
                                // the uri's text. Fresco passes an ImageInfo and the controller's
                                // own id instead.
                                listener.onFinalImageSet(id, result, null);
                            }
                        } else if (listener != null) {
                            listener.onFailure(id, failure);
                        }
                    }
                });
            }
        }, "SimpleDraweeView").start();
    }

    private Bitmap read(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        InputStream in;
        HttpURLConnection connection = null;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            in = connection.getInputStream();
        } else {
            in = getContext().getContentResolver().openInputStream(uri);
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
