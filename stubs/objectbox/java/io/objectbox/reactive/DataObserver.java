// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.reactive;

/** Receives the data of a subscription. */
public interface DataObserver<T> {
    void onData(T data);
}
