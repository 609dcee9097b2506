package com.sellenia.Model.IslamiDuasResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One dua: its Arabic text and its translation.
 */
public class DuaList {

    /**
     * Goes in text1 of the row; the translation goes in text2.
     */
    @SerializedName("arabic")
    private String arabic;

    @SerializedName("translation")
    private String translation;

    public String getArabic() {
        return arabic;
    }

    public String getTranslation() {
        return translation;
    }
}
