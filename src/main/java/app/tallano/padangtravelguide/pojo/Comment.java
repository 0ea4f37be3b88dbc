/*
 * Gson model for one comment as the server sends it, with a getter and setter for every field.
 * CommentActivity receives a list of these and sends no back to the server to delete a comment.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    /**
     * Kept as a string and passed unchanged as the comment's identifier in delete requests.
     */
    @SerializedName("no")
    @Expose
    private String no;
    /**
     * Filled from id_user in the JSON.
     */
    @SerializedName("id_user")
    @Expose
    private String idUser;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url_image")
    @Expose
    private String urlImage;
    @SerializedName("komentar")
    @Expose
    private String komentar;
    /**
     * The raw string from the server; nothing here parses it.
     */
    @SerializedName("waktu")
    @Expose
    private String waktu;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getKomentar() {
        return komentar;
    }

    public void setKomentar(String komentar) {
        this.komentar = komentar;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

}
