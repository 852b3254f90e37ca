/*
 * Plain holder with public fields and no methods. Nothing here validates the values, so readers
 * must allow for null strings and zero numbers.
 */
package app.ui.gallery;

/**
 * One image from the media store, as the gallery screens read it. path is the file path (DATA
 * column) that goes into AppConfig.imagePaths.
 */
public class ImageItem {
    public long id;
    public String title;
    public String path;
    public String bucketId;
    public String bucketName;
    public String mimeType;
    public long dateAdded;
    public long dateModified;
    public long size;
    public int width;
    public int height;
}
