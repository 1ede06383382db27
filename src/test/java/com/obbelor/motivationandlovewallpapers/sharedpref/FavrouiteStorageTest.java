/*
 * Checks that favourites stored as a list are read back by a fresh storage object built on the
 * same application context. They must keep their order, ids and image names. Loading before
 * anything was stored must give null rather than an empty list.
 */
package com.obbelor.motivationandlovewallpapers.sharedpref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.obbelor.motivationandlovewallpapers.models.childwallpaper.Datum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavrouiteStorageTest {

    @Test
    public void givesBackWhatWasStoredAndNullBefore() {
        FavrouiteStorage storage = new FavrouiteStorage(RuntimeEnvironment.getApplication());
        assertNull(storage.loadFavorites());

        ArrayList<Datum> favourites = new ArrayList<>();
        // Each Datum is built by Gson from JSON carrying only the id and image fields.
        favourites.add(new Gson().fromJson("{\"id\":7,\"image\":\"w7.png\"}", Datum.class));
        favourites.add(new Gson().fromJson("{\"id\":3,\"image\":\"w3.png\"}", Datum.class));
        storage.storeAudio(favourites);

        // A new instance reads back what the first one stored, so the data lives in the context's
        // storage rather than in the object.
        List<Datum> loaded = new FavrouiteStorage(RuntimeEnvironment.getApplication()).loadFavorites();
        assertEquals(2, loaded.size());
        assertEquals(7, loaded.get(0).getId());
        assertEquals("w7.png", loaded.get(0).getImage());
        assertEquals(3, loaded.get(1).getId());
        assertEquals("w3.png", loaded.get(1).getImage());
    }
}
