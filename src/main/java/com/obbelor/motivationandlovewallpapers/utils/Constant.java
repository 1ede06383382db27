/*
 * Holds app-wide keys, action codes and server URLs, and wraps a single PrefManager: setString and
 * getString create it from the first Context they receive, then reuse it for every later call.
 */
package com.obbelor.motivationandlovewallpapers.utils;

import android.content.Context;

import com.obbelor.motivationandlovewallpapers.sharedpref.PrefManager;

public class Constant {
    public static final String TRENDING = "TRENDING";
    public static final String LATEST = "latest";

    public static final String CATEGORY = "CATEGORY";

    public static final String IMAGE_NAME = "name";
    public static final String GmailId = "developer@mail.example";


    public static final String NAME_OF_WALLPAPER = "wallpapername";

    public static final String IMAGE_INTENT_NAME = "images";

    /**
     * Three distinct codes, so a caller can tell download, share and set-wallpaper requests apart.
     */
    public static final int DOWNLOAD_ACTION = 100;
    public static final int SHARE_ACTION = 101;
    public static final int SET_WALL_ACTION = 102;



    public static final String LATEST_TRENDING_IMAGE = "latesttrendingimage";
    public static final String CATEGORY_IMAGE = "categoryimage";
    public static final String FAVOURITE_IMAGE = "favouriteimage";

    public static final String REVIEW_SUCCESSFULLY = "done";

    /**
     * Null until the first setString or getString call; after that, the Context passed to later
     * calls is not used.
     */
    public static PrefManager prefManager;

    public static final String FAVOURITE = "FAVOURITE";
    public static final String RANDOM_COUNT = "RandomCount";
    /**
     * Mutable and static, so one value is shared across the process; it reads 0 until assigned.
     */
    public static int SHARE_POSTION;
    public static final String appName= "Cb Background Full Hd Png";
    public static final String ShareText= "Downloade "+appName+" App We Have Many Category Backgrounds for editing. ";

    public static void setString(Context context, String key, String value) {
        if (prefManager == null) prefManager = new PrefManager(context);
        prefManager.setString(key, value);
    }

    public static String getString(Context context, String key) {
        if (prefManager == null) prefManager = new PrefManager(context);
        return prefManager.getString(key);
    }


    public static final String url = "http://wallpapers.example/";
    /**
     * Concatenated at class load: url_wall becomes url followed by wallpaper/wallimg/, and url_cat
     * becomes url followed by category/catimg/.
     */
    public static final String url_wall = url + "wallpaper/wallimg/";
    public static final String url_cat = url + "category/catimg/";

    public static final String privacyPolicyUrl = "https://privacy.example/privacy-policy.html";
}
