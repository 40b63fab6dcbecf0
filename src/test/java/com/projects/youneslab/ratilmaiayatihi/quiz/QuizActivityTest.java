/*
 * Drives QuizActivity on lesson 1 with the two extras that RecyclerViewFragment sends. It checks
 * that the title and the first question show, that prev on the first page and next on the last
 * page leave the page unchanged, and that an answered page keeps its tick and is locked when
 * revisited.
 */
package com.projects.youneslab.ratilmaiayatihi.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.projects.youneslab.ratilmaiayatihi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @Test
    public void pagesThroughTheLessonsQuestionsAndLocksAnsweredPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("lessonId", 1L).putExtra("quizName", "أحكام النون الساكنة والتنوين");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        TextView ques = quiz.findViewById(R.id.id_quiz_ques);
        String first = "كم حكما للنون الساكنة والتنوين؟";
        CheckBox choice1 = quiz.findViewById(R.id.id_choice1);
        CheckBox choice2 = quiz.findViewById(R.id.id_choice2);

        assertEquals("أحكام النون الساكنة والتنوين", ((TextView) quiz.findViewById(R.id.id_test_me)).getText().toString());
        assertEquals(first, ques.getText().toString());
        assertEquals("أربعة", choice1.getText().toString());
        assertEquals("ثلاثة", choice2.getText().toString());
        assertEquals("خمسة", ((TextView) quiz.findViewById(R.id.id_choice3)).getText().toString());

        // Prev on the first page leaves the first question shown.
        quiz.findViewById(R.id.id_prev_ques).performClick();
        assertEquals(first, ques.getText().toString());

        choice1.setChecked(true);
        quiz.findViewById(R.id.id_next_ques).performClick();
        assertEquals("ما حرف الإقلاب؟", ques.getText().toString());
        // Next shows a fresh page whose choices are cleared and enabled.
        assertFalse(choice1.isChecked());
        assertTrue(choice1.isEnabled());

        // Lesson 1 has two questions, so next on the second page leaves that page shown.
        quiz.findViewById(R.id.id_next_ques).performClick();
        assertEquals("ما حرف الإقلاب؟", ques.getText().toString());

        quiz.findViewById(R.id.id_prev_ques).performClick();
        assertEquals(first, ques.getText().toString());
        // The answered first page comes back with its choice kept and all choices disabled.
        assertTrue(choice1.isChecked());
        assertFalse(choice2.isChecked());
        assertFalse(choice1.isEnabled());
    }
}
