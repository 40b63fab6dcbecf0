/*
 * Plays the splash animation, then hands off to DataProgress. onCreate makes the status bar
 * transparent and calls initAnimation. That method starts one 3000 ms flip on each of the three
 * logo views and a single shared zoom animation on all of them. When the zoom ends, a runnable
 * delayed by 3000 ms finishes this activity and starts DataProgress, so the hand-off waits for the
 * zoom's length plus the delay.
 */
package com.projects.youneslab.ratilmaiayatihi.common;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.projects.youneslab.ratilmaiayatihi.R;

public class SplashScreen extends AppCompatActivity {
    private ImageView logoImg, logoTxt, alAmir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        changeStatusBarColor();
        initAnimation();
    }

    private void initAnimation() {
        logoImg = findViewById(R.id.id_logo_img);
        logoTxt = findViewById(R.id.id_logo_txt);
        alAmir = findViewById(R.id.id_al_amir);

        flipitPos(logoImg);
        flipitNeg(logoTxt);
        flipitX(alAmir);

        Animation zoomInAndOut = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom_in_out);
        logoImg.startAnimation(zoomInAndOut);
        logoTxt.startAnimation(zoomInAndOut);
        alAmir.startAnimation(zoomInAndOut);

        // The listener goes on the shared zoom instance, so its end event is what triggers the
        // hand-off.
        zoomInAndOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Pauses 3000 ms after the zoom ends, without holding up the main thread.
                logoImg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Finishing before starting the next screen keeps the splash off the back
                        // stack.
                        SplashScreen.this.finish();
                        Intent dataProgress = new Intent(getBaseContext(), DataProgress.class);
                        startActivity(dataProgress);
                    }
                }, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void changeStatusBarColor() {
        // setStatusBarColor needs API 21, and the flag lets the window paint the bar background.
        // Older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Turns the view one full turn about the vertical axis, 0 to 360 degrees over 3000 ms.
     * flipitNeg runs the same turn backward, and flipitX runs it backward about the horizontal
     * axis.
     */
    private void flipitPos(View view) {
        ObjectAnimator flipanim = ObjectAnimator.ofFloat(view, "rotationY", 0.0f, 360.0f);
        flipanim.setDuration(3000);
        flipanim.start();
    }

    private void flipitNeg(View view) {
        ObjectAnimator flipanim = ObjectAnimator.ofFloat(view, "rotationY", 360.0f, 0.0f);
        flipanim.setDuration(3000);
        flipanim.start();
    }

    private void flipitX(View view) {
        ObjectAnimator flipanim = ObjectAnimator.ofFloat(view, "rotationX", 360.0f, 0.0f);
        flipanim.setDuration(3000);
        flipanim.start();
    }
}
