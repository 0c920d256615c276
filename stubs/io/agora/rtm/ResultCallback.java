// Stand-in for Agora RTM 1.x (io.agora.rtm): the answer to a login, join, leave or send.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
