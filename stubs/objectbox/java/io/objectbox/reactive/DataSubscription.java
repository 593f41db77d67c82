// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.reactive;

/** A subscription made by SubscriptionBuilder.observer; cancel() ends it. */
public interface DataSubscription {
    void cancel();

    boolean isCanceled();
}
