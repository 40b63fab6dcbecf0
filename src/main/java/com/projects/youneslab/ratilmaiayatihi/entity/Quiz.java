/*
 * Holds a quiz row as RatilDAO reads it: id, lesson, question and three choices.
 */
package com.projects.youneslab.ratilmaiayatihi.entity;

/**
 * A question of a lesson with its three choices. Its name is the question.
 */
public class Quiz extends AbstractEntity {

    /**
     * The lesson this question belongs to, read by RatilDAO from the row's second column; the
     * tests select questions by ID_LESSON.
     */
    private long idLesson;
    private String choice1;
    private String choice2;
    private String choice3;

    public Quiz(long id, long idLesson, String ques, String choice1, String choice2, String choice3) {
        // The question is stored as the entity's name, so lists show it and getQues returns it.
        super(id, ques);
        this.idLesson = idLesson;
        this.choice1 = choice1;
        this.choice2 = choice2;
        this.choice3 = choice3;
    }

    public long getIdLesson() {
        return idLesson;
    }

    public String getQues() {
        return getName();
    }

    public String getChoice1() {
        return choice1;
    }

    public String getChoice2() {
        return choice2;
    }

    public String getChoice3() {
        return choice3;
    }
}
