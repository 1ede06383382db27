package com.obbelor.motivationandlovewallpapers.adapter;

import android.content.Context;

import com.obbelor.motivationandlovewallpapers.models.childwallpaper.Datum;
import com.obbelor.motivationandlovewallpapers.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * One category's grid. lovelist is the list the screen appends its pages to, which the viewer reads.
 */
public class WallpaperAdapter extends GridAdapter<Datum> {
    public static List<Datum> lovelist = new ArrayList<>();

    public WallpaperAdapter(List<Datum> list, Context context) {
        super(list, context, Constant.CATEGORY, Datum::getViewType, Datum::getImage);
        lovelist = list;
    }
}
