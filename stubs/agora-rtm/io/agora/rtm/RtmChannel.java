// Stand-in for the Agora RTM Android SDK 1.x (not served): a channel; the relay opens none, the
// type is here for the callers that leave and release one.
package io.agora.rtm;

public abstract class RtmChannel {
    public abstract void leave(ResultCallback<Void> callback);

    public abstract void release();
}
