// Stand-in for Glide's DiskCacheStrategy (com.bumptech.glide.load.engine): only the value the app names.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy { ALL }
