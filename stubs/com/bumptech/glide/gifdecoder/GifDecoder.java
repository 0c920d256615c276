// Stand-in for Glide's GifDecoder (com.bumptech.glide.gifdecoder): reads a GIF's frame count and per-frame delays.
package com.bumptech.glide.gifdecoder;

import java.util.ArrayList;
import java.util.List;

public class GifDecoder {
    private final List<Integer> delays = new ArrayList<>();

    /** Walks the GIF blocks; a frame's delay comes from the graphic control extension before it (under 20 ms counts as 100 ms). */
    public GifDecoder(byte[] d) {
        if (d.length < 13) return;
        int p = 13;
        if ((d[10] & 0x80) != 0) p += 3 * (1 << ((d[10] & 7) + 1));
        int delay = 100;
        while (p < d.length) {
            int b = d[p++] & 0xff;
            if (b == 0x21 && p < d.length) {
                int label = d[p++] & 0xff;
                if (label == 0xF9 && p + 3 < d.length) {
                    int cs = (d[p + 2] & 0xff) | (d[p + 3] & 0xff) << 8;
                    delay = cs < 2 ? 100 : cs * 10;
                }
                p = skipBlocks(d, p);
            } else if (b == 0x2C && p + 9 <= d.length) {
                int flags = d[p + 8] & 0xff;
                p += 9;
                if ((flags & 0x80) != 0) p += 3 * (1 << ((flags & 7) + 1));
                p = skipBlocks(d, p + 1);
                delays.add(delay);
                delay = 100;
            } else {
                break;
            }
        }
    }

    private static int skipBlocks(byte[] d, int p) {
        while (p < d.length) {
            int n = d[p++] & 0xff;
            if (n == 0) break;
            p += n;
        }
        return p;
    }

    public int getFrameCount() { return delays.size(); }

    /** Delay of frame n in milliseconds. */
    public int getDelay(int n) { return delays.get(n); }
}
