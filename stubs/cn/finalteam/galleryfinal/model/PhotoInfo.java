// Stand-in for the GalleryFinal photo picker's picked photo (PhotoInfo), which no registry serves.
package cn.finalteam.galleryfinal.model;

/** A picked photo. */
public class PhotoInfo {

    private final String path;

    public PhotoInfo(String path) {
        this.path = path;
    }

    public String getPhotoPath() {
        return path;
    }
}
