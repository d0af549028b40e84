package com.android.ifm.facaishu.host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets the framework's own TabActivity run, and has Robolectric (the host here) start each tab's
 * activity for its LocalActivityManager, whose own path through ActivityThread does not run under
 * Robolectric. The tab's window is handed to the TabHost as on a device, and the tabs' activities
 * are destroyed with the group.
 */
@Implements(TabActivity.class)
public class RealTabActivity extends ShadowActivity {

    @Implements(LocalActivityManager.class)
    public static class RealLocalActivityManager {
        private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
        private Activity current;

        @Implementation
        protected Window startActivity(String id, Intent intent) {
            ActivityController<? extends Activity> controller = started.get(id);
            if (current != null) started.values().stream().filter(c -> c.get() == current).findFirst().ifPresent(ActivityController::pause);
            if (controller == null) {
                try {
                    controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class), intent).create().start().postCreate(null);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                started.put(id, controller);
            }
            controller.resume();
            current = controller.get();
            return current.getWindow();
        }

        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            started.values().forEach(ActivityController::destroy);
            started.clear();
            current = null;
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return current;
        }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<? extends Activity> controller = started.get(id);
            return controller == null ? null : controller.get();
        }
    }
}
