// Stand-in for Kongzue DialogV3's BaseDialog (com.kongzue.dialog.util): what every dialog can do, and where it sits.
package com.kongzue.dialog.util;

public abstract class BaseDialog {
    public enum ALIGN { DEFAULT, BOTTOM }

    public abstract void doDismiss();
}
