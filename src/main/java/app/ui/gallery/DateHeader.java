package app.ui.gallery;

/**
 * Marks the start of one day's images in the loaded list.
 */
public class DateHeader {
}
