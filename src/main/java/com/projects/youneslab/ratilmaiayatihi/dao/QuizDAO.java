/*
 * Reads questions from the QUIZ table through RatilDAO's find under QUIZ_SERVICE, and numbers them
 * as pages.
 */
package com.projects.youneslab.ratilmaiayatihi.dao;

import android.content.Context;

import com.projects.youneslab.ratilmaiayatihi.common.DataProgress;
import com.projects.youneslab.ratilmaiayatihi.entity.AbstractEntity;
import com.projects.youneslab.ratilmaiayatihi.entity.Quiz;

import java.util.TreeMap;

public class QuizDAO extends RatilDAO {

    public QuizDAO(Context ctx) {
        super(ctx, DataProgress.QUIZ_SERVICE);
    }

    /**
     * The questions whose column equals value, in id order, at most limit, keyed by page number
     * from 1.
     */
    public TreeMap<Integer, Quiz> findQuizAsList(String column, long value, short limit) {
        TreeMap<Integer, Quiz> quizList = new TreeMap<Integer, Quiz>();
        // column is joined into the selection as it is, value is a bound argument, and limit
        // becomes the query's LIMIT; find closes the database once the rows are read.
        for (AbstractEntity quiz : find(column + " = ?", new String[]{String.valueOf(value)}, String.valueOf(limit))) {
            // size() + 1 numbers the rows 1, 2, 3 in the ID order that find returns, so two rows
            // of lesson 2 become keys 1 and 2.
            quizList.put(quizList.size() + 1, (Quiz) quiz);
        }
        return quizList;
    }
}
