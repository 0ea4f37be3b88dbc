/*
 * JSON field names for a place record, kept as constants so every reader of parsed data uses one
 * spelling.
 */
package app.tallano.padangtravelguide.helper;

public class Keys {

    public static final String KEY_NO = "no";
    /**
     * KEy_IMAGE and KEY_IMAGE differ only in letter case and name different fields, link_gambar
     * and url_image.
     */
    public static final String KEy_IMAGE = "link_gambar";
    public static final String KEY_NAME = "nama_tempat";
    public static final String KEY_CATEGORY = "kategori";
    public static final String KEY_LAT = "latitude";
    public static final String KEY_LONG = "longitude";
    public static final String KEY_ADDRESS = "alamat";
    public static final String KEY_REVIEW = "review";
    public static final String KEY_FACILITY = "fasilitas";
    public static final String KEY_BIAYA = "biaya";
    public static final String KEY_ID = "iddesc";
    public static final String KEY_DESC = "deskripsi";
    public static final String KEY_IMAGE = "url_image";
}
