/*
 * Shows one round's state for two teams and scores that round when bbClick runs. onCreate copies
 * the intent extras into text views and sets the redouble field. bbClick reads those views back as
 * its input, so onCreate must have filled them first. It checks the entered call, then picks
 * normal, doubled or re-doubled scoring from the round text and redouble. Each path then checks
 * the new scores against the limit shown in the bola view. If both are still inside it,
 * Main2Activity starts with the totals carried forward; otherwise a dialog reports the result and
 * offers FullscreenActivity or closing the app.
 */
package com.example.youssef.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Objects;

public class Main23Activity extends AppCompatActivity{
    /**
     * Raw "Re-double" extra, kept so onCreate can derive redouble from it.
     */
    String redoubleExtra ;
    /**
     * Set in onCreate and read by bbClick, where it chooses between doubled and re-doubled scoring
     * when the round text is not "ROUND 3ADYA".
     */
    boolean redouble = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main23);
        TextView team1 = (TextView) findViewById(R.id.textView18);
        TextView team2 = (TextView) findViewById(R.id.textView17);
        TextView bid1= (TextView) findViewById(R.id.textView24);
        TextView bid2= (TextView) findViewById(R.id.textView25);
        TextView score1 = (TextView)findViewById(R.id.textView20);
        TextView score2 = (TextView)findViewById(R.id.textView19);
        TextView prev1 = (TextView)findViewById(R.id.textView40);
        TextView prev2 = (TextView)findViewById(R.id.textView41);
        TextView bolatype = (TextView)findViewById(R.id.textView29);
        TextView callmen = (TextView)findViewById(R.id.textView31);
        TextView doubledouble = (TextView)findViewById(R.id.textView35);
        // Every value below is read with getString, which gives null for an absent key, so each
        // view shows whatever string the starting activity sent.
        Bundle b = getIntent().getExtras();
        String teamName1 = b.getString("team11");
        String teamName2 = b.getString("team22");
        String bid11 =b.getString("team111");
        String bid22 = b.getString("team222");
        String score11 = b.getString("score1");
        String score22 = b.getString("score2");
        String mencall = b.getString("call");
        String no3bola = b.getString("bola");
        String doublewla = b.getString("doublewlal2a");
        // matches treats "1" as a pattern that must cover the whole string, so redouble becomes
        // true only when the extra is exactly "1".
        redoubleExtra = b.getString("Re-double");
        if(redoubleExtra.matches("1"))
            redouble=true;
        // Any "bola" value other than "31", including a missing one, shows 61.
        if(Objects.equals(no3bola, "31"))
            bolatype.setText("31");
        else
            bolatype.setText("61");
        // The "1" or "2" chosen here is replaced a few steps later, when the same view is set to
        // the raw call extra.
        if(Objects.equals(mencall,"right"))
            callmen.setText("1");
        else
            callmen.setText("2");
        // The team names are shown as given; bbClick copies them back into the extras for the next
        // round unchanged.
        team1.setText(teamName1);
        team2.setText(teamName2);
        // These bid texts are later parsed with Integer.parseInt in bbClick, so they need to be
        // whole numbers for scoring to work.
        bid1.setText(bid11);
        bid2.setText(bid22);
        score1.setText(score11);
        score2.setText(score22);
        // The "prev1" and "prev2" extras are shown only here; bbClick builds its outgoing "prev"
        // values from other views.
        prev1.setText(b.getString("prev1"));
        prev2.setText(b.getString("prev2"));
        // The round kind text is what bbClick compares with "ROUND 3ADYA" to choose normal
        // scoring.
        doubledouble.setText(doublewla);
        // This runs after the "1"/"2" choice above, so the view ends up holding the raw "call"
        // extra, the text bbClick compares with "right".
        callmen.setText(mencall);
    }
    /**
     * Opens FullscreenActivity with no extras; the end-of-game dialogs in bbClick call it when the
     * player chooses to play again.
     */
    public void nady(View view){
        Intent inte = new Intent(this,FullscreenActivity.class);
        startActivity(inte);
    }
    /**
     * Error dialog used by bbClick when the entered call is empty or cannot be parsed as an int.
     */
    public void ShowAlert(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // With cancelling off, back presses and outside taps do not close the dialog, so the
        // single button is the only way out.
        alert.setCancelable(false);
        alert.setMessage("D5l 3add lamat sa7 ya 3m nta")
                .setPositiveButton("okeeeh..", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button only dismisses the dialog; no state changes, so the user can
                        // edit the call and press again.
                        dialog.dismiss();
                    }
                }).setTitle("Error..!").create();
        alert.show();
    }
    /**
     * Reads the entered call from editText6 and the bid, score and limit values from the views. It
     * then changes the two scores by the rules of the current round kind.
     */
    public void bbClick(View view){
        // score11 and score22 start from the parsed score views; x holds 13 minus the call in the
        // branches where the call falls short of the bid.
        int score11;
        int score22;
        int x;
        // The views are looked up again by the same ids onCreate used, so their current text is
        // this method's only input.
        TextView team1 = (TextView)findViewById(R.id.textView18);
        TextView team2 = (TextView)findViewById(R.id.textView17);
        TextView score1 = (TextView)findViewById(R.id.textView20);
        TextView score2 =(TextView)findViewById(R.id.textView19);
        // prev1 and prev2 use the ids of score1 and score2, and those views are not rewritten
        // here, so the outgoing "prev1" and "prev2" extras carry the scores as they stood before
        // this round was scored.
        TextView prev1 = (TextView)findViewById(R.id.textView20);
        TextView prev2 =(TextView)findViewById(R.id.textView19);
        TextView bid1 = (TextView)findViewById(R.id.textView24);
        TextView bid2 =(TextView)findViewById(R.id.textView25);
        TextView bolatype = (TextView)findViewById(R.id.textView29);
        TextView doubledouble = (TextView)findViewById(R.id.textView35);
        TextView callmen = (TextView)findViewById(R.id.textView31);
        // The call is read from this field as text and parsed again at each comparison rather than
        // stored once.
        EditText scorecall = (EditText)findViewById(R.id.editText6);
        // Empty input, or text that Integer.parseInt rejects, such as a number beyond int range,
        // gets the error dialog.
        if(scorecall.getText().toString().length() <= 0){
            // Nothing else runs after the dialog here, because the scoring is all inside the else
            // below.
            ShowAlert(view);
        }
        else {
            try {
                // The parsed value is thrown away; this call only checks that later parses of the
                // same text will succeed, and return stops before any score is read.
                Integer.parseInt(scorecall.getText().toString());
            } catch (NumberFormatException e) {
                ShowAlert(view);
                return;
            }
            // The bid and score views must hold integer text. They are filled from the "team111",
            // "team222", "score1" and "score2" extras in onCreate.
            int bid11 =  Integer.parseInt(bid1.getText().toString());
            int bid22 = Integer.parseInt(bid2.getText().toString());
            score11 = Integer.parseInt(score1.getText().toString());
            score22 = Integer.parseInt(score2.getText().toString());

            // matches with this literal needs the whole text to be "ROUND 3ADYA". Any other text
            // goes to doubled scoring, or to re-doubled scoring when redouble is true.
            if(doubledouble.getText().toString().matches("ROUND 3ADYA")) {
                // When the call text is exactly "right", team 1 (bid11) is the calling side. Any
                // other text, including an empty one, makes team 2 the caller.
                if (callmen.getText().toString().matches("right")) {
                    // The branches are tested in order: 13, then 0, then a call at or above bid,
                    // then the rest. A call of 0 therefore takes the zero branch even when bid11
                    // is 0.
                    if (Integer.parseInt(scorecall.getText().toString())== 13) {
                        // A call of 13 with bid11 above 13 matches neither branch, so no score
                        // changes.
                        if (bid11 == 13)
                            score11 += 26;
                        else if (bid11 < 13)
                            score11 += 16;
                    } else if (Integer.parseInt(scorecall.getText().toString()) == 0) {
                        // A call of 0 gives the other side a fixed 16 and costs the caller its
                        // bid. With bid11 = 5, score22 gains 16 and score11 loses 5.
                        score22 += 16;
                        score11 = score11 - bid11;
                    }
                    else if ( Integer.parseInt(scorecall.getText().toString()) >= bid11) {
                        // A met call scores the call itself, not the bid. With bid11 = 6 and a
                        // call of 8, score11 gains 8 and score22 is unchanged.
                        score11 += Integer.parseInt(scorecall.getText().toString());
                    } else {
                        // x is what the other side took, 13 minus the call. With bid11 = 7 and a
                        // call of 5, x = 8 >= 7, so score22 gains 8 and score11 loses 14. With
                        // bid11 = 9 and a call of 5, x = 8 < 9, so score11 loses 9 and score22
                        // gains 8.
                        x = 13 - Integer.parseInt(scorecall.getText().toString());
                        // The second condition is always true here, since a call of 13 never
                        // reaches this else. With bid11 = 13 and a call of 10, score11 loses 26
                        // and score22 gains 2 * 3 = 6.
                        if (bid11 == 13 && Integer.parseInt(scorecall.getText().toString()) < 13) {
                            score11 = score11 - 26;
                            score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                            score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                        } else if (x >= bid11) {
                            score22 += x;
                            score11 = score11 - (bid11 * 2);
                        } else {
                            score11 -= bid11;
                            score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                        }
                    }
                        // The round goes on only if both scores lie strictly between minus and
                        // plus the limit and differ by less than it. With a limit of 61, scores of
                        // 40 and 10 (gap 30) continue, while 40 and -25 (gap 65) end the game.
                        if (score11 < Integer.parseInt(bolatype.getText().toString()) && score22 < Integer.parseInt(bolatype.getText().toString()) && Math.abs(score11 - score22) < Integer.parseInt(bolatype.getText().toString()) && score11 > Integer.parseInt(bolatype.getText().toString()) * -1 && score22 > Integer.parseInt(bolatype.getText().toString()) * -1) {
                            // The next round is handed to Main2Activity with the same keys this
                            // activity's onCreate reads.
                            Intent tent = new Intent(this, Main2Activity.class);
                            Bundle b = new Bundle();
                            b.putString("team11", team1.getText().toString());
                            b.putString("team22", team2.getText().toString());
                            // The next round starts with both bid values at "0". The scores and
                            // the limit are carried forward.
                            b.putString("team111", "0");
                            b.putString("team222", "0");
                            // The new totals travel as strings; the score views here still show
                            // the old values.
                            b.putString("score1", Integer.toString(score11));
                            b.putString("score2", Integer.toString(score22));
                            b.putString("prev1", prev1.getText().toString());
                            b.putString("prev2", prev2.getText().toString());
                            // The limit and round kind text are sent on unchanged, so the limit
                            // stays 31 or 61 for the whole game.
                            b.putString("bola", bolatype.getText().toString());
                            b.putString("doublewlal2a", doubledouble.getText().toString());
                            // This key gets a single space; this activity never reads it back.
                            b.putString("no3omelbola", " ");
                            tent.putExtras(b);
                            startActivity(tent);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            // win and lose are just the larger and smaller totals, not linked to a
                            // team name; on a tie both show the same number.
                            String win = Integer.toString(Math.max(score11, score22));
                            String lose = Integer.toString(Math.min(score11, score22));
                            builder.setTitle("El bola Khelst");
                            builder.setCancelable(false);
                            // The message is built from win and lose, so it shows only two numbers
                            // and no team names.
                            builder.setMessage("Score el ksbanen = " + win + "\n" + "score el khsran = " + lose + "\n" + "Haatl3b tany ..?? ")
                                    .setCancelable(false)
                                    .setPositiveButton("ah ", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Choosing "ah " goes through nady, which opens
                                            // FullscreenActivity.
                                            nady(view);
                                        }
                                    })
                                    .setNegativeButton("laa kfaaya", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The task is moved to the back first, then the
                                            // process is killed; System.exit follows in case the
                                            // process is still running.
                                            moveTaskToBack(true);
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                            System.exit(1);
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            // The dialog cannot be cancelled, so one of its two buttons must be
                            // pressed.
                            alert.show();
                        }

                            }
                 else {
                    // Team 2 branch: same order of tests as team 1, with bid22 and score22 on the
                    // calling side. A call of 13 with bid22 above 13 changes nothing.
                    if (Integer.parseInt(scorecall.getText().toString()) == 13) {
                        if (bid22 == 13)
                            score22 += 26;
                        else if (bid22 < 13)
                            score22 += 16;
                    } else if (Integer.parseInt(scorecall.getText().toString()) == 0) {
                        // This mirrors the team 1 branch with the sides swapped: score11 gains 16
                        // and score22 loses bid22.
                        score11 += 16;
                        score22 = score22 - bid22;
                    }
                     else if ( Integer.parseInt(scorecall.getText().toString()) >= bid22 ) {
                        // With bid22 = 7 and a call of 9, score22 gains 9.
                        score22 += Integer.parseInt(scorecall.getText().toString());
                    } else {
                        // x is the other side's count, 13 minus the call, compared with bid22
                        // below.
                        x = 13 - Integer.parseInt(scorecall.getText().toString());
                        // With bid22 = 13 and a call of 10, score22 loses 26 and score11 gains 3
                        // twice, 6 in all.
                        if (bid22 == 13 && Integer.parseInt(scorecall.getText().toString()) < 13) {
                            score22 = score22 - 26;
                            score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                            score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                        } else if (x >= bid22) {
                            // With bid22 = 6 and a call of 4, x = 9 >= 6, so score11 gains 9 and
                            // score22 loses 12.
                            score11 += x;
                            score22 = score22- (bid22 * 2);
                    }
                    else {
                        // With bid22 = 10 and a call of 5, x = 8 < 10, so score22 loses 10 and
                        // score11 gains 8.
                        score22 -= bid22;
                        score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                    }

                    }

                    // Same end test as the team 1 branch, run on the totals after team 2's call.
                    // With a limit of 31, a score22 of -31 ends the game, since the test needs it
                    // strictly above -31.
                    if (score11 < Integer.parseInt(bolatype.getText().toString()) && score22 < Integer.parseInt(bolatype.getText().toString()) && Math.abs(score11 - score22) < Integer.parseInt(bolatype.getText().toString()) && score11 > Integer.parseInt(bolatype.getText().toString()) * -1 && score22 > Integer.parseInt(bolatype.getText().toString()) * -1) {
                        Intent tent = new Intent(this, Main2Activity.class);
                        Bundle b = new Bundle();
                        b.putString("team11", team1.getText().toString());
                        b.putString("team22", team2.getText().toString());
                        // As in the team 1 branch, both bids go out as "0" and the totals as
                        // strings.
                        b.putString("team111", "0");
                        b.putString("team222", "0");
                        b.putString("score1", Integer.toString(score11));
                        b.putString("score2", Integer.toString(score22));
                        b.putString("prev1", prev1.getText().toString());
                        b.putString("prev2", prev2.getText().toString());
                        b.putString("bola", bolatype.getText().toString());
                        b.putString("doublewlal2a", doubledouble.getText().toString());
                        b.putString("no3omelbola", " ");
                        tent.putExtras(b);
                        startActivity(tent);
                    }
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        String win = Integer.toString(Math.max(score11, score22));
                        String lose = Integer.toString(Math.min(score11, score22));
                        builder.setTitle("El bola Khelst");
                        builder.setCancelable(false);
                        // The dialog and its buttons work as in the team 1 branch; only the last
                        // line of the message text differs.
                        builder.setMessage("Score el ksbanen = " + win + "\n" + "score el khsran = " + lose + "\n" + "El bola khelst 3awz tl3b wahda tanya ? ")
                                .setCancelable(false)
                                .setPositiveButton("ah ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        nady(view);
                                    }
                                })
                                .setNegativeButton("laa kfaaya", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        moveTaskToBack(true);
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(1);
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                    }


                }
            }
            else if(!redouble) {
                // The doubled round scales each normal amount by two: 26 becomes 52, 16 becomes
                // 32, a met call counts twice, and a loss of bid becomes 2 * bid. The last else
                // doubles only the caller's loss, not the other side's gain.
                if (callmen.getText().toString().matches("right")) {
                    if (Integer.parseInt(scorecall.getText().toString()) == 13) {
                        if (bid11 == 13) {
                            score11 += 26;
                            score11 += 26;

                        } else if (bid11 < 13) {
                            score11 += 16;
                            score11 += 16;
                        }
                    } else if (Integer.parseInt(scorecall.getText().toString()) == 0) {
                        // A doubled call of 0: with bid11 = 4, score22 gains 32 and score11 loses
                        // 8.
                        score22 += 32;
                        score11 = score11 - (bid11 * 2);
                    }
                    else if ( Integer.parseInt(scorecall.getText().toString()) >= bid11) {
                        // The call is added twice. With bid11 = 6 and a call of 9, score11 gains
                        // 18.
                        score11 += Integer.parseInt(scorecall.getText().toString());
                        score11 += Integer.parseInt(scorecall.getText().toString());
                    }

                    else {
                        // With bid11 = 9 and a call of 5, x = 8 < 9, so score11 loses 18 and
                        // score22 gains only 8. In the branch above, with bid11 = 7, score22 gains
                        // 16 and score11 loses 14.
                        x = 13 - Integer.parseInt(scorecall.getText().toString());
                        if (bid11 == 13 && Integer.parseInt(scorecall.getText().toString()) < 13) {
                            // With bid11 = 13 and a call of 10, score11 loses 52 and score22 gains
                            // 4 * 3 = 12.
                            score11 = score11 - 52;
                            score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                            score22 += 13 - Integer.parseInt(scorecall.getText().toString());

                            score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                            score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                        } else if (x >= bid11) {
                            score22 = score22 + x + x;
                            score11 = score11 - (bid11 * 2);
                        } else {
                            score11 = score11 - bid11 - bid11;
                            score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                        }

                    }
                } else {
                    // Doubled team 2 branch: the team 1 branch with bid22 and score22 as the
                    // caller's side.
                    if (Integer.parseInt(scorecall.getText().toString()) == 13) {
                        if (bid22 == 13) {
                            score22 += 26;
                            score22 += 26;
                        } else if (bid22 < 13) {
                            // 32 in one step matches the two additions of 16 in the team 1 branch.
                            score22 += 32;
                        }

                    } else if (Integer.parseInt(scorecall.getText().toString()) == 0) {
                        // With bid22 = 4 and a call of 0, score11 gains 32 and score22 loses 8.
                        score11 += 32;
                        score22 = score22 - bid22 - bid22;

                    }
                     else if ( Integer.parseInt(scorecall.getText().toString()) >= bid22) {
                        // With bid22 = 5 and a call of 7, score22 gains 14.
                        score22 += Integer.parseInt(scorecall.getText().toString());
                        score22 += Integer.parseInt(scorecall.getText().toString());

                    }

                    else {
                        x = 13 - Integer.parseInt(scorecall.getText().toString());
                        // With bid22 = 13 and a call of 9, score22 loses 52 and score11 gains 4
                        // four times, 16 in all.
                        if (bid22 == 13 && Integer.parseInt(scorecall.getText().toString()) < 13) {
                            score22 = score22 - 52;
                            score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                            score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                            score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                            score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                        } else if (x >= bid22) {
                            // With bid22 = 5 and a call of 3, x = 10 >= 5, so score11 gains 20 and
                            // score22 loses 10.
                            score11 = score11 + x + x;
                            score22 = score22 - (bid22 * 2);
                        }
                        else {
                            // With bid22 = 11 and a call of 4, x = 9 < 11, so score22 loses 22 and
                            // score11 gains only 9.
                            score22 = score22 - bid22 - bid22;
                            score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                        }

                    }
                }
                // One end test after the doubled scoring, with the same bounds as the normal
                // round.
                if (score11 < Integer.parseInt(bolatype.getText().toString()) && score22 < Integer.parseInt(bolatype.getText().toString()) && Math.abs(score11 - score22) < Integer.parseInt(bolatype.getText().toString()) && score11 > Integer.parseInt(bolatype.getText().toString()) * -1 && score22 > Integer.parseInt(bolatype.getText().toString()) * -1) {
                    Intent tent = new Intent(this, Main2Activity.class);
                    Bundle b = new Bundle();
                    b.putString("team11", team1.getText().toString());
                    b.putString("team22", team2.getText().toString());
                    b.putString("team111", "0");
                    b.putString("team222", "0");
                    b.putString("score1", Integer.toString(score11));
                    b.putString("score2", Integer.toString(score22));
                    b.putString("prev1", prev1.getText().toString());
                    b.putString("prev2", prev2.getText().toString());
                    b.putString("bola", bolatype.getText().toString());
                    b.putString("doublewlal2a", doubledouble.getText().toString());
                    b.putString("no3omelbola", " ");
                    tent.putExtras(b);
                    // Both doubled branches reach this same hand-off, with the bids reset to "0"
                    // and the new totals sent on.
                    startActivity(tent);
                }
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    String win = Integer.toString(Math.max(score11, score22));
                    String lose = Integer.toString(Math.min(score11, score22));
                    builder.setTitle("El bola Khelst");
                    builder.setCancelable(false);
                    // The dialog and its buttons match the ones in the normal round.
                    builder.setMessage("Score el ksbanen = " + win + "\n" + "score el khsran = " + lose + "\n" + "El bola khelst 3awz tl3b wahda tanya ? ")
                            .setCancelable(false)
                            .setPositiveButton("ah ", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    nady(view);
                                }
                            })
                            .setNegativeButton("laa kfaaya", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    moveTaskToBack(true);
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(1);
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }

            }
            else {
                // Re-double: the doubled scoring is applied twice
                int c = 2;


                // c counts down from 2, so the body runs exactly twice. Each pass reads the same
                // unchanged call and bid values. With bid11 = 13 and a call of 13, score11 gains
                // 52 per pass, 104 in total.
                while (c >0) {
                    // The decrement comes first, so the loop runs with c at 1 and then 0 inside
                    // the body and stops after two passes.
                    c--;
                    // The call text is read again on each pass but cannot change between passes,
                    // so both passes take the same branch.
                    if (callmen.getText().toString().matches("right")) {
                        if (Integer.parseInt(scorecall.getText().toString()) == 13) {
                            if (bid11 == 13) {
                                score11 += 26;
                                score11 += 26;
                            } else if (bid11 < 13) {
                                score11 += 16;
                                score11 += 16;
                            }
                        } else if (Integer.parseInt(scorecall.getText().toString()) == 0) {
                            // Each pass adds 32 here, so a call of 0 gives score22 64 in all and
                            // costs score11 four times bid11.
                            score22 += 32;
                            score11 = score11 - (bid11 * 2);
                        }
                        else if ( Integer.parseInt(scorecall.getText().toString()) >= bid11) {
                            // With bid11 = 6 and a call of 8, each pass adds 16, giving score11
                            // 32.
                            score11 += Integer.parseInt(scorecall.getText().toString());
                            score11 += Integer.parseInt(scorecall.getText().toString());
                        }

                        else {
                            x = 13 - Integer.parseInt(scorecall.getText().toString());
                            if (bid11 == 13 && Integer.parseInt(scorecall.getText().toString()) < 13) {
                                // With bid11 = 13 and a call of 10, each pass takes 52 from
                                // score11 and gives score22 12, for totals of 104 and 24.
                                score11 = score11 - 52;
                                score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                                score22 += 13 - Integer.parseInt(scorecall.getText().toString());

                                score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                                score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                            } else if (x >= bid11) {
                                // With bid11 = 5 and a call of 3, x = 10, so each pass gives
                                // score22 20 and takes 10 from score11: 40 and 20 over the two
                                // passes.
                                score22 = score22 + x + x;
                                score11 = score11 - (bid11 * 2);
                            } else {
                                // With bid11 = 11 and a call of 4, each pass takes 22 from score11
                                // and gives score22 9, for totals of 44 and 18.
                                score11 = score11 - bid11 - bid11;
                                score22 += 13 - Integer.parseInt(scorecall.getText().toString());
                            }

                        }
                    } else {
                        // Re-doubled team 2 side: the doubled team 2 steps, applied once per pass.
                        if (Integer.parseInt(scorecall.getText().toString()) == 13) {
                            if (bid22 == 13) {
                                score22 += 26;
                                score22 += 26;
                            } else if (bid22 < 13) {
                                // Each pass adds 32, so a call of 13 with bid22 below 13 gives
                                // score22 64 in all.
                                score22 += 32;
                            }
                        } else if (Integer.parseInt(scorecall.getText().toString()) == 0) {
                            score11 += 32;
                            // With bid22 = 4 and a call of 0, each pass takes 8 from score22 and
                            // gives score11 32.
                            score22 = score22 - bid22 - bid22;

                        }
                        else if ( Integer.parseInt(scorecall.getText().toString()) >= bid22) {
                            score22 += Integer.parseInt(scorecall.getText().toString());
                            score22 += Integer.parseInt(scorecall.getText().toString());

                        }

                        else {
                            x = 13 - Integer.parseInt(scorecall.getText().toString());
                            if (bid22 == 13 && Integer.parseInt(scorecall.getText().toString()) < 13) {
                                // With bid22 = 13 and a call of 10, score22 loses 104 over both
                                // passes and score11 gains 24.
                                score22 = score22 - 52;
                                score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                                score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                                score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                                score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                            } else if (x >= bid22) {
                                // With bid22 = 5 and a call of 3, score11 gains 40 and score22
                                // loses 20 over both passes.
                                score11 = score11 + x + x;
                                score22 = score22 - (bid22 * 2);
                            }
                            else {
                                // With bid22 = 11 and a call of 4, score22 loses 44 and score11
                                // gains 18 over both passes.
                                score22 = score22 - bid22 - bid22;
                                score11 += 13 - Integer.parseInt(scorecall.getText().toString());
                            }

                        }
                    }
                }
                    // The end test runs once, after both passes, so it sees only the final totals.
                    // With a limit of 31, bid11 = 13 and a call of 13, score11 gains 104 and the
                    // game ends.
                    if (score11 < Integer.parseInt(bolatype.getText().toString()) && score22 < Integer.parseInt(bolatype.getText().toString()) && Math.abs(score11 - score22) < Integer.parseInt(bolatype.getText().toString()) && score11 > Integer.parseInt(bolatype.getText().toString()) * -1 && score22 > Integer.parseInt(bolatype.getText().toString()) * -1) {
                        Intent tent = new Intent(this, Main2Activity.class);
                        Bundle b = new Bundle();
                        b.putString("team11", team1.getText().toString());
                        b.putString("team22", team2.getText().toString());
                        // The next round again starts with both bids at "0"; the round kind text
                        // is sent on unchanged.
                        b.putString("team111", "0");
                        b.putString("team222", "0");
                        b.putString("score1", Integer.toString(score11));
                        b.putString("score2", Integer.toString(score22));
                        b.putString("prev1", prev1.getText().toString());
                        b.putString("prev2", prev2.getText().toString());
                        b.putString("bola", bolatype.getText().toString());
                        b.putString("doublewlal2a", doubledouble.getText().toString());
                        b.putString("no3omelbola", " ");
                        tent.putExtras(b);
                        startActivity(tent);
                    } else {

                        // Same end dialog as the other round kinds, with win and lose taken from
                        // the re-doubled totals.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        String win = Integer.toString(Math.max(score11, score22));
                        String lose = Integer.toString(Math.min(score11, score22));
                        builder.setTitle("El bola Khelst");
                        builder.setCancelable(false);
                        builder.setMessage("Score el ksbanen = " + win + "\n" + "score el khsran = " + lose + "\n" + "El bola khelst 3awz tl3b wahda tanya ? ")
                                .setCancelable(false)
                                .setPositiveButton("ah ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        nady(view);
                                    }
                                })
                                .setNegativeButton("laa kfaaya", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // As in the other dialogs, refusing sends the task back
                                        // and then ends the process.
                                        moveTaskToBack(true);
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(1);
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                    }
            }

        }
    }
}
