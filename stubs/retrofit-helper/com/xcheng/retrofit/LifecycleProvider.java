// Stand-in for com.xcheng.retrofit.LifecycleProvider (retrofit-helper): tells a bound call that its
// screen is gone, so its result is dropped.
package com.xcheng.retrofit;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleProvider implements LifecycleEventObserver {
    private final List<Runnable> onDestroy = new ArrayList<>();
    private boolean destroyed;

    private LifecycleProvider() {
    }

    /** follows owner until its ON_DESTROY */
    public static LifecycleProvider create(LifecycleOwner owner) {
        LifecycleProvider provider = new LifecycleProvider();
        owner.getLifecycle().addObserver(provider);
        return provider;
    }

    public synchronized boolean isDestroyed() {
        return destroyed;
    }

    synchronized void doOnDestroy(Runnable action) {
        if (destroyed) {
            action.run();
        } else {
            onDestroy.add(action);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        List<Runnable> actions;
        synchronized (this) {
            destroyed = true;
            actions = new ArrayList<>(onDestroy);
            onDestroy.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
