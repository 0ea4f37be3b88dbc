/*
 * Gson wrapper turning the about array into a list of About; the list stays null when the key is
 * missing.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AboutResponse {

    @SerializedName("about")
    @Expose
    private List<About> about = null;

    public List<About> getAbout() {
        return about;
    }

}
