// Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.interfaces): login options; only the log level is set.
package com.tencent.qcloud.tuicore.interfaces;

public class TUILoginConfig {
    private int logLevel;

    public int getLogLevel() { return logLevel; }

    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
}
