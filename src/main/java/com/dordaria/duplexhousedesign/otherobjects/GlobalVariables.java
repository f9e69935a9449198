/*
 * Holds process-wide lists of photo categories and gallery photos in one lazily created shared
 * instance, so the background loader and the screens read and write the same data. The setters
 * copy the given elements into a new ArrayList. The add methods append to whatever list is
 * current, so a set or reinitialize call must come first or the add fails on a null list. The
 * lookup scans the category list for an exact name match.
 */
package com.dordaria.duplexhousedesign.otherobjects;

import com.dordaria.duplexhousedesign.modelobjects.PhotoCategoryListObject;
import com.dordaria.duplexhousedesign.modelobjects.PhotoGalleryObject;

import java.util.ArrayList;
import java.util.List;

public class GlobalVariables {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static GlobalVariables instance = null;
    /**
     * Null until setPhotoCategoryListObjectList or reInitializePhotoCategoryListObjectList runs.
     */
    private List<PhotoCategoryListObject> photoCategoryListObjectList;
    /**
     * Null until set or reinitialized; the async loader swaps in a fresh list for each category it
     * parses.
     */
    private List<PhotoGalleryObject> photoGalleryObjectList;

    private GlobalVariables() {
        // Exist to defeat instantiation.
    }

    public static GlobalVariables getInstance() {
        if (instance == null) {
            instance = new GlobalVariables();
        }
        return instance;
    }

    public List<PhotoGalleryObject> getPhotoGalleryObjectList() {
        return photoGalleryObjectList;
    }

    /**
     * Copies the elements, so later changes to the caller's list do not show here, but the element
     * objects themselves are shared; a null argument throws NullPointerException.
     */
    public void setPhotoGalleryObjectList(List<PhotoGalleryObject> photoGalleryObjects) {
        this.photoGalleryObjectList = new ArrayList<PhotoGalleryObject>();
        for (PhotoGalleryObject obj : photoGalleryObjects) {
            photoGalleryObjectList.add(obj);
        }
    }

    /**
     * Requires an earlier set or reinitialize call, otherwise the list is null.
     */
    public void addPhotoGalleryObject(PhotoGalleryObject photoGalleryObject) {
        this.photoGalleryObjectList.add(photoGalleryObject);
    }

    /**
     * Replaces the list instead of clearing it, so a list already handed out through the getter
     * keeps its contents.
     */
    public void reInitializePhotoGalleryObject() {
        this.photoGalleryObjectList = new ArrayList<PhotoGalleryObject>();
    }

    public List<PhotoCategoryListObject> getPhotoCategoryListObjectList() {
        return photoCategoryListObjectList;
    }

    public void setPhotoCategoryListObjectList(List<PhotoCategoryListObject> photoCategoryListObjects) {
        this.photoCategoryListObjectList = new ArrayList<PhotoCategoryListObject>();
        for (PhotoCategoryListObject obj : photoCategoryListObjects) {
            photoCategoryListObjectList.add(obj);
        }
    }

    /**
     * Returns the first category whose name equals gallery_name exactly, case included, or null
     * when nothing matches or the list was never set.
     */
    public PhotoCategoryListObject getGalleryWiseList(String gallery_name) {
        if (photoCategoryListObjectList != null) {
            for (PhotoCategoryListObject object : photoCategoryListObjectList) {
                if (object.getName().equals(gallery_name)) {
                    return object;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Requires an earlier set or reinitialize call, otherwise the list is null.
     */
    public void addPhotoCategoryListObjectList(PhotoCategoryListObject photoCategoryListObject) {
        this.photoCategoryListObjectList.add(photoCategoryListObject);
    }

    public void reInitializePhotoCategoryListObjectList() {
        this.photoCategoryListObjectList = new ArrayList<PhotoCategoryListObject>();
    }
}
