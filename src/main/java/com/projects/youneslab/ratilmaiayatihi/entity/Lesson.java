/*
 * A lesson row, with a helper that widens a lesson list to entities.
 */
package com.projects.youneslab.ratilmaiayatihi.entity;

import java.util.ArrayList;

public class Lesson extends AbstractEntity {

    public Lesson(long id, String name) {
        super(id, name);
    }

    public static ArrayList<AbstractEntity> createLessonsList(ArrayList<Lesson> lessons) {
        // Copies the lessons into a new list typed as entities.
        return new ArrayList<AbstractEntity>(lessons);
    }
}
