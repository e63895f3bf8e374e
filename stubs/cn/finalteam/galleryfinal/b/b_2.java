// Stand-in for the GalleryFinal photo picker's picked photo (PhotoInfo), which no registry serves.
package cn.finalteam.galleryfinal.b;

/** A picked photo. */
public class b_2 {

    private final String path;

    public b_2(String path) {
        this.path = path;
    }

    /** The photo's file path. */
    public String c() {
        return path;
    }
}
