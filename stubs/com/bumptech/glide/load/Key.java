// Stand-in for Glide's Key (com.bumptech.glide.load): what makes a cached resource's key.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface Key {
    void updateDiskCacheKey(MessageDigest messageDigest);
}
