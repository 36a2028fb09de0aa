package com.milavia.app.common.baidu;

import com.milavia.app.common.AppCore;

/**
 * Reports the taps on the news list through the host's config.
 */
public class BaiduNewsStats {

    public static void onItemClick(boolean isAd) {
        AppCore.getInstance().getConfig().reportEvent(isAd ? "baidu_news_ad_click" : "baidu_news_item_click");
    }
}
