package com.bytedance.sdk.dp.core.model;

import org.json.JSONObject;

/**
 * Stand-in for the ByteDance DP SDK's (not served) extra section.
 */
public class ExtraConfig extends JsonSection {

    public ExtraConfig(JSONObject json) {
        super(json);
    }

    public JSONObject getData() {
        return json;
    }
}
