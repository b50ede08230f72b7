/*
 * The single result hook that requests, runnables and tests are built around; objects may be an
 * empty array.
 */
package interfaces;

/**
 * Receives the outcome of a request: whether it succeeded, and what it produced.
 */
public interface Callback {
    void onResult(boolean success, Object... objects);
}
