package com.android.ifm.facaishu.host;

import android.app.Activity;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Glide (served, built against the real support library) takes a support FragmentActivity or
 * Fragment through the support FragmentManager and the support Fragment.getActivity(), which the
 * support stand-ins, thin subclasses of the framework's Activity and Fragment, cannot offer (the
 * framework's getActivity() is final). Here those calls take Glide's framework-fragment path, as
 * for any other Activity or android.app.Fragment, which the stand-ins are.
 */
@Implements(value = RequestManagerRetriever.class, isInAndroidSdk = false)
public class FrameworkGlideRetriever {
    /**
     * The retriever being shadowed. Calls on it run Glide's own code.
     */
    @RealObject
    private RequestManagerRetriever real;

    @Implementation
    public RequestManager get(android.support.v4.app.FragmentActivity activity) {
        // The cast picks the get(Activity) overload. That overload is not shadowed, so the call
        // does not come back here.
        return real.get((Activity) activity);
    }

    @Implementation
    public RequestManager get(android.support.v4.app.Fragment fragment) {
        // The cast picks get(android.app.Fragment), Glide's framework-fragment path.
        return real.get((android.app.Fragment) fragment);
    }
}
