// Plain stand-in for com.mabeijianxi.smallvideorecord2 (not served): keeps the video cache path.
package com.mabeijianxi.smallvideorecord2;

public class JianXiCamera {
    private static String videoCachePath;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    /**
     * Does nothing here, unlike the library, which sets up its native encoder.
     */
    public static void initialize(boolean debug, String logPath) {
    }
}
