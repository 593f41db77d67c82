/*
 * Callback that receives an element together with a Throwable through onError.
 */
package app.store.builder;

public interface ErrorCallback {
    public void onError(Object element, Throwable error);
}
