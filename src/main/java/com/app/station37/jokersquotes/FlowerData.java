/*
 * Immutable pairing of a quote's text with its image's drawable resource id; MainActivity builds
 * its grid data from these.
 */
package com.app.station37.jokersquotes;

public class FlowerData {

    private String flowerDescription;
    private int flowerImage;

    public FlowerData(String flowerNumber, String flowerDescription, int flowerImage) {
        this.flowerDescription = flowerDescription;
        this.flowerImage = flowerImage;
    }

    public String getFlowerDescription() {
        return flowerDescription;
    }

    public int getFlowerImage() {
        return flowerImage;
    }
}
