/*
 * Gson wrapper turning the love array into a list of Love; it is null when the key is missing, and
 * LikeUserActivity passes it on as it is.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoveResponse {

    @SerializedName("love")
    @Expose
    private List<Love> love = null;

    public List<Love> getLove() {
        return love;
    }

    public void setLove(List<Love> love) {
        this.love = love;
    }

}
