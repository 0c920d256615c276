// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel): screen state kept in a ViewModelStore; clear()
// closes what was stored in its tag bag (the viewModelScope) and calls onCleared.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    private final Map<String, Object> bag = new HashMap<>();
    private volatile boolean cleared;

    protected void onCleared() {
    }

    final void clear() {
        cleared = true;
        synchronized (bag) {
            for (Object o : bag.values()) close(o);
        }
        onCleared();
    }

    @SuppressWarnings("unchecked")
    <T> T setTagIfAbsent(String key, T value) {
        T previous;
        synchronized (bag) {
            previous = (T) bag.get(key);
            if (previous == null) bag.put(key, value);
        }
        T result = previous == null ? value : previous;
        if (cleared) close(result);
        return result;
    }

    @SuppressWarnings("unchecked")
    <T> T getTag(String key) {
        synchronized (bag) {
            return (T) bag.get(key);
        }
    }

    private static void close(Object o) {
        if (o instanceof Closeable) {
            try {
                ((Closeable) o).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
