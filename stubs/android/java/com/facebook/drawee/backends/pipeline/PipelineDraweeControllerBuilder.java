// Stand-in for Fresco's PipelineDraweeControllerBuilder (com.facebook.drawee.backends.pipeline):
// collects the image uri and the listener (setters chain) and builds the DraweeController that
// SimpleDraweeView.setController takes.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeControllerBuilder {
    private Uri uri;
    private ControllerListener listener;

    PipelineDraweeControllerBuilder() {
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike Fresco's controller, which fetches through its image pipeline, this one only holds
     * the uri and listener, and SimpleDraweeView loads the image.
     */
    public DraweeController build() {
        final Uri u = uri;
        final ControllerListener l = listener;
        return new DraweeController() {
            @Override
            public Uri getUri() {
                return u;
            }

            @Override
            public ControllerListener getControllerListener() {
                return l;
            }
        };
    }
}
