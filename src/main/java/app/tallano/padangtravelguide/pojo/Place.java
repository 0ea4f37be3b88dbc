/*
 * Gson model for one place: its no, name, image link, texts, coordinates, kategori list, and like
 * and comment counts. Coordinates stay strings, so callers convert them before using them as
 * numbers. Only like and jumlahLike have setters, which let a caller change the liked state and
 * count locally without a reload.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Place {

    @SerializedName("no")
    @Expose
    private String no;
    @SerializedName("nama_tempat")
    @Expose
    private String namaTempat;
    @SerializedName("link_gambar")
    @Expose
    private String linkGambar;
    @SerializedName("deskripsi")
    @Expose
    private String deskripsi;
    @SerializedName("alamat")
    @Expose
    private String alamat;
    /**
     * Strings, not numbers: a caller has to parse them, for example "-0.95" into -0.95, and handle
     * a value that does not parse.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("kategori")
    @Expose
    private List<Kategori> kategori = null;
    /**
     * Boxed types that stay null when the key is missing, so unboxing them without a null check
     * throws NullPointerException.
     */
    @SerializedName("like")
    @Expose
    private Boolean like;
    @SerializedName("jumlah_like")
    @Expose
    private Integer jumlahLike;
    @SerializedName("jumlah_komentar")
    @Expose
    private Integer jumlahKomentar;

    public String getNo() {
        return no;
    }

    public String getNamaTempat() {
        return namaTempat;
    }

    public String getLinkGambar() {
        return linkGambar;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<Kategori> getKategori() {
        return kategori;
    }

    public Boolean getLike() {
        return like;
    }

    public void setLike(Boolean like) {
        this.like = like;
    }

    public Integer getJumlahLike() {
        return jumlahLike;
    }

    public void setJumlahLike(Integer jumlahLike) {
        this.jumlahLike = jumlahLike;
    }

    public Integer getJumlahKomentar() {
        return jumlahKomentar;
    }

}
