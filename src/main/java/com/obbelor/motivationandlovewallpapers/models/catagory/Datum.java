package com.obbelor.motivationandlovewallpapers.models.catagory;

import com.google.gson.annotations.SerializedName;

/**
 * One category: its id, the name shown on its card and its image name.
 */
public class Datum {
    private int id;
    @SerializedName("cat_name")
    private String catName;
    private String image;

    public int getId() {
        return id;
    }

    public String getCatName() {
        return catName;
    }

    public String getImage() {
        return image;
    }
}
