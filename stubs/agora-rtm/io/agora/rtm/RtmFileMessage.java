// Stand-in for the Agora RTM Android SDK 1.x (not served): the relay carries no files or images;
// the type is here for the listeners that declare it.
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
}
