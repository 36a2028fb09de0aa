package com.bytedance.sdk.dp.core.model;

import org.json.JSONObject;

/**
 * Stand-in for the ByteDance DP SDK's (not served) style section: the layout of each part, page
 * size, feed mode, preload count and layout mode.
 */
public class ConfigData extends JsonSection {

    public ConfigData(JSONObject json) {
        super(json);
    }

    public LayoutSettings getLayoutSettings() {
        return child("layout", LayoutSettings::new);
    }

    public int getPageSize() {
        return i("page_size");
    }

    public int getFeedMode() {
        return i("feed_mode");
    }

    public int getPreloadCount() {
        return i("preload_count");
    }

    public int getLayoutMode() {
        return i("layout_mode");
    }

    public static class LayoutSettings extends JsonSection {

        LayoutSettings(JSONObject json) {
            super(json);
        }

        public Layout getHeader() {
            return child("header", Layout::new);
        }

        public Layout getTab() {
            return child("tab", Layout::new);
        }

        public Layout getCard() {
            return child("card", Layout::new);
        }

        public Layout getBanner() {
            return child("banner", Layout::new);
        }

        public Layout getVideo() {
            return child("video", Layout::new);
        }

        public Layout getList() {
            return child("list", Layout::new);
        }
    }

    public static class Layout extends JsonSection {

        Layout(JSONObject json) {
            super(json);
        }

        public int getType() {
            return i("type");
        }

        public int getSize() {
            return i("size");
        }

        public int getSpacing() {
            return i("spacing");
        }
    }
}
