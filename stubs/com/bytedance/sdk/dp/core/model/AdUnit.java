package com.bytedance.sdk.dp.core.model;

/**
 * Stand-in for the ByteDance DP SDK's (not served) AdUnit; the code here only names the type.
 */
public class AdUnit {
}
