/*
 * Holds the drawable, flag and tag of one category cell. Every setter of the same role writes the
 * one field, so whichever setter was called last wins.
 */
package com.welberex.photoeditor.items;

/**
 * One cell of a frame's category grid. The screens set its drawable, flag and tag under several
 * names; CollageAdapter shows the drawable.
 */
public class CollageItem {

    private int image;
    private boolean selected;
    private String tag;

    /**
     * This getter is package-private, so only this package reads the drawable, and it returns 0 if
     * no setter was called.
     */
    int getImage() {
        return image;
    }

    public void setResourceId(int resourceId) {
        image = resourceId;
    }

    public void setResId(int resId) {
        image = resId;
    }

    public void setImageResource(int imageResource) {
        image = imageResource;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectable(boolean selectable) {
        selected = selectable;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLabel(String label) {
        tag = label;
    }

    public void setName(String name) {
        tag = name;
    }

    public void setId(String id) {
        tag = id;
    }
}
