package com.obradex.android.event.rxjava;

import android.support.annotation.NonNull;

import b.a.b.a_2;
import b.a.b.b_2;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DisposablePool {
    private static DisposablePool sInstance;
    /**
     * One entry per caller-chosen tag object, compared by equals and hashCode.
     */
    private ConcurrentHashMap<Object, a_2> maps;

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

    public b_2 add(@NonNull Object tag, b_2 disposable) {
        a_2 contDisposable = maps.get(tag);
        if (contDisposable == null) {
            contDisposable = new a_2();
            maps.put(tag, contDisposable);
        }

        contDisposable.a(disposable);

        return disposable;
    }

    /**
     * Same as add(tag, disposable) with the arguments swapped.
     */
    public b_2 add(b_2 disposable, @NonNull Object tag) {
        a_2 contDisposable = maps.get(tag);
        if (contDisposable == null) {
            contDisposable = new a_2();
            maps.put(tag, contDisposable);
        }

        contDisposable.a(disposable);

        return disposable;
    }

    /**
     * Disposes everything under tag, then forgets the tag; an unknown tag does nothing.
     */
    public void remove(@NonNull Object tag) {
        a_2 contDisposable = maps.get(tag);
        if (contDisposable != null) {
            contDisposable.dispose();
            maps.remove(tag);
        }
    }

    /**
     * Removes only this one disposable; the tag entry is dropped once a() reports zero.
     */
    public void remove(@NonNull Object tag, b_2 disposable) {
        a_2 contDisposable = maps.get(tag);
        if (contDisposable != null) {
            contDisposable.b(disposable);

            if (contDisposable.a() == 0) {
                maps.remove(tag);
            }
        }
    }

    public void removeAll() {
        Iterator<Map.Entry<Object, a_2>>
                iterator = maps.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, a_2> entry = iterator.next();
            a_2 contDisposable = entry.getValue();
            if (contDisposable != null) {
                // Each group is disposed before its entry is removed from the map.
                contDisposable.dispose();
                iterator.remove();
            }
        }
        maps.clear();
    }

    /**
     * Accepts null, and skips dispose() when isDisposed() already reports true.
     */
    public static void dispose(b_2 disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
