/*
 * Builds a fresh Retrofit instance for the given base URL on every call, with a Gson converter so
 * JSON bodies map onto the pojo classes.
 */
package app.tallano.padangtravelguide.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit getClient(String baseUrl) {
        // Retrofit rejects a base URL that does not end with a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
