package com.milavia.ad.sdk;

/**
 * Stand-in for the maker's ad SDK (com.milavia.ad.sdk), which no registry serves: a request to load
 * an ad for one slot (sid), at a width in dp.
 */
public class AdRequest {

    private final int width;
    private final String sid;

    protected AdRequest(Builder builder) {
        width = builder.width;
        sid = builder.sid;
    }

    public int getWidth() {
        return width;
    }

    public String getSid() {
        return sid;
    }

    /**
     * No caller asks for the small-image layout, so every request takes the large one.
     */
    public boolean isSmallImage() {
        return false;
    }

    public static class Builder {
        private int width;
        private String sid;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setAdId(String sid) {
            this.sid = sid;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
