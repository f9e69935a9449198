/*
 * Getters return exactly what the setters stored, unchecked; an object whose setters were never
 * called reads id 0 and photo null.
 */
package com.dordaria.duplexhousedesign.modelobjects;

import java.io.Serializable;

/**
 * One photo of a gallery: its id and the drawable name of the picture.
 */
public class PhotoGalleryObject implements Serializable {
    private int id;
    private String photo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
