/*
 * Menu screen with four buttons and two ads: a banner loaded once in onCreate and an interstitial
 * placed in front of the path to Supply. Pressing the new-calculation button shows the
 * interstitial if one is ready. The interstitial's close callback both requests the next ad and
 * opens Supply, so Supply is reached whether or not the ad shows. About and Help each open their
 * own screen, and Exit finishes this activity.
 */
package org.weldedex.elcalcfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main extends Activity {
	
	private Button btnNew;
	private Button btnAbout;
	private Button btnHelp;
	private Button btnExit;

	   // Add an interstitial ad
    InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Load an ad into the AdMob banner view.
        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        // This runs before mInterstitialAd is assigned; that works because the click listener
        // reads the field only when pressed.
        InitControls();
        
	     // Create an interstitial ad 
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The listener is attached before any show, so every close of the ad leads on to Supply.
        mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reload the ad and open the supply screen.
                    requestNewInterstitial();
                    New();
                }
        });
        // Begin loading your interstitial.
        requestNewInterstitial();

    }
    
	private void InitControls() {
		btnNew = (Button)findViewById(R.id.continue_button);
    	btnAbout = (Button)findViewById(R.id.about_button);
    	btnHelp = (Button)findViewById(R.id.help_button);
    	btnExit = (Button)findViewById(R.id.exit_button);
    	
    	btnNew.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			// Show the interstitial first if one is ready.
    	        if (mInterstitialAd.isLoaded()) {
    	        	mInterstitialAd.show();
    	        }else{
    	        	New();
    	        }
    		}
    	});

    	btnAbout.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			About();
    		}
    	});
    	
    	btnHelp.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			Help();
    		}
    	});    	

    	btnExit.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			Exit();
    		}
    	});
	}
    
    /**
     * Starts Supply with no extras.
     */
    private void New() {
    	Intent intent = new Intent(this, Supply.class);
    	startActivity(intent);
    }
    
    private void About() {
    	Intent intent = new Intent(this, About.class);
    	startActivity(intent);
    }
    
    private void Help() {
    	Intent intent = new Intent(this, Help.class);
    	startActivity(intent);
    }
    private void Exit() {
    	// finish() closes only this activity.
    	finish();
    }
    
    // Loads the next interstitial ad.
    private void requestNewInterstitial() {
         // Builds a fresh request for every load; it runs at start-up and after each close, so a
         // new ad is sought after each one shown.
         AdRequest adRequest = new AdRequest.Builder()
         .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")        
         .build();
       
         mInterstitialAd.loadAd(adRequest);
   }
}
