/*
 * Runs a paged quiz for one lesson, with one question and three check boxes per page. onCreate
 * reads the lesson id and title from the intent. init must run before setListeners and fill,
 * because both use the views it binds. Two maps keyed by the 1-based page number are shared:
 * quizList holds the questions and quizListResp holds each answered page's choices.
 */
package com.projects.youneslab.ratilmaiayatihi.quiz;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.projects.youneslab.ratilmaiayatihi.R;
import com.projects.youneslab.ratilmaiayatihi.dao.QuizDAO;
import com.projects.youneslab.ratilmaiayatihi.entity.Quiz;

import java.util.ArrayList;
import java.util.TreeMap;

public class QuizActivity extends AppCompatActivity {
	private TextView testMe;
	private TextView quesNumber;
	private TextView quizQues;
	private CheckBox choice1;
	private CheckBox choice2;
	private CheckBox choice3;
	private Button nextQues;
	private Button prevQues;
	private TextView quizNote;
	private String quizName;
	private long lessonId;
	private int pageNumber;
	/**
	 * Questions keyed by page number; printQuestion expects keys 1 through size with no gaps.
	 */
	private TreeMap<Integer, Quiz> quizList = new TreeMap<Integer, Quiz>();
	/**
	 * A three-element list per page, "Y" or "N" for choice1 to choice3 in that order.
	 */
	private TreeMap<Integer, ArrayList<String>> quizListResp = new TreeMap<Integer, ArrayList<String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		// Keeps the display from dimming while this activity is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// -1 when the intent carries no lessonId extra.
		lessonId = getIntent().getLongExtra("lessonId", -1);
		quizName = getIntent().getStringExtra("quizName");

		init();
		setListeners();
		fill();
	}

	private void init() {
		testMe = findViewById(R.id.id_test_me);
		quizNote = findViewById(R.id.id_quiz_note);
		quesNumber = findViewById(R.id.id_ques_num);
		quizQues = findViewById(R.id.id_quiz_ques);
		choice1 = findViewById(R.id.id_choice1);
		choice2 = findViewById(R.id.id_choice2);
		choice3 = findViewById(R.id.id_choice3);
		nextQues = findViewById(R.id.id_next_ques);
		prevQues = findViewById(R.id.id_prev_ques);
		pageNumber = 1;
	}

	private void fill() {
		testMe.setText(quizName);

		QuizDAO quizDAO = new QuizDAO(getApplicationContext());
		quizList = quizDAO.findQuizAsList("ID_LESSON", lessonId, (short) 10);
		printQuestion();
	}

	private void setListeners() {
		nextQues.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// On the last page Next does not advance. With size 3 and page 3, it records page
				// 3's answers once, and later clicks keep that first record.
				if (quizList.size() <= pageNumber) {
					prevQues.setVisibility(View.VISIBLE);
					if (quizList.size() == pageNumber) {
						if (!quizListResp.containsKey(pageNumber)) {
							quizListResp.put(pageNumber, getResp());
						}
					}
					return;
				} else {
					// The next page was already answered: show its saved answers read-only
					if(quizListResp.containsKey(pageNumber + 1)){
						choice1.setEnabled(false);
						choice2.setEnabled(false);
						choice3.setEnabled(false);

						choice1.setChecked(quizListResp.get(pageNumber + 1).get(0).equalsIgnoreCase("Y"));
						choice2.setChecked(quizListResp.get(pageNumber + 1).get(1).equalsIgnoreCase("Y"));
						choice3.setChecked(quizListResp.get(pageNumber + 1).get(2).equalsIgnoreCase("Y"));
					} else{
						// The next page is unanswered, so store this page's answers, then clear
						// and unlock the boxes for the new question.
						quizListResp.put(pageNumber, getResp());
						choice1.setEnabled(true);
						choice2.setEnabled(true);
						choice3.setEnabled(true);

						choice1.setChecked(false);
						choice2.setChecked(false);
						choice3.setChecked(false);
					}
				}

				pageNumber = pageNumber + 1;
				printQuestion();
			}
		});

		prevQues.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Page 1 is the floor, so there is nothing earlier to show.
				if (pageNumber <= 1) {
					return;
				}

				// Going back is review only, so the boxes are locked on any page reached this way.
				choice1.setEnabled(false);
				choice2.setEnabled(false);
				choice3.setEnabled(false);

				pageNumber = pageNumber - 1;

				// A page with no saved answers keeps whatever the boxes currently show.
				if (quizListResp.containsKey(pageNumber)) {
					choice1.setChecked(quizListResp.get(pageNumber).get(0).equalsIgnoreCase("Y"));
					choice2.setChecked(quizListResp.get(pageNumber).get(1).equalsIgnoreCase("Y"));
					choice3.setChecked(quizListResp.get(pageNumber).get(2).equalsIgnoreCase("Y"));
				}

				printQuestion();
			}
		});
	}

	/**
	 * Snapshots the three boxes as "Y"/"N" strings in choice order, the format the restore code
	 * reads back with equalsIgnoreCase.
	 */
	private ArrayList<String> getResp() {
		Log.e("selected ",String.valueOf(choice1.isChecked()));
		String isChoice1 = choice1.isChecked() ? "Y" : "N";
		String isChoice2 = choice2.isChecked() ? "Y" : "N";
		String isChoice3 = choice3.isChecked() ? "Y" : "N";

		ArrayList<String> resp = new ArrayList<String>();
		resp.add(isChoice1);
		resp.add(isChoice2);
		resp.add(isChoice3);
		return resp;
	}

	/**
	 * Renders the current page; on page 2 of 5 the note reads "2 / 5". With no entry for
	 * pageNumber, for example an empty quiz, quizQuestion is null and getQues throws.
	 */
	private void printQuestion() {
		Quiz quizQuestion = quizList.get(pageNumber);
		quizNote.setText(pageNumber + " / " + quizList.size());
		quesNumber.setText("السؤال " + pageNumber);
		quizQues.setText(quizQuestion.getQues());
		choice1.setText(quizQuestion.getChoice1());
		choice2.setText(quizQuestion.getChoice2());
		choice3.setText(quizQuestion.getChoice3());
	}
}
