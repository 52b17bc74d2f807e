/*
 * Holds one Retrofit client, built on the first getService call, and hands out DrawService proxies
 * whose two GET calls fetch draws between a start and an end date. Replies are parsed by Gson, and
 * callbacks are posted to the main looper, so they can update views directly. The base URL is read
 * only while retrofit is null, so changing it needs the field cleared first.
 */
package common.network.api.client.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.ritmuTv.R;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class ApiClient {

    public static Retrofit retrofit;

    public interface DrawService {
        @GET("draws/default")
        Call<JsonObject> getDefaultDraws(@Query("start") String startDate, @Query("end") String endDate, @Query("action") String action);

        @GET("draws/other")
        Call<JsonObject> getOtherDraws(@Query("start") String startDate, @Query("end") String endDate, @Query("action") String action);
    }

    /** The base URL is the api_base_url setting, or the api.base.url system property where a run sets it. */
    public static DrawService getService(Context context) {
        if (retrofit == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", context.getString(R.string.api_base_url)))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit.create(DrawService.class);
    }
}
