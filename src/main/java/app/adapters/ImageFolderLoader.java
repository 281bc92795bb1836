/*
 * Builds the saved-images list for ImageListAdapter: it reads a folder's entries, sorts them
 * newest first by modification time, and keeps only plain files with an image extension.
 */
package app.adapters;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the images saved in a folder, newest first.
 */
public class ImageFolderLoader {

    public ImageFolderLoader(Context context) {
    }

    /**
     * An image is a file ending in .jpg, .jpeg, .png or .webp. A missing or unreadable folder
     * gives an empty list.
     */
    public List<ImageListAdapter.ImageSelection> load(File folder) {
        List<ImageListAdapter.ImageSelection> images = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return images;
        }
        // Sorting happens before filtering, so the kept images are already in order; comparing
        // second to first gives descending times, e.g. files changed at 300 and 100 come out 300
        // first.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                return Long.compare(second.lastModified(), first.lastModified());
            }
        });
        for (File file : files) {
            // Lower-casing the name lets PHOTO.JPG match as well as photo.jpg.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))) {
                images.add(new ImageListAdapter.ImageSelection(file));
            }
        }
        return images;
    }
}
