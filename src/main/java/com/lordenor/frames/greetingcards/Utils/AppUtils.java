/*
 * Holds the server endpoints and the bundled drawable images that the card screens start from. The
 * URL fields are chained, each built from the one before, and every getter appends queryParam, so
 * all endpoints share one base and one query. Image lists are built fresh on each call as
 * android.resource URI strings naming drawables in this package. Two integer-category methods
 * accept 0 to 2. Other values give null for URLs or an empty list for images.
 */
package com.lordenor.frames.greetingcards.Utils;

import android.net.Uri;

import java.util.ArrayList;

public class AppUtils {

    /**
     * The fields below are concatenated from this one when the class initializes. Editing it here
     * changes every URL, but assigning it at runtime does not rebuild them.
     */
    public static String baseUrl = "http://cardmaker.example/";
    public static String apiUrl = baseUrl +  "api/";
    public static String faceUrl = apiUrl + "valentine_day/valentine_face_placer";
    public static String photoFramesUrl = apiUrl + "valentine_day/valentine_photo_frames";
    public static String festivalUrl = apiUrl + "Greeting_Cards_maker/Festival/valentines";
    public static String stickersUrl = apiUrl + "valentine_day/valentine_stickers";
    /**
     * Appended by every getter. Because it starts with a slash, the endpoint fields are written
     * without a trailing one.
     */
    public static String queryParam = "/?all=yes";

    /**
     * Category 0 gives the face placer list, 1 the photo frames and 2 the festival cards. Any
     * other value returns null, so callers must check for it. For example, 1 yields photoFramesUrl
     * followed by "/?all=yes".
     */
    public static String getUrlByCategory(int category) {
        String url = null;
        if (category == 0) {
            url = faceUrl + queryParam;
        } else if (category == 1) {
            url = photoFramesUrl + queryParam;
        } else if (category == 2) {
            url = festivalUrl + queryParam;
        }
        return url;
    }

    public static String getFestivalUrl() {
        return festivalUrl + queryParam;
    }

    public static String getFaceUrl() {
        return faceUrl +queryParam;
    }

    public static String getPhotoFramesUrl() {
        return photoFramesUrl + queryParam;
    }

    public static String getStickersUrl() {
        return stickersUrl + queryParam;
    }

    /**
     * Names a drawable by its resource name inside this package, so the name must match a drawable
     * file name without its extension. Nothing here checks that the drawable exists.
     */
    public static Uri getDrawableUri(String name) {
        return Uri.parse("android.resource://com.lordenor.frames.greetingcards/drawable/" + name);
    }

    /**
     * This and the other list builders create a new list on every call, so a caller may add to or
     * change it without affecting later calls.
     */
    public static ArrayList getFaceImages() {
        ArrayList<String> images = new ArrayList<>();
        images.add(getDrawableUri("face_1").toString());
        images.add(getDrawableUri("face_2").toString());
        images.add(getDrawableUri("face_3").toString());
        images.add(getDrawableUri("face_4").toString());
        images.add(getDrawableUri("face_5").toString());

        return images;
    }
    /**
     * Holds the same five birthday drawables, in the same order, as getBirthdayImages.
     */
    public static ArrayList getBirthdayImageList() {
        ArrayList<String> images = new ArrayList<>();
        images.add(getDrawableUri("birthday_1").toString());
        images.add(getDrawableUri("birthday_2").toString());
        images.add(getDrawableUri("birthday_3").toString());
        images.add(getDrawableUri("birthday_4").toString());
        images.add(getDrawableUri("birthday_5").toString());

        return images;
    }

    public static ArrayList getStickerImages() {
        ArrayList<String> images = new ArrayList<>();
        images.add(getDrawableUri("sticker1").toString());
        images.add(getDrawableUri("sticker2").toString());
        images.add(getDrawableUri("sticker3").toString());
        images.add(getDrawableUri("sticker4").toString());
        images.add(getDrawableUri("sticker5").toString());
        images.add(getDrawableUri("sticker6").toString());
        images.add(getDrawableUri("sticker7").toString());
        images.add(getDrawableUri("sticker8").toString());
        images.add(getDrawableUri("sticker9").toString());
        images.add(getDrawableUri("sticker10").toString());
        images.add(getDrawableUri("sticker11").toString());
        images.add(getDrawableUri("sticker12").toString());
        images.add(getDrawableUri("sticker13").toString());
        images.add(getDrawableUri("sticker14").toString());
        images.add(getDrawableUri("sticker15").toString());
        images.add(getDrawableUri("sticker16").toString());
        images.add(getDrawableUri("sticker17").toString());
        images.add(getDrawableUri("sticker18").toString());
        images.add(getDrawableUri("sticker19").toString());
        images.add(getDrawableUri("sticker20").toString());

        return images;
    }

