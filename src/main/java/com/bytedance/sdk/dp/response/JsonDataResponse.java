/*
 * Carries an AdPayload as data, plus a JSONObject set and read through its own accessors;
 * BaseResponse.parseJson does not fill it.
 */
package com.bytedance.sdk.dp.response;

import com.bytedance.sdk.dp.core.model.AdPayload;

import org.json.JSONObject;

public class JsonDataResponse extends BaseResponse<AdPayload> {
    private JSONObject jsonObject;

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
