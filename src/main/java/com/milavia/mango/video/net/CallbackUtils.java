/*
 * Routes a parsed envelope to a ResultCallback by its code.
 */
package com.milavia.mango.video.net;

public class CallbackUtils {

    /**
     * Passes a successful envelope's data to onSuccess, and any other to onError as an MException
     * with the backend's code and message.
     */
    public static <T> void handleResult(ResultCallback<T> callback, ApiResponse<T> response) {
        // The response must not be null; a success with null data still goes to onSuccess, and a
        // null message gives an MException without a message.
        if (response.isSuccess()) {
            callback.onSuccess(response.data);
        } else {
            callback.onError(new MException(response.code, response.message), false);
        }
    }
}
