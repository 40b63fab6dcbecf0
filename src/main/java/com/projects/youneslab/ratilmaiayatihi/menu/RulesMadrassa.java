package com.projects.youneslab.ratilmaiayatihi.menu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.projects.youneslab.ratilmaiayatihi.R;

/**
 * Static screen that only shows the rules_madrassa layout and holds no state.
 */
public class RulesMadrassa extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rules_madrassa);
    }
}
