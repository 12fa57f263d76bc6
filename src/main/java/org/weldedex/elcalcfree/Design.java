/*
 * Takes voltage, phase and power factor from the extras, lets the user pick a circuit type and
 * enter either a design current or a power, and derives the missing one plus an allowed volt drop.
 * The spinner listener only records the chosen label. All the work runs in calculateIb when Next
 * is pressed, reading the fields parsed in onCreate. On success it toasts the figures and starts
 * Protection with the received strings and four new results.
 */
package org.weldedex.elcalcfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

public class Design extends Activity {
	
	/**
	 * The formulas below act only when phase is 0 or 1; any other value derives nothing. Error is
	 * a flag set by CircuitError to block moving on.
	 */
	public double V = 0.0;
	public double phase = 0.0;
	public double PF = 0.0;
	public double W = 0.0;
	public double Ib = 0.0;
	public double MaxVDrop = 0.0;
	public double Circuit = 0.0;
	public double Error = 0.0;
	
	private EditText IbText;
	private EditText PwText;
 
	String Empty = "";
	String CircuitType = "";
	/**
	 * These must equal the spinner's item text exactly, since calculateIb matches them with
	 * equals.
	 */
	String CircuitType1 = "DISTRIBUTION";
	String CircuitType2 = "FINAL";
	String CircuitType3 = "LIGHTING";
	String VoltDropMax = "";
	String Power = "";
	String IbString = "";
	String CircuitString = "";
	String Voltage = "";
	String ZE = "";
	String PowerF = "";
	String PHASE = "";	
	
