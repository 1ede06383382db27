package com.obbelor.motivationandlovewallpapers.models.childwallpaper;

import com.obbelor.motivationandlovewallpapers.models.Page;

/**
 * The answer of api/getWallpaper: one page of a category's wallpapers under data.wall.
 */
public class ChildModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Page<Datum> wall;

        public Page<Datum> getWall() {
            return wall;
        }
    }
}
