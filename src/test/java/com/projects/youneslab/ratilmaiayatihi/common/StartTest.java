/*
 * Tests the start chain. The launch intent names SplashScreen, which finishes after its animation
 * and starts DataProgress. DataProgress fills ratil.db and then starts MainActivity.
 */
package com.projects.youneslab.ratilmaiayatihi.common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.projects.youneslab.ratilmaiayatihi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensDataProgressOnceItsAnimationEnds() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // The manifest's launcher activity must be SplashScreen.
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertFalse(splash.isFinishing());
        // Four seconds of looper time are enough for the splash animation to end; a longer
        // animation would fail the next assertion.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(splash.isFinishing());
        assertEquals(DataProgress.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingFillsTheDatabaseThenOpensMainActivity() {
        // AsyncTask work runs on the calling thread, so loading completes during setup and the
        // idle that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context ctx = RuntimeEnvironment.getApplication();
        // Robolectric gives each test fresh app data, so the file is absent and RatilDAO's
        // onCreate will run the script.
        assertFalse(ctx.getDatabasePath("ratil.db").exists());

        DataProgress loading = Robolectric.buildActivity(DataProgress.class).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals(ctx.getString(R.string.loading_data), ((TextView) loading.findViewById(R.id.progressText)).getText().toString());
        // The database is opened read-only so that the check leaves the file as loading left it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(ctx.getDatabasePath("ratil.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // ratil.sql supplies six question rows.
        assertEquals(6, DatabaseUtils.queryNumEntries(db, "QUIZ"));
        db.close();
        assertTrue(loading.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
