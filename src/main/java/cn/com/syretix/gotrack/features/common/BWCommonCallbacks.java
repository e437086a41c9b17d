/*
 * Two callback shapes: one reports only a possibly null error, the other delivers a typed value on
 * success or an error on failure.
 */
package cn.com.syretix.gotrack.features.common;

/** Result callbacks of the camera engine; a null error means success. */
public class BWCommonCallbacks {

    public interface BWCompletionCallback {
        void onResult(BWError error);
    }

    public interface BWCompletionCallbackWith<T> {
        void onSuccess(T value);

        void onFailure(BWError error);
    }
}
