// Stand-in for Glide's Transition (com.bumptech.glide.request.transition): no animations here, so results arrive with none.
package com.bumptech.glide.request.transition;

public interface Transition<R> {}
