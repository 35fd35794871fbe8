/*
 * Each click handler builds a fresh AlertDialog or Intent, so no state is kept between calls, and
 * the back key and the third button use the same intent flags.
 */
package com.example.youssef.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Help screen. Two buttons show fixed text dialogs, and a third button and the back key both return
 * to MainActivity.
 */
public class Main24Activity extends AppCompatActivity {



    /**
     * Back returns to the MainActivity underneath, which clears this activity off the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent tent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes whatever sits above an existing MainActivity, and SINGLE_TOP hands
        // the intent to that existing instance instead of recreating it, so its fields keep their
        // values.
        tent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(tent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main24);
    }
    /**
     * Shows the first help text; setCancelable is never called, so the back key or a tap outside
     * also closes the dialog.
     */
    public void aClick(View view){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Tarneeb hya l3ba msrya bttl3b b 4 ash5as bykwno teamen bnbd2 \n" +
                "el l3ba anna nshof men haykon m3ah el call w hna byt7sb ank ama bttlob 1 \n" +
                "msln dah m3nah ank m7tag tlm anta w sa7bk ely m3ak fl team 7 " +
                "lamat aw 2 m7tag tlm\n8 w hakza l7d ma nshof " +
                "men hayb2a m3ah el call w haykon eh el 2ato3")
                .setPositiveButton("Continue..", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing is all the button does; nothing depends on the choice.
                        dialog.dismiss();
                    }
                })
                .setTitle("Shar7 el la3ba..!").create();
        // Builder.show() builds and displays a dialog from the builder's settings, so the dialog
        // returned by create() above is not the one kept.
        alert.show();
    }

    /**
     * Same pattern as aClick, with its own title and a longer fixed message.
     */
    public void aaClick(View view){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Round 3ady: lw anta ely kont sa7b el call w ksbt bt3la" +
                " ely lmeeto w ely odamk msh byn2s 7aaga \n" +
                "ama lw kont sa7b el call w 5srt fa hatnzl el call w ely odamk hay3la ely gabo \n" +
                "Round Double: lw anta ely kont sa7b el call w ksbt bt3la ely gbto double\n" +
                "ama lw 5srt btnzl double el call w ely odamk by3la ely gabo \n" +
                "Massive: el massive dah hwa an ely odamk yb2a hwa mkwl wnta tgeeb el call dah " +
                "sa3tha byt7sb \nzyo zy el double round \n" +
                "Double Massive: bt3la el double wly odamk bynzl el double\n" +
                "Kaboot(13 Lama): lw anta talb el kaboot w gbto bt3la 26 wly odamk msh by7slo 7aaga" +
                " anma lw gbto \nwnta msh talbo btzeed 16 bas \n" +
                "lw kont talbo w mgbtosh btnzl -26 wly odamk by3la ely hwa gabo \n\n" +
                "el game bt5ls ama wa7d feko ywsl 31 aw 61 3ala 7asb no3 el bola aw el fr2 \n" +
                "yb2a nfs el kalam aw 7ad feko ywsl l -31 aw -61 brdo ")
                .setPositiveButton("Continue..", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setTitle("7sabat el Score..!").create();
        alert.show();
    }

    /**
     * Same navigation as the back key: back to the MainActivity underneath.
     */
    public void aaaClick(View view){
        Intent tent = new Intent(this,MainActivity.class);
        tent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(tent);
    }
}
