/*
 * Carries an AdSource payload and a separate string value; BaseResponse.setCode skips
 * StatusChecker for this type.
 */
package com.bytedance.sdk.dp.response;

import com.bytedance.sdk.dp.core.model.AdSource;

public class StringResponse extends BaseResponse<AdSource> {
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
