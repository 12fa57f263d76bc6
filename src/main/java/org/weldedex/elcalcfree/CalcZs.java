/*
 * Parses the inputs it needs once in onCreate, then recomputes from those shared fields each time
 * Next is pressed, so the user can adjust the two factors and try again. Invalid factors raise
 * dialogs and leave Zs at 0. A valid result always shows in a toast. Moving on happens only when
 * that rounded Zs is above zero and within the maximum. All received strings are then handed to
 * CalcS together with R1 + R2, Zs, the fault current and the factors as typed.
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

/**
 * Sixth step of the chain. It reads the values carried from earlier screens and applies two
 * correction factors to the cable resistance. It opens CalcS only when the computed Zs does not
 * exceed the maximum read from the extras.
 */
public class CalcZs extends Activity {
 
	/**
	 * Text of every extra received; most are never parsed here and only travel on to CalcS under
	 * the same keys.
	 */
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
	 * Matches the "1.2" that initControls writes into the installation field; each press
	 * overwrites it with the typed text.
	 */
	String CorrectString = "1.2";
	String PFFCString = "";

	private EditText AmText;
	private EditText CrText;
	
	String Empty = "";
	
	/**
	 * Numeric copies kept between presses; because they persist, CalculateZs must clear Zs before
	 * each new attempt.
	 */
	public double Length = 0.0;
	public double Ze = 0.0;
	public double ConCsa = 0.0;	
	public double CpcCsa = 0.0;
	public double MxZs = 0.0;
	public double R1 = 0.0;
	public double R2 = 0.0;
	public double RTotal = 0.0;
	public double R1R2 = 0.0;
	public double Zs = 0.0;
	/**
	 * These start at the same defaults, 1 and 1.2, that appear in the two input fields.
	 */
	public double AmbTemp = 1.0;
	public double CableCorrect = 1.2;
	public double PFFC = 0.0;
	
