/*
 * Declares Retrofit calls to four server paths, all sent as POST. Each path has two methods: one
 * sends a string map as the request body and parses the reply into a model class, and the other
 * sends no body and yields the reply as a String. The relative paths resolve against the base URL
 * given to Retrofit.
 */
package com.obbelor.motivationandlovewallpapers.retrofit;

import com.obbelor.motivationandlovewallpapers.models.catagory.CatModel;
import com.obbelor.motivationandlovewallpapers.models.childwallpaper.ChildModel;
import com.obbelor.motivationandlovewallpapers.models.latestmodel.LatestWallPapersModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    @POST("api/getLattestWallpaper")
    Call<LatestWallPapersModel> getLatestWallpaper(
    @Body Map<String, String> params);

    @POST("api/getLattestWallpaper")
    Call<String> getLatest();

    @POST("api/getPopularWallpaper")
    Call<LatestWallPapersModel> getPopularWallpaper(
            @Body Map<String, String> params);


    @POST("api/getPopularWallpaper")
    Call<String> getPopular();

    @POST("api/getCat")
    Call<CatModel> getCatList(
            @Body Map<String, String> params);

    @POST("api/getCat")
    Call<String> getCategory();



    @POST("api/getWallpaper")
    Call<ChildModel> getWallpapers(
            @Body Map<String, String> params);


    @POST("api/getWallpaper")
    Call<String> getWallpaper();
}
