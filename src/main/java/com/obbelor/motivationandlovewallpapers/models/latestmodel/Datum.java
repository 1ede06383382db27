package com.obbelor.motivationandlovewallpapers.models.latestmodel;

/**
 * One wallpaper of the latest and popular lists. viewType is not sent by the server: 1 marks a
 * wallpaper, 2 an ad cell.
 */
public class Datum {
    private int id;
    private String image;
    private int viewType;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Returns this Datum, so a list can add it in the same expression.
     */
    public Datum setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }
}
