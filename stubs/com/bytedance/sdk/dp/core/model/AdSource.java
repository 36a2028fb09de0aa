package com.bytedance.sdk.dp.core.model;

/**
 * Stand-in for the ByteDance DP SDK's (not served) AdSource; the code here only names the type.
 */
public class AdSource {
}
