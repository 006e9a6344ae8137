/*
 * Keeps, per event name, a list of serialized PublishSubjects and pushes each emitted object to
 * all of them. register adds a fresh subject under the name and returns a type-filtered Flowable,
 * recording in flowables which subject backs it. unregister uses that same Flowable to find and
 * drop the subject. Nothing is buffered: an emit made before a register, or after the name is
 * removed, reaches no one.
 */
package com.obradex.android.event.rxbus;

import android.support.annotation.NonNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件分发类
 */
public class RxBus {
    private static RxBus sInstance;
    private ConcurrentHashMap<String, List<Subject>> maps;
    private final ConcurrentHashMap<Flowable, Subject> flowables = new ConcurrentHashMap<>();

    public RxBus() {
        maps = new ConcurrentHashMap<>();
    }

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册事件
     */
    public <T> Flowable<T> register(@NonNull String eventName, Class<T> clazz) {
        Subject<Object> subject = register(eventName);
        // LATEST keeps only the newest pending item for a slow consumer, and ofType drops items of
        // other types. For example, emit(name) sends the String name, which a String.class
        // registration receives and an RxEvent.class registration skips.
        Flowable<T> flowable = subject.toFlowable(BackpressureStrategy.LATEST).ofType(clazz);
        // The key is this exact instance, so unregister needs the object returned here.
        flowables.put(flowable, subject);
        return flowable;
    }

    private <T> Subject<T> register(@NonNull String eventName) {
        List<Subject> list = maps.get(eventName);
        if (list == null) {
            list = new ArrayList<Subject>();
            maps.put(eventName, list);
        }

        Subject subscriber = PublishSubject.create().toSerialized();
        list.add(subscriber);
        return subscriber;
    }

    /**
     * 取消订阅事件
     */
    public void unregister(@NonNull String eventName, @NonNull Flowable flowable) {
        List<Subject> list = maps.get(eventName);
        if (null != list) {
            // The subject taken out of flowables is the one removed from the list, and the name is
            // dropped once its list is empty.
            list.remove(flowables.remove(flowable));
            if (list.isEmpty()) {
                maps.remove(eventName);
            }
        }
    }

    /**
     * 根据eventName移除全部订阅者
     *
     * @param eventName eventName
     */
    public void unregisterAll(@NonNull String eventName) {
        List<Subject> list = maps.get(eventName);
        if (null != list) {
            maps.remove(eventName);
            flowables.values().removeAll(list);
        }
    }

    /**
     * 触发事件，主要用于无参数的事件
     */
    public void emit(@NonNull String eventName) {
        emit(eventName, eventName);
    }

    /**
     * 触发事件
     */
    public void emit(@NonNull String eventName, @NonNull Object data) {
        List<Subject> list = maps.get(eventName);
        if (null != list && !list.isEmpty()) {
            for (Subject subscriber : list) {
                subscriber.onNext(data);
            }
        }
    }

}
