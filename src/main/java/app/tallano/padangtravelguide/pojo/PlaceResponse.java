/*
 * Gson wrapper that maps the datatempat array to a list of Place; a missing key leaves the list
 * null rather than empty.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceResponse {

    @SerializedName("datatempat")
    @Expose
    private List<Place> datatempat = null;

    public List<Place> getDatatempat() {
        return datatempat;
    }

    public void setDatatempat(List<Place> datatempat) {
        this.datatempat = datatempat;
    }

}
