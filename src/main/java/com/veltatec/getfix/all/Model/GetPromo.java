package com.veltatec.getfix.all.Model;

/**
 * A promo, or a voucher from checkPromo. Fields carry the JSON key names, since the callbacks turn
 * these objects back into JSON and read the keys by name.
 */
public class GetPromo {
    private String id;
    private String nama;
    private String url_image;
    private String date_start;
    private String date_end;
    private String status;
    private String device;
    private String diskon;
    private String max_diskon;

    public GetPromo(String id, String nama, String url_image, String date_start, String date_end) {
        this.id = id;
        this.nama = nama;
        this.url_image = url_image;
        this.date_start = date_start;
        this.date_end = date_end;
    }

    public String getUrl_image() {
        return url_image;
    }

    public String getReleaseDate() {
        return date_start;
    }
}
