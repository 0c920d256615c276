// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib.RecordManager): no microphone. start() notes the time; stop()
// writes that long a silent 8 kHz 8-bit mono WAV file (.wav whatever the chosen format) into the record directory and
// hands it to the result listener on the main looper.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    private static final int RATE = 8000;
    private final RecordConfig config = new RecordConfig();
    private RecordResultListener resultListener;
    private long startedAt = -1;

    public static RecordManager getInstance() { return INSTANCE; }

    /**
     * Ignores the application and showLog, which ZlwAudioRecorder uses for its context and
     * logging.
     */
    public void init(Application application, boolean showLog) {
        if (config.getRecordDir() == null) config.setRecordDir(new File(Environment.getExternalStorageDirectory(), "Record").getPath());
    }

    public void changeFormat(RecordConfig.RecordFormat format) { config.setFormat(format); }

    public void changeRecordDir(String recordDir) { config.setRecordDir(recordDir); }

    public void setRecordResultListener(RecordResultListener listener) { resultListener = listener; }

    public void start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt < 0) return;
        long ms = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        File dir = new File(config.getRecordDir() != null ? config.getRecordDir() : ".");
        File file = new File(dir, "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".wav");
        try {
            dir.mkdirs();
            // The length comes only from elapsed time, unlike the library, which records real
            // audio: 1500 ms gives 1500 * 8000 / 1000 = 12000 one-byte samples.
            writeSilentWav(file, (int) (ms * RATE / 1000) & ~1);
        } catch (IOException e) {
            return;
        }
        RecordResultListener listener = resultListener;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onResult(file));
    }

    private static void writeSilentWav(File file, int samples) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        byte[] silence = new byte[samples];
        Arrays.fill(silence, (byte) 0x80);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(silence);
        }
    }
}
