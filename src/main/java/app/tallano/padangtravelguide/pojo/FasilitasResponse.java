/*
 * Gson wrapper turning the fasilitas array into a list of Fasilitas, or null when the key is
 * missing.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FasilitasResponse {

    @SerializedName("fasilitas")
    @Expose
    private List<Fasilitas> fasilitas = null;

    public List<Fasilitas> getFasilitas() {
        return fasilitas;
    }

}
