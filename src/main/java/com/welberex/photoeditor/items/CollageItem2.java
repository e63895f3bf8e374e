/*
 * Stores one grid entry as five plain fields behind many alias accessors. Screens that use
 * different names still fill and read the same values, and CollageItemAdapter reads only the name
 * and the thumbnail.
 */
package com.welberex.photoeditor.items;

/**
 * One entry of a frame's item grid (a preset background, an overlay or a sticker). The screens
 * fill it under several names for the same few values: a category, a name, an on/off flag, the
 * drawable that is applied and the drawable shown as its thumbnail. Each name writes or reads
 * the one value it stands for, so CollageItemAdapter can show any of them.
 */
public class CollageItem2 {

    private String category;
    private String name;
    private boolean selected;
    private int image;
    private int thumb;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(String type) {
        category = type;
    }

    public void setGroupId(String groupId) {
        category = groupId;
    }

    public void setId(String id) {
        category = id;
    }

    /**
     * This is null until setName or setTitle runs, and CollageItemAdapter passes it to the cell's
     * text view as it is.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        name = title;
    }

    /**
     * Unlike the other flag getters this one is boxed. All five read the same field, so
     * setEnabled(false) also makes isActive() and isSelected() false.
     */
    public Boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectable() {
        return selected;
    }

    public void setSelectable(boolean selectable) {
        selected = selectable;
    }

    public boolean isEnabled() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        selected = enabled;
    }

    public boolean isAvailable() {
        return selected;
    }

    public void setAvailable(boolean available) {
        selected = available;
    }

    public boolean isActive() {
        return selected;
    }

    public void setActive(boolean active) {
        selected = active;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * The value is boxed from the int field, so it is never null, and it is 0 when no image was
     * set.
     */
    public Integer getImageResource() {
        return image;
    }

    public void setImageResource(int imageResource) {
        image = imageResource;
    }

    public Integer getResource() {
        return image;
    }

    public void setResource(int resource) {
        image = resource;
    }

    public int getResourceId() {
        return image;
    }

    public void setResourceId(int resourceId) {
        image = resourceId;
    }

    public int getIconRes() {
        return image;
    }

    public void setIconRes(int iconRes) {
        image = iconRes;
    }

    public Integer getIconId() {
        return image;
    }

    public void setIconId(int iconId) {
        image = iconId;
    }

    public int getIconResId() {
        return image;
    }

    public void setIconResId(int iconResId) {
        image = iconResId;
    }

    /**
     * The overlay accessors share the image field too, so setOverlayResource(x) followed by
     * getImage() returns x.
     */
    public int getOverlayResource() {
        return image;
    }

    public void setOverlayResource(int overlayResource) {
        image = overlayResource;
    }

    /** The thumbnail, or the applied drawable when no thumbnail was given. */
    public int getThumb() {
        // An unset thumb is 0, the int default, which no resource id uses. For example,
        // setImage(a) alone gives a, while setImage(a) followed by setIcon(b) gives b.
        return thumb != 0 ? thumb : image;
    }

    /**
     * Calling setThumb(0), or any thumbnail alias with 0, brings back the fallback to the applied
     * drawable.
     */
    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public void setIcon(int icon) {
        thumb = icon;
    }

    public void setThumbnail(int thumbnail) {
        thumb = thumbnail;
    }

    public void setThumbnailResource(int thumbnailResource) {
        thumb = thumbnailResource;
    }
}
