/*
 * Carries a list of AdItem entries as the response data.
 */
package com.bytedance.sdk.dp.response;

import com.bytedance.sdk.dp.core.model.AdItem;

import java.util.List;

public class AdListResponse extends BaseResponse<List<AdItem>> {
}