	private Button btnNext;
	private Button btnHelp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calczs);
        
        getStrings();
        
        initControls();	
        
    }
    
    /**
     * Only conductor size, cpc size, length, Ze and the maximum Zs are parsed; they must be
     * numeric text because these parses run inside onCreate with no fallback.
     */
    private void getStrings(){
    	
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
    	
    	ConCsa = Double.parseDouble(ConCsaString);
    	CpcCsa = Double.parseDouble(CpcCsaString);
    	Length = Double.parseDouble(LengthString);
    	Ze = Double.parseDouble(ZE);
    	MxZs = Double.parseDouble(MaxZs);

    }
    
	/**
	 * Needs setContentView to have run, since the views are looked up by id; a first press with no
	 * edits uses the factors 1 and 1.2 written here.
	 */
	private void initControls() {
		
    	AmText = (EditText)findViewById(R.id.ambient_text);
    	CrText = (EditText)findViewById(R.id.correct_text);
    	
    	btnNext = (Button)findViewById(R.id.next_button);
    	btnHelp = (Button)findViewById(R.id.help_button);
    	
    	AmText.setText("1");
    	CrText.setText("1.2");
    	
    	btnNext.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			CalculateZs();
    		}
    	});

    	btnHelp.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			HelpZs();
    		}
    	});
	}
	
	/**
	 * When both factors are invalid, both error dialogs appear on the same press.
	 */
	private void CalculateZs(){
		
    	TempString = AmText.getText().toString();
    	CorrectString = CrText.getText().toString();
    	
    	// A blank field is written back as "0" so that it parses and fails the > 0 check below, and
    	// text that is not a number reads as 0.
    	// TempString and CorrectString still hold the text as typed, and those are the strings
    	// forwarded.
    	if(TempString.equals(Empty)) AmText.setText("0");
    	if(CorrectString.equals(Empty)) CrText.setText("0");
    	
    	try { AmbTemp = Double.parseDouble(AmText.getText().toString()); } catch (NumberFormatException e) { AmbTemp = 0; }
    	try { CableCorrect = Double.parseDouble(CrText.getText().toString()); } catch (NumberFormatException e) { CableCorrect = 0; }
    	
    	// Zero and negative factors are rejected alike; the dialog only informs, and control
    	// carries on to the checks below.
    	if(AmbTemp <= 0){
    		TempError();
    	}
    	
    	if(CableCorrect <= 0){
    		CorrectError();
    	}
    	
    	Zs = 0;
    	if(AmbTemp > 0 & CableCorrect > 0){
    		
    		// Worked case: 2.5 and 1.5 sizes give R1 = 7.24 and R2 = 12.0667; with ambient 1,
    		// length 20 and factor 1.2, R1R2 = 20 × 19.3067 × 1.2 / 1000 = 0.46336; with Ze 0.35,
    		// Zs = 0.81336.
    		R1 = 18.1/ConCsa;
        	R2 = 18.1/CpcCsa;
        	RTotal = (R1 + R2) * AmbTemp;
        	R1R2 = (Length * RTotal) * CableCorrect / 1000;
        	Zs = Ze + R1R2;
        	// Uses the fixed 230 and the unrounded Zs: 230 / 0.81336 = 282.7776.
        	PFFC = 230 / Zs;
        		
        	// Rounding follows all arithmetic so the toast and forwarded strings agree: 0.46336
        	// becomes 0.463, 0.81336 becomes 0.813 and 282.7776 becomes 282.78.
        	R1R2 = Round(R1R2, 3);
        	Zs = Round(Zs, 3);
        	PFFC = Round(PFFC, 2);
        		
        	PFFCString = Double.toString(PFFC);
        	R1R2String = Double.toString(R1R2);
        	ZsString = Double.toString(Zs);
        		
        	Context context = getApplicationContext();
        	CharSequence text1 = "R1 + R2 = " + R1R2 + "\nZs      = " + Zs +
        			"\nFault Current = " + PFFC + " Amps";
        	int duration = Toast.LENGTH_LONG;
        	Toast R1R2Toast = Toast.makeText(context, text1, duration);
        	R1R2Toast.show();
    	   
    	}
    	
    	// A rejected factor leaves Zs at 0, so a Zs from an earlier press neither shows this error
    	// nor goes on.
    	if(Zs > MxZs){
    		// The comparison uses Zs rounded to three places, so a raw 0.8004 against a maximum of
    		// 0.8 rounds to 0.8 and is not flagged.
    		ZsError();
    	}
    	
    	// A Zs equal to the maximum still passes. The Zs > 0 test holds back a press whose factors
    	// were rejected.
    	if(Zs <= MxZs & Zs > 0){
    		
    		// The "" + prefix makes each value a String; a null extra would be forwarded as the
    		// text "null".
    		Intent intent = new Intent(this, CalcS.class);
    		
    		intent.putExtra("SUPPLYVOLT", "" + Voltage);
    		intent.putExtra("EARTHZE", "" + ZE);
    		intent.putExtra("POWERFACTOR", "" + PowerF);
    		intent.putExtra("PHASETYPE", "" + PHASE);
    		intent.putExtra("DESIGNIB", "" + IbString);
    		intent.putExtra("POWERRATING", "" + Power);
    		intent.putExtra("MAXVOLT", "" + VoltDropMax);
    		intent.putExtra("CIRCUITTYPE", "" + CircuitString);
    		intent.putExtra("RATINGIN", "" + InString);
    		intent.putExtra("ZSMAXIMUM", "" + MaxZs);
    		intent.putExtra("RATINGIT", "" + ItString);
    		intent.putExtra("CORRECTCA", "" + CaString);
    		intent.putExtra("CORRECTCG", "" + CgString);
    		intent.putExtra("CORRECTCI", "" + CiString);
    		intent.putExtra("CORRECTCC", "" + CcString);
    		intent.putExtra("CONSIZE", "" + ConCsaString);
    		intent.putExtra("CPCSIZE", "" + CpcCsaString);
    		intent.putExtra("MVRATING", "" + mvString);
    		intent.putExtra("VOLTDROP", "" + VDString);
    		intent.putExtra("CABLELENGTH", "" + LengthString);
    		intent.putExtra("R1R2", "" + R1R2String);
    		intent.putExtra("ZS", "" + ZsString);
    		intent.putExtra("AMBIENTZS", "" + TempString);
    		intent.putExtra("CORRECTZS", "" + CorrectString);
    		intent.putExtra("FAULTCURRENT", "" + PFFCString);
    		
    		startActivity(intent);
    		
    	}
    	
	}
	
    private void HelpZs() {
    	
        AlertDialog HelpDialog = new AlertDialog.Builder(this).create();
        HelpDialog.setTitle("Correction Factors");
        HelpDialog.setIcon(R.drawable.help);	       
        HelpDialog.setMessage("Correction Factors for Ambient Temp\n" +
        		"Table I2 Appx I in On Site Guide.\n" +
        		"Correction Factors for Cable Installation\n" +
        		"Table I3 Appx I in On Site Guide.\n\n" +
        		"Correction Factors will be applied, and R1+R2 " +
        		"and Zs will be calculated for cable.\n" +
        		"If calculated Zs is greater than maximum permitted " +
        		"for protective device, cable is not suitable for circuit."
        		);
        
        HelpDialog.setButton("OK", new DialogInterface.OnClickListener(){		  
    	   @Override
    	   public void onClick(DialogInterface dialog, int which) {
    	      dialog.cancel();
    	   }
    	});
        HelpDialog.show();	  
    }
    
    /**
     * Like the other dialogs here, show() returns at once, so CalculateZs keeps running; the
     * dialogs report but never stop a calculation.
     */
    private void TempError() {
    	
        AlertDialog TempDialog = new AlertDialog.Builder(this).create();
        TempDialog.setTitle("ERROR!");
        TempDialog.setIcon(R.drawable.error);	       
        TempDialog.setMessage("Please enter correction factor for Ambient Temperature..!");
        
        TempDialog.setButton("OK", new DialogInterface.OnClickListener(){		  
    	   @Override
    	   public void onClick(DialogInterface dialog, int which) {
    	      dialog.cancel();
    	   }
    	});
        TempDialog.show();	  
    }
    
    private void CorrectError() {
    	
        AlertDialog CorrectDialog = new AlertDialog.Builder(this).create();
        CorrectDialog.setTitle("ERROR!");
        CorrectDialog.setIcon(R.drawable.error);	       
        CorrectDialog.setMessage("Please enter correction factor for conductor installation..!");
        
        CorrectDialog.setButton("OK", new DialogInterface.OnClickListener(){		  
    	   @Override
    	   public void onClick(DialogInterface dialog, int which) {
    	      dialog.cancel();
    	   }
    	});
        CorrectDialog.show();	  
    }
    
    private void ZsError() {
    	
        AlertDialog ZsDialog = new AlertDialog.Builder(this).create();
        ZsDialog.setTitle("ERROR!");
        ZsDialog.setIcon(R.drawable.error);	       
        ZsDialog.setMessage("Calculated Zs Too High for Protective Device." +
        		"\nRisk Of Electric Shock..!!!!");
        
        ZsDialog.setButton("OK", new DialogInterface.OnClickListener(){		  
    	   @Override
    	   public void onClick(DialogInterface dialog, int which) {
    	      dialog.cancel();
    	   }
    	});
        ZsDialog.show();	  
    }
	

	/**
	 * Scales by 10^Rpl, rounds to the nearest whole number with Math.round, where halves go toward
	 * positive infinity, then scales back: Round(0.46336, 3) gives 463.36, then 463, then 0.463.
	 * Double.toString prints very small or very large results in exponent form.
	 */
	public static double Round(double Rval, int Rpl) {
		double p = Math.pow(10,Rpl);
		Rval = Rval * p;
		double tmp = Math.round(Rval);
		return tmp/p;
	}
   
}
