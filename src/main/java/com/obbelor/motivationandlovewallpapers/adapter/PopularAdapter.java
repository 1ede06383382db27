package com.obbelor.motivationandlovewallpapers.adapter;

import android.content.Context;

import com.obbelor.motivationandlovewallpapers.models.latestmodel.Datum;
import com.obbelor.motivationandlovewallpapers.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The popular grid. lovelist is the list the screen appends its pages to, which the viewer reads.
 */
public class PopularAdapter extends GridAdapter<Datum> {
    public static List<Datum> lovelist = new ArrayList<>();

    public PopularAdapter(List<Datum> list, Context context) {
        super(list, context, Constant.TRENDING, Datum::getViewType, Datum::getImage);
        lovelist = list;
    }
}
