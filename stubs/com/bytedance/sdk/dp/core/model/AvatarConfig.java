package com.bytedance.sdk.dp.core.model;

import org.json.JSONObject;

/**
 * Stand-in for the ByteDance DP SDK's (not served) avatar section.
 */
public class AvatarConfig extends JsonSection {

    public AvatarConfig(JSONObject json) {
        super(json);
    }

    public Avatar getAvatar() {
        return child("avatar", Avatar::new);
    }

    public static class Avatar extends JsonSection {

        Avatar(JSONObject json) {
            super(json);
        }

        public int getSize() {
            return i("size");
        }

        public int getSpacing() {
            return i("spacing");
        }

        public int getRadius() {
            return i("radius");
        }
    }
}
