package com.google.android.gms.maps.model;

/**
 * Stand-in for Play services' Marker (Google Maps can't draw here): a map place known by its title,
 * which is all the game reads from a marker. It shadows the class of the real maps library.
 */
public final class Marker {

    private final String title;

    public Marker(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
