// Stand-in for Agora RTM 1.x (io.agora.rtm): send options; offline and history storage do not exist here, so they are only kept.
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
