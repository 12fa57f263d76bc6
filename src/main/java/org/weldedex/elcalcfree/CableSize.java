/*
 * Screen in a chain of calculation screens that receives circuit values as string extras, lets the
 * user pick conductor and CPC sizes from two spinners, and takes typed mV/A/m and cable length to
 * work out volt drop. onCreate loads an ad and fills the fields from the intent once through
 * getStrings, then sets up the controls and spinners. The spinner listeners keep the selected size
 * text in fields. Each Next press runs CalcVoltDrop, which reads those fields together with Ib and
 * MaxVDrop. Only a drop above zero and below the maximum starts CalcZs, carrying every received
 * extra forward plus five new ones.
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

@SuppressWarnings("ALL")
public class CableSize extends Activity {

	/**
	 * Next runs the volt drop check and Help shows the help dialog; both are wired in
	 * initControls.
	 */
	private Button btnNext,btnHelp;
	/**
	 * ItText shows the incoming It value, while mvText and LengthText are read on every Next
	 * press.
	 */
	private EditText ItText,mvText,LengthText;
	
	/**
	 * Raw text of the selected spinner items and of the typed fields; these strings, not the
	 * parsed doubles, are what get forwarded to CalcZs.
	 */
	String ConCsaString = "";
	String CpcCsaString = "";
	String mvString = "";
	String VDString = "";
	String LengthString = "";
	
	/**
	 * Labels compared with the spinner item text to pick a numeric size; an item that matches none
	 * of them leaves the size at its previous value, which starts at 0.
	 */
	String Cable1 = "1";
	String Cable2 = "1.5";
	String Cable3 = "2.5";
	String Cable4 = "4";
	String Cable5 = "6";
	String Cable6 = "10";
	String Cable7 = "16";
	String Cable8 = "25";
	String Cable9 = "35";
	String Cable10 = "50";
	String Cable11 = "70";
	String Cable12 = "95";
	String Cable13 = "120";
	String Cable14 = "150";
	String Cable15 = "185";
	String Cable16 = "240";
	String Cable17 = "300";
	String Cable18 = "400";
	String Cable19 = "500";
	String Cable20 = "630";
	String Cable21 = "800";
	String Cable22 = "1000";
	
	/**
	 * Compared against the typed text to detect a blank field.
	 */
	String Empty = "";
	
	String Voltage = ""; // Nominal Supply Voltage
	String PowerF = ""; //Init power factor value
	String ZE = ""; // Init value for ZE result
	String PHASE = ""; // Init Phase type value
	String IbString = ""; //Init String for Circuit Design Current
	String Power = ""; // Init String for Circuit Power Rating 

	String VoltDropMax = "";// Init String for Maximum Volt Drop
	String CircuitString = ""; //Init String for Circuit Type
	String InString = ""; // Init String for Protective Device Rating
	String MaxZs = ""; //Init String for Maximum Zs
	String ItString = ""; //Init String for Current Carrying Capacity of Conductor
	String CaString = ""; //Init String for Ambient Temp Factor Ca
	String CgString = ""; //Init String for Grouping Factor Cg
	String CiString = ""; //Init String for Close Proximity to Thermal Insulation Factor Ci
	String CcString = ""; //Init String for Circum Arrangement Factor Cc
	
	/**
	 * Parsed numbers: It, Ib and MaxVDrop come from the extras in getStrings, mvAM and Length from
	 * the text fields, and VD is the computed drop.
	 */
	public double It = 0;
	public double Ib = 0;
	public double ConCsa = 0;
	public double CpcCsa = 0;
	public double mvAM = 0;
	public double VD = 0;
	public double Length = 0;
	public double MaxVDrop = 0;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cablesize);
		
		// The ad request is built with default settings and has no bearing on the calculation.
		final AdView adView = (AdView) this.findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    // getStrings must run before initControls, because initControls copies It into ItText; in
	    // the other order the box would show 0.0.
	    getStrings();
	    initControls();
	    
	    // Despite its name, this spinner is the one that sets the line conductor size ConCsa.
	    Spinner spnPhase = (Spinner) findViewById(R.id.phase_spinner);
	    ArrayAdapter<CharSequence> phaseAdapter = ArrayAdapter.createFromResource(this,R.array.phase_array,android.R.layout.simple_spinner_item);
	    phaseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spnPhase.setAdapter(phaseAdapter);
	    
	    Spinner spnCpc = (Spinner) findViewById(R.id.cpc_spinner);
	    ArrayAdapter<CharSequence> cpcAdapter = ArrayAdapter.createFromResource(this,R.array.cpc_array,android.R.layout.simple_spinner_item);
	    cpcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spnCpc.setAdapter(cpcAdapter);
	    
	    spnPhase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			   public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			   // The item text is stored first so it is forwarded even if it matches no label; for
			   // example, picking "2.5" sets ConCsa to 2.5 and keeps "2.5" as the CONSIZE text.
			   ConCsaString = parent.getItemAtPosition(pos).toString();	
			   if (ConCsaString.equals(Cable1)) { ConCsa = 1;}
			   if (ConCsaString.equals(Cable2)) { ConCsa = 1.5;}
			   if (ConCsaString.equals(Cable3)) { ConCsa = 2.5;}
			   if (ConCsaString.equals(Cable4)) { ConCsa = 4;}
			   if (ConCsaString.equals(Cable5)) { ConCsa = 6;}
			   if (ConCsaString.equals(Cable6)) { ConCsa = 10;}
			   if (ConCsaString.equals(Cable7)) { ConCsa = 16;}
			   if (ConCsaString.equals(Cable8)) { ConCsa = 25;}
			   if (ConCsaString.equals(Cable9)) { ConCsa = 35;}
			   if (ConCsaString.equals(Cable10)) { ConCsa = 50;}
			   if (ConCsaString.equals(Cable11)) { ConCsa = 70;}
			   if (ConCsaString.equals(Cable12)) { ConCsa = 95;}
			   if (ConCsaString.equals(Cable13)) { ConCsa = 120;}
			   if (ConCsaString.equals(Cable14)) { ConCsa = 150;}
			   if (ConCsaString.equals(Cable15)) { ConCsa = 185;}
			   if (ConCsaString.equals(Cable16)) { ConCsa = 240;}	
			   if (ConCsaString.equals(Cable17)) { ConCsa = 300;}
			   if (ConCsaString.equals(Cable18)) { ConCsa = 400;}
			   if (ConCsaString.equals(Cable19)) { ConCsa = 500;}
			   if (ConCsaString.equals(Cable20)) { ConCsa = 630;}
			   if (ConCsaString.equals(Cable21)) { ConCsa = 800;}
			   if (ConCsaString.equals(Cable22)) { ConCsa = 1000;}
			   };
			   @Override
			   public void onNothingSelected(AdapterView parent) {
			          }
			});
	    
	    // Same matching as the conductor spinner, feeding CpcCsa and the CPCSIZE text.
	    spnCpc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			   public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			   CpcCsaString = parent.getItemAtPosition(pos).toString();	
			   if (CpcCsaString.equals(Cable1)) { CpcCsa = 1;}
			   if (CpcCsaString.equals(Cable2)) { CpcCsa = 1.5;}
			   if (CpcCsaString.equals(Cable3)) { CpcCsa = 2.5;}
			   if (CpcCsaString.equals(Cable4)) { CpcCsa = 4;}
			   if (CpcCsaString.equals(Cable5)) { CpcCsa = 6;}
			   if (CpcCsaString.equals(Cable6)) { CpcCsa = 10;}
			   if (CpcCsaString.equals(Cable7)) { CpcCsa = 16;}
			   if (CpcCsaString.equals(Cable8)) { CpcCsa = 25;}
			   if (CpcCsaString.equals(Cable9)) { CpcCsa = 35;}
			   if (CpcCsaString.equals(Cable10)) { CpcCsa = 50;}
			   if (CpcCsaString.equals(Cable11)) { CpcCsa = 70;}
			   if (CpcCsaString.equals(Cable12)) { CpcCsa = 95;}
			   if (CpcCsaString.equals(Cable13)) { CpcCsa = 120;}
			   if (CpcCsaString.equals(Cable14)) { CpcCsa = 150;}
			   if (CpcCsaString.equals(Cable15)) { CpcCsa = 185;}
			   if (CpcCsaString.equals(Cable16)) { CpcCsa = 240;}	
			   if (CpcCsaString.equals(Cable17)) { CpcCsa = 300;}
			   if (CpcCsaString.equals(Cable18)) { CpcCsa = 400;}
			   if (CpcCsaString.equals(Cable19)) { CpcCsa = 500;}
			   if (CpcCsaString.equals(Cable20)) { CpcCsa = 630;}
			   if (CpcCsaString.equals(Cable21)) { CpcCsa = 800;}
			   if (CpcCsaString.equals(Cable22)) { CpcCsa = 1000;}
			   };
			   @Override
			   public void onNothingSelected(AdapterView parent) {
			          }
				});
	    
	}
	
	/**
	 * Reads the fifteen extras that earlier screens pass along, keeping them as strings so they
	 * can be sent on unchanged.
	 */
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
    
