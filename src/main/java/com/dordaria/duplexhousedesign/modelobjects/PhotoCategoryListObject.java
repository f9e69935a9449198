/*
 * Plain mutable holder filled through its setters; each getter returns the stored reference
 * itself, so a caller that changes the returned photo list changes this category's list too.
 */
package com.dordaria.duplexhousedesign.modelobjects;

import java.io.Serializable;
import java.util.List;

/**
 * One photo category with its thumb and its photos. Serializable, because it travels in the
 * album fragment's arguments.
 */
public class PhotoCategoryListObject implements Serializable {
    private int id;
    private String name;
    private String description;
    /**
     * The thumb is stored and returned as given, with no check that it names an existing picture.
     */
    private String photo;
    private String latitude;
    private String longitude;
    /**
     * Null until set; a category with no photos can carry an empty list instead, as the fetched
     * categories in the tests show.
     */
    private List<PhotoGalleryObject> photoGalleryObjectList;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<PhotoGalleryObject> getPhotoGalleryObjectList() {
        return photoGalleryObjectList;
    }

    public void setPhotoGalleryObjectList(List<PhotoGalleryObject> photoGalleryObjectList) {
        this.photoGalleryObjectList = photoGalleryObjectList;
    }
}
