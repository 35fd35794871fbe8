/*
 * Collects two team names and a target of 31 or 61, then starts Main2Activity with a fresh game in
 * which every bid, score and previous score is "0". The target buttons only set a field, and
 * buClick checks that field before leaving. The help button and the back key are the other ways
 * out.
 */
package com.example.youssef.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class MainActivity extends AppCompatActivity {
    /**
     * Stays null until smallClick or kberClick runs, which is how buClick tells that no target was
     * picked.
     */
    String no3bola = null;

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("mot2kd ank 3awz tokhroog")
                .setCancelable(false)
                .setPositiveButton("ahh", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                })
                .setNegativeButton("laa faks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


    }
    public void ShowAlert(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("E5tar no3 el bola b3d ezn syadtk")
                .setPositiveButton("Continue..", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setTitle("Error..!").create();

        alert.show();
    }




    public void smallClick(View view){
        no3bola="31";

    }
    public void kberClick(View view){
        no3bola="61";
    }

    /**
     * Returns true for an empty string, since the loop never runs, so callers must test for
     * emptiness separately. Any space, digit or punctuation gives false.
     */
    public boolean isAlpha(String name) {
        char[] chars = name.toCharArray();

        for (char c : chars) {
            if(!Character.isLetter(c)) {
                return false;
            }
        }

        return true;
    }

    public void buClick(View view){


        EditText team1 = (EditText) findViewById(R.id.editText);
        EditText team2 = (EditText) findViewById(R.id.editText2);
        String asmawlteam = team1.getText().toString();
        String asmtanyteam = team2.getText().toString();
        // Empty or non-letter names fall back to a default. "Team 1" contains a space and a digit,
        // so it becomes "Team One", while "Lions" is kept.
        if(asmawlteam.matches("")||(!isAlpha(asmawlteam))){
            asmawlteam = "Team One";
        }
        if(asmtanyteam.matches("")||(!isAlpha(asmtanyteam))){
            asmtanyteam = "Team Two";
        }

        // Names are resolved first, but nothing is sent until a target has been chosen.
        if (no3bola == null) {
            ShowAlert(view);
        }
        else {
            Intent tent = new Intent(this, Main2Activity.class);
            Bundle b = new Bundle();
            b.putString("team11", asmawlteam);
            b.putString("team22", asmtanyteam);
            b.putString("team111", "0");
            b.putString("team222", "0");
            b.putString("score1", "0");
            b.putString("score2", "0");
            b.putString("prev1", "0");
            b.putString("prev2", "0");
            b.putString("bola", no3bola);
            b.putString("call", "0");
            // The "0" round code and the single-space suit match none of Main2Activity's cases, so
            // the round label keeps its layout text and the suit view is blank and black.
            b.putString("doublewlal2a", "0");
            b.putString("no3omelbola", " ");
            b.putString("Re-double","-1");

            tent.putExtras(b);
            startActivity(tent);
        }


    }
    /**
     * Opens the help screen, which returns to this MainActivity.
     */
    public void myClick(View view){
        Intent tent = new Intent(this,Main24Activity.class);
        startActivity(tent);
    }
}
