/*
 * Reads team names, scores, previous values and the bola type from the launching intent and shows
 * them, then collects a call, a suit and which team calls through view click handlers. The suit
 * and caller choices are kept in the fields ato3 and mencall until buClick runs. buClick validates
 * the entry, works out the two teams' values from the call and forwards everything, plus the
 * double flag, to Main2Activity.
 */
package com.example.youssef.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Objects;

public class Main22Activity extends AppCompatActivity {
    String ato3;
    public String mencall;
    protected Switch doubleSwitch;
    protected TextView boladouble ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main22);
        TextView team1=(TextView)findViewById(R.id.textView12);
        TextView team2=(TextView)findViewById(R.id.textView13);
        TextView score1=(TextView)findViewById(R.id.textView15);
        TextView score2=(TextView)findViewById(R.id.textView16);
        TextView prev1=(TextView)findViewById(R.id.textView38);
        TextView prev2=(TextView)findViewById(R.id.textView39);
        TextView bolatype=(TextView)findViewById(R.id.textView28);


        Bundle b = getIntent().getExtras();

        String teamName1=b.getString("team11");
        String teamName2=b.getString("team22");
        RadioButton leftteam=(RadioButton) findViewById(R.id.radioButton2);
        leftteam.setText ("call " + teamName2 );
        RadioButton rightteam=(RadioButton) findViewById(R.id.radioButton3);
        rightteam.setText  ("call " + teamName1);
        String score11=b.getString("score1");
        String score22=b.getString("score2");
        String no3bola=b.getString("bola");
        // Objects.equals is null-safe, so a missing "bola" extra or any value other than "31"
        // shows "61".
        if( Objects.equals(no3bola, "31")){
            bolatype.setText("31");
        }
        else{
            bolatype.setText("61");
        }

        team1.setText(teamName1);
        team2.setText(teamName2);
        score1.setText(score11);
        score2.setText(score22);
        prev1.setText(b.getString("prev1"));
        prev2.setText(b.getString("prev2"));
    }
    /**
     * Every kind of invalid input in buClick ends here; the only button just dismisses the dialog
     * and leaves the screen as it was.
     */
    public void ShowAlert(View v)
    {
       AlertDialog.Builder alert=new AlertDialog.Builder(this);
        alert.setMessage("D5l Call mn 1 l 7 ya sa7by").setPositiveButton("Continue..", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).setTitle("Error..!").create();
        alert.show();

    }

    /**
     * Each suit handler overwrites ato3, so the last suit tapped is the one sent as "no3omelbola";
     * it stays null if none was tapped.
     */
    public void heartclick (View view ){
        ato3 ="♥";
    }
    public void tClick (View view ){
        ato3 ="♣";
    }

    public void sClick (View view ){
        ato3 ="♠";
    }
    public void suClick (View view ){
        ato3 ="☼";
    }
    /**
     * The shown handlers set mencall only to "left" or "right", and buClick refuses to continue
     * while it is still null.
     */
    public void shmalClick (View view ){
        mencall= "left";
    }
    public void ymenClick (View view){
        mencall="right";
    }
    public void kClick(View view){
        ato3 ="♢";
    }

    /**
     * Fields shown in onCreate are read back from their views here, so team names, scores,
     * previous values and bola type pass on to Main2Activity unchanged.
     */
    public void buClick (View view ){

        TextView team11=(TextView)findViewById(R.id.textView12);
        TextView team22=(TextView)findViewById(R.id.textView13);
        final EditText callEntry=(EditText)findViewById(R.id.editText4);
        TextView score1=(TextView)findViewById(R.id.textView15);
        TextView score2=(TextView)findViewById(R.id.textView16);
        TextView prev1=(TextView)findViewById(R.id.textView38);
        TextView prev2=(TextView)findViewById(R.id.textView39);
        TextView bolatype=(TextView)findViewById(R.id.textView28);
        boladouble=(TextView) findViewById(R.id.textView33);
        RadioGroup rad1=(RadioGroup)findViewById(R.id.radioGroup1);
        int idx1=rad1.getCheckedRadioButtonId();
        doubleSwitch = (Switch) findViewById(R.id.switch1);
        // The listener is attached on each press, so textView33 starts following the switch only
        // after buClick has run once.
        doubleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    boladouble.setText("1");
                } else {
                    boladouble.setText("2");
                }
            }
        });

        String doublewla;
        // Switch on sends "1", off sends "2", read from the switch's current state at the time of
        // the press.
        if (doubleSwitch.isChecked()){
          doublewla ="1";
        }else{
            doublewla ="2";
        }
        // Proceeds only with non-empty call text, a chosen caller and a checked radio button,
        // since getCheckedRadioButtonId returns -1 when none is checked.
        if(callEntry.getText().toString().length()>0 && mencall !=null && idx1!=-1)
        {

            Intent tent=new Intent(this,Main2Activity.class);
            Bundle b =new Bundle();
            String str= callEntry.getText().toString();
            // Text that is not an integer within int range gets the error dialog.
            int lamatteam1;
            try {
                lamatteam1=Integer.parseInt(str);
            } catch (NumberFormatException e) {
                ShowAlert(view);
                // Returning here stops the bundle from being built and the next screen from
                // starting.
                return;
            }

            // The call must be between 1 and 7
            if((lamatteam1 < 1 || lamatteam1  >7))
            {
                ShowAlert(view);

            }
            
            else {
                 // The two values always add up to 14: a call of 3 becomes 9 for the caller and 14
                 // - 9 = 5 for the other side; calls 1 to 7 give 7 to 13 against 7 to 1.
                 lamatteam1+=6;
                int lamatteam2=14-lamatteam1;

                str=Integer.toString(lamatteam1);
                String st =Integer.toString(lamatteam2);

                // For "right" or "1" the caller's value goes under "team111"; for "left" it goes
                // under "team222" and the remainder under "team111".
                if(Objects.equals(mencall, "right") || Objects.equals(mencall, "1") )
                   {
                        b.putString("team111", str);
                        b.putString("team222", st);
                }
                else {
                     b.putString("team111", st);
                     b.putString("team222", str);


                   }
                 // The key names are the ones Main2Activity reads, so renaming any of them here
                 // breaks that hand-over.
                 b.putString("doublewlal2a",doublewla);
                b.putString("team11",team11.getText().toString());
                b.putString("team22",team22.getText().toString());
                b.putString("score1",score1.getText().toString());
                b.putString("score2",score2.getText().toString());
                 b.putString("prev1",prev1.getText().toString());
                 b.putString("prev2",prev2.getText().toString());
                b.putString("bola",bolatype.getText().toString());
                b.putString("call",mencall);
                b.putString("no3omelbola",ato3);

                 tent.putExtras(b);
                startActivity(tent);

            }
        }
        else {
            ShowAlert(view);
        }


    }

}
