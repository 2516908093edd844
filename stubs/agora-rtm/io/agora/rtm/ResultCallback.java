// Stand-in for the Agora RTM Android SDK 1.x (not served): the result of a relay call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
