/*
 * Groups RxJava Disposables under caller-chosen tag objects in a shared singleton, one
 * CompositeDisposable per tag, so they can be ended together. The two add methods do the same
 * thing with their arguments swapped, creating the composite on first use. remove(tag) disposes
 * the whole group and forgets it, while remove(tag, d) takes out a single disposable. removeAll
 * disposes every group, and the static dispose helper works without the pool.
 */
package com.obradex.android.event.rxjava;

import android.support.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DisposablePool {
    private static DisposablePool sInstance;
    /**
     * Keys compare by the tag's equals and hashCode, so equal tags share one composite.
     */
    private ConcurrentHashMap<Object, CompositeDisposable> maps;

    private DisposablePool() {
        maps = new ConcurrentHashMap<>();
    }

    public static DisposablePool get() {
        if (sInstance == null) {
            synchronized (DisposablePool.class) {
                if (sInstance == null) {
                    sInstance = new DisposablePool();
                }
            }
        }
        return sInstance;
    }

    public Disposable add(@NonNull Object tag, Disposable disposable) {
        CompositeDisposable contDisposable = maps.get(tag);
        if (contDisposable == null) {
            contDisposable = new CompositeDisposable();
            maps.put(tag, contDisposable);
        }

        contDisposable.add(disposable);

        return disposable;
    }

    public Disposable add(Disposable disposable, @NonNull Object tag) {
        CompositeDisposable contDisposable = maps.get(tag);
        if (contDisposable == null) {
            contDisposable = new CompositeDisposable();
            maps.put(tag, contDisposable);
        }

        contDisposable.add(disposable);

        return disposable;
    }

    public void remove(@NonNull Object tag) {
        CompositeDisposable contDisposable = maps.get(tag);
        if (contDisposable != null) {
            contDisposable.dispose();
            maps.remove(tag);
        }
    }

    /**
     * Removes only this one disposable; the tag entry is dropped once size() reports zero.
     */
    public void remove(@NonNull Object tag, Disposable disposable) {
        CompositeDisposable contDisposable = maps.get(tag);
        if (contDisposable != null) {
            // CompositeDisposable.remove also disposes the removed item, so this subscription ends
            // here too.
            contDisposable.remove(disposable);

            if (contDisposable.size() == 0) {
                maps.remove(tag);
            }
        }
    }

    public void removeAll() {
        Iterator<Map.Entry<Object, CompositeDisposable>>
                iterator = maps.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, CompositeDisposable> entry = iterator.next();
            CompositeDisposable contDisposable = entry.getValue();
            if (contDisposable != null) {
                // Each group is disposed and its entry is dropped through the iterator, which
                // ConcurrentHashMap allows during iteration.
                contDisposable.dispose();
                iterator.remove();
            }
        }
        maps.clear();
    }

    public static void dispose(Disposable disposable) {
        // Skips null and already-disposed handles, so repeating the call does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
