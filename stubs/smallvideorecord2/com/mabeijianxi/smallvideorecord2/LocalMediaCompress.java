// Plain stand-in for com.mabeijianxi.smallvideorecord2 (not served): no encoder runs here, so the
// source video is handed on as it is.
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    /**
     * Library returns a new, encoded file instead.
     */
    public Result startCompress() {
        return new Result(config.getVideoPath());
    }

    public static class Result {
        private final String videoPath;

        Result(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getVideoPath() {
            return videoPath;
        }
    }
}
