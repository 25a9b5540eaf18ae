/*
 * Lazily created singleton event bus keyed by tags. Each register call adds a new PublishSubject
 * to the tag's list and returns it, and post pushes the content to every subject under that tag.
 * Posting without a tag uses the content's class name as the tag. A PublishSubject does not replay
 * past items, so an observer sees only posts made after it subscribes. unregister removes either
 * one subject or the whole tag, and OnEvent subscribes on the main thread and prints errors.
 */
package com.norretix.shyc.base;

import android.support.annotation.NonNull;

import com.norretix.shyc.util.AppLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {
    private static RxBus instance;


    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    /**
     * Returns the singleton so calls can be chained; an error is printed and ends that
     * subscription.
     */
    public RxBus OnEvent(Observable<?> observable, Action1<Object> onNext) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                    }
                });
        return getInstance();
    }

    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();


    /**
     * Registering the same tag twice gives two subjects, and each post reaches both.
     */
    public <T> Observable<T> register(@NonNull Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            subjectList = new ArrayList<>();
            subjectMapper.put(tag, subjectList);
        }

        Subject<T, T> subject;
        subjectList.add(subject = PublishSubject.create());
        AppLog.logd("register" + tag + "  size:" + subjectList.size());
        return subject;
    }


    public void unregister(@NonNull Object tag) {
        List<Subject> subjects = (List) subjectMapper.get(tag);
        if (null != subjects) {
            // Drops every subject under the tag at once; observers that already subscribed get no
            // completion signal.
            subjectMapper.remove(tag);
        }

    }

    public RxBus unregister(@NonNull Object tag, @NonNull Observable<?> observable) {
        if (observable == null)
            return getInstance();
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // Removes the subject that register returned, and the tag goes once its list is empty.
            subjects.remove((Subject<?, ?>) observable);
            if (isEmpty(subjects)) {
                subjectMapper.remove(tag);
                AppLog.logd("unregister" + tag + "  size:" + subjects.size());
            }
        }
        return getInstance();
    }


    public void post(@NonNull Object content) {
        // The tag is the fully qualified class name, so a listener must register with that same
        // string.
        post(content.getClass().getName(), content);
    }

    public void post(@NonNull Object tag, @NonNull Object content) {
        AppLog.logd("posteventName: " + tag);
        List<Subject> subjectList = subjectMapper.get(tag);
        // When nothing is registered under the tag, the event is dropped.
        if (!isEmpty(subjectList)) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
                AppLog.logd("onEventeventName: " + tag);
            }
        }
    }

    public static boolean isEmpty(Collection<Subject> collection) {
        return collection == null || collection.isEmpty();
    }
}
