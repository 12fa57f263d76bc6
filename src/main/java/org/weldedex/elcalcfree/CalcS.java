/*
 * Receives the full set of circuit values chosen on earlier screens and parses the numeric ones in
 * getStrings. It then checks the selected circuit protective conductor against the minimum size S
 * = √(PFFC²·T) / K. T and K are typed by the user; K starts at 115 and T at 0. CalculateS sets S
 * and compares it with CpcCsa, showing either a too-small error or a suitable message. Results
 * reads the S left by the last CalculateS and shows the full summary only when S is positive and
 * no larger than CpcCsa. Otherwise it shows either nothing or a toast asking for the calculation
 * first. The field S is the only state shared between the finish and results buttons.
 */
package org.weldedex.elcalcfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CalcS extends Activity {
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
    String ItString = "";
    String CaString = "";
    String CgString = "";
    String CiString = "";
    String CcString = "";
    String ConCsaString = "";
    String CpcCsaString = "";
    String mvString = "";
    String VDString = "";
    String LengthString = "";
    String R1R2String = "";
    String ZsString = "";
    String TempString = "";
    /**
     * The "1.2" default is replaced in getStrings by the CORRECTZS extra.
     */
    String CorrectString = "1.2";
    String PFFCString = "";
    String Empty = "";
    String TmString = "";
    String KString = "";
    String MinCPCString = "";
    /**
     * Numeric copies of the extras, filled in getStrings. S stays 0 until a CalculateS with
     * positive T and K.
     */
    public double PFFC = 0.00;
    public double S = 0.00;
    /**
     * The default matches the 115 prefilled in KText. CalculateS overwrites it with the field's
     * value on each press.
     */
    public double K = 115;
    public double T = 0.00;
    public double CpcCsa = 0.00;
    public double V = 0.00;
    public double PF = 0.00;
    public double Ze = 0.00;
    public double W = 0.00;
    public double Ib = 0.00;
    public double In = 0.00;
    public double MxZs = 0.00;
    public double It = 0.00;
    public double ConCsa = 0.00;
    public double Length = 0.00;
    public double VD = 0.00;
    public double MaxVDrop = 0.00;
    public double R1R2 = 0.00;
    public double Zs = 0.00;
    private EditText FCText;
    private EditText TmText;
    private EditText KText;
    private Button btnFinish;
    private Button btnHelp;
    private Button btnResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calcs);
        AdView adView = (AdView) this.findViewById(R.id.adView4);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        getStrings();
        initControls();
    }

    private void getStrings() {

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
        ItString = getIntent().getStringExtra("RATINGIT");
        CaString = getIntent().getStringExtra("CORRECTCA");
        CgString = getIntent().getStringExtra("CORRECTCG");
        CiString = getIntent().getStringExtra("CORRECTCI");
        CcString = getIntent().getStringExtra("CORRECTCC");
        ConCsaString = getIntent().getStringExtra("CONSIZE");
        CpcCsaString = getIntent().getStringExtra("CPCSIZE");
        mvString = getIntent().getStringExtra("MVRATING");
        VDString = getIntent().getStringExtra("VOLTDROP");
        LengthString = getIntent().getStringExtra("CABLELENGTH");
        R1R2String = getIntent().getStringExtra("R1R2");
        ZsString = getIntent().getStringExtra("ZS");
        TempString = getIntent().getStringExtra("AMBIENTZS");
        CorrectString = getIntent().getStringExtra("CORRECTZS");
        PFFCString = getIntent().getStringExtra("FAULTCURRENT");

        // Sixteen extras are parsed here. The rest, including the four correction factors, the
        // circuit type, the mV rating and the Zs temperature values, are held only as text in this
        // class.
        PFFC = Double.parseDouble(PFFCString);
        CpcCsa = Double.parseDouble(CpcCsaString);
        V = Double.parseDouble(Voltage);
        Ze = Double.parseDouble(ZE);
        PF = Double.parseDouble(PowerF);
        Ib = Double.parseDouble(IbString);
        W = Double.parseDouble(Power);
        In = Double.parseDouble(InString);
        MxZs = Double.parseDouble(MaxZs);
        It = Double.parseDouble(ItString);
        ConCsa = Double.parseDouble(ConCsaString);
        Length = Double.parseDouble(LengthString);
        VD = Double.parseDouble(VDString);
        MaxVDrop = Double.parseDouble(VoltDropMax);
        R1R2 = Double.parseDouble(R1R2String);
        Zs = Double.parseDouble(ZsString);


    }

    private void initControls() {
        FCText = (EditText) findViewById(R.id.faultText);
        TmText = (EditText) findViewById(R.id.tmText);
        KText = (EditText) findViewById(R.id.kText);
        btnFinish = (Button) findViewById(R.id.fin_button);
        btnHelp = (Button) findViewById(R.id.help_button);
        btnResults = (Button) findViewById(R.id.results_button);
        // The field shows the fault current as received. CalculateS uses PFFC parsed in
        // getStrings, not this field's text.
        FCText.setText("" + PFFCString);
        // The time starts at 0, so pressing finish before entering a time always shows TimeError
        // and leaves S at 0.
        TmText.setText("0");
        KText.setText("115");

        // Finish computes S; Results only reads it. Pressing Results first therefore falls through
        // to the toast.
        btnFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CalculateS();

            }
        });
        btnHelp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                HelpS();

            }
        });
        btnResults.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Results();

            }
        });

    }

    /**
     * S is recomputed only when both T and K are positive. A failed attempt sets S back to 0, so
     * Results shows no summary with a trip time that S was not computed from.
     */
    private void CalculateS() {
        TmString = TmText.getText().toString();
        KString = KText.getText().toString();

        // A blank field is turned into 0 and read back from the view below, and text that is not a
        // number reads as 0. The value then fails the positivity check and shows an error instead
        // of throwing.
        if (TmString.equals(Empty)) {
            TmText.setText("0");
        }
        if (KString.equals(Empty)) {
            KText.setText("0");
        }
        // Reading back from the view rather than TmString is what turns a blank field, just set to
        // "0", into T = 0.
        try { T = Double.parseDouble(TmText.getText().toString()); } catch (NumberFormatException e) { T = 0; }
        try { K = Double.parseDouble(KText.getText().toString()); } catch (NumberFormatException e) { K = 0; }

        // The two checks are independent, so with both values invalid, both error dialogs open.
        if (T <= 0) {
            TimeError();
        }
        if (K <= 0) {
            KError();
        }
        S = 0;
        if ((T > 0) & (K > 0)) {
            // Worked example: PFFC = 1000 A, T = 0.1 s, K = 115. √(1000²·0.1) = √100000 = 316.23,
            // and 316.23 / 115 = 2.7498, which Round makes 2.75.
            S = (Math.sqrt((PFFC * PFFC) * T)) / K;

            S = Round(S, 2);

            // The comparison uses the rounded S. A selected CPC below it gets the too-small error;
            // otherwise the second block shows the suitable message. An OK CPC of 2.5 against S =
            // 2.75 fails, while 4 passes.
            if (CpcCsa < S) {
                MinCPCError();
            }
            if (CpcCsa >= S) {
                // Information only. Dismissing it changes nothing, and S stays set, so Results can
                // now show the summary.
                AlertDialog SDialog = new AlertDialog.Builder(this).create();
                SDialog.setTitle("Minimum CPC Size");

                SDialog.setIcon(R.drawable.ic_launcher);
                SDialog.setMessage("Minimum CPC (S) = " + S
                        + " mm" + "\nSelected CPC    = " + CpcCsa + " mm" + "\n\nSelected Cable is Suitable for Circuit.");

                SDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        dialog.cancel();
                    }
                });
                SDialog.show();
            }
        }
    }

    private void HelpS() {

        // Static guidance on where to look up trip time and K, with an OK button that only
        // cancels.
        AlertDialog helpDialog = new AlertDialog.Builder(this).create();
        helpDialog.setTitle("Minimum CPC");

        helpDialog.setIcon(R.drawable.help);
        helpDialog.setMessage("Calculated Fault Current is Shown." +
                "\nPlease select operating time for protective device for fault current." +
                "\nTime/Current Characteristics can be found in APPX 3 of BS7671" +
                "\nValue of K is also required for calculation." +
                "\nValues for K can be found in Chapter 54 of BS7671" +
                "\nTables 54.2 to 54.6");

        helpDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {

                dialog.cancel();
            }
        });
        helpDialog.show();
    }

    private void TimeError() {
        // Only informs. CalculateS has already left S at 0 for this press.
        AlertDialog TimeDialog = new AlertDialog.Builder(this).create();
        TimeDialog.setTitle("ERROR!");

        TimeDialog.setIcon(R.drawable.error);
        TimeDialog.setMessage("Please enter operating time of protective device for calculated fault current");

        TimeDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {

                dialog.cancel();
            }
        });
        TimeDialog.show();
    }

    private void KError() {
        // Only informs. A K of 0 or below also leaves S at 0.
        AlertDialog KDialog = new AlertDialog.Builder(this).create();
        KDialog.setTitle("ERROR!");

        KDialog.setIcon(R.drawable.error);
        KDialog.setMessage("Please enter value for K ");

        KDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {

                dialog.cancel();
            }
        });
        KDialog.show();
    }

    private void MinCPCError() {
        AlertDialog CPCDialog = new AlertDialog.Builder(this).create();
        CPCDialog.setTitle("CPC ERROR");

        CPCDialog.setIcon(R.drawable.error);
        // The message reads the fields at the time of the call, so S must be assigned before
        // MinCPCError is called, as CalculateS does.
        CPCDialog.setMessage("Selected CPC Too Small..!!" + "\n\nMinimum CPC (S) = " + S
                + " mm" + "\nSelected CPC    = " + CpcCsa + " mm");

        CPCDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {

                dialog.cancel();
            }
        });
        CPCDialog.show();
    }

    private void Results() {
        // S is positive only after the last CalculateS succeeded. If the last S exceeds the selected
        // CPC, neither the summary nor the toast below appears.
        if ((CpcCsa >= S) & (S > 0)) {
            // The summary lists the values parsed in getStrings together with T and S from the
            // last CalculateS. T holds the last parsed time, which is the one S was computed from
            // whenever this branch runs.
            AlertDialog ResultsDialog = new AlertDialog.Builder(this).create();
            ResultsDialog.setTitle("Results Summary");

            ResultsDialog.setIcon(R.drawable.error);
            ResultsDialog.setMessage("Supply Voltage = " + V + " V"
                    + "\nZe             = " + Ze + " Ohms" + "\nPower Factor   = " + PF + "\n\nDesign Current   = " + Ib + " A"
                    + "\nCircuit Power    = " + W + " W" + "\nMCB/Fuse Rating  = " + In + " A" + "\nMax Zs MCB/Fuse  = "
                    + MxZs + " Ohms" + "\nConductor Rating = " + It + " A" + "\nConductor Size   = " + ConCsa + " mm" + "\nCPC Size         = "
                    + CpcCsa + " mm" + "\n\nCable Length     = " + Length + " M" + "\nVolt Drop        = " + VD + " V"
                    + "\nMax Volt Drop    = " + MaxVDrop + " V" + "\n\nR1 + R2          = " + R1R2 + " Ohms" + "\nZs               = "
                    + Zs + " Ohms" + "\n\nFault Current    = " + PFFC + " A" + "\nDevice trip Time = " + T + " Secs" + "\nMinimum CPC      = " + S + " mm");

            ResultsDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int which) {

                    dialog.cancel();
                }
            });
            ResultsDialog.show();
        }
        // This covers the case where the last calculation failed or none has run yet, since S is
        // then 0.
        if (S <= 0) {
            Context context = getApplicationContext();
            CharSequence text = "Calculation must be Completed To view results summary.";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }

    /**
     * Same rounding as CalcIt: scale by 10^Rpl, Math.round, scale back. Example: Round(2.7498, 2)
     * → 274.98 → 275 → 2.75.
     */
    public static double Round(double Rval, int Rpl) {
        double p = Math.pow(10, Rpl);
        Rval = Rval * p;
        double tmp = Math.round(Rval);

        return tmp / p;
    }
}
