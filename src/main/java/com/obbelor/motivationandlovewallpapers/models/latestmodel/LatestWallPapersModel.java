package com.obbelor.motivationandlovewallpapers.models.latestmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of api/getLattestWallpaper and api/getPopularWallpaper: one page under data.latest.
 */
public class LatestWallPapersModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Latest latest;

        public Latest getLatest() {
            return latest;
        }
    }

    public static class Latest {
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
