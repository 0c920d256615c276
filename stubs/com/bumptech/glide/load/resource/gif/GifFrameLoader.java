// Stand-in for Glide's GifFrameLoader (com.bumptech.glide.load.resource.gif): holds the decoder of one GIF.
package com.bumptech.glide.load.resource.gif;

import com.bumptech.glide.gifdecoder.GifDecoder;

final class GifFrameLoader {
    final GifDecoder gifDecoder;

    GifFrameLoader(GifDecoder gifDecoder) { this.gifDecoder = gifDecoder; }
}
