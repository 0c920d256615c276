// Stand-in for Bungee (spencerstudios.com.bungeelib): screen transition animations; here none.
package spencerstudios.com.bungeelib;

import android.content.Context;

public class Bungee {
    public static void zoom(Context context) { }
}
