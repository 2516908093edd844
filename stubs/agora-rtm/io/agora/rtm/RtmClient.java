// Stand-in for the Agora RTM Android SDK 1.x client (not served): an in-process relay between the
// RtmClients logged in within this process. A peer message goes to the logged-in peer's listener;
// with SendMessageOptions.enableOfflineMessaging it is kept for an offline peer until it logs in.
package io.agora.rtm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmClient {
    private static final Map<String, RtmClient> online = new HashMap<>();
    /** Kept messages by receiver: {sender, text}. */
    private static final Map<String, List<String[]>> offline = new HashMap<>();

    private final RtmClientListener listener;
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    /**
     * The app id and context are ignored, so any value yields a working client in this stub,
     * unlike the Agora SDK, which uses them to set up its connection to Agora's service.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            if (callback != null) callback.onFailure(new ErrorInfo(ErrorInfo.LOGIN_INVALID_ARGUMENT, "empty user id"));
            return;
        }
        List<String[]> kept;
        synchronized (online) {
            if (this.userId != null) online.remove(this.userId, this);
            this.userId = userId;
            online.put(userId, this);
            kept = offline.remove(userId);
        }
        if (callback != null) callback.onSuccess(null);
        if (kept != null) for (String[] m : kept) deliver(m[0], m[1]);
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (online) {
            if (userId != null) online.remove(userId, this);
            userId = null;
        }
        if (callback != null) callback.onSuccess(null);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        String from;
        RtmClient peer;
        ErrorInfo error = null;
        synchronized (online) {
            from = userId;
            peer = from == null ? null : online.get(peerId);
            if (from == null) {
                error = new ErrorInfo(ErrorInfo.PEER_NOT_LOGGED_IN, "not logged in");
            } else if (peer == null && options != null && options.enableOfflineMessaging) {
                offline.computeIfAbsent(peerId, k -> new ArrayList<>()).add(new String[]{from, message.getText()});
                error = new ErrorInfo(ErrorInfo.PEER_CACHED_BY_SERVER, "peer offline, message kept");
            } else if (peer == null) {
                error = new ErrorInfo(ErrorInfo.PEER_UNREACHABLE, "peer offline");
            }
        }
        // The peer's listener runs on the sender's thread, before the send callback, unlike the
        // Agora SDK, where the message crosses the network and arrives on the SDK's own thread.
        if (peer != null) peer.deliver(from, message.getText());
        if (callback == null) return;
        if (error == null) callback.onSuccess(null);
        else callback.onFailure(error);
    }

    private void deliver(String from, String text) {
        if (listener == null) return;
        RtmMessage message = new RtmMessage();
        message.setText(text);
        listener.onMessageReceived(message, from);
    }
}
