// Stand-in for the Agora RTM Android SDK 1.x (not served): whether the relay keeps a message for
// an offline peer.
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
}
