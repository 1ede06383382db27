package com.obbelor.motivationandlovewallpapers.adapter;

import android.content.Context;

import com.obbelor.motivationandlovewallpapers.models.latestmodel.Datum;
import com.obbelor.motivationandlovewallpapers.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest grid. lovelist is the list the screen appends its pages to, which the viewer reads.
 */
public class LatestWallpaperAdapter extends GridAdapter<Datum> {
    public static List<Datum> lovelist = new ArrayList<>();

    public LatestWallpaperAdapter(List<Datum> list, Context context) {
        super(list, context, Constant.LATEST, Datum::getViewType, Datum::getImage);
        lovelist = list;
    }
}