    /**
     * Each helper's raw ArrayList is assigned to the typed list. A category outside 0 to 2 keeps
     * the fresh empty list made above.
     */
    public static ArrayList<String> getImagesByCategory(int category) {
        ArrayList<String> images = new ArrayList<>();

        if (category == 0) {
            images = getValentineImages();
        } else if (category == 1) {
            images = getNewYearImages();
        } else if (category == 2) {
            images = getBirthdayImages();
        }

        return images;
    }

    public static ArrayList getNewYearImages() {
        ArrayList<String> images = new ArrayList<>();
        images.add(AppUtils.getDrawableUri("newyear_1").toString());
        images.add(AppUtils.getDrawableUri("newyear_2").toString());
        images.add(AppUtils.getDrawableUri("newyear_3").toString());
        images.add(AppUtils.getDrawableUri("newyear_4").toString());
        images.add(AppUtils.getDrawableUri("newyear_5").toString());

        return images;
    }

    public static ArrayList getValentineImages() {
        ArrayList<String> images = new ArrayList<>();
        images.add(AppUtils.getDrawableUri("valentines_day_1").toString());
        images.add(AppUtils.getDrawableUri("valentines_day_2").toString());
        images.add(AppUtils.getDrawableUri("valentines_day_3").toString());
        images.add(AppUtils.getDrawableUri("valentines_day_4").toString());
        images.add(AppUtils.getDrawableUri("valentines_day_5").toString());

        return images;
    }

    public static ArrayList getBirthdayImages() {
        ArrayList<String> images = new ArrayList<>();
        images.add(AppUtils.getDrawableUri("birthday_1").toString());
        images.add(AppUtils.getDrawableUri("birthday_2").toString());
        images.add(AppUtils.getDrawableUri("birthday_3").toString());
        images.add(AppUtils.getDrawableUri("birthday_4").toString());
        images.add(AppUtils.getDrawableUri("birthday_5").toString());

        return images;
    }

    /**
     * The card list the greeting card list loads: a JSON array of entries with id, name, category,
     * template_json_link and thumbnail_link. The picture frame list loads getPhotoFramesUrl's.
     */
    public static String getBaseUrl() {
        return getFestivalUrl();
    }

    /**
     * The face placer list, in the same format as getBaseUrl's.
     */
    public static String getApiUrl() {
        return getFaceUrl();
    }

    /**
     * The sticker list, in the same format as getBaseUrl's.
     */
    public static String getStickerListUrl() {
        return getStickersUrl();
    }

    public static String getCategoryName() {
        // A fixed value that does not depend on any category position.
        return "face_placer";
    }

    /**
     * The bundled cards the greeting card list starts with.
     */
    public static ArrayList<String> getCardList() {
        return getValentineImages();
    }

    /**
     * The bundled cards the picture frame list starts with.
     */
    public static ArrayList<String> getCardImages() {
        return getBirthdayImageList();
    }

    /**
     * The bundled cards the face placer list starts with.
     */
    public static ArrayList<String> getDefaultItems() {
        return getFaceImages();
    }

    /**
     * The bundled stickers the sticker grid starts with, sticker1 to sticker24: the grid pages the
     * server's stickers in from index size - 24, so it starts with 24.
     */
    public static ArrayList<String> getStickerPaths() {
        ArrayList<String> paths = getStickerImages();
        // Adds sticker21 to sticker24 after the twenty from getStickerImages, giving 24 entries in
        // numeric order.
        for (int n = 21; n <= 24; n++) {
            paths.add(getDrawableUri("sticker" + n).toString());
        }
        return paths;
    }

    /**
     * Uses getImagesByCategory's numbering: 0 valentine, 1 new year, 2 birthday. Any other value
     * gives an empty list.
     */
    public static ArrayList<String> getCardPaths(int position) {
        return getImagesByCategory(position);
    }

    /**
     * The drawable name prefix of the cards getCardPaths returns for the same position, or an
     * empty string when there are none.
     */
    public static String getCardFolder(int position) {
        // Uses the same order as getImagesByCategory. For example, position 1 gives "newyear", the
        // prefix of newyear_1 to newyear_5.
        String[] folders = {"valentines_day", "newyear", "birthday"};
        if (position >= 0 && position < folders.length) {
            return folders[position];
        }
        return "";
    }

}
