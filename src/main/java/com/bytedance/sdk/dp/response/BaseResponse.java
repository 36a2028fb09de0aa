/*
 * Models a common envelope for server responses: a result code, message, request id, a typed data
 * payload and an optional extra block. parseJson fills the envelope from the ret, msg, req_id and
 * extra keys, while callers set data separately through setData. Every code passed to setCode goes
 * to StatusChecker.check first, except on StringResponse instances.
 */
package com.bytedance.sdk.dp.response;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.core.status.StatusChecker;
import com.bytedance.sdk.dp.proguard.util.JsonUtils;

import org.json.JSONObject;

public class BaseResponse<T> {
    /**
     * Starts at -1, so isSuccess stays false until a code of 0 is set.
     */
    private int code = -1;
    private String msg;
    private String reqId;
    private T data;
    private ResponseExtra extra;

    public void setCode(int code) {
        if (!(this instanceof StringResponse)) {
            StatusChecker.check(code);
        }
        this.code = code;
    }

    public void setExtra(ResponseExtra extra) {
        this.extra = extra;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        setCode(JsonUtils.getInt(json, "ret"));
        setMsg(JsonUtils.getString(json, "msg"));
        setReqId(JsonUtils.getString(json, "req_id"));
        // A ResponseExtra is built only when an extra object is present; a missing ad_mode
        // defaults to -1 and missing strings to null.
        JSONObject extra = JsonUtils.getJsonObject(json, "extra");
        if (extra != null) {
            ResponseExtra responseExtra = new ResponseExtra();
            responseExtra.setAdMode(JsonUtils.getIntOrDefault(extra, "ad_mode", -1));
            responseExtra.setAbtest(JsonUtils.getStringOrDefault(extra, "abtest", null));
            responseExtra.setPartnerType(JsonUtils.getStringOrDefault(extra, "partner_type", null));
            responseExtra.setOpenScene(JsonUtils.getStringOrDefault(extra, "open_scene", null));
            setExtra(responseExtra);
        }
    }

    public boolean isSuccess() {
        return getCode() == 0;
    }

    public int getCode() {
        return code;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getMsg() {
        return msg;
    }

    public String getReqId() {
        return reqId;
    }

    public T getData() {
        return data;
    }

    /**
     * Never null. Without a parsed extra block, each call returns a new default ResponseExtra with
     * adMode -1 and abtest null; it is not stored, so changes to it are lost.
     */
    @NonNull
    public ResponseExtra getExtra() {
        return extra == null ? new ResponseExtra() : extra;
    }

    public static class ResponseExtra {
        private String abtest;
        /**
         * Stays -1 when the response carried no ad_mode.
         */
        private int adMode = -1;

        public String getAbtest() {
            return abtest;
        }

        public void setAdMode(int adMode) {
            this.adMode = adMode;
        }

        public int getAdMode() {
            return adMode;
        }

        public void setAbtest(String abtest) {
            this.abtest = abtest;
        }

        public void setPartnerType(String partnerType) {

        }

        public void setOpenScene(String openScene) {

        }
    }
}
