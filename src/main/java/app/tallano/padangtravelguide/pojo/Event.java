/*
 * Gson model for one event record. @SerializedName binds each field to a JSON key, and @Expose
 * keeps the field when Gson is set to skip unannotated fields. Every value, including no, mulai
 * and selesai, is held as a raw string, so any number or date conversion is left to callers. A key
 * missing from the JSON leaves its field null.
 */
package app.tallano.padangtravelguide.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {

    @SerializedName("no")
    @Expose
    private String no;
    @SerializedName("nama_event")
    @Expose
    private String namaEvent;
    @SerializedName("tempat")
    @Expose
    private String tempat;
    @SerializedName("kota")
    @Expose
    private String kota;
    /**
     * Stored exactly as received; nothing here checks its format or how it relates to selesai.
     */
    @SerializedName("mulai")
    @Expose
    private String mulai;
    @SerializedName("selesai")
    @Expose
    private String selesai;
    @SerializedName("url_gambar")
    @Expose
    private String urlGambar;
    @SerializedName("ikhtisar")
    @Expose
    private String ikhtisar;
    @SerializedName("deskripsi")
    @Expose
    private String deskripsi;

    /**
     * no is a string, so comparing two records by it compares text rather than numbers: "10" sorts
     * before "9".
     */
    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getNamaEvent() {
        return namaEvent;
    }

    public void setNamaEvent(String namaEvent) {
        this.namaEvent = namaEvent;
    }

    public String getTempat() {
        return tempat;
    }

    public void setTempat(String tempat) {
        this.tempat = tempat;
    }

    public String getKota() {
        return kota;
    }

    public void setKota(String kota) {
        this.kota = kota;
    }

    public String getMulai() {
        return mulai;
    }

    public void setMulai(String mulai) {
        this.mulai = mulai;
    }

    public String getSelesai() {
        return selesai;
    }

    public void setSelesai(String selesai) {
        this.selesai = selesai;
    }

    public String getUrlGambar() {
        return urlGambar;
    }

    public void setUrlGambar(String urlGambar) {
        this.urlGambar = urlGambar;
    }

    public String getIkhtisar() {
        return ikhtisar;
    }

    public void setIkhtisar(String ikhtisar) {
        this.ikhtisar = ikhtisar;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

}
