package com.obbelor.motivationandlovewallpapers.adapter;

import android.content.Context;

import com.obbelor.motivationandlovewallpapers.models.fvrt_model;
import com.obbelor.motivationandlovewallpapers.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites grid. lovelist is the list of stored favourites, which the viewer reads.
 */
public class FvrtWallpeparAdapter extends GridAdapter<fvrt_model> {
    public static List<fvrt_model> lovelist = new ArrayList<>();

    public FvrtWallpeparAdapter(List<fvrt_model> list, Context context) {
        super(list, context, Constant.FAVOURITE, fvrt_model::getViewType, fvrt_model::getUrl);
        lovelist = list;
    }
}
