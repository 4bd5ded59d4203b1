/*
 * Passes the start, stop and destroy calls of a Lifecycle on to a set of Glide LifecycleListener
 * objects. The set is backed by a WeakHashMap, so a listener stays in it only while something else
 * still references it.
 */
package app.lifecycle;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CompositeLifecycle implements Lifecycle {
    public final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());

    @Override
    public void start() {
        // The loop walks a snapshot list, so listeners added or removed during a callback do not
        // disturb the iteration.
        for (LifecycleListener l : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) {
            l.onStart();
        }
    }

    @Override
    public void stop() {
        for (LifecycleListener l : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) {
            l.onStop();
        }
    }

    @Override
    public void destroy() {
        for (LifecycleListener l : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) {
            l.onDestroy();
        }
    }
}
