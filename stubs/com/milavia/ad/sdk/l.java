package com.milavia.ad.sdk;

/**
 * Stand-in for the maker's ad SDK: the renamed face of {@link AdRequest} that the app also calls,
 * with its builder {@code l.a}: c = setWidth, d = setAdId, a = build.
 */
public class l extends AdRequest {

    l(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {

        public a c(int width) {
            setWidth(width);
            return this;
        }

        public a d(String sid) {
            setAdId(sid);
            return this;
        }

        public l a() {
            return new l(this);
        }
    }
}
