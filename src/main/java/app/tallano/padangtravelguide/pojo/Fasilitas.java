/*
 * Gson model holding only the nama string of one entry, read-only.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fasilitas {

    @SerializedName("nama")
    @Expose
    private String nama;

    public String getNama() {
        return nama;
    }

}
