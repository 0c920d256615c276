// Stand-in for VAP animplayer (com.tencent.qgame.animplayer): the configuration of the video being played.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    AnimConfig() {
    }
}
