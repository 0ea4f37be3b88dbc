/*
 * Returns a Service built by RetrofitClient against the script.url system property, or a fixed
 * base URL when that property is unset.
 */
package app.tallano.padangtravelguide.retrofit;

public class UtilsApi {

    private static final String BASE_URL_API = System.getProperty("script.url", "https://script.google.com/macros/s/");

    public static Service getAPIService(){
        return RetrofitClient.getClient(BASE_URL_API).create(Service.class);
    }
}
