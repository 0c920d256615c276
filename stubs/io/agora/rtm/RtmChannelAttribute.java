// Stand-in for Agora RTM 1.x (io.agora.rtm): a channel attribute; only named by listener signatures (attributes are never set here).
package io.agora.rtm;

public class RtmChannelAttribute {
    RtmChannelAttribute() {
    }
}
