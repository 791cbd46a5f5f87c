/*
 * Defines fixed map points for the countries as Google Maps LatLng values, and gives each item a
 * name, id, snippet and title that the constructor sets once and that stay public and mutable
 * afterwards.
 */
package com.michael.business_tycoon_money_rush.classes;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place on the world map: a site, a product market, a bank or a country. The countries are placed
 * at these points.
 */
public class WorldSiteItem {
    /**
     * Each point is a pair in decimal degrees, latitude first: a negative latitude lies south of
     * the equator and a negative longitude lies west of Greenwich, so ARGENTINA_CORD at (-38.4161,
     * -63.6167) sits both south and west.
     */
    public static final LatLng USA_CORD = new LatLng(39.8283, -98.5795);
    public static final LatLng ARGENTINA_CORD = new LatLng(-38.4161, -63.6167);
    public static final LatLng AUSTRALIA_CORD = new LatLng(-25.2744, 133.7751);
    public static final LatLng BRAZIL_CORD = new LatLng(-14.2350, -51.9253);
    public static final LatLng CANADA_CORD = new LatLng(56.1304, -106.3468);
    public static final LatLng CHINA_CORD = new LatLng(35.8617, 104.1954);
    public static final LatLng FRANCE_CORD = new LatLng(46.2276, 2.2137);
    public static final LatLng GERMANY_CORD = new LatLng(51.1657, 10.4515);
    public static final LatLng INDIA_CORD = new LatLng(20.5937, 78.9629);
    public static final LatLng INDONESIA_CORD = new LatLng(-0.7893, 113.9213);
    public static final LatLng ITALY_CORD = new LatLng(41.8719, 12.5674);
    public static final LatLng JAPAN_CORD = new LatLng(36.2048, 138.2529);
    public static final LatLng KOREA_CORD = new LatLng(35.9078, 127.7669);
    public static final LatLng MEXICO_CORD = new LatLng(23.6345, -102.5528);
    public static final LatLng RUSSIA_CORD = new LatLng(61.5240, 105.3188);
    public static final LatLng SAUDI_ARABIA_CORD = new LatLng(23.8859, 45.0792);
    public static final LatLng SOUTH_AFRICA_CORD = new LatLng(-30.5595, 22.9375);
    public static final LatLng TURKEY_CORD = new LatLng(38.9637, 35.2433);
    /**
     * The small negative longitude puts this point just west of the prime meridian.
     */
    public static final LatLng UNITED_KINGDOM_CORD = new LatLng(55.3781, -3.4360);

    public String name;
    public int id;
    public String snippet;
    public String title;

    public WorldSiteItem(double latitude, double longitude, String name, int id, int type, int cost, int bonus, boolean is_site, String snippet, int level, String title, String desc) {
        this.name = name;
        this.id = id;
        this.snippet = snippet;
        this.title = title;
    }
}
