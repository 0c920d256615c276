/*
 * LiveData observers that a room dialog keeps on its activity only while it is shown: the dialog
 * adds them once, attaches them in onStart and removes them in onStop, so a closed dialog is
 * neither kept nor updated, and one shown again is updated again.
 */
package com.jallabex.module_live.ui.room;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class ShownObservers {
    private final List<Runnable> attaches = new ArrayList<>();
    private final List<Runnable> detaches = new ArrayList<>();
    private LifecycleOwner owner;

    public <T> void add(LiveData<T> data, Observer<T> observer) {
        attaches.add(() -> data.observe(owner, observer));
        detaches.add(() -> data.removeObserver(observer));
    }

    public void attach(LifecycleOwner owner) {
        this.owner = owner;
        for (Runnable r : attaches) r.run();
    }

    public void detach() {
        for (Runnable r : detaches) r.run();
    }
}
