/*
 * Holds the ten string values of one store, each set once in the constructor and read through
 * getters; no setter is shown. Every value, coordinates and opening hours included, stays a
 * string, so a caller that plots a store or compares times must parse lon, lat, jam_open and
 * jam_close itself and cope with malformed or null text.
 */
package com.veltatec.getfix.all.Model;

/** A store. Fields carry the JSON key names, which CpListCallback reads back by name. */
public class LocationItem {
    private String id;
    private String nama;
    private String alamat;
    private String jam_open;
    private String jam_close;
    private String lon;
    private String lat;
    private String email;
    private String nohp;
    private String wa;

    /**
     * Arguments follow the field order. Since all ten are strings, swapping two of them, such as
     * lon and lat, still compiles and shows up only at run time.
     */
    public LocationItem(String id, String nama, String alamat, String jam_open, String jam_close, String lon, String lat, String email, String nohp, String wa) {
        this.id = id;
        this.nama = nama;
        this.alamat = alamat;
        this.jam_open = jam_open;
        this.jam_close = jam_close;
        this.lon = lon;
        this.lat = lat;
        this.email = email;
        this.nohp = nohp;
        this.wa = wa;
    }

    public String getNama() {
        return nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getJamOpen() {
        return jam_open;
    }

    public String getJamClose() {
        return jam_close;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getEmail() {
        return email;
    }

    public String getNohp() {
        return nohp;
    }

    public String getWa() {
        return wa;
    }
}
