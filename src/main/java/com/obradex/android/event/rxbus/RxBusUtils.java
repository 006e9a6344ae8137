package com.obradex.android.event.rxbus;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.obradex.android.event.subsciber.SimpleThrowableAction;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件注册工具类
 */
public class RxBusUtils {
    /**
     * Passed to SimpleThrowableAction by every overload that takes no onError.
     */
    private static final String TAG = "RxBusUtils";

    private static RxBusUtils sInstance;
    /**
     * Keyed by the same assembled tag_eventName key that RxBus uses, so one key finds both the
     * disposables here and the subscribers in RxBus.
     */
    private ConcurrentHashMap<String, CompositeDisposable> maps;

    private RxBusUtils() {
        maps = new ConcurrentHashMap<>();
    }

    public static RxBusUtils getInstance() {
        if (sInstance == null) {
            synchronized (RxBusUtils.class) {
                if (sInstance == null) {
                    sInstance = new RxBusUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册事件
     *
     * @param eventName      事件名称
     * @param tag            标签
     * @param consumer       消费事件
     * @return SubscribeInfo
     */
    public SubscribeInfo<RxEvent> registerOnMainThread(@NonNull String eventName, String tag,
                                                       Consumer<RxEvent> consumer) {
        // Defaults the event type to RxEvent and the error handler to SimpleThrowableAction(TAG).
        return registerOnMainThread(eventName, tag, RxEvent.class, consumer, new SimpleThrowableAction(TAG));
    }

    /**
     * 注册事件
     *
     * @param eventName      事件名称
     * @param tag            标签
     * @param consumer       消费事件
     * @param clazz          事件类型
     * @return SubscribeInfo
     */
    public <T> SubscribeInfo<T> registerOnMainThread(@NonNull String eventName, String tag,
                                                     Class<T> clazz, Consumer<T> consumer) {
        return registerOnMainThread(eventName, tag, clazz, consumer, new SimpleThrowableAction(TAG));
    }

    /**
     * 注册事件
     *
     * @param eventName      事件名称
     * @param tag            标签
     * @param consumer       消费事件
     * @param onError        错误处理
     * @param clazz          事件类型
     * @return SubscribeInfo
     */
    public <T> SubscribeInfo<T> registerOnMainThread(@NonNull String eventName, String tag,
                                                     Class<T> clazz, Consumer<T> consumer,
                                                     Consumer<Throwable> onError) {

        // The private register prefixes the tag before RxBus sees the name, so the subscriber and
        // its disposable end up under one key.
        Flowable<T> flowable = register(eventName, tag, clazz);

        SubscribeInfo<T> result = new SubscribeInfo<T>(flowable);
        // The subscription is stored under the same assembled key, so unregister and unregisterAll
        // can reach it later.
        Disposable disposable = add(eventName, tag, flowable.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, onError));
        result.setDisposable(disposable);

        return result;
    }

    /**
     * 注册事件
     *
     * @param eventName      事件名称
     * @param tag            标签
     * @param consumer       消费事件
     * @return SubscribeInfo
     */
    public SubscribeInfo<RxEvent> registerOnCurrentThread(@NonNull String eventName, String tag,
                                                          Consumer<RxEvent> consumer) {
        return registerOnCurrentThread(eventName, tag, RxEvent.class, consumer, new SimpleThrowableAction(TAG));
    }

    /**
     * 注册事件
     *
     * @param eventName      事件名称
     * @param tag            标签
     * @param consumer       消费事件
     * @param clazz          事件类型
     * @return SubscribeInfo
     */
    public <T> SubscribeInfo<T> registerOnCurrentThread(@NonNull String eventName, String tag,
                                                        Class<T> clazz, Consumer<T> consumer) {
        return registerOnCurrentThread(eventName, tag, clazz, consumer, new SimpleThrowableAction(TAG));
    }

    /**
     * 注册事件
     *
     * @param eventName      事件名称
     * @param tag            标签
     * @param consumer       消费事件
     * @param onError        错误处理
     * @param clazz          事件类型
     * @return SubscribeInfo
     */
    public <T> SubscribeInfo<T> registerOnCurrentThread(@NonNull String eventName, String tag,
                                                        Class<T> clazz, Consumer<T> consumer,
                                                        Consumer<Throwable> onError) {

        Flowable<T> flowable = register(eventName, tag, clazz);

        SubscribeInfo<T> result = new SubscribeInfo<T>(flowable);
        // Unlike the other two variants, no scheduler is applied before consumer and onError are
        // attached.
        Disposable disposable = add(eventName, tag, flowable.subscribe(consumer, onError));
        result.setDisposable(disposable);

        return result;
    }

    /**
     * 注册事件
     *
     * @param eventName      事件名称
     * @param tag            标签
     * @param threadScheduler 线程调度器
     * @param consumer       消费事件
     * @return SubscribeInfo
     */
    public SubscribeInfo<RxEvent> registerOnAssignThread(@NonNull String eventName, String tag,
                                                          Scheduler threadScheduler, Consumer<RxEvent> consumer) {
        return registerOnAssignThread(eventName, tag, RxEvent.class, threadScheduler, consumer, new SimpleThrowableAction(TAG));
    }

    /**
     * 注册事件
     *
     * @param eventName      事件名称
     * @param tag            标签
     * @param threadScheduler 线程调度器
     * @param consumer       消费事件
     * @param clazz          事件类型
     * @return SubscribeInfo
     */
    public <T> SubscribeInfo<T> registerOnAssignThread(@NonNull String eventName, String tag,
                                                       Class<T> clazz, Scheduler threadScheduler,
                                                       Consumer<T> consumer) {
        return registerOnAssignThread(eventName, tag, clazz, threadScheduler, consumer, new SimpleThrowableAction(TAG));
    }

    /**
     * 注册事件
     *
     * @param eventName      事件名称
     * @param tag            标签
     * @param threadScheduler 线程调度器
     * @param consumer       消费事件
     * @param onError        错误处理
     * @param clazz          事件类型
     * @return SubscribeInfo
     */
    public <T> SubscribeInfo<T> registerOnAssignThread(@NonNull String eventName, String tag,
                                                       Class<T> clazz, Scheduler threadScheduler,
                                                       Consumer<T> consumer,
                                                       Consumer<Throwable> onError) {

        Flowable<T> flowable = register(eventName, tag, clazz);

        SubscribeInfo<T> result = new SubscribeInfo<T>(flowable);
        // threadScheduler is applied before consumer and onError are attached.
        Disposable disposable = add(eventName, tag, flowable.observeOn(threadScheduler).subscribe(consumer, onError));
        result.setDisposable(disposable);

        return result;
    }

    /**
     * Every path into RxBus goes through assemblyEventName first; a name passed to RxBus directly
     * would not match these keys.
     */
    private <T> Flowable<T> register(@NonNull String eventName, String tag, Class<T> clazz) {
        eventName = assemblyEventName(eventName, tag);
        return RxBus.getInstance().register(eventName, clazz);
    }

    /**
     * Takes the raw eventName and tag and builds the key itself, so passing an already assembled
     * name would prefix the tag twice.
     */
    public Disposable add(@NonNull String eventName, String tag, Disposable disposable) {
        eventName = assemblyEventName(eventName, tag);

        CompositeDisposable disposables = maps.get(eventName);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            maps.put(eventName, disposables);
        }
        disposables.add(disposable);

        return disposable;
    }

    /**
     * 取消订阅事件
     *
     * @param eventName 事件名称
     */
    public void unregister(@NonNull String eventName, String tag, SubscribeInfo info) {
        // A null info is ignored.
        if(info != null){
            unregister(eventName, tag, info.getDisposable(), info.getFlowable());
        }
    }

    /**
     * 取消订阅事件
     *
     * @param eventName 事件名称
     */
    private void unregister(@NonNull String eventName, String tag, Disposable disposable,
                            Flowable flowable) {
        eventName = assemblyEventName(eventName, tag);
        CompositeDisposable compositeDisposable = maps.get(eventName);
        if (null != compositeDisposable) {
            // Once size() reports zero, the key is dropped here and every RxBus subscriber under it
            // is removed, not just this flowable.
            compositeDisposable.remove(disposable);

            if (compositeDisposable.size() == 0) {
                maps.remove(eventName);
                RxBus.getInstance().unregisterAll(eventName);
            }
        }
        // Runs even when nothing is stored here for the key, so the RxBus entry is still cleaned.
        RxBus.getInstance().unregister(eventName, flowable);
    }

    /**
     * 针对TAG取消全部订阅
     *
     * @param eventName 事件名称
     * @param tag       标签
     */
    public void unregisterAll(@NonNull String eventName, String tag) {
        eventName = assemblyEventName(eventName, tag);

        CompositeDisposable compositeDisposable = maps.get(eventName);
        if (null != compositeDisposable) {
            // Disposes every subscription under this key before forgetting it.
            compositeDisposable.dispose();
            maps.remove(eventName);
        }
        // Called even if nothing was stored here, so RxBus subscribers registered without add are
        // cleared too.
        RxBus.getInstance().unregisterAll(eventName);
    }

    /**
     * 提交事件
     *
     * @param eventName 事件名称
     * @param tag       标签
     */
    public void emit(@NonNull String eventName, String tag) {
        eventName = assemblyEventName(eventName, tag);
        RxBus.getInstance().emit(eventName);
    }

    /**
     * 提交事件
     *
     * @param eventName 事件名称
     * @param tag       标签
     */
    public void emit(@NonNull String eventName, String tag, Object o) {
        eventName = assemblyEventName(eventName, tag);
        RxBus.getInstance().emit(eventName, o);
    }

    /**
     * 提交事件
     *
     * @param eventName 事件名称
     */
    public void emitRxEvent(@NonNull String eventName, String tag) {
        eventName = assemblyEventName(eventName, tag);
        // The RxEvent carries the assembled name, which emitRxEvent(RxEvent) then uses unchanged
        // as the key.
        emitRxEvent(new RxEvent(eventName));
    }

    /**
     * 提交事件
     *
     * @param eventName 事件名称
     */
    public void emitRxEvent(@NonNull String eventName, String tag, Object obj1) {
        eventName = assemblyEventName(eventName, tag);
        emitRxEvent(new RxEvent(eventName, obj1));
    }

    /**
     * 提交事件
     *
     * @param eventName 事件名称
     * @param obj1      obj1
     * @param obj2      obj2
     */
    public void emitRxEvent(@NonNull String eventName, String tag, Object obj1, Object obj2) {
        eventName = assemblyEventName(eventName, tag);
        emitRxEvent(new RxEvent(eventName, obj1, obj2));
    }

    /**
     * 提交事件
     *
     * @param rxEvent RxEvent
     */
    public void emitRxEvent(@NonNull RxEvent rxEvent) {
        // getName() is used as the RxBus key as it is, with no tag prefix added, so a hand-built
        // RxEvent must already hold the tag_eventName form.
        RxBus.getInstance().emit(rxEvent.getName(), rxEvent);
    }

    private String assemblyEventName(String eventName, String tag) {
        // The key is tag + "_" + eventName. For example, tag "home" and event "login" give
        // "home_login". A null tag and an empty tag give the same key.
        String behindParamString = TextUtils.isEmpty(tag) ? "" : tag;
        String spacing = "_";
        eventName = behindParamString + spacing + eventName;
        return eventName;
    }
}
