/*
 * Carries an untyped Object payload with the base class's envelope fields.
 */
package com.bytedance.sdk.dp.response;

public class RawResponse extends BaseResponse<Object> {
    public void setCacheMode(int mode) {

    }

    public void setRetryTimes(int times) {

    }

    public void setErrorMessage(String message) {

    }
}
