/*
 * A named group of images kept in the order they were added; its natural order sorts albums by
 * their newest image, newest first.
 */
package com.vallenix.android.pickimage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One album (a folder of the gallery) with its images, newest first.
 */
public class Album implements Serializable, Comparable<Album> {

    public String name;
    /**
     * Starts empty, so getCover and getLatestUpdateTime work on a new album.
     */
    public List<Image> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Image> getImages() {
        return images;
    }

    public void addImage(Image image) {
        images.add(image);
    }

    /**
     * The first image of the album, or null for an empty album.
     */
    public String getCover() {
        // Takes whatever image was added first, so the cover is the newest image only if images
        // were added newest first.
        return images.isEmpty() ? null : images.get(0).getPath();
    }

    /**
     * Time of the newest image, 0 for an empty album.
     */
    public long getLatestUpdateTime() {
        // Starting at 0 means an album whose images all have negative times also reports 0.
        long latest = 0;
        for (Image image : images) {
            latest = Math.max(latest, image.getUpdateTime());
        }
        return latest;
    }

    /**
     * Albums with newer images come first.
     */
    @Override
    public int compareTo(Album other) {
        // The arguments are swapped for a descending order: an album whose newest image is at 200
        // sorts before one at 100. Each call rescans both albums' image lists.
        return Long.compare(other.getLatestUpdateTime(), getLatestUpdateTime());
    }
}
