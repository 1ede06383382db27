package com.obbelor.motivationandlovewallpapers.models.childwallpaper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of api/getWallpaper: one page of a category's wallpapers under data.wall.
 */
public class ChildModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Wall wall;

        public Wall getWall() {
            return wall;
        }
    }

    public static class Wall {
        @SerializedName("last_page")
        private int lastPage;
        private List<Datum> data;

        public int getLastPage() {
            return lastPage;
        }

        public List<Datum> getData() {
            return data;
        }
    }
}
