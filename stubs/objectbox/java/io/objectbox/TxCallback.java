// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox;

/** Told the result or the error of BoxStore.callInTxAsync. */
public interface TxCallback<T> {
    void txFinished(T result, Throwable error);
}
