/*
 * Collects the supply details: a voltage chosen from a spinner, plus power factor and external
 * earth impedance typed into two prefilled fields. The spinner listener keeps Voltage, V, phase
 * and PHASE in step with the current choice. Next runs calculatePFC, which parses and range-checks
 * the two fields, opens an error dialog for each failed check, and computes the prospective fault
 * current from Ze. Only when both values are in range does it show that current in a toast and
 * start Design with the voltage, Ze, power factor and phase as string extras.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Supply extends Activity{
	
	private EditText pfText, zeText;
	private Button btnNext, btnHelp;
	
	/**
	 * Ze and PF start at the same defaults that onCreate writes into the text fields; V and phase
	 * are set by the spinner listener.
	 */
	public double V = 0, Ze = 0.35, PF = 1.0, PFC = 0;
	public int phase = 0;
	
	/**
	 * Supply1 and Supply2 are the only spinner texts the listener recognises.
	 */
	String Voltage = "";
	String Supply1 = "230";
	String Supply2 = "400";
	String PowerF = "";
	String ZEZdb = "";
	String pfctext = "";
	String PHASE = "";
	String Empty = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supply);
		
		AdView mAdView = (AdView) findViewById(R.id.adView6);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		initControls();
		// Prefilling after initControls means an untouched form passes both checks with Ze = 0.35
		// and PF = 1.
		zeText.setText("0.35");
		pfText.setText("1");
				
		Spinner spnSupplyVolt = (Spinner)findViewById(R.id.supply_spinner);
		ArrayAdapter<CharSequence> supplyAdapter = ArrayAdapter.createFromResource(this, R.array.supply_array, android.R.layout.simple_spinner_item);
		supplyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSupplyVolt.setAdapter(supplyAdapter);
		
		// Android also reports the spinner's initial selection, so Voltage and PHASE are set
		// before the user picks anything.
		spnSupplyVolt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, android.view.View v, int position, long id){
				Voltage = parent.getItemAtPosition(position).toString();
				
				// Only an exact "230" or "400" match changes V and phase; any other item leaves
				// their previous values, starting from V = 0 and phase = 0.
				if(Voltage .equals(Supply1)){
					V  = 230;
				}else if (Voltage.equals(Supply2)){
					V = 400;
				}
				
				if(Voltage.equals(Supply1)){
					phase = 0;
				}else if (Voltage.equals(Supply2)){
					phase = 1;
				}
				
				// Double.toString turns the int phase into "0.0" or "1.0", which is the text
				// Design receives as PHASETYPE.
				PHASE = Double.toString(phase);
				
			}
			@Override
			public void onNothingSelected(AdapterView parent) {

			}
		});
	}

	private void initControls() {
		
		pfText = (EditText) findViewById(R.id.pfText);
		zeText = (EditText) findViewById(R.id.zeText);
		btnNext = (Button) findViewById(R.id.next_button);
		btnHelp = (Button) findViewById(R.id.help_button);
		
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				calculatePFC();				
			}
		});
		
		btnHelp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SupplyHelp();
			}
		});
		
	}
	
	/**
	 * Handles Next. Blanks are written back as "0" and "0.00", then re-read, so they fail the
	 * range checks rather than the parse. Text that is not a number reads as 0 and fails them too.
	 */
	private void calculatePFC() {
		
		PowerF = pfText.getText().toString();
		ZEZdb = zeText.getText().toString();
		
		if(PowerF.equals(Empty)){
				pfText.setText("0");
		}
		if(ZEZdb.equals(Empty)){
				zeText.setText("0.00");
		}
		
		try { PF = Double.parseDouble(pfText.getText().toString()); } catch (NumberFormatException e) { PF = 0; }
		try { Ze = Double.parseDouble(zeText.getText().toString()); } catch (NumberFormatException e) { Ze = 0; }
		
		
		
		// Accepted power factors are 0 < PF <= 1, so 0.85 and 1 pass while 0 and 1.2 fail.
		boolean pfError = (PF <= 0 | PF > 1);
		if(pfError){
			pfError();
		}
		
		if(Ze <= 0){
			zeError();
		}
		
		// Prospective fault current is based on the 230 V line-to-earth voltage
		PFC = 230/Ze;
		// e.g. Ze = 0.35 gives 230 / 0.35 = 657.142857..., rounded to 657.14; a zero Ze makes the
		// double division give Infinity rather than throw, but then calcOk is false and nothing is
		// shown.
		double PFCresult = Round(PFC,2);
		pfctext = Double.toString(PFCresult);
		
		Context context = getApplicationContext();
		CharSequence text1 = "PFC = " + pfctext + " Amps";
		int duration = Toast.LENGTH_LONG;
		
		// These are the same conditions as the two checks above, combined, so the toast and
		// navigation happen only when neither error dialog was opened.
		boolean calcOk = (PF > 0 & PF <=1 & Ze > 0);
		if (calcOk) {
			
			Toast toastPFC = Toast.makeText(context, text1, duration);
			toastPFC.show();
			
			Intent designIntent = new Intent(this, Design.class);
			designIntent.putExtra("SUPPLYVOLT", "" + Voltage);
			// EARTHZE and POWERFACTOR carry the field text as read at the start of calculatePFC,
			// not the parsed Ze and PF.
			designIntent.putExtra("EARTHZE", "" + ZEZdb);
			designIntent.putExtra("POWERFACTOR", "" + PowerF);
			designIntent.putExtra("PHASETYPE", "" + PHASE);		
			
			startActivity(designIntent);
		}
	}

	private void SupplyHelp() {
		AlertDialog helpDialog = new AlertDialog.Builder(this).create();
		helpDialog.setTitle("Supply Details");
		helpDialog.setIcon(R.drawable.help);
		helpDialog.setMessage("Select Supply Voltage from drop down menu" 
							 + "\n \n Ze / Zdb     = External Earth Impedance."
							 + "\n\n Power Factor = Correction for 3 Phase." 
							 + "\n ** PF (>0 and <=1)");
		helpDialog.setButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		helpDialog.show();
	}

	private void pfError() {
		AlertDialog pfErrorDialog = new AlertDialog.Builder(this).create();
		pfErrorDialog.setTitle("ERROR");
		pfErrorDialog.setIcon(R.drawable.error);
		pfErrorDialog.setMessage("Power Factor Error!\n\nEnter Value Between 0.1 and 1 only.");
		pfErrorDialog.setButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		pfErrorDialog.show();
	}
	
	private void zeError() {
		AlertDialog zeErrorDialog = new AlertDialog.Builder(this).create();
		zeErrorDialog.setTitle("ERROR");
		zeErrorDialog.setIcon(R.drawable.error);
		zeErrorDialog.setMessage("Ze / Zdb Error!\n\nEnter Value For Ze / Zdb");
		zeErrorDialog.setButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		zeErrorDialog.show();
	}
	
	// Rounds Rval to Rpl decimal places
	public static double Round(double Rval, int Rpl){
		
		double p = Math.pow(10,Rpl);
		Rval = Rval * p;
		double tmp = Math.round(Rval);
		return tmp/p;
	}
	
}
