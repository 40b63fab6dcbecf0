/*
 * Checks findQuizAsList on the database filled from ratil.sql. Lesson 2's two questions come keyed
 * 1 and 2 in ID order, a limit of 1 keeps only the first, and a lesson without rows gives an empty
 * map.
 */
package com.projects.youneslab.ratilmaiayatihi.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.projects.youneslab.ratilmaiayatihi.entity.Quiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class QuizDAOTest {

    @Test
    public void findQuizAsListKeepsTheLessonsRowsInIdOrderUpToTheLimit() {
        QuizDAO quizDAO = new QuizDAO(RuntimeEnvironment.getApplication());

        TreeMap<Integer, Quiz> quizList = quizDAO.findQuizAsList("ID_LESSON", 2L, (short) 10);
        // The keys are page numbers from 1, not row ids.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(quizList.keySet().toArray()));
        assertEquals(2L, quizList.get(1).getIdLesson());
        assertEquals(2L, quizList.get(2).getIdLesson());
        assertEquals("كم حكما للميم الساكنة؟", quizList.get(1).getQues());
        assertEquals("ما حرف الإخفاء الشفوي؟", quizList.get(2).getQues());

        // The limit cuts after ID ordering, so the first question remains.
        TreeMap<Integer, Quiz> limited = quizDAO.findQuizAsList("ID_LESSON", 2L, (short) 1);
        assertEquals(1, limited.size());
        assertEquals("كم حكما للميم الساكنة؟", limited.get(1).getQues());

        // A lesson with no rows gives an empty map, not null.
        assertTrue(quizDAO.findQuizAsList("ID_LESSON", 99L, (short) 10).isEmpty());
    }
}
