package com.milavia.app.common.k;

/**
 * The app's JsonUtils under the name the common module calls.
 */
public class JsonUtils extends com.milavia.mango.video.util.JsonUtils {
}
