/*
 * Plain holder for one ringtone entry whose public fields are each set once by the constructor,
 * with the counts kept as strings and is_trending as an int; HomeAdapter shows name and plays
 * file.
 */
package com.vw.ringtone;

public class MemeItems {
    public String id, name, image, file, category_id, set_as_ringtone_count, share_count;
    public int is_trending;

    public MemeItems(String id, String name, String image, String file, String category_id,
            String set_as_ringtone_count, String share_count, int is_trending) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.file = file;
        this.category_id = category_id;
        this.set_as_ringtone_count = set_as_ringtone_count;
        this.share_count = share_count;
        this.is_trending = is_trending;
    }
}
