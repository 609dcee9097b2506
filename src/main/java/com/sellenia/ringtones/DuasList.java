package com.sellenia.ringtones;

import com.sellenia.Model.IslamiDuasResponse.Dua;

import java.util.ArrayList;

/**
 * The dua groups that ReadActivity loaded, read by DuasDetail.
 */
public class DuasList {

    /**
     * Static, so it outlives ReadActivity. A failed load keeps the groups loaded last.
     */
    public static ArrayList<Dua> duasListArrayList = new ArrayList<>();
}
