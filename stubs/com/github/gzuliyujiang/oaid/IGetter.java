// Stand-in for gzuliyujiang OAID's IGetter (com.github.gzuliyujiang.oaid): the answer of an OAID lookup.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
