package com.obbelor.motivationandlovewallpapers.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of wallpapers as the server sends it: the number of its last page and this page's data.
 */
public class Page<T> {
    @SerializedName("last_page")
    private int lastPage;
    private List<T> data;

    public int getLastPage() {
        return lastPage;
    }

    public List<T> getData() {
        return data;
    }
}
