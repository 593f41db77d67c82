// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.reactive;

import io.objectbox.BoxStore;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * Subscribes an observer to data that is read again after each transaction that changed the
 * entity class: delivered at once (unless onlyChanges()) and after each change, on the store's
 * publisher thread, until cancelled.
 */
public class SubscriptionBuilder<T> {
    private final BoxStore store;
    private final Class<?> entityClass;
    private final Callable<T> data;
    private boolean weak;
    private boolean onlyChanges;

    public SubscriptionBuilder(BoxStore store, Class<?> entityClass, Callable<T> data) {
        this.store = store;
        this.entityClass = entityClass;
        this.data = data;
    }

    /** The observer is held weakly: once it is collected, the subscription ends. */
    public SubscriptionBuilder<T> weak() {
        weak = true;
        return this;
    }

    public SubscriptionBuilder<T> onlyChanges() {
        onlyChanges = true;
        return this;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        Object held = weak ? new WeakReference<>(observer) : observer;
        Runnable[] stop = new Runnable[1];
        DataSubscription subscription = new DataSubscription() {
            private volatile boolean canceled;

            @Override
            public void cancel() {
                canceled = true;
                stop[0].run();
            }

            @Override
            public boolean isCanceled() {
                return canceled;
            }
        };
        @SuppressWarnings("unchecked")
        Runnable delivery = () -> {
            DataObserver<T> target = weak ? ((WeakReference<DataObserver<T>>) held).get() : (DataObserver<T>) held;
            if (target == null) {
                subscription.cancel();
            } else if (!subscription.isCanceled()) {
                try {
                    target.onData(data.call());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        stop[0] = store.observe(entityClass, delivery);
        if (!onlyChanges) {
            store.publish(delivery);
        }
        return subscription;
    }
}
