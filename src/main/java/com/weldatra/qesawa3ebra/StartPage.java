/*
 * Shows the start screen with a banner ad and a preloaded full-screen interstitial ad, and opens
 * the Story screen for one of ten stories. Each Story_N handler stores a story number and a
 * section count read from string resources, then passes both to Story as the string extras
 * "StoryNo" and "SectionCount", which Story reads back under the same keys. Pressing back shows
 * the interstitial if it has finished loading, then does the normal back action. MoreApps opens a
 * URL from resources in a browser when a network is connected, and otherwise shows an error
 * dialog.
 */
package com.weldatra.qesawa3ebra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StartPage extends Activity {

	/**
	 * Holds the last chosen story number; it is overwritten by each Story_N handler and only read
	 * within that same handler.
	 */
	String StoryNo;
	/**
	 * Section count for the last chosen story, taken from a string resource; Story parses it with
	 * Integer.parseInt, so it must be a whole number.
	 */
	String SectionCount;
	
	/**
	 * Created and loaded in onCreate; displayInterstitial and onBackPressed rely on onCreate
	 * having run first.
	 */
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_page);
		
		//Load Banner Ad//
		AdView adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder()
		   .build();
		adView.loadAd(adRequest);

		//Load Interstitial Ad///
	    interstitial = new InterstitialAd(StartPage.this);
	    // The ad unit id has to be set before loadAd is called, which is why it comes before the
	    // request.
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    
	    AdRequest adRequest1 = new AdRequest.Builder()
	    .build();
	    interstitial.loadAd(adRequest1);
		
	}
	
	public void displayInterstitial() {
		// isLoaded is false while the request is still pending or after it has failed, so in those
		// cases back simply does nothing extra.
		if (interstitial.isLoaded()) {
		    interstitial.show();
		}
	}
	
	@Override
	public void onBackPressed() {
		displayInterstitial();
		// Runs whether or not an ad was shown, so a back press always leaves this screen.
		super.onBackPressed();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.start_page, menu);
		return true;
	}

	/**
	 * For example, a click here sends StoryNo "1" and the text of R.string.SectionCount_1 to
	 * Story. That text must be a number from 1 to 11, because Story fills section slots 1 up to
	 * that count and has only eleven slots.
	 */
	public void Story_1(View v){
		StoryNo = "1";
		SectionCount = getString(R.string.SectionCount_1);
		
		// The other nine handlers repeat these steps and differ only in the number and the
		// resource; any new key must also be read in Story.onCreate.
		Intent intent = new Intent(this,Story.class);
	    Bundle extras = new Bundle();
	    extras.putString("StoryNo",StoryNo);
	    extras.putString("SectionCount",SectionCount);
	    intent.putExtras(extras);
	    startActivity(intent);
	}

	public void Story_2(View v){
		StoryNo = "2";
		SectionCount = getString(R.string.SectionCount_2);
		
		Intent intent = new Intent(this,Story.class);
	    Bundle extras = new Bundle();
	    extras.putString("StoryNo",StoryNo);
	    extras.putString("SectionCount",SectionCount);
	    intent.putExtras(extras);
	    startActivity(intent);
	}

	public void Story_3(View v){
		StoryNo = "3";
		SectionCount = getString(R.string.SectionCount_3);
		
		Intent intent = new Intent(this,Story.class);
	    Bundle extras = new Bundle();
	    extras.putString("StoryNo",StoryNo);
	    extras.putString("SectionCount",SectionCount);
	    intent.putExtras(extras);
	    startActivity(intent);
	}

	public void Story_4(View v){
		StoryNo = "4";
		SectionCount = getString(R.string.SectionCount_4);
		
		Intent intent = new Intent(this,Story.class);
	    Bundle extras = new Bundle();
	    extras.putString("StoryNo",StoryNo);
	    extras.putString("SectionCount",SectionCount);
	    intent.putExtras(extras);
	    startActivity(intent);
	}

	public void Story_5(View v){
		StoryNo = "5";
		SectionCount = getString(R.string.SectionCount_5);
		
		Intent intent = new Intent(this,Story.class);
	    Bundle extras = new Bundle();
	    extras.putString("StoryNo",StoryNo);
	    extras.putString("SectionCount",SectionCount);
	    intent.putExtras(extras);
	    startActivity(intent);
	}

	public void Story_6(View v){
		StoryNo = "6";
		SectionCount = getString(R.string.SectionCount_6);
		
		Intent intent = new Intent(this,Story.class);
	    Bundle extras = new Bundle();
	    extras.putString("StoryNo",StoryNo);
	    extras.putString("SectionCount",SectionCount);
	    intent.putExtras(extras);
	    startActivity(intent);
	}

	public void Story_7(View v){
		StoryNo = "7";
		SectionCount = getString(R.string.SectionCount_7);
		
		Intent intent = new Intent(this,Story.class);
	    Bundle extras = new Bundle();
	    extras.putString("StoryNo",StoryNo);
	    extras.putString("SectionCount",SectionCount);
	    intent.putExtras(extras);
	    startActivity(intent);
	}

	public void Story_8(View v){
		StoryNo = "8";
		SectionCount = getString(R.string.SectionCount_8);
		
		Intent intent = new Intent(this,Story.class);
	    Bundle extras = new Bundle();
	    extras.putString("StoryNo",StoryNo);
	    extras.putString("SectionCount",SectionCount);
	    intent.putExtras(extras);
	    startActivity(intent);
	}

	public void Story_9(View v){
		StoryNo = "9";
		SectionCount = getString(R.string.SectionCount_9);
		
		Intent intent = new Intent(this,Story.class);
	    Bundle extras = new Bundle();
	    extras.putString("StoryNo",StoryNo);
	    extras.putString("SectionCount",SectionCount);
	    intent.putExtras(extras);
	    startActivity(intent);
	}

	public void Story_10(View v){
		StoryNo = "10";
		SectionCount = getString(R.string.SectionCount_10);
		
		Intent intent = new Intent(this,Story.class);
	    Bundle extras = new Bundle();
	    extras.putString("StoryNo",StoryNo);
	    extras.putString("SectionCount",SectionCount);
	    intent.putExtras(extras);
	    startActivity(intent);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Becomes true only for the exit item; other items get whatever the superclass returns.
		boolean ret = false;
		switch (item.getItemId()) {
		// Exit finishes only this activity, the same result that onBackPressed gives but without
		// showing the interstitial.
		case R.id.action_exit:
			ExitApp();
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}		
		return ret; 
	}
	
	public void ExitApp(){
		this.finish();
	}
	
	/**
	 * Takes a View so it has the signature of a layout click handler; the argument is not used.
	 */
	public void MoreApps(View v){
		if(isNetworkAvailable()){
			
			//get the Uri
			   Uri uri = Uri.parse(getString(R.string.developer_url));

			   //create a new Intent
			   Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			   
			   //set the Intent to launch the browser
			   startActivity(intent);
		}
		else {
			// Reached when there is no connected active network, so the browser is never started
			// without a connection.
			ConDialog();
		}
	}
	
	public void ConDialog() {
		AlertDialog.Builder adb=new AlertDialog.Builder(StartPage.this);
		adb.setTitle(getString(R.string.connection_error_title));
		adb.setMessage(getString(R.string.connection_error));
		// The listener is empty because an AlertDialog button closes the dialog by itself.
		adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		
			public void onClick(DialogInterface dialog, int which) {
			}});
		adb.show();
	}
	
	/**
	 * getActiveNetworkInfo returns null when there is no default network, so that case is checked
	 * before isConnected.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
