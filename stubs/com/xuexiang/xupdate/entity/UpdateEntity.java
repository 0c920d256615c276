// Stand-in for XUpdate's UpdateEntity (com.xuexiang.xupdate.entity): one available update.
package com.xuexiang.xupdate.entity;

/**
 * Setters here return void, whereas XUpdate's UpdateEntity setters return the entity so that calls
 * can chain.
 */
public class UpdateEntity {
    private boolean hasUpdate;
    private boolean force;
    private int versionCode;
    private String versionName = "";
    private String updateContent = "";
    private String downloadUrl = "";

    public boolean isHasUpdate() { return hasUpdate; }
    public void setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; }
    public boolean isForce() { return force; }
    public void setForce(boolean force) { this.force = force; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public String getUpdateContent() { return updateContent; }
    public void setUpdateContent(String updateContent) { this.updateContent = updateContent; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
}
