package com.obbelor.motivationandlovewallpapers.models.catagory;

import java.util.List;

/**
 * The answer of api/getCat: every category under data.
 */
public class CatModel {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
