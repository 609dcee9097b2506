package com.sellenia.Model;

/**
 * One page of an offline Quran, in pager order, with the Quran's name, its page count and the
 * comma-separated first pages of its surahs and parahs.
 */
public class ImagesList {

    private String name;
    /**
     * Every page of one Quran carries the same name, page count and page lists.
     */
    private int totalPages;
    private String surah_pages;
    private String parah_pages;
    /**
     * A drawable resource id, handed to ImageView.setImageResource by the pager.
     */
    private int image;

    public ImagesList(String name, int totalPages, String surah_pages, String parah_pages, int image) {
        this.name = name;
        this.totalPages = totalPages;
        this.surah_pages = surah_pages;
        this.parah_pages = parah_pages;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getSurah_pages() {
        return surah_pages;
    }

    public String getParah_pages() {
        return parah_pages;
    }

    public int getImage() {
        return image;
    }
}
