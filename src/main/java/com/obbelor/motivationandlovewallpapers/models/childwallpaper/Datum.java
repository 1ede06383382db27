package com.obbelor.motivationandlovewallpapers.models.childwallpaper;

/**
 * One wallpaper of one category; the same fields as a latest wallpaper.
 */
public class Datum extends com.obbelor.motivationandlovewallpapers.models.latestmodel.Datum {

    @Override
    public Datum setViewType(int viewType) {
        super.setViewType(viewType);
        return this;
    }
}
