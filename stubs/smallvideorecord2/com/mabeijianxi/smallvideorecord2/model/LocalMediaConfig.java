// Plain stand-in for com.mabeijianxi.smallvideorecord2 (not served): the compression settings.
package com.mabeijianxi.smallvideorecord2.model;

/**
 * Keeps only the video path and ignores the compression mode and framerate that the library
 * records.
 */
public class LocalMediaConfig {
    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public static class Buidler {
        private final LocalMediaConfig config = new LocalMediaConfig();

        public Buidler setVideoPath(String path) {
            config.videoPath = path;
            return this;
        }

        public Buidler doH264Compress(AutoVBRMode mode) {
            return this;
        }

        public Buidler setFramerate(int framerate) {
            return this;
        }

        public LocalMediaConfig build() {
            return config;
        }
    }
}