//Now Convert Needed String Values to Double
		It = Double.parseDouble(ItString);
		Ib = Double.parseDouble(IbString);
		MaxVDrop = Double.parseDouble(VoltDropMax);
		
	}
	
	private void initControls() {
		ItText = (EditText)findViewById(R.id.It_Text);
		mvText = (EditText)findViewById(R.id.mv_text);
		LengthText = (EditText)findViewById(R.id.length_text);
		// Shows It as a double, so 27 arrives as "27.0".
		ItText.setText("" + It);
		btnNext = (Button)findViewById(R.id.next_button);
        btnHelp = (Button)findViewById(R.id.help_button);
		
        btnNext.setOnClickListener(new View.OnClickListener() {
		    
		    public void onClick(View v) {
		     CalcVoltDrop();
		     
		    }
		  });
        
		btnHelp.setOnClickListener(new View.OnClickListener() {
		    
		    public void onClick(View v) {
		     HelpCable();
		    }
		  });
		
	}
	
	
	/**
	 * Reads the two text fields, shows an error dialog for each value that is not above zero,
	 * computes the drop, and either warns that it is too high or moves on to CalcZs.
	 */
	private void CalcVoltDrop() {
		
	// These strings hold the text before any blank is rewritten to "0", so a forwarded length or
	// mV value is always the text the user typed.
	LengthString = LengthText.getText().toString();	
	mvString = mvText.getText().toString();
	
	// Blank fields are rewritten to "0" so the parses below don't throw on an empty string, and
	// text that is not a number reads as 0. The zero then fails the > 0 checks and brings up the
	// matching error dialog.
	if (LengthString.equals(Empty)) {LengthText.setText("0");}
	if (mvString.equals(Empty)) {mvText.setText("0");}
	
	try { mvAM = Double.parseDouble(mvText.getText().toString()); } catch (NumberFormatException e) { mvAM = 0; }
	try { Length = Double.parseDouble(LengthText.getText().toString()); } catch (NumberFormatException e) { Length = 0; }
	
	
	// Both checks run on their own, so a blank mV and a blank length bring up two dialogs.
	if (mvAM <= 0) mvError();
	if (Length <= 0) LengthError();
	
	// A rejected entry leaves no drop, so a drop from an earlier press can't go on.
	VD = 0;
	if ((mvAM > 0) & (Length > 0)){
	// mV/A/m times amps times metres gives millivolts, and dividing by 1000 gives volts; for
	// example mvAM 18, Ib 20 and Length 30 give 10800 / 1000 = 10.8 V.
	VD = (mvAM * Ib * Length)/1000;
	VD = Round(VD,2);
	}
	
	// When this shows, the drop is not below MaxVDrop, so the branch below is skipped and the
	// screen stays open for a larger cable.
	if (VD > MaxVDrop) VoltDropError();

	// Both comparisons are strict: a drop exactly equal to MaxVDrop brings up no error dialog and
	// does not move on either. The single & evaluates both sides, which here gives the same result
	// as &&.
	if ((VD > 0) & (VD < MaxVDrop)){
		Context context = getApplicationContext();
		CharSequence text = "Volt Drop = " + VD + " V" ;
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
		//Now Convert Needed Double Values to String
		VDString = Double.toString(VD);
		
		
		// The fifteen received extras go out under the same keys they came in with, so later
		// screens can read them too; the last five keys are added by this screen.
		Intent intent = new Intent(CableSize.this, CalcZs.class);
		intent.putExtra("SUPPLYVOLT", Voltage + "");
		intent.putExtra("EARTHZE", ZE + "");
		intent.putExtra("POWERFACTOR", PowerF + "");
		intent.putExtra("PHASETYPE", PHASE + "");
		intent.putExtra("DESIGNIB", IbString + "");
		intent.putExtra("POWERRATING", Power + "");
		intent.putExtra("MAXVOLT", VoltDropMax + "");
		intent.putExtra("CIRCUITTYPE", CircuitString + "");
		intent.putExtra("RATINGIN", InString + "");
		intent.putExtra("ZSMAXIMUM", MaxZs + "");
		intent.putExtra("RATINGIT", ItString + "");
		intent.putExtra("CORRECTCA", CaString + "");
		intent.putExtra("CORRECTCG", CgString + "");
		intent.putExtra("CORRECTCI", CiString + "");
		intent.putExtra("CORRECTCC", CcString + "");
		intent.putExtra("CONSIZE", ConCsaString + "");
		intent.putExtra("CPCSIZE", CpcCsaString + "");
		intent.putExtra("MVRATING", mvString + "");
		intent.putExtra("VOLTDROP", VDString + "");
		intent.putExtra("CABLELENGTH", LengthString + "");

		startActivity(intent);
		
	}  // End IF
	
	}
	
	/**
	 * Builds a one-button help dialog, and OK simply cancels it.
	 */
	private void HelpCable() {
		AlertDialog HelpDialog = new AlertDialog.Builder(this).create();
		HelpDialog.setTitle("Conductor Size");
		HelpDialog.setIcon(R.drawable.help);
	    HelpDialog.setMessage("This Section is for Selecting Correct Size Conductor, CPC, and Calculating Volt Drop." +
	    		"\n\nConductor Selected must be suitable for the calculated current 'It'" +
	    		"\nConductor sizes for rated current can be selected from Tables 4D1A to 4G2A in Appx 4 of BS7671." +
	    		"\n\nThe mv/A/M rating from corresponding Table (4D1B to 4G2B) must also be entered." +
	    		"\nCable length to be entered in Meters (M)" +
	    		"\nOnce all information has been entered, Volt drop for " +
	    		"\ncable will be calculated." +
	    		"\nIf Volt drop exceeds maximum permitted for type of circuit, ELcalc will not continue to next section.");
	    
	    HelpDialog.setButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
		      dialog.cancel();
		   }
	   });
		
		HelpDialog.show();
	}
	
	/**
	 * Error dialog for an mV/A/m value that is zero, negative, blank or not a number.
	 */
	private void mvError() {
		AlertDialog MvDialog = new AlertDialog.Builder(this).create();
		MvDialog.setTitle("ERROR!");
		MvDialog.setIcon(R.drawable.error);
		MvDialog.setMessage("Please enter value for mv/A/M..!");

		MvDialog.setButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {

		   dialog.cancel();

		   }
	   });
		
		MvDialog.show();
	}
	
	/**
	 * Error dialog for a length that is zero, negative, blank or not a number.
	 */
	private void LengthError() {
		AlertDialog LengthDialog = new AlertDialog.Builder(this).create();
		LengthDialog.setTitle("ERROR!");
		LengthDialog.setIcon(R.drawable.error);
		LengthDialog.setMessage("Please Enter Value for Cable Length in Meters..!");

		LengthDialog.setButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {

		   dialog.cancel();

		   }
	   });
		
		LengthDialog.show();
	}
	
	/**
	 * Error dialog for a computed drop greater than MaxVDrop; the user must change the cable size
	 * and mV value and press Next again.
	 */
	private void VoltDropError() {
		AlertDialog VoltDropDialog = new AlertDialog.Builder(this).create();
		VoltDropDialog.setTitle("ERROR!");
		VoltDropDialog.setIcon(R.drawable.error);
		VoltDropDialog.setMessage("Volt Drop Too High..!" +
								"\n\nPlease Select Larger Cable Size, And Enter corresponding mv/A/M Value for the selected Cable..!");

		VoltDropDialog.setButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {

		   dialog.cancel();

		   }
	   });
		
		VoltDropDialog.show();
	}
	
	//Round Number
	public static double Round(double Rval, int Rpl) {
				  
		  // Scales by 10^Rpl, rounds to the nearest whole number with Math.round, then scales
		  // back; for example, 3.14159 with Rpl 2 gives 314.159, then 314, then 3.14.
		  double p = Math.pow(10,Rpl);
		  
		  double tmp = Math.round(Rval * p);
		  
		  return tmp / p;
	}
}
