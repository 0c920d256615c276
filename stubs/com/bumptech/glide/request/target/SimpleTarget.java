// Stand-in for Glide's SimpleTarget (com.bumptech.glide.request.target): same contract as CustomTarget.
package com.bumptech.glide.request.target;

public abstract class SimpleTarget<T> extends CustomTarget<T> {}
