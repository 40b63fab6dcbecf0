/*
 * Turns the entities that RatilServices gives for DataProgress.SURAH_SERVICE into a typed list of
 * surahs. Each findAll call builds a new RatilServices with the context kept from construction.
 */
package com.projects.youneslab.ratilmaiayatihi.business;

import android.content.Context;

import com.projects.youneslab.ratilmaiayatihi.common.DataProgress;
import com.projects.youneslab.ratilmaiayatihi.common.RatilServices;
import com.projects.youneslab.ratilmaiayatihi.entity.AbstractEntity;
import com.projects.youneslab.ratilmaiayatihi.entity.Surah;

import java.util.ArrayList;

public class SurahService {

    private Context ctx;

    public SurahService(Context ctx) {
        this.ctx = ctx;
    }

    public ArrayList<Surah> findAll() {
        ArrayList<Surah> surahs = new ArrayList<Surah>();
        for (AbstractEntity entity : new RatilServices(ctx, DataProgress.SURAH_SERVICE).findAll()) {
            // The cast holds only while RatilServices returns Surah objects for this service id;
            // any other entity throws ClassCastException here.
            surahs.add((Surah) entity);
        }
        return surahs;
    }
}
