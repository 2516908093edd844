/*
 * Callbacks a task reports through: start, progress percent, retry count, success with local path
 * and size, error, cancel and finish.
 */
package com.chat.baselibrary.manager;

public interface TaskListener {
    void onStart();

    void onSuccess(String localPath, long fileSize);

    void onError(Exception e);

    void onProgress(int percent);

    void onRetry(int count);

    void onFinish();

    void onCancel();
}
