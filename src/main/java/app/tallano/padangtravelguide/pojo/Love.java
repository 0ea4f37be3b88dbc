/*
 * Gson model for one user in a love list: first name, last name and image URL, with getters and
 * setters. LikeUserActivity receives these through LoveResponse and hands the list to LoveAdapter.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Love {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Filled from last_name in the JSON.
     */
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("url_image")
    @Expose
    private String urlImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

}
