// Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline.Fresco): initialize
// needs no set-up here (SimpleDraweeView loads its own images), and newDraweeControllerBuilder
// makes the builder of a DraweeController.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    private Fresco() {
    }

    /**
     * Skipping this is harmless here. With Fresco, a SimpleDraweeView fails unless initialize ran
     * first.
     */
    public static void initialize(Context context) {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
