// Stand-in for Fresco's ControllerListener (com.facebook.drawee.controller): told when a
// SimpleDraweeView's image has been set or has failed to load.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

/**
 * Fresco's listener also has onSubmit, onIntermediateImageSet and onRelease.
 */
public interface ControllerListener<INFO> {

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onIntermediateImageFailed(String id, Throwable throwable);

    void onFailure(String id, Throwable throwable);
}
