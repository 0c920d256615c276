// Stand-in for Glide's Resource (com.bumptech.glide.load.engine): a decoded resource.
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Z get();
}
