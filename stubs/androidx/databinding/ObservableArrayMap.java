// Stand-in for databinding-runtime's ObservableArrayMap (not served; ObservableMap comes from the
// served databinding-common): tells its callbacks of each key that put and putAll set.
package androidx.databinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObservableArrayMap<K, V> extends HashMap<K, V> implements ObservableMap<K, V> {
    private final List<OnMapChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        callbacks.remove(callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        V old = super.put(key, value);
        for (OnMapChangedCallback callback : callbacks) {
            callback.onMapChanged(this, key);
        }
        return old;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        map.forEach(this::put);
    }
}
