/*
 * Holds upload settings read from JSON through a Moshi adapter. The four private fields start at 2
 * retries, a page size of 8, 6 threads and a 120-second timeout, and they are reached through
 * getters and setters. The four busy-message fields are public and start at zero.
 */
package com.chat.baselibrary.moudel.common.bean;

import com.squareup.moshi.JsonClass;

/// <summary>
/// 数据上报服务器返回的配置
/// </summary>
@JsonClass(generateAdapter = true)
public final class RemoteConfig {
    /// <summary>
    /// 发送失败重试几次
    /// </summary>
    private int retryCount = 2;

    /// <summary>
    /// 上传页大小
    /// </summary>
    private int pageSize = 8;

    /// <summary>
    /// 上传线程数
    /// </summary>
    private int threadCount = 6;

    /// <summary>
    /// 发送成功标记的有效期
    /// </summary>
    private long timeoutSeconds = 120;

    /// <summary>
    /// 忙碌消息配置(RemoteConfigJsonAdapter 读写的字段)
    /// </summary>
    public int busyMaxMsgCount;
    /**
     * Unlike the fields above, the busy-message values have no getters or setters and are read and
     * written directly.
     */
    public long busyMaxMsgTime;
    public int busyMsgAnchorCount;
    public int busyMsgCount;
    public final int getThreadCount() {
        return this.threadCount;
    }


    public final long getTimeoutSeconds() {
        return this.timeoutSeconds;
    }


    public final int getRetryCount() {
        return this.retryCount;
    }


    public final int getPageSize() {
        return this.pageSize;
    }


    public final void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }


    public final void setTimeoutSeconds(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }


    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
