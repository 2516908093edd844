// Stand-in for the Agora RTM Android SDK 1.x (not served): the relay has no media transfers; the
// type is here for the listeners that declare it.
package io.agora.rtm;

public class RtmMediaOperationProgress {
}
