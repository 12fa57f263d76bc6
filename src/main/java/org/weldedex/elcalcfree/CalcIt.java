/*
 * Takes the circuit values passed in by the previous screen and lets the user enter four
 * correction factors, Ca, Cg, Ci and Cc, each prefilled with 1. It then computes the tabulated
 * conductor current It = In / (Ca·Cg·Cc·Ci), rounded to two decimals. onCreate runs getStrings,
 * which sets In, before initControls wires the buttons. Each Next press recomputes It. When every
 * factor is above 0 and at most 1, the screen shows It in a toast and starts CableSize. All
 * received extras are forwarded, plus It and the four factor strings.
 */
package org.weldedex.elcalcfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CalcIt extends Activity {

    /**
     * Blank-text sentinel that each factor field's text is compared against in CalcTabCurrentIt.
     */
    String Empty = "";
    String Voltage = "";
    String PowerF = "";
    String ZE = "";
    String PHASE = "";
    String IbString = "";
    String Power = "";
    String VoltDropMax = "";
    String CircuitString = "";
    String InString = "";
    String MaxZs = "";
    String Device = "";
    String CaString;
    String CgString;
    String CiString;
    String CcString;
    String ItString;
    private EditText CaText;
    private EditText CgText;
    private EditText CiText;
    private EditText CcText;
    /**
     * The factors start at 1, which leaves the product neutral. Each Next press overwrites them
     * with the parsed field values.
     */
    public double Cc = 1.00;
    public double Ca = 1.00;
    public double Ci = 1.00;
    public double Cg = 1.00;
    public double It = 0.00;
    /**
     * Set once in getStrings from the RATINGIN extra. It is the numerator of It.
     */
    public double In;
    private Button btnNext;
    private Button btnHelp;


    @Override
    public void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.conductor);

        AdView adView = (AdView) this.findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // getStrings must run before the Next button can be pressed, because CalcTabCurrentIt
        // divides In, and only getStrings assigns it.
        getStrings();
        initControls();

        }
    private void getStrings()
        {
        Voltage = getIntent().getStringExtra("SUPPLYVOLT");
        ZE = getIntent().getStringExtra("EARTHZE");
        PHASE = getIntent().getStringExtra("PHASETYPE");
        PowerF = getIntent().getStringExtra("POWERFACTOR");
        IbString = getIntent().getStringExtra("DESIGNIB");
        Power = getIntent().getStringExtra("POWERRATING");
        VoltDropMax = getIntent().getStringExtra("MAXVOLT");
        CircuitString = getIntent().getStringExtra("CIRCUITTYPE");
        InString = getIntent().getStringExtra("RATINGIN");
        MaxZs = getIntent().getStringExtra("ZSMAXIMUM");
        Device = getIntent().getStringExtra("PROTECTION");
        // In is kept as a number for the life of the screen. InString is still forwarded unchanged
        // as text.
        In = Double.parseDouble(InString);

        }
    private void initControls()
        {
        CaText = (EditText) findViewById(R.id.CaText);
        CgText = (EditText) findViewById(R.id.CgText);
        CiText = (EditText) findViewById(R.id.CiText);
        CcText = (EditText) findViewById(R.id.CcText);

        btnNext = (Button) findViewById(R.id.next_button);
        btnHelp = (Button) findViewById(R.id.help_button);
        btnNext.setOnClickListener(new View.OnClickListener()
            {
            @Override
            public void onClick(View v)
                {
                CalcTabCurrentIt();
                }
            });

        btnHelp.setOnClickListener(new View.OnClickListener()
            {
            @Override
            public void onClick(View v)
                {
                HelpIt();
                }
            });

        // Prefills each factor with 1, so a user who changes only one factor gets In divided by
        // that factor alone.
        CaText.setText("1");
        CgText.setText("1");
        CiText.setText("1");
        CcText.setText("1");

        }
    private void CalcTabCurrentIt()
        {
        CaString = CaText.getText().toString();
        CgString = CgText.getText().toString();
        CiString = CiText.getText().toString();
        CcString = CcText.getText().toString();


        // A blank field is reset to 1 on screen and, in the next block, in its local string too.
        // Both are needed: parsing reads the strings rather than the views again, and the strings
        // are the ones forwarded as CORRECT* extras.
        if (CaString.equals(Empty))
            {
            CaText.setText("1");
            }
        if (CgString.equals(Empty))
            {
            CgText.setText("1");
            }
        if (CiString.equals(Empty))
            {
            CiText.setText("1");
            }
        if (CcString.equals(Empty))
            {
            CcText.setText("1");
            }

        if (CaString.equals(Empty))
            {
            CaString = "1";
            }
        if (CgString.equals(Empty))
            {
            CgString = "1";
            }
        if (CiString.equals(Empty))
            {
            CiString = "1";
            }
        if (CcString.equals(Empty))
            {
            CcString = "1";
            }
        // Text that is not a number reads as 0, which fails the range checks below.
        try { Ca = Double.parseDouble(CaString); } catch (NumberFormatException e) { Ca = 0; }
        try { Cg = Double.parseDouble(CgString); } catch (NumberFormatException e) { Cg = 0; }
        try { Ci = Double.parseDouble(CiString); } catch (NumberFormatException e) { Ci = 0; }
        try { Cc = Double.parseDouble(CcString); } catch (NumberFormatException e) { Cc = 0; }

        // Each factor must be above 0 and at most 1. A failing factor shows ItError, but the
        // method keeps going, so several error dialogs can stack and It is still computed. Only
        // the guard before startActivity keeps the next screen from opening.
        if (Ca <= 0 | Ca > 1)
            {
            ItError();
            }
        if (Cg <= 0 | Cg > 1)
            {
            ItError();
            }
        if (Ci <= 0 | Ci > 1)
            {
            ItError();
            }
        if (Cc <= 0 | Cc > 1)
            {
            ItError();
            }

        // Worked example: In = 32, Ca = 0.94, Cg = 0.8, Cc = 1, Ci = 1 gives a product of 0.752.
        // 32 / 0.752 = 42.553..., which Round turns into 42.55.
        It = (In / (Ca * Cg * Cc * Ci));
        It = Round(It, 2);

        // The rounded value is both shown in the toast and forwarded as RATINGIT, so the next
        // screen sees the same two-decimal figure.
        ItString = Double.toString(It);
        // Repeating the range test here, instead of returning after ItError, is what stops a
        // rejected factor from reaching CableSize. With factors in range, the product is at most
        // 1, so the unrounded It is at least In.
        if ((It >= In) & (Ca > 0) & ( Ca <= 1) & (Cg > 0) & (Cg <= 1) & (Ci > 0) & (Ci <= 1) & (Cc > 0) & (Cc <= 1))
            {
            Context context = getApplicationContext();
            CharSequence text = "Tabulated Conductor Current\n" + It + " Amps";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();


            // String concatenation with "" turns each value into text. An extra that was absent
            // arrives downstream as the text "null". The keys match those read in getStrings, plus
            // RATINGIT and the four CORRECT* keys.
            final Intent cableIntent = new Intent(this, CableSize.class);
            cableIntent.putExtra("SUPPLYVOLT", "" + Voltage);
            cableIntent.putExtra("EARTHZE", "" + ZE);
            cableIntent.putExtra("POWERFACTOR", "" + PowerF);
            cableIntent.putExtra("PHASETYPE", "" + PHASE);
            cableIntent.putExtra("DESIGNIB", "" + IbString);
            cableIntent.putExtra("POWERRATING", "" + Power);
            cableIntent.putExtra("MAXVOLT", "" + VoltDropMax);
            cableIntent.putExtra("CIRCUITTYPE", "" + CircuitString);
            cableIntent.putExtra("RATINGIN", "" + InString);
            cableIntent.putExtra("ZSMAXIMUM", "" + MaxZs);
            cableIntent.putExtra("PROTECTION", "" + Device);
            cableIntent.putExtra("RATINGIT", "" + ItString);
            cableIntent.putExtra("CORRECTCA", "" + CaString);
            cableIntent.putExtra("CORRECTCG", "" + CgString);
            cableIntent.putExtra("CORRECTCI", "" + CiString);
            cableIntent.putExtra("CORRECTCC", "" + CcString);

            startActivity(cableIntent);
            }
        }
    private void HelpIt()
        {

        // Static help text with a single OK button that only cancels the dialog.
        AlertDialog helpDialog = new AlertDialog.Builder(this).create();
        helpDialog.setTitle("Correction Factors");

        helpDialog.setIcon(R.drawable.help);
        helpDialog.setMessage("Enter all required correction Factors.\n"
                +"Minimum Required Current carrying capacity of conductor (It) will be calculated.\n"
                +"Values can be found in BS7671..\n\nCa - Ambient Temperature\n(Appx 4 Tables 4B1 - 4B5)\n"
                +"Cg - Cable Grouping\n(Appx 4 Tables 4C1 - 4C6)\nCi - Thermal Insulation\n(Sec 5 Table 52.2)\n"
                +"Cc - Is set to 0.725 if Protective device is Semi enclosed fuse.\n"
                +"Cc - Is set to 0.9 If cable is buried in ground.\n"
                + "Cc - Is set to 0.653 If both are applicable.\n");

        helpDialog.setButton("OK", new DialogInterface.OnClickListener()
            {
            public void onClick(DialogInterface dialog, int which)
                {

                dialog.cancel();
                }
            });
        helpDialog.show();
        }
    private void ItError()

        {
        // Only informs the user. Closing it leaves the fields as typed, and nothing is rolled
        // back.
        AlertDialog ErrorDialog = new AlertDialog.Builder(this).create();
        ErrorDialog.setTitle("Correction Factors");

        ErrorDialog.setIcon(R.drawable.error);
        ErrorDialog.setMessage("Error..!\n Values for Correction Factors,\n Must be between 0.1 and 1");

        ErrorDialog.setButton("OK", new DialogInterface.OnClickListener()
            {
            public void onClick(DialogInterface dialog, int which)
                {

                dialog.cancel();
                }
            });
        ErrorDialog.show();
        }

    /**
     * Scales by 10^Rpl, rounds to the nearest whole number with Math.round, and scales back.
     * Example: Round(42.5531, 2) → 4255.31 → 4255 → 42.55.
     */
    public static double Round(double Rval, int Rpl)
        {
        double p = Math.pow(10,Rpl);
        Rval = Rval * p;
        double tmp = Math.round(Rval);

        return tmp/p;
        }
    }
