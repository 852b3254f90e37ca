/*
 * Identity rests on bucketId alone, so name, count and cover path are ignored when lists or hash
 * sets compare items.
 */
package app.ui.gallery;

/**
 * One folder of images: its media-store bucket id, name, image count and the path of its cover
 * image. Two items are equal when their bucket ids are, so a list holds each folder once.
 */
public class BucketItem {
    public String bucketId;
    public String name;
    public int count;
    public String path;

    public String getBucketId() {
        return bucketId;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two items with null ids equal to each other.
        return o instanceof BucketItem && java.util.Objects.equals(bucketId, ((BucketItem) o).bucketId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(bucketId);
    }
}
