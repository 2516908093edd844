// Stand-in for the Agora RTC 3.4.0 constants (the served engine cannot load on a JVM).
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
}
