package com.obbelor.motivationandlovewallpapers.models;

/**
 * One row of the wallpaper table: the wallpaper's id and its image name.
 */
public class fvrt_model {
    private final String fid;
    private final String url;
    private final int viewType;

    public fvrt_model(String fid, String url, int viewType) {
        this.fid = fid;
        this.url = url;
        this.viewType = viewType;
    }

    public String getFid() {
        return fid;
    }

    public String getUrl() {
        return url;
    }

    public int getViewType() {
        return viewType;
    }
}
