// Stand-in for Agora RTC 4 (io.agora.rtc2.ChannelMediaOptions): options given to joinChannel (null = unchanged).
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
}
