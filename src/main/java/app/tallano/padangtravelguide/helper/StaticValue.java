/*
 * String keys for values passed between components. Every value is distinct, so entries stored
 * under different constants in one key-value store never overwrite each other.
 */
package app.tallano.padangtravelguide.helper;

public class StaticValue {


    public static final String DATA_TITLE = "titleData";

    public static final String DATA_DESC = "descData";

    public static final String DATA_URL_IMAGE = "imageData";

    public static final String DATA_LAT = "latData";
    public static final String DATA_LNG = "lngData";
    public static final String DATA_PLACE_ID = "idPlace";

    public static final String DATA_TOS = "tosData";

    public static final String DATA_PRIVACY = "privacyData";
}
