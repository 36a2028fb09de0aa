package com.bytedance.sdk.dp.core.task;

/**
 * Stand-in for the ByteDance DP SDK's (not served) background task.
 */
public abstract class Task implements Runnable {
}
