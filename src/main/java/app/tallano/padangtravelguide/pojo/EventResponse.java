/*
 * Gson wrapper that maps the dataevent array to a list of Event; the list stays null if the key is
 * absent.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventResponse {

    @SerializedName("dataevent")
    @Expose
    private List<Event> dataevent = null;

    public List<Event> getDataEvent() {
        return dataevent;
    }

    public void setDataEvent(List<Event> dataevent) {
        this.dataevent = dataevent;
    }

}
