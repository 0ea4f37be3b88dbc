/*
 * Gson wrapper turning the komentar array into a list of Comment; it is null when the key is
 * missing, and CommentActivity passes it to its adapter as it is.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentResponse {

    @SerializedName("komentar")
    @Expose
    private List<Comment> komentar = null;

    public List<Comment> getKomentar() {
        return komentar;
    }

    public void setKomentar(List<Comment> komentar) {
        this.komentar = komentar;
    }

}
