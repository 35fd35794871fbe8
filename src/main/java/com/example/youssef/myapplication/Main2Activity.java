/*
 * Runs the score screen for one game: onCreate fills the team, bid, score, previous-score, target
 * and call views from its extras, and the click handlers read those views back instead of keeping
 * copies. buClick and bClick forward the view contents to the next screens, choosing by whether
 * the bid views hold zero. pClick restores the previous scores, and the two down-five handlers
 * take five points from one team and test for the end of the game. RE is the one field any method
 * writes: onCreate sets it and bClick passes it on. The back-key and end-of-game dialogs can end
 * the process outright.
 */
package com.example.youssef.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public class Main2Activity extends AppCompatActivity {
    /**
     * Sent to Main23Activity as "Re-double": "1" when the re-double dialog is accepted, "-1" when
     * it is declined or the round code is "2".
     */
    String RE;
    String doublee;
    /**
     * setCancelable(false) means only one of the two buttons can close this confirmation, not the
     * back key or a tap outside.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("mot2kd ank 3awz tokhroog")
                .setCancelable(false)
                .setPositiveButton("ahh", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Puts the task in the background and then ends the process.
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
        setContentView(R.layout.activity_main2);
        TextView team1 = (TextView) findViewById(R.id.textView5);
        TextView team2 = (TextView) findViewById(R.id.textView6);
        TextView bid1 = (TextView) findViewById(R.id.textView10);
        TextView bid2 = (TextView) findViewById(R.id.textView11);
        TextView score1 = (TextView) findViewById(R.id.textView8);
        TextView score2 = (TextView) findViewById(R.id.textView7);
        TextView prev1 = (TextView) findViewById(R.id.textView36);
        TextView prev2 = (TextView) findViewById(R.id.textView37);
        TextView bolatype = (TextView) findViewById(R.id.textView27);
        TextView callmen = (TextView) findViewById(R.id.textView30);
        TextView doubledouble = (TextView) findViewById(R.id.textView34);
        // Every extra is read as a String, because MainActivity puts only strings, so numbers
        // arrive as text and the click handlers parse them later.
        Bundle b = getIntent().getExtras();
        String doublewla = b.getString("doublewlal2a");
        // matches() requires the whole string to fit the pattern, so this is an exact test for
        // "1". show() does not wait, so the rest of onCreate runs before the user answers and RE
        // is set only later, by a button.
        if(doublewla.matches("1")){
            doubledouble.setText("DOUBLE ROUND");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("El round de double 3awz t re-double ? ")
                    .setCancelable(false)
                    .setPositiveButton("yareet ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            RE="1";
                        }
                    })
                    .setNegativeButton("laa faks hya na2sa", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            RE="-1";
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();


        }
        else if(doublewla.matches("2")) {
            doubledouble.setText("ROUND 3ADYA");
            RE = "-1";
        }
        String ato3 = b.getString("no3omelbola");
        // Displays RE as it stands now, before any dialog answer. The call view is overwritten
        // twice more below.
        callmen.setText(RE);
        TextView ato3View = (TextView) findViewById(R.id.textView45);
        // The first two symbols tested here are drawn red and the third dark orange (#FF8C00).
        // Anything else is black, including the single space that MainActivity sends for a new
        // game.
        if(ato3.matches("\u2665")||ato3.matches("\u2662")){

            ato3View.setTextColor(Color.RED);
        }
        else if(ato3.matches("\u263c"))
        {

            ato3View.setTextColor(Color.parseColor("#FF8C00"));
        }
        else
        {
            ato3View.setTextColor(Color.BLACK);
        }
        ato3View.setText(ato3);
        String teamName1 = b.getString("team11");
        String teamName2 = b.getString("team22");
        String bid11 = b.getString("team111");
        String bid22 = b.getString("team222");
        String score11 = b.getString("score1");
        String score22 = b.getString("score2");
        String prev11 = b.getString("prev1");
        String prev22 = b.getString("prev2");
        String no3bola = b.getString("bola");
        String mencall = b.getString("call");
        // Any value other than exactly "31" shows as "61", so a null or unexpected extra still
        // leaves a number for the down-five end tests to parse. Objects.equals also accepts a null
        // first argument.
        if (Objects.equals(no3bola, "31")) {
            bolatype.setText("31");
        } else {
            bolatype.setText("61");
        }
        if (Objects.equals(mencall, "right")) {
            callmen.setText("1");
        } else {
            callmen.setText("2");
        }

        team1.setText(teamName1);
        team2.setText(teamName2);
        bid1.setText(bid11);
        bid2.setText(bid22);
        score1.setText(score11);
        score2.setText(score22);
        prev1.setText(prev11);
        prev2.setText(prev22);
        // This last write decides what the call view shows: the raw "call" extra, replacing both
        // RE and the "1"/"2" mapping above.
        callmen.setText(mencall);
    }

    /**
     * Shared error dialog for the two forwarding handlers when the bid test fails; it changes
     * nothing.
     */
    public void ShowAlert(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("E5tar sa7 ya negm")
                .setPositiveButton("Continue..", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setTitle("Error..!").create();

        alert.show();
    }
    /**
     * Goes on only when both bid views read 0: bids 0 and 0 pass, while 0 and 7 show the error. It
     * forwards names, scores, previous scores and target, with "-1" as "Re-double", but no bids or
     * call. Bid texts must parse as integers, or parseInt throws NumberFormatException.
     */
    public void buClick(View view){
        TextView bid1 = (TextView) findViewById(R.id.textView10);
        TextView bid2 = (TextView) findViewById(R.id.textView11);
        if (Integer.parseInt(bid1.getText().toString()) == 0 && Integer.parseInt(bid2.getText().toString()) == 0) {
            TextView team1 = (TextView) findViewById(R.id.textView5);
            TextView team2 = (TextView) findViewById(R.id.textView6);
            TextView score1 = (TextView) findViewById(R.id.textView8);
            TextView score2 = (TextView) findViewById(R.id.textView7);
            TextView prev1 = (TextView) findViewById(R.id.textView36);
            TextView prev2 = (TextView) findViewById(R.id.textView37);
            TextView bolatype = (TextView) findViewById(R.id.textView27);
            Intent tent = new Intent(this,Main22Activity.class);
            Bundle b = new Bundle();
            b.putString("team11",team1.getText().toString());
            b.putString("team22",team2.getText().toString());
            b.putString("score1",score1.getText().toString());
            b.putString("score2",score2.getText().toString());
            b.putString("bola",bolatype.getText().toString());
            b.putString("prev1",prev1.getText().toString());
            b.putString("prev2",prev2.getText().toString());
            b.putString("Re-double","-1");
            tent.putExtras(b);
            startActivity(tent);

        }
        else {
            ShowAlert(view);
        }

    }

    /**
     * The opposite test to buClick: it refuses if either bid is 0, so 7 and 0 show the error and 7
     * and 8 reach Main23Activity. It also forwards both bids, the call text and RE, and
     * "doublewlal2a" carries the label text, such as "DOUBLE ROUND", not a "1"/"2" code.
     */
    public void bClick(View view){
        TextView team1 = (TextView) findViewById(R.id.textView5);
        TextView team2 = (TextView) findViewById(R.id.textView6);
        TextView score1 = (TextView) findViewById(R.id.textView8);
        TextView score2 = (TextView) findViewById(R.id.textView7);
        TextView prev1 = (TextView) findViewById(R.id.textView36);
        TextView prev2 = (TextView) findViewById(R.id.textView37);
        TextView bid1 = (TextView) findViewById(R.id.textView10);
        TextView bid2 = (TextView) findViewById(R.id.textView11);
        TextView bolatype = (TextView) findViewById(R.id.textView27);
        TextView callmen = (TextView) findViewById(R.id.textView30);
        TextView doubledouble = (TextView) findViewById(R.id.textView34);
        if ((Integer.parseInt(bid1.getText().toString()) == 0) || (Integer.parseInt(bid2.getText().toString()) == 0)) {
            ShowAlert(view);
        }
        else {
            Intent tent = new Intent(this, Main23Activity.class);
            Bundle b = new Bundle();
            b.putString("team11", team1.getText().toString());
            b.putString("team22", team2.getText().toString());
            b.putString("score1", score1.getText().toString());
            b.putString("score2", score2.getText().toString());
            b.putString("prev1", prev1.getText().toString());
            b.putString("prev2", prev2.getText().toString());
            b.putString("team111", bid1.getText().toString());
            b.putString("team222", bid2.getText().toString());
            b.putString("bola", bolatype.getText().toString());
            b.putString("call", callmen.getText().toString());
            b.putString("doublewlal2a", doubledouble.getText().toString());
            b.putString("Re-double", RE);
            tent.putExtras(b);
            startActivity(tent);

        }

    }
    /**
     * Copies each previous-score view back into its score view. With a previous score of 12 and a
     * current score of 7 after a down-five, team one returns to 12. The previous values are left
     * unchanged.
     */
    public void pClick(View view){
        TextView score1 = (TextView) findViewById(R.id.textView8);
        TextView score2 = (TextView) findViewById(R.id.textView7);
        TextView prev1 = (TextView) findViewById(R.id.textView36);
        TextView prev2 = (TextView) findViewById(R.id.textView37);
        score1.setText(prev1.getText().toString());
        score2.setText(prev2.getText().toString());
    }

    /**
     * Takes five points from team one and asks why in a dialog whose buttons only close it. It
     * then writes the new score and tests for the end of the game against the target shown in the
     * bolatype view.
     */
    public void downFiveTeamOne(View view){
        TextView team1 = (TextView) findViewById(R.id.textView5);
        TextView score1 = (TextView) findViewById(R.id.textView8);
        final TextView score2 = (TextView) findViewById(R.id.textView7);
        TextView bolatype = (TextView) findViewById(R.id.textView27);
        int score11 = Integer.parseInt(score1.getText().toString());
        int score22 = Integer.parseInt(score2.getText().toString());
        score11 -= 5;
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("down five " + team1.getText().toString());
        b.setCancelable(false);
        b.setMessage("3ayz tdwno leh ya shaba7?")
                .setCancelable(false)
                .setPositiveButton("Miss Tawzee3", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton("Ghashash", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        // show() does not block, so the new score below is written whichever reason is later
        // chosen.
        AlertDialog a = b.create();
        a.show();
        score1.setText(Integer.toString(score11));
        // First end test: team one has reached minus the target or lower. With target 31, a score
        // of -28 becomes -33, and -33 <= -31 ends the game.
        if (score11 <= (Integer.parseInt(bolatype.getText().toString())*-1)) {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
            // The winner and loser lines are just the higher and lower of the two scores after the
            // deduction.
            String win = Integer.toString(Math.max(score11, score22));
            String lose = Integer.toString(Math.min(score11, score22));
            builder3.setTitle("El bola Khelst");
            builder3.setCancelable(false);
            builder3.setMessage("Score el ksbanen = " + win + "\nscore el khsran = " + lose + "\nEl bola khelst 3awz tl3b wahda tanya ? ")
                    .setCancelable(false)
                    .setPositiveButton("ah ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Accepting opens FullscreenActivity through nady; refusing ends the
                            // process as the back-key dialog does.
                            nady(view);
                        }
                    })
                    .setNegativeButton("laa kfaaya", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    });
            AlertDialog alert = builder3.create();
            alert.show();

        } else if (Math.abs(score11 - score22) >= (Integer.parseInt(bolatype.getText().toString()))) {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
            String win = Integer.toString(Math.max(score11, score22));
            String lose = Integer.toString(Math.min(score11, score22));
            builder3.setTitle("El bola Khelst");
            builder3.setCancelable(false);
            builder3.setMessage("Score el ksbanen = " + win + "\nscore el khsran = " + lose + "\nEl bola khelst 3awz tl3b wahda tanya ? ")
                    .setCancelable(false)
                    .setPositiveButton("ah ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            nady(view);
                        }
                    })
                    .setNegativeButton("laa kfaaya", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    });
            AlertDialog alert = builder3.create();
            alert.show();

        }

    }
    /**
     * Starts FullscreenActivity with no extras or flags, leaving this activity on the back stack.
     */
    public void nady(View view){
        Intent inte = new Intent(this, FullscreenActivity.class);
        startActivity(inte);

    }
    /**
     * Mirror of downFiveTeamOne in which only team two loses five points. The minus-target test
     * checks team two's score, and the gap test is the same.
     */
    public void downFiveTeamTwo(View view){
        TextView team2 = (TextView) findViewById(R.id.textView6);
        TextView score1 = (TextView) findViewById(R.id.textView8);
        TextView score2 = (TextView) findViewById(R.id.textView7);
        TextView bolatype = (TextView) findViewById(R.id.textView27);
        int score11 = Integer.parseInt(score1.getText().toString());
        int score22 = Integer.parseInt(score2.getText().toString());
        score22 -= 5;
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("down five " + team2.getText().toString());
        b.setCancelable(false);
        b.setMessage("3ayz tdwno leh ya shaba7?")
                .setCancelable(false)
                .setPositiveButton("Miss Tawzee3", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton("Ghashash", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog a = b.create();
        a.show();
        score2.setText(Integer.toString(score22));
        // For example, with target 61, team two at -58 drops to -63, which is at or below -61.
        if (score22 <= (Integer.parseInt(bolatype.getText().toString())*-1)) {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
            String win = Integer.toString(Math.max(score11, score22));
            String lose = Integer.toString(Math.min(score11, score22));
            builder3.setTitle("El bola Khelst");
            builder3.setCancelable(false);
            builder3.setMessage("Score el ksbanen = " + win + "\nscore el khsran = " + lose + "\nEl bola khelst 3awz tl3b wahda tanya ? ")
                    .setCancelable(false)
                    .setPositiveButton("ah ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            nady(view);
                        }
                    })
                    .setNegativeButton("laa kfaaya", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    });
            AlertDialog alert = builder3.create();
            alert.show();

        } else if (Math.abs(score11 - score22) >= (Integer.parseInt(bolatype.getText().toString()))) {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
            String win = Integer.toString(Math.max(score11, score22));
            String lose = Integer.toString(Math.min(score11, score22));
            builder3.setTitle("El bola Khelst");
            builder3.setCancelable(false);
            builder3.setMessage("Score el ksbanen = " + win + "\nscore el khsran = " + lose + "\nEl bola khelst 3awz tl3b wahda tanya ? ")
                    .setCancelable(false)
                    .setPositiveButton("ah ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            nady(view);
                        }
                    })
                    .setNegativeButton("laa kfaaya", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    });
            AlertDialog alert = builder3.create();
            alert.show();
        }

    }
}
