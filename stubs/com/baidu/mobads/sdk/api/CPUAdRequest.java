package com.baidu.mobads.sdk.api;

/**
 * Stand-in for Baidu mobads: the parameters of a content (CPU) request: the app's user id and how
 * app downloads are confirmed.
 */
public class CPUAdRequest {

    public final String customUserId;
    public final int downloadAppConfirmPolicy;

    private CPUAdRequest(Builder builder) {
        customUserId = builder.customUserId;
        downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
    }

    public static class Builder {
        private String customUserId;
        private int downloadAppConfirmPolicy;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
