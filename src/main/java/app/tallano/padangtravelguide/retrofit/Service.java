/*
 * Declares the app's HTTP calls through Retrofit. Each method returns an unexecuted Call that does
 * nothing until execute() or enqueue() is invoked. Paths are relative, so each resolves against
 * the base URL of whichever Retrofit instance created the proxy; Client and UtilsApi both build
 * this interface with different bases. The Gson converter maps JSON bodies into the response
 * wrapper types. Calls typed ResponseBody return the raw body, which the caller must close.
 */
package app.tallano.padangtravelguide.retrofit;

import app.tallano.padangtravelguide.pojo.AboutResponse;
import app.tallano.padangtravelguide.pojo.CommentResponse;
import app.tallano.padangtravelguide.pojo.EventResponse;
import app.tallano.padangtravelguide.pojo.FasilitasResponse;
import app.tallano.padangtravelguide.pojo.KategoriResponse;
import app.tallano.padangtravelguide.pojo.LoveResponse;
import app.tallano.padangtravelguide.pojo.PlaceResponse;
import app.tallano.padangtravelguide.pojo.SliderResponse;
import app.tallano.padangtravelguide.pojo.WilayahResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Service {

    /**
     * These four calls differ only in the sheet query parameter, which picks the sheet the script
     * returns; the fixed query string is written into the path itself.
     */
    @GET("YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=datatempat")
    Call<PlaceResponse> getAllPlace();

    @GET("YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=about")
    Call<AboutResponse> getAboutPadang();

    @GET("YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=dataevent")
    Call<EventResponse> getAllEvent();

    @GET("YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=slider")
    Call<SliderResponse> getSlider();

    @FormUrlEncoded
    @POST("YOUR_AUTH_SCRIPT_ID/exec")
    Call<ResponseBody> authGoogle(@Field("id") String idGoogle,
                                    @Field("email") String email,
                                    @Field("name") String fullName,
                                    @Field("last_name") String lastName,
                                    @Field("url_image") String urlImage);

    @FormUrlEncoded
    @POST("user/create.php")
    Call<ResponseBody> signGoogle(@Field("email") String email,
                                    @Field("name") String fullName,
                                    @Field("last_name") String lastName,
                                    @Field("url_image") String urlImage);

    /**
     * An int query value is sent in decimal, so idUser 5 yields data_tempat/index.php?id_user=5.
     */
    @GET("data_tempat/index.php")
    Call<PlaceResponse> getPlace(@Query("id_user") int idUser);

    @GET("data_tempat/show_tempat.php")
    Call<PlaceResponse> getPlaceById(@Query("id") String id);

    @GET("data_tempat/tempat_kategori.php")
    Call<PlaceResponse> getPlaceBykategori(@Query("kategori") String kategori);

    /**
     * Both query parameters are appended in declaration order, for example wilayah=3&id_user=5.
     */
    @GET("data_tempat/tempat_wilayah.php")
    Call<PlaceResponse> getPlaceByWilayah(@Query("wilayah") int idWilayah,
                                            @Query("id_user") int idUser);

    @GET("data_tempat/tempat_user_like.php")
    Call<PlaceResponse> getPlaceByIdUser(@Query("id") int id);

    @GET("data_tempat/tempat_fasilitas.php")
    Call<PlaceResponse> getPlaceByFasilitas(@Query("fasilitas") String id);

    @GET("data_tempat/top_destination.php")
    Call<PlaceResponse> getFavPlace(@Query("id_user") int idUser);

    /**
     * The trailing slash keeps the path a directory under the base URL, as with kategori/,
     * fasilitas/ and wilayah/ below.
     */
    @GET("data_event/")
    Call<EventResponse> getEvent();

    @GET("data_event/show_event.php")
    Call<EventResponse> getEventById(@Query("id") String id);

    @GET("data_event/event_wilayah.php")
    Call<EventResponse> getEventByWilayah(@Query("wilayah") String id);

    @GET("data_event/event_now.php")
    Call<EventResponse> getNowEvent();

    @GET("data_event/event_next.php")
    Call<EventResponse> getNextEvent();

    @GET("data_event/event_history.php")
    Call<EventResponse> getHistoryEvent();

    /**
     * Retrofit omits a null String query value instead of sending it empty.
     */
    @GET("komentar/komentar_tempat.php")
    Call<CommentResponse> getComment(@Query("id_tempat") String id);

    @FormUrlEncoded
    @POST("komentar/tambah_komentar.php")
    Call<ResponseBody> postComment(@Field("id_tempat") String idTempat,
                                    @Field("id_user") int idUser,
                                    @Field("komentar") String komentar);

    /**
     * A comment is deleted by its place id, user id and no value together.
     */
    @FormUrlEncoded
    @POST("komentar/hapus_komentar.php")
    Call<ResponseBody> deleteComment(@Field("id_tempat") String idTempat,
                                    @Field("id_user") int idUser,
                                    @Field("no") String no);

    @FormUrlEncoded
    @POST("like/like_tempat.php")
    Call<ResponseBody> likePlace(@Field("id_user") int idUser,
                                     @Field("id_tempat") String idTempat);

    @GET("like/user_like_tempat.php")
    Call<LoveResponse> getUsersLovePlace(@Query("id_tempat") String id);

    @GET("kategori/")
    Call<KategoriResponse> getKategori();

    @GET("fasilitas/")
    Call<FasilitasResponse> getFasilitas();

    @GET("wilayah/")
    Call<WilayahResponse> getWilayah();
}
