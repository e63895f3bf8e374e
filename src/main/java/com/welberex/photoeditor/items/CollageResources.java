/*
 * Holds the static drawable and name tables that the screens fill their grids from. Each role has
 * one array and a set of alias fields that point at that same array object, so a screen can read
 * whichever name it uses. Because the aliases share the object, changing an element through one
 * alias shows under all of them. Reassigning a field, which is not final, rebinds only that one
 * name.
 */
package com.welberex.photoeditor.items;

import com.welberex.photoeditor.R;

/**
 * The drawables and names the screens list in their grids. Each screen reads them under its own
 * names; the names of one role point at the same arrays. Paired arrays (names and icons, images
 * and thumbnails) have the same length, since they are read at the same index.
 */
public class CollageResources {

    /** The default background behind the grids and the frames. */
    public static int blurBackground = R.drawable.blur_1;

    // Category cells of the background card: gallery, colour, first and second preset set.
    public static int[] blurResources = {R.drawable.category_1, R.drawable.category_2,
            R.drawable.category_3, R.drawable.category_4};
    /**
     * These aliases of blurResources hold four entries, so a grid built from any of them has four
     * category cells.
     */
    public static int[] firstCategoryIds = blurResources;
    public static int[] firstCategoryImages = blurResources;
    public static int[] categoryImages1 = blurResources;
    public static int[] layoutResources = blurResources;

    // Category cells of the overlay card: none, first and second overlay set.
    public static int[] colorResources = {R.drawable.category_1, R.drawable.category_2,
            R.drawable.category_3};
    /**
     * Three entries, so the overlay card's category grid has positions 0 to 2.
     */
    public static int[] secondCategoryIds = colorResources;
    public static int[] secondCategoryImages = colorResources;
    public static int[] categoryImages2 = colorResources;

    // Category cells of the sticker card: first and second sticker set.
    public static int[] textureResources = {R.drawable.category_1, R.drawable.category_2};
    /**
     * Two entries, and PIPFrame.showPlaceholder reads textureResources, so it shows two sticker
     * category cells.
     */
    public static int[] thirdCategoryIds = textureResources;
    public static int[] thirdCategoryImages = textureResources;
    public static int[] categoryImages3 = textureResources;
    public static int[] backgroundResources = textureResources;

    // Preset backgrounds, first set.
    public static int[] blurImages = {R.drawable.blur_1, R.drawable.blur_2};
    /**
     * The thumbnails are the same array as the images, so each preset is shown as its own
     * drawable.
     */
    public static int[] blurThumbs = blurImages;
    public static int[] firstToolImages = blurImages;
    public static int[] firstToolIcons = blurImages;
    public static int[] categoryOneIds = blurImages;
    public static int[] categoryOneThumbs = blurImages;
    public static int[] thumbs = blurImages;
    public static int[] group0Icons = blurImages;
    public static int[] icons1 = blurImages;
    /**
     * This has the same length as blurImages, two, because a name and an image are read at one
     * index: position 1 gives blur_2 and "Blur 2".
     */
    public static String[] names = {"Blur 1", "Blur 2"};
    public static String[] group0Names = names;
    public static String[] labels1 = names;

    // Preset backgrounds, second set.
    public static int[] textureImages = {R.drawable.texture_1, R.drawable.texture_2};
    /**
     * Same pattern as the first set: the thumbs, icons and ids all alias textureImages.
     */
    public static int[] textureThumbs = textureImages;
    public static int[] secondToolImages = textureImages;
    public static int[] secondToolIcons = textureImages;
    public static int[] categoryTwoIds = textureImages;
    public static int[] categoryTwoThumbs = textureImages;
    public static int[] thumbs2 = textureImages;
    public static int[] group1Icons = textureImages;
    public static int[] icons2 = textureImages;
    /**
     * Two names, one for each of the two texture drawables, by index.
     */
    public static String[] names2 = {"Texture 1", "Texture 2"};
    public static String[] group1Names = names2;
    public static String[] labels2 = names2;

    // Overlays, first set.
    public static int[] overlayImages1 = {R.drawable.overlay_1, R.drawable.overlay_2};
    /**
     * The overlay thumbnails alias the images, so each overlay is shown as its own drawable.
     */
    public static int[] overlayThumbs1 = overlayImages1;
    public static int[] colorImages1 = overlayImages1;
    public static int[] colorThumbs1 = overlayImages1;
    public static int[] overlays1 = overlayImages1;
    public static int[] thumbnails1 = overlayImages1;
    public static int[] firstStickerImages = overlayImages1;
    public static int[] firstStickerIcons = overlayImages1;
    public static int[] colorIcons0 = overlayImages1;
    /**
     * Paired by index with overlayImages1, with two entries in each.
     */
    public static String[] colorNames0 = {"Overlay 1", "Overlay 2"};

    // Overlays, second set.
    public static int[] overlayImages2 = {R.drawable.overlay_3, R.drawable.overlay_4};
    /**
     * The second overlay set is aliased the same way as the first.
     */
    public static int[] overlayThumbs2 = overlayImages2;
    public static int[] colorImages2 = overlayImages2;
    public static int[] colorThumbs2 = overlayImages2;
    public static int[] overlays2 = overlayImages2;
    public static int[] thumbnails2 = overlayImages2;
    public static int[] secondStickerImages = overlayImages2;
    public static int[] secondStickerIcons = overlayImages2;
    public static int[] colorIcons1 = overlayImages2;
    /**
     * Two names that match overlayImages2 by index.
     */
    public static String[] colorNames1 = {"Overlay 3", "Overlay 4"};

    // Stickers, first set.
    public static int[] stickerImages1 = {R.drawable.sticker_1, R.drawable.sticker_2};
    /**
     * The first sticker set, and every alias below, including ITEM_ICONS_A, is this same array.
     */
    public static int[] stickerThumbs1 = stickerImages1;
    public static int[] backgroundImages1 = stickerImages1;
    public static int[] backgroundThumbs1 = stickerImages1;
    public static int[] overlays3 = stickerImages1;
    public static int[] thumbnails3 = stickerImages1;
    public static int[] firstFilterImages = stickerImages1;
    public static int[] firstFilterIcons = stickerImages1;
    public static int[] textureIcons0 = stickerImages1;
    public static int[] ITEM_ICONS_A = stickerImages1;
    /**
     * Paired by index with stickerImages1, and ITEM_NAMES_A is this same array.
     */
    public static String[] textureNames0 = {"Sticker 1", "Sticker 2"};
    public static String[] ITEM_NAMES_A = textureNames0;

    // Stickers, second set.
    public static int[] stickerImages2 = {R.drawable.sticker_3, R.drawable.sticker_4};
    /**
     * The second sticker set, aliased the same way as the first.
     */
    public static int[] stickerThumbs2 = stickerImages2;
    public static int[] backgroundImages2 = stickerImages2;
    public static int[] backgroundThumbs2 = stickerImages2;
    public static int[] overlays4 = stickerImages2;
    public static int[] thumbnails4 = stickerImages2;
    public static int[] secondFilterImages = stickerImages2;
    public static int[] secondFilterIcons = stickerImages2;
    public static int[] textureIcons1 = stickerImages2;
    public static int[] ITEM_ICONS_B = stickerImages2;
    /**
     * Paired by index with stickerImages2, and ITEM_NAMES_B is this same array.
     */
    public static String[] textureNames1 = {"Sticker 3", "Sticker 4"};
    public static String[] ITEM_NAMES_B = textureNames1;
}
