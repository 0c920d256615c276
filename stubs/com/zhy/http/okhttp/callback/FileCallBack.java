// Stand-in for okhttputils callback.FileCallBack: saves the response body as destDir/destFileName.
package com.zhy.http.okhttp.callback;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File file = new File(mDestFileDir, mDestFileName);
        file.getParentFile().mkdirs();
        try (InputStream in = response.body().byteStream()) {
            // The body is copied in one go with no progress reports, where okhttputils'
            // FileCallBack calls inProgress as bytes arrive.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
