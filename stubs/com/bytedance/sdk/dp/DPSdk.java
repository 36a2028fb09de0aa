package com.bytedance.sdk.dp;

import android.content.Context;

import com.bytedance.sdk.dp.config.ConfigManager;
import com.bytedance.sdk.dp.feed.DPWidget;
import com.bytedance.sdk.dp.impl.common.AppContextProvider;

/**
 * Stand-in for the ByteDance DP SDK's (not served) entry: init at the app's start loads the
 * config (the cached one, then the server's); the factory makes the content widgets.
 */
public class DPSdk {

    private static final WidgetFactory factory = new WidgetFactory();

    public static void init(Context context) {
        AppContextProvider.init(context);
        ConfigManager.getInstance().refreshConfig();
    }

    public static WidgetFactory factory() {
        return factory;
    }

    public static class WidgetFactory {

        /**
         * A full-screen feed of videos that plays the one paged to.
         */
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new DPWidget(params.listener, null, params.adListener, DPWidget.DRAW, "video");
        }

        /**
         * News in one tab per configured category.
         */
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new DPWidget(null, params.listener, params.adListener, DPWidget.NEWS_TABS, "__all__");
        }

        /**
         * News of the one category the params name.
         */
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new DPWidget(null, params.listener, params.adListener, DPWidget.NEWS_ONE_TAB, params.channelCategory);
        }
    }
}
