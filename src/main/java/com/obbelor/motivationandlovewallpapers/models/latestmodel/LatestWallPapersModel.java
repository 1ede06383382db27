package com.obbelor.motivationandlovewallpapers.models.latestmodel;

import com.obbelor.motivationandlovewallpapers.models.Page;

/**
 * The answer of api/getLattestWallpaper and api/getPopularWallpaper: one page under data.latest.
 */
public class LatestWallPapersModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Page<Datum> latest;

        public Page<Datum> getLatest() {
            return latest;
        }
    }
}
