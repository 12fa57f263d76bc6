/*
 * Takes the supply and design values handed on as intent extras, parses the design current into Ib
 * and shows it, then on Next reads the device rating and maximum Zs from the form. getIn checks
 * those two numbers against Ib and against zero, and opens an alert dialog for each check that
 * fails. Only when In >= Ib and Zs > 0 does it forward every received extra unchanged, plus the
 * two new entries, to CalcIt. In, MxZs, InString and MaxZs are overwritten on every press of Next.
 */
package org.weldedex.elcalcfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Third step of the chain. It reads the supply and design values passed in, asks for the device
 * rating In and the maximum Zs, and opens CalcIt only when In >= Ib and Zs > 0.
 */
public class Protection extends Activity {
	
	public EditText IbText, MxZsText, InText;
	public Button btnNext,btnHelp;
	
	/**
	 * Text of the In and Zs fields as last read by getIn; these strings, not the parsed doubles,
	 * are what CalcIt receives.
	 */
	String InString ="";
	String MaxZs ="";
	String Empty ="";
	String Voltage ="";
	String PowerF ="";
	String ZE ="";
	String PHASE = "";
	String IbString ="";
	String Power = "";
	String VoltDropMax ="";
	String CircuitString = "";
	
	/**
	 * Parsed numbers used by the checks in getIn; Ib is set once in getStrings, In and MxZs on
	 * every Next.
	 */
	public double Ib = 0, In = 0, MxZs = 0; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protection);
		
		AdView mAdView = (AdView) findViewById(R.id.adView5);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// getStrings must run before initControls, because initControls writes Ib into IbText.
		getStrings();
		initControls();
	}

	private void getStrings() {
		
		// Every extra is kept as the raw string so it can be passed on to CalcIt unchanged.
		Voltage = getIntent().getStringExtra("SUPPLYVOLT");
		ZE = getIntent().getStringExtra("EARTHZE");
		PHASE = getIntent().getStringExtra("PHASETYPE");
		PowerF = getIntent().getStringExtra("POWERFACTOR");
		IbString = getIntent().getStringExtra("DESIGNIB");
		Power = getIntent().getStringExtra("POWERRATING");
		VoltDropMax = getIntent().getStringExtra("MAXVOLT");
		CircuitString = getIntent().getStringExtra("CIRCUITTYPE");
		// DESIGNIB must be present and numeric: Double.parseDouble throws NullPointerException on
		// a missing extra and NumberFormatException on other text, and neither is caught here.
		Ib = Double.parseDouble(IbString);
	}

	private void initControls() {
			
		IbText = 	(EditText) findViewById(R.id.IbText);
		MxZsText = 	(EditText) findViewById(R.id.MxZsText);
		InText =	(EditText) findViewById(R.id.InText); 
		btnNext = 	(Button) findViewById(R.id.next_button);
		btnHelp =   (Button) findViewById(R.id.help_button);
		// Concatenation uses Double.toString, so a received "16" is shown as "16.0".
		IbText.setText(""+Ib);
		
		
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getIn();				
			}
		});
		
		btnHelp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inHelp();				
			}
		});
	}
	
	/**
	 * Handles Next. A blank field is written back as "0" and then re-read, so it fails the
	 * positive check below rather than the parse. Text that is not a number reads as 0 too.
	 */
	private void getIn(){
		
		InString = InText.getText().toString();
		MaxZs = MxZsText.getText().toString();
		
		if(InString.equals(Empty)){
			InText.setText("0");
		}
		
		if(MaxZs.equals(Empty)){
			MxZsText.setText("0");
		}
		
		try { In = Double.parseDouble(InText.getText().toString()); } catch (NumberFormatException e) { In = 0; }
		try { MxZs = Double.parseDouble(MxZsText.getText().toString()); } catch (NumberFormatException e) { MxZs = 0; }
		
		// The three checks are independent, so one press can open more than one dialog; e.g. Ib =
		// 20, In = 16, Zs = 1.37 shows only the device error, while In = 32, Zs = 0 shows only the
		// entry error.
		boolean InError = (In < Ib);
		
		if(InError){
			inIbError();
		}
		
		boolean InZsError = (In <=0 |MxZs <= 0);
		
		if(InZsError){
			inError();
		}
		
		// Navigation happens only when this holds; with Ib = 20, In = 20 and Zs = 1.09 it is true
		// and CalcIt starts, since equality with Ib is allowed.
		boolean PassProtect = (In >= Ib & MxZs >0);
		
		if(PassProtect){
			Intent calcIntent = new Intent(this, CalcIt.class);
			calcIntent.putExtra("SUPPLYVOLT", "" + Voltage);
			calcIntent.putExtra("EARTHZE", "" + ZE);
			calcIntent.putExtra("POWERFACTOR", "" + PowerF);
			calcIntent.putExtra("PHASETYPE", "" + PHASE);
			calcIntent.putExtra("DESIGNIB", "" + IbString);
			calcIntent.putExtra("POWERRATING", "" + Power);
			calcIntent.putExtra("MAXVOLT", "" + VoltDropMax);
			calcIntent.putExtra("CIRCUITTYPE", "" + CircuitString);
			// InString and MaxZs are the field text as read at the start of getIn, so a typed "16"
			// goes on as "16" rather than the parsed 16.0.
			calcIntent.putExtra("RATINGIN", "" + InString);
			calcIntent.putExtra("ZSMAXIMUM", "" + MaxZs);
			startActivity(calcIntent);
		}
	}
	private void inHelp() {
		
		AlertDialog helpDialog = new AlertDialog.Builder(this).create();
		helpDialog.setTitle("Circuit Protection");
		helpDialog.setIcon(R.drawable.help);
		helpDialog.setMessage("Enter the rating of the protective Device (In)" +
				"\nThis Must be greater than, or equal to the rating of the design current (Ib)." +
				"\n\nEnter the maximum permitted value of Earth Fault Loop Impedance (Zs) for the protective Device, for the required operating time." +
				"\nThese Max Zs Values can be found in Section 4 of BS7671 Tables 41.2 to 41.6" +
				"\nOr in Appendix B of On Site Guide.");
		// The OK button only dismisses the dialog; no field or value is changed.
		helpDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
			helpDialog.show();

	}
	private void inError() {
		AlertDialog ErrorDialog = new AlertDialog.Builder(this).create();
		ErrorDialog.setTitle("Entry Error");
		ErrorDialog.setIcon(R.drawable.error);
		ErrorDialog.setMessage("Please enter Device Rating, And Maximum permitted Zs, For that Device..!");
		ErrorDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
			ErrorDialog.show();
	}
	
	private void inIbError() {
		AlertDialog ErrorDialog = new AlertDialog.Builder(this).create();
		ErrorDialog.setTitle("Device Error");
		ErrorDialog.setIcon(R.drawable.error);
		ErrorDialog.setMessage("Protective Device Must be greater or equal to design Current..!" +
							   "\n (In >= Ib)");
		ErrorDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
			ErrorDialog.show();
	}
	
}
