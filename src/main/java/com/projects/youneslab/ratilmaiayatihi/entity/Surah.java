/*
 * A surah row, with a helper that widens a surah list to entities.
 */
package com.projects.youneslab.ratilmaiayatihi.entity;

import java.util.ArrayList;

public class Surah extends AbstractEntity {

    public Surah(long id, String name) {
        super(id, name);
    }

    public static ArrayList<AbstractEntity> createWordsList(ArrayList<Surah> surahs) {
        // Copies the surahs into a new list typed as entities.
        return new ArrayList<AbstractEntity>(surahs);
    }
}
