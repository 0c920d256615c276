// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a parsed animation; here only its source and play length.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final String source;
    final int frames = 20, fps = 20;

    SVGAVideoEntity(String source) { this.source = source; }
}
