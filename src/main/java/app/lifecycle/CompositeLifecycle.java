package app.lifecycle;

import listener.LifecycleListener;
import util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CompositeLifecycle implements Lifecycle {
    /**
     * Backed by a WeakHashMap, so the set holds listeners weakly: a listener with no other strong
     * reference can disappear without ever being removed.
     */
    public final Set<LifecycleListener<?>> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener<?>, Boolean>());

    @Override
    public void start() {
        // Iterates the snapshot rather than the live set.
        for (LifecycleListener<?> l : (ArrayList<LifecycleListener<?>>) CollectionUtils.snapshot(listeners)) {
            l.onStart();
        }
    }

    @Override
    public void stop() {
        for (LifecycleListener<?> l : (ArrayList<LifecycleListener<?>>) CollectionUtils.snapshot(listeners)) {
            l.onStop();
        }
    }

    @Override
    public void destroy() {
        for (LifecycleListener<?> l : (ArrayList<LifecycleListener<?>>) CollectionUtils.snapshot(listeners)) {
            l.onDestroy();
        }
    }
}
