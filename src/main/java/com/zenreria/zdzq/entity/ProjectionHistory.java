/*
 * LitePal-persisted, Serializable record of one projection of a media file to a device, exposed
 * through plain getters and setters.
 */
package com.zenreria.zdzq.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ProjectionHistory extends LitePalSupport implements Serializable {

    /**
     * 文件名
     */
    private String mediaName;

    /**
     * 文件路径
     */
    private String mediaPath;

    /**
     * 文件类型
     */
    private String mediaType;

    /**
     * 时长
     */
    private long duration;

    /**
     * 设备名
     */
    private String deviceName;

    /**
     * 设备地址
     */
    private String deviceAddress;

    /**
     * 投屏时间
     */
    private long projectionTime;

    /**
     * Neither constructor sets this, so it stays null until setThumbnailPath is called.
     */
    private String thumbnailPath;

    /**
     * Defaults to false for rows made with the no-argument constructor, while the six-argument
     * constructor sets it to true, so a failed projection must be marked with setSuccess(false).
     */
    private boolean isSuccess;

    /**
     * Leaves every field at its default: null strings, zero duration and time, and isSuccess
     * false.
     */
    public ProjectionHistory() {

    }

    /**
     * Duration and thumbnail path are not parameters; duration stays 0 and the thumbnail null
     * unless setDuration and setThumbnailPath are called afterwards.
     */
    public ProjectionHistory(String mediaName, String mediaPath, String mediaType, String deviceName, String deviceAddress,
                             long projectionTime) {
        this.mediaName = mediaName;
        this.mediaPath = mediaPath;
        this.mediaType = mediaType;
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.projectionTime = projectionTime;
        this.isSuccess = true;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getDuration() {
        return duration;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public long getProjectionTime() {
        return projectionTime;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setProjectionTime(long projectionTime) {
        this.projectionTime = projectionTime;
    }

    /**
     * The setter is named setSuccess while the getter is isSuccess; both work on the same
     * isSuccess field.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
