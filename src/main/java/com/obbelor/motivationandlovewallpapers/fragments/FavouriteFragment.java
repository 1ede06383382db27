/*
 * Builds its grid in code, with no layout file, and fills it from the local favourites database in
 * onResume. Each resume opens the database, copies every row into a fresh list and sets a new
 * adapter, whose constructor also replaces the static list the viewer reads.
 */
package com.obbelor.motivationandlovewallpapers.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelor.motivationandlovewallpapers.adapter.FvrtWallpeparAdapter;
import com.obbelor.motivationandlovewallpapers.models.fvrt_model;
import com.obbelor.motivationandlovewallpapers.sharedpref.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the favourited wallpapers in a two-column grid. The wallpaper table is read again each
 * time the screen resumes, so what the viewer adds or drops shows on return.
 */
public class FavouriteFragment extends Fragment {
  private RecyclerView recyclerView;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // A bare RecyclerView is the whole view, so there is no loading or empty state, and an empty
    // table leaves the screen blank.
    recyclerView = new RecyclerView(inflater.getContext());
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    return recyclerView;
  }

  @Override
  public void onResume() {
    super.onResume();
    List<fvrt_model> favourites = new ArrayList<>();
    // try-with-resources closes the cursor first and then the helper, so the database is closed
    // after every read.
    try (DataBaseHelper helper = new DataBaseHelper(getActivity());
         Cursor cursor = helper.getReadableDatabase().rawQuery("select * from wallpaper", null)) {
      while (cursor.moveToNext()) {
        // Column 0 is the id and column 1 the image name; every row gets view type 1, so this grid
        // has no ad cells.
        favourites.add(new fvrt_model(cursor.getString(0), cursor.getString(1), 1));
      }
    }
    recyclerView.setAdapter(new FvrtWallpeparAdapter(favourites, getActivity()));
  }
}
