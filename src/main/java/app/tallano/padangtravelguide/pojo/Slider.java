/*
 * Gson model for one slider entry: nama, deskripsi, image URL, news text and author, all
 * read-only.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slider {

    @SerializedName("nama")
    @Expose
    private String nama;
    @SerializedName("deskripsi")
    @Expose
    private String deskripsi;
    @SerializedName("url_image")
    @Expose
    private String urlImage;
    /**
     * The longest text of the entry; it is kept as one string.
     */
    @SerializedName("news")
    @Expose
    private String news;
    @SerializedName("author")
    @Expose
    private String author;

    public String getNama() {
        return nama;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getNews() {
        return news;
    }

    public String getAuthor() {
        return author;
    }

}
