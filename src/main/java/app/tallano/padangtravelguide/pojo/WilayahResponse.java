/*
 * Gson wrapper that maps the wilayah array to a list of Wilayah, left null when the key is absent.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WilayahResponse {

@SerializedName("wilayah")
@Expose
private List<Wilayah> wilayah = null;

public List<Wilayah> getWilayah() {
return wilayah;
}

public void setWilayah(List<Wilayah> wilayah) {
this.wilayah = wilayah;
}

}
