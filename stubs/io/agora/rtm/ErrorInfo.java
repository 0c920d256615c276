// Stand-in for Agora RTM 1.x (io.agora.rtm): why a call failed.
package io.agora.rtm;

public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorDescription() { return errorDescription; }

    @Override public String toString() { return "ErrorInfo {errorCode: " + errorCode + ", errorDescription: " + errorDescription + "}"; }
}
