package com.bytedance.sdk.dp.core.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ByteDance DP SDK's (not served) ui section: colours, the news categories, font
 * sizes, the bottom bar, and the ad and recommend switches (1 on).
 */
public class UiConfig extends JsonSection {

    public UiConfig(JSONObject json) {
        super(json);
    }

    public Colors getColors() {
        return child("colors", Colors::new);
    }

    public List<Category> getCategories() {
        return parseCategories(json.optJSONArray("categories"));
    }

    /**
     * Each {name, category} of the array; null for no array.
     */
    public static List<Category> parseCategories(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Category> categories = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            JSONObject item = array.optJSONObject(index);
            if (item != null) {
                categories.add(new Category(item.optString("name"), item.optString("category")));
            }
        }
        return categories;
    }

    public FontSizes getFontSizes() {
        return child("font_sizes", FontSizes::new);
    }

    public BottomBar getBottomBar() {
        return child("bottom_bar", BottomBar::new);
    }

    public int getAdSwitch() {
        return i("ad_switch");
    }

    public int getRecommendSwitch() {
        return i("recommend_switch");
    }

    public static class Category {

        private final String name;
        private final String category;

        public Category(String name, String category) {
            this.name = name;
            this.category = category;
        }

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }
    }

    public static class Colors extends JsonSection {

        Colors(JSONObject json) {
            super(json);
        }

        public String getPrimaryColor() {
            return s("primary");
        }

        public String getAccentColor() {
            return s("accent");
        }

        public String getPressedColor() {
            return s("pressed");
        }

        public String getSelectedBgColor() {
            return s("selected_bg");
        }

        public String getSelectedColor() {
            return s("selected");
        }

        public String getTitleColor() {
            return s("title");
        }

        public String getShadowColor() {
            return s("shadow");
        }

        public String getBackgroundColor() {
            return s("background");
        }

        public String getHighlightColor() {
            return s("highlight");
        }

        public String getTextColor() {
            return s("text");
        }

        public String getSubTextColor() {
            return s("sub_text");
        }

        public String getHintColor() {
            return s("hint");
        }

        public String getErrorColor() {
            return s("error");
        }
    }

    public static class FontSizes extends JsonSection {

        FontSizes(JSONObject json) {
            super(json);
        }

        public int getTitle() {
            return i("title");
        }

        public int getSubtitle() {
            return i("subtitle");
        }

        public int getContent() {
            return i("content");
        }

        public int getTag() {
            return i("tag");
        }

        public int getNote() {
            return i("note");
        }

        public int getContentLarge() {
            return i("content_large");
        }

        public int getHeader() {
            return i("header");
        }

        public int getMeta() {
            return i("meta");
        }

        public int getFooter() {
            return i("footer");
        }
    }

    public static class BottomBar extends JsonSection {

        BottomBar(JSONObject json) {
            super(json);
        }

        public int getHeight() {
            return i("height");
        }

        public int getSpacing() {
            return i("spacing");
        }

        public int getMode() {
            return i("mode");
        }

        public String getColor() {
            return s("color");
        }
    }
}
