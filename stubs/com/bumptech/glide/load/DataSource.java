// Stand-in for Glide's DataSource (com.bumptech.glide.load): where a delivered resource came from.
package com.bumptech.glide.load;

public enum DataSource { LOCAL, REMOTE }
