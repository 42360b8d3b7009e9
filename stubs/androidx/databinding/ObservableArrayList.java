// Stand-in for databinding-runtime's ObservableArrayList (not served; ObservableList comes from the
// served databinding-common): tells its callbacks of what add and clear change.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Only add(T) and clear() notify here; the library's list also notifies for add at an index,
 * addAll, remove and set.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final List<OnListChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean add(T item) {
        super.add(item);
        for (OnListChangedCallback callback : callbacks) {
            callback.onItemRangeInserted(this, size() - 1, 1);
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void clear() {
        int count = size();
        super.clear();
        // Notifies even when the list was already empty, with a count of 0; the library's clear
        // notifies only if it removed items.
        for (OnListChangedCallback callback : callbacks) {
            callback.onItemRangeRemoved(this, 0, count);
        }
    }
}
