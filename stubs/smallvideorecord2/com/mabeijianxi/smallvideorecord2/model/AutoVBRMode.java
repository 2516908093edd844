// Plain stand-in for com.mabeijianxi.smallvideorecord2 (not served): automatic variable bitrate mode.
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode {
}
