/*
 * Carries a single AdUnit as the response data.
 */
package com.bytedance.sdk.dp.response;

import com.bytedance.sdk.dp.core.model.AdUnit;

public class ModelResponse extends BaseResponse<AdUnit> {
}