	private Button btnNext;
	private Button btnHelp;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.design);         
        
        getStrings();
        
        initControls();	
        
        Spinner spnCircuit = (Spinner) findViewById(R.id.circuit_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, 
                R.array.circuit_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCircuit.setAdapter(adapter);
        spnCircuit.setOnItemSelectedListener(
        		new AdapterView.OnItemSelectedListener() {
        			@Override
        			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        				
        				// Stores only the label; the circuit code and volt-drop limit are worked
        				// out on the next press.
        				CircuitType = parent.getItemAtPosition(pos).toString();
        			}
        			@Override
        			public void onNothingSelected(AdapterView parent) {}
        	});
    }
 
    /**
     * Only voltage, phase and power factor are parsed; Ze is carried on as text.
     */
    private void getStrings(){
    	
    	Voltage = getIntent().getStringExtra("SUPPLYVOLT");
    	ZE = getIntent().getStringExtra("EARTHZE");
    	PHASE = getIntent().getStringExtra("PHASETYPE");
    	PowerF = getIntent().getStringExtra("POWERFACTOR");
    	
    	V = Double.parseDouble(Voltage);
    	phase = Double.parseDouble(PHASE);
    	PF = Double.parseDouble(PowerF);
    	
    }
    
	private void initControls() {
		
    	IbText = (EditText)findViewById(R.id.IbText);
    	PwText = (EditText)findViewById(R.id.PwText);
    	
    	btnNext = (Button)findViewById(R.id.next_button);
    	btnHelp = (Button)findViewById(R.id.help_button);
    	
    	btnNext.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			calculateIb();
    		}
    	});

        btnHelp.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			DesignHelp();
    		}
    	});
    	
	}
 
    /**
     * Clearing Error each press stops a lighting rejection from an earlier press from blocking
     * this one.
     */
    private void calculateIb() {
    	
    	Error = 0.0;
    	
    	// A label matching none of the three leaves Circuit at its previous value, 0.0 at first,
    	// so the 5% limit applies.
    	if(CircuitType.equals(CircuitType1)) Circuit = 0.0;
    	if(CircuitType.equals(CircuitType2)) Circuit = 1.0;
    	if(CircuitType.equals(CircuitType3)) Circuit = 2.0;

    	// Percentage of V: at 230 V, distribution and final circuits get 230 / 100 × 5 = 11.5 V,
    	// lighting 6.9 V.
    	if(Circuit == 0) MaxVDrop = (V / 100) * 5;
    	if(Circuit == 1) MaxVDrop = (V / 100) * 5;
    	if(Circuit == 2) MaxVDrop = (V / 100) * 3;
    	
    	MaxVDrop = Round(MaxVDrop, 2);
    	
    	CircuitString = Double.toString(Circuit);
    	VoltDropMax = Double.toString(MaxVDrop);
    	
		IbString = IbText.getText().toString();
		Power = PwText.getText().toString();
		
		// A blank entry, or one that is not a number, is treated as zero, which marks that side as
		// the one to derive.
		if(IbString.equals(Empty)) IbText.setText("0");
		if(Power.equals(Empty)) PwText.setText("0");
		
		try { Ib = Double.parseDouble(IbText.getText().toString()); } catch (NumberFormatException e) { Ib = 0; }
		try { W = Double.parseDouble(PwText.getText().toString()); } catch (NumberFormatException e) { W = 0; }
		
		// Zero marks the side to derive. Ib is derived first, so with only power entered W is
		// already non-zero at its own test; 9000 W at 230 V gives 39.1304, rounded to 39.13 A.
		// With both entered, neither changes.
		if(phase == 0 && Ib == 0) Ib = W / V; 
		if(phase == 0 && W == 0) W = V * Ib;
		
		// Three-phase adds 1.73 for root three and the power factor: 9000 W at 400 V, PF 0.9 gives
		// 9000 / 622.8 = 14.45 A.
		if(phase == 1 && Ib == 0) Ib = W / (V * 1.73 * PF);
		if(phase == 1 && W == 0) W = Ib * (V * 1.73 * PF);
		
		// Zero and negative values are left unrounded.
		if(Ib > 0) Ib = Round(Ib, 2);
		if(W > 0) W = Round(W, 2);
		
		Power = Double.toString(W);
		IbString = Double.toString(Ib);
		
		// Both still zero means no usable entry; the move-on test below also fails, so no screen
		// opens.
		if(W == 0 & Ib == 0){
			CalcError();
		}
		
		// Tested on the rounded Ib, so exactly 16 passes; CircuitError sets Error, which blocks
		// the move below.
		if(Circuit == 2 & Ib > 16){
			CircuitError();
		}
		
		// The dialogs above do not block, so this test alone decides whether Protection opens.
		if((Ib > 0 | W > 0) & Error == 0){
		
			Context context = getApplicationContext();
			CharSequence text1 = "Design Current (Ib) = " + Ib + " A" + "\nPower = " + W + " W";
			int duration = Toast.LENGTH_LONG;
			Toast toast1 = Toast.makeText(context, text1, duration);
			toast1.show();
		
			Intent intent = new Intent(this, Protection.class);
		
			// The first four are passed on as received; the last four are this screen's results,
			// all as text.
			intent.putExtra("SUPPLYVOLT", "" + Voltage);
			intent.putExtra("EARTHZE", "" + ZE);
			intent.putExtra("POWERFACTOR", "" + PowerF);
			intent.putExtra("PHASETYPE", "" + PHASE);
			intent.putExtra("DESIGNIB", "" + IbString);
			intent.putExtra("POWERRATING", "" + Power);
			intent.putExtra("MAXVOLT", "" + VoltDropMax);
			intent.putExtra("CIRCUITTYPE", "" + CircuitString);
		
			startActivity(intent);
		}
    	
    }
    
    private void CalcError() {
    	
        AlertDialog ErrorDialog = new AlertDialog.Builder(this).create();
        ErrorDialog.setTitle("Entry Error");
        ErrorDialog.setIcon(R.drawable.error);	       
        ErrorDialog.setMessage("Please enter a Valid entry\nfor Design Current (Ib)\n" +
        		"or Power.");
        
        ErrorDialog.setButton("OK", new DialogInterface.OnClickListener(){		  
    	   @Override
    	   public void onClick(DialogInterface dialog, int which) {
    	      dialog.cancel();
    	   }
    	});
        ErrorDialog.show();	  
    }
    
    private void DesignHelp() {
    	
        AlertDialog helpDialog = new AlertDialog.Builder(this).create();
        helpDialog.setTitle("Circuit Design");
        helpDialog.setIcon(R.drawable.help);	       
        helpDialog.setMessage("For Circuit Design, you need\n" +
        		"to enter either Circuit Current \n" +
        		"rating in Amps, or Power rating in Watts\n\n" +
        		"(i.e 9000 for 9KW shower.)\n\n" +
        		"If Current is given, Power will be calculated.\n" +
        		"If Power is given, Current will be calculated.\n" +
        		"Selection of circuit type is required for determining" +
        		" Max Percentage allowed for Volt Drop."
        );
        
        helpDialog.setButton("OK", new DialogInterface.OnClickListener(){		  
    	   @Override
    	   public void onClick(DialogInterface dialog, int which) {
    	      dialog.cancel();
    	   }
    	});
        helpDialog.show();	  
    }
    
    private void CircuitError() {
	   	
        AlertDialog CircuitDialog = new AlertDialog.Builder(this).create();
        CircuitDialog.setTitle("Error!");
        CircuitDialog.setIcon(R.drawable.error);	       
        CircuitDialog.setMessage("Max Rating for Lighting Circuits - 16 Amps");
        
        CircuitDialog.setButton("OK", new DialogInterface.OnClickListener(){		  
    	   @Override
    	   public void onClick(DialogInterface dialog, int which) {
    	      dialog.cancel();
    	   }
    	});
        CircuitDialog.show();
        
        // show() returns immediately, so this flag is set before calculateIb reaches its move-on
        // test in the same press.
        Error = 1;
    }
    
	/**
	 * Same rounding as in CalcZs: Round(39.1304, 2) gives 3913.04, then 3913, then 39.13.
	 */
	public static double Round(double Rval, int Rpl) {
		double p = Math.pow(10,Rpl);
		Rval = Rval * p;
		double tmp = Math.round(Rval);
		return tmp/p;
	}  
}
