// Stand-in for the NetEase device-risk SDK's NTESCSConfig (not served), with the members the
// decompiled NTESCSDevice and InintDeviceFingerprinterTask use. Defaults: no custom URL, 5 s
// timeout, no token cache, device info collected, Wi-Fi info not collected, domestic node.
package com.netease.mobsec.xs;

public class NTESCSConfig {
    private String url = "";
    private int timeout = 5000;
    private int cacheTime;
    private Object netClient;
    private boolean collectWifiInfo;
    private boolean devInfo = true;
    private boolean overseas;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** Minutes a token may be reused. */
    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    public Object getNetClient() {
        return netClient;
    }

    public void setNetClient(Object netClient) {
        this.netClient = netClient;
    }

    public boolean getCollectWifiInfo() {
        return collectWifiInfo;
    }

    public void setCollectWifiInfo(boolean collectWifiInfo) {
        this.collectWifiInfo = collectWifiInfo;
    }

    public boolean isDevInfo() {
        return devInfo;
    }

    public void setDevInfo(boolean devInfo) {
        this.devInfo = devInfo;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }
}
