package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which SDK 35's
 * android-all lacks; without it no WallpaperManager call can run under Robolectric. Never used.
 */
public final class WallpaperDescription {
}
