package com.example.youssef.myapplication;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;

public class FullscreenActivity extends FragmentActivity {
    ImageView image ;
    MediaPlayer  mySound;
    CountDownTimer mCountDownTimer;
    @Override
    public void onBackPressed() {
        // Back sends the task to the background and then ends the whole process, rather than going
        // back to an earlier screen.
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mySound=MediaPlayer.create(this,R.raw.az3rena);
        mySound.start();
        setContentView(R.layout.activity_fullscreen);
        // Splash screen: move on to the main screen after six seconds
        // Runs six seconds in total. The one-second ticks do nothing, so only onFinish matters.
        mCountDownTimer=new CountDownTimer(6000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent inte=new Intent(FullscreenActivity.this,MainActivity.class);
                startActivity(inte);

                // Finishing the splash screen keeps Back on MainActivity from returning here.
                finish();

            }
        };
        mCountDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        // A splash screen that is recreated starts its own sound and timer.
        mCountDownTimer.cancel();
        mySound.release();
        super.onDestroy();
    }

    protected void transfer(){
        Intent inte=new Intent(this,MainActivity.class);
        startActivity(inte);
    }


    }
