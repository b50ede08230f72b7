/*
 * Has the same shape as Callback but is not a subtype of it, so neither can be passed where the
 * other is expected.
 */
package interfaces;

/**
 * Like Callback, but takes the results as a plain array.
 */
public interface ResultListener {
    void onResult(boolean success, Object[] objects);
}
