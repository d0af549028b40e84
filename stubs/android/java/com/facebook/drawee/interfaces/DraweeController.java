// Stand-in for Fresco's DraweeController (com.facebook.drawee.interfaces): what
// Fresco.newDraweeControllerBuilder()...build() makes and SimpleDraweeView.setController takes;
// the image's uri and the listener to tell.
package com.facebook.drawee.interfaces;

import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;

public interface DraweeController {

    /**
     * Both getters exist only in this stub, not in Fresco's DraweeController.
     */
    Uri getUri();

    ControllerListener getControllerListener();
}
