// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib.recorder.RecordConfig): output format and directory.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    /**
     * Only MP3 exists here; the library's enum also has WAV and PCM.
     */
    public enum RecordFormat { MP3 }

    private RecordFormat format = RecordFormat.MP3;
    private String recordDir;

    public RecordFormat getFormat() { return format; }

    public void setFormat(RecordFormat format) { this.format = format; }

    public String getRecordDir() { return recordDir; }

    public void setRecordDir(String recordDir) { this.recordDir = recordDir; }
}
