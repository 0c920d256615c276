// Stand-in for StarrySky (com.lzx.starrysky): music player entry point; playback is state only, no audio.
package com.lzx.starrysky;

import android.app.Application;
import com.lzx.starrysky.control.PlayerControl;

public final class StarrySky {
    private static final PlayerControl PLAYER = new PlayerControl();
    private static boolean debug;

    private StarrySky() {}

    public static Config init(Application application) { return new Config(); }

    public static PlayerControl with() { return PLAYER; }

    public static final class Config {
        public Config setDebug(boolean on) { debug = on; return this; }

        public void apply() {}
    }
}
