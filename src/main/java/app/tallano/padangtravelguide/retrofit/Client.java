/*
 * Creates Retrofit service proxies that share one lenient Gson converter and one OkHttp client,
 * both built once when the class loads.
 */
package app.tallano.padangtravelguide.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Client {

    private static OkHttpClient.Builder sHttpClient = new OkHttpClient.Builder();
    private static final String BASE_URL = "https://script.google.com/macros/s/";
    private static final String BASE_URL2 = "https://script.googleusercontent.com/macros/";
    /**
     * Taken from the api.url system property, with a fixed fallback. Retrofit rejects a base URL
     * that does not end in a slash.
     */
    private static final String NEW_URL = System.getProperty("api.url", "https://api.example/mobile/");
    private static Gson gson = new GsonBuilder().setLenient().create();

    private static Retrofit.Builder sBuilder =
            new Retrofit.Builder()
                    .baseUrl(NEW_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(sHttpClient.build());

    public static <T> T createService(Class<T> serviceClass) {
        // Builds a new Retrofit instance from the shared builder on each call.
        return sBuilder.build().create(serviceClass);
    }
}
