/*
 * Turns the entities that RatilServices gives for DataProgress.LESSON_SERVICE into a typed list of
 * lessons. Each findAll call builds a new RatilServices with the context kept from construction.
 */
package com.projects.youneslab.ratilmaiayatihi.business;

import android.content.Context;

import com.projects.youneslab.ratilmaiayatihi.common.DataProgress;
import com.projects.youneslab.ratilmaiayatihi.common.RatilServices;
import com.projects.youneslab.ratilmaiayatihi.entity.AbstractEntity;
import com.projects.youneslab.ratilmaiayatihi.entity.Lesson;

import java.util.ArrayList;

public class LessonService {

    private Context ctx;

    public LessonService(Context ctx) {
        this.ctx = ctx;
    }

    public ArrayList<Lesson> findAll() {
        ArrayList<Lesson> lessons = new ArrayList<Lesson>();
        for (AbstractEntity entity : new RatilServices(ctx, DataProgress.LESSON_SERVICE).findAll()) {
            // The cast holds only while RatilServices returns Lesson objects for this service id;
            // any other entity throws ClassCastException here.
            lessons.add((Lesson) entity);
        }
        return lessons;
    }
}
