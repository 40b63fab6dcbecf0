/*
 * newInstance stores a list of entities in the fragment's arguments, and onCreateView reads it
 * back and wraps it in a RecyclerView. That view's adapter gives each entity a one-line text row.
 * Rows that hold a lesson get a click that starts QuizActivity with the lesson's id and name.
 */
package com.projects.youneslab.ratilmaiayatihi.lessons;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.projects.youneslab.ratilmaiayatihi.entity.AbstractEntity;
import com.projects.youneslab.ratilmaiayatihi.entity.Lesson;
import com.projects.youneslab.ratilmaiayatihi.quiz.QuizActivity;

import java.util.ArrayList;

/**
 * A page of MainActivity's pager: one row per entity, showing its name. A tap on a lesson opens
 * its quiz.
 */
public class RecyclerViewFragment extends Fragment {

    /**
     * Bundle key that newInstance writes and onCreateView reads.
     */
    private static final String LIST = "list";

    public static RecyclerViewFragment newInstance(ArrayList<AbstractEntity> list) {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        Bundle args = new Bundle();
        // The list must be an ArrayList so that it is Serializable. The framework restores the
        // arguments when it recreates the fragment, so the page keeps its list.
        args.putSerializable(LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast is unchecked and trusts what newInstance stored. A fragment built without
        // newInstance has no arguments and fails here.
        final ArrayList<AbstractEntity> list = (ArrayList<AbstractEntity>) getArguments().getSerializable(LIST);
        // The RecyclerView itself is the page's view, so no layout is inflated.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The anonymous subclass is needed because ViewHolder is abstract.
                // simple_list_item_1 is a single TextView, which the cast in onBindViewHolder
                // relies on.
                return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final AbstractEntity entity = list.get(position);
                ((TextView) holder.itemView).setText(entity.getName());
                // Only lessons get a listener; surah rows are not clickable.
                if (entity instanceof Lesson) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent quiz = new Intent(getActivity(), QuizActivity.class);
                            // QuizActivity takes lessonId to pick its questions and quizName as
                            // its title, as MainActivityTest checks.
                            quiz.putExtra("lessonId", entity.getId());
                            quiz.putExtra("quizName", entity.getName());
                            startActivity(quiz);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        return recyclerView;
    }
}
