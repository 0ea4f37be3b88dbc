/*
 * Gson wrapper turning the kategori array into a list of Kategori, or null when the key is
 * missing.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KategoriResponse {

    @SerializedName("kategori")
    @Expose
    private List<Kategori> kategori = null;

    public List<Kategori> getKategori() {
        return kategori;
    }

}
