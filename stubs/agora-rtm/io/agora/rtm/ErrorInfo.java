// Stand-in for the Agora RTM Android SDK 1.x (not served): an error code with its description,
// the codes being the ones ChatManager reads.
package io.agora.rtm;

public class ErrorInfo {
    static final int LOGIN_INVALID_ARGUMENT = 3;
    static final int PEER_UNREACHABLE = 3;
    static final int PEER_CACHED_BY_SERVER = 4;
    static final int PEER_NOT_LOGGED_IN = 102;

    private final int errorCode;
    private final String errorDescription;

    ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription=" + errorDescription + "}";
    }
}
