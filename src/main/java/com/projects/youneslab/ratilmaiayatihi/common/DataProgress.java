/*
 * Shows a loading message while the surah, lesson and quiz data are read off the main thread, then
 * closes itself and opens MainActivity. onCreate sets the layout and starts ProgressTask.
 * onPreExecute fills progressText on the main thread. doInBackground then calls
 * RatilServices.findAll once for each service id, one after another. onPostExecute, back on the
 * main thread, finishes this activity before starting the next one.
 */
package com.projects.youneslab.ratilmaiayatihi.common;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.projects.youneslab.ratilmaiayatihi.R;

public class DataProgress extends AppCompatActivity {
    private TextView progressText;
    /**
     * Ids passed to RatilServices, which hands them to RatilDAO to pick the data set; the values
     * run from 1 to 3.
     */
    public static final int SURAH_SERVICE = 1;
    public static final int LESSON_SERVICE = 2;
    public static final int QUIZ_SERVICE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_progress);
        // Keeps the display awake while the data loads.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        new ProgressTask().execute();
    }

    /**
     * An inner class rather than a static one, so it can reach progressText and DataProgress.this.
     */
    class ProgressTask extends AsyncTask<String, String, String> {
        /**
         * Before starting background thread
         * Show the loading text
         */
        @Override
        protected void onPreExecute() {
            progressText = findViewById(R.id.progressText);
            progressText.setText(getString(R.string.loading_data));
        }

        /**
         * Loading the surah, lesson and quiz data in background thread
         */
        @Override
        protected String doInBackground(String... params) {
            try {

                // Any exception here skips the remaining loads but still reaches the return, so
                // the main screen opens either way.
                new RatilServices(DataProgress.this.getApplicationContext(), SURAH_SERVICE).findAll();
                new RatilServices(DataProgress.this.getApplicationContext(), LESSON_SERVICE).findAll();
                new RatilServices(DataProgress.this.getApplicationContext(), QUIZ_SERVICE).findAll();

            } catch (Exception e) {
            }

            // onPostExecute never reads this value.
            return "completed";
        }

        protected void onProgressUpdate(String... progress) {
           super.onProgressUpdate(progress);
        }

        /**
         * After completing background task
         * open the main activity
         */
        @Override
        protected void onPostExecute(String result) {
            // Finishing first takes this screen off the back stack, so Back from the main screen
            // does not come back here.
            DataProgress.this.finish();
            Intent mainActivity = new Intent(getBaseContext(), MainActivity.class);
            startActivity(mainActivity);
        }
    }

}
