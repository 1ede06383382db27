package com.obbelor.motivationandlovewallpapers.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.obbelor.motivationandlovewallpapers.models.childwallpaper.Datum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourites as one JSON string under "favoritesList"; every save replaces the whole
 * stored list.
 */
public class FavrouiteStorage {
    private SharedPreferences preferences;

    private final Context context;
    private static final String STORAGE = "MY_FAVORITE";
    public FavrouiteStorage(Context context) {
        this.context = context;
    }

    public void storeAudio(ArrayList<Datum> arrayList)
    {
        preferences = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        //here we are using Shared Preferences to store the data in key-value pairs
        SharedPreferences.Editor editor = preferences.edit();  //will be using this for making changes in SharedPreferences
        //as we are saving a list so to keep track of it we will be converting it into JSON
        Gson gson = new Gson();
        String json = gson.toJson(arrayList); //conversion of arrayList to JSON

        editor.putString("favoritesList",json);
        // apply() updates memory at once and writes to disk in the background, so a load right
        // after sees the new list.
        editor.apply();  //changes are made
    }

    public List<Datum> loadFavorites()
    {
        preferences = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        //here we read the data back from Shared Preferences
        Gson gson = new Gson();
        // Before the first save this is null, and Gson returns null for it, so callers get null
        // rather than an empty list.
        String json = preferences.getString("favoritesList",null);
        //the list was stored as a JSON string, so getString is used to get it back

        Type type = new TypeToken<ArrayList<Datum>>(){}.getType();
        // it will convert back json to original list

        return gson.fromJson(json,type);
        //fromJson - it is used to convert json to original form
    }
}
