// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime): holds a Lifecycle's state and moves each
// observer (adapted by lifecycle-common's Lifecycling) through the events up or down to that state, in order.
package androidx.lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final Map<LifecycleObserver, Entry> observers = new LinkedHashMap<>();
    private final WeakReference<LifecycleOwner> owner;
    private State state = State.INITIALIZED;
    private boolean syncing, again;

    public LifecycleRegistry(LifecycleOwner provider) {
        owner = new WeakReference<>(provider);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * There is no main-thread check, and observers stay registered after DESTROYED, unlike
     * AndroidX, which enforces the main thread and drops every observer on reaching DESTROYED.
     */
    public void setCurrentState(State next) {
        if (state == next) return;
        state = next;
        sync();
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        Entry e = new Entry(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        if (observers.containsKey(observer)) return;
        observers.put(observer, e);
        LifecycleOwner o = owner.get();
        if (o == null) return;
        while (e.state.compareTo(state) < 0 && observers.get(observer) == e) {
            e.dispatch(o, Event.upFrom(e.state));
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public int getObserverCount() {
        return observers.size();
    }

    private void sync() {
        LifecycleOwner o = owner.get();
        if (o == null) return;
        if (syncing) {
            again = true;
            return;
        }
        syncing = true;
        do {
            again = false;
            List<Entry> list = new ArrayList<>(observers.values());
            for (int i = list.size() - 1; i >= 0; i--) {
                Entry e = list.get(i);
                while (e.state.compareTo(state) > 0 && observers.get(e.observer) == e) {
                    e.dispatch(o, Event.downFrom(e.state));
                }
            }
            for (Entry e : list) {
                while (e.state.compareTo(state) < 0 && observers.get(e.observer) == e) {
                    e.dispatch(o, Event.upFrom(e.state));
                }
            }
        } while (again);
        syncing = false;
    }

    private static final class Entry {
        final LifecycleObserver observer;
        final LifecycleEventObserver adapter;
        State state;

        Entry(LifecycleObserver observer, State initial) {
            this.observer = observer;
            this.adapter = Lifecycling.lifecycleEventObserver(observer);
            this.state = initial;
        }

        void dispatch(LifecycleOwner owner, Event event) {
            state = event.getTargetState();
            adapter.onStateChanged(owner, event);
        }
    }
}
