package com.milavia.ad.sdk.channel.model.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Stand-in for the maker's ad SDK (Baidu channel): the action button of a Baidu native ad, which
 * follows the ad's download state.
 */
public class CustomProgressButton extends TextView {

    public CustomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stand-in's ads download nothing, so there is no progress to show.
     */
    public void updateStatus(NativeResponse response) {
    }
}
