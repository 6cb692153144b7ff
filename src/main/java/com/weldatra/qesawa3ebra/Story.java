/*
 * Shows one story chosen on the start screen. onCreate reads the "StoryNo" and "SectionCount"
 * extras and maps eleven fixed text and image slots into arrays. It then calls LoadStory, which
 * fills the first SectionCount slots with text and images looked up by name at run time. A menu
 * item shows or hides a font-size panel, whose buttons resize every shown section together,
 * starting from the current size of the first one. As on the start screen, back shows a preloaded
 * interstitial ad if it has finished loading.
 */
package com.weldatra.qesawa3ebra;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Story extends Activity {
	
	String StoryTitle;
	String StoryNoStr;
	String SectionCountStr; 
	/**
	 * Number of section slots in the layout; SectionCount must not be larger than this.
	 */
	int maxSectionCount;
	TextView [] tv_section;
	ImageView [] iv_section;
	
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_story);
		
		// Expects both extras to be present, as every StartPage handler sets them.
		Bundle extras = getIntent().getExtras(); 
		StoryNoStr = extras.getString("StoryNo");
		SectionCountStr = extras.getString("SectionCount");  
		
		//Load Banner Ad//
		AdView adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
		
		maxSectionCount = 11;
		
		// Sized maxSectionCount+1 so that indices 1 to 11 match tv_1 to tv_11; index 0 is left
		// null.
		tv_section = new TextView[maxSectionCount+1];
		iv_section = new ImageView[maxSectionCount+1];
		
		tv_section[1] = (TextView) findViewById(R.id.tv_1);
		tv_section[2] = (TextView) findViewById(R.id.tv_2);
		tv_section[3] = (TextView) findViewById(R.id.tv_3);
	    tv_section[4] = (TextView) findViewById(R.id.tv_4);
	    tv_section[5] = (TextView) findViewById(R.id.tv_5);
		tv_section[6] = (TextView) findViewById(R.id.tv_6);
		tv_section[7] = (TextView) findViewById(R.id.tv_7);
		tv_section[8] = (TextView) findViewById(R.id.tv_8);
		tv_section[9] = (TextView) findViewById(R.id.tv_9);
		tv_section[10] = (TextView) findViewById(R.id.tv_10);
		tv_section[11] = (TextView) findViewById(R.id.tv_11);
		
		iv_section[1] = (ImageView) findViewById(R.id.img_1);
		iv_section[2] = (ImageView) findViewById(R.id.img_2);
		iv_section[3] = (ImageView) findViewById(R.id.img_3);
		iv_section[4] = (ImageView) findViewById(R.id.img_4);
		iv_section[5] = (ImageView) findViewById(R.id.img_5);
		iv_section[6] = (ImageView) findViewById(R.id.img_6);
		iv_section[7] = (ImageView) findViewById(R.id.img_7);
		iv_section[8] = (ImageView) findViewById(R.id.img_8);
		iv_section[9] = (ImageView) findViewById(R.id.img_9);
		iv_section[10] = (ImageView) findViewById(R.id.img_10);
		iv_section[11] = (ImageView) findViewById(R.id.img_11);
		
		// Must run after both arrays are filled, because LoadStory indexes them.
		LoadStory();
		
		//Load Interstitial Ad///
	    interstitial = new InterstitialAd(Story.this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    
	    AdRequest adRequest1 = new AdRequest.Builder()
	    .build();
	    interstitial.loadAd(adRequest1);
	}
	
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
		    interstitial.show();
		}
	}
	
	@Override
	public void onBackPressed() {
		displayInterstitial();
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.story, menu);
		return true;
	}
	

	public void LoadStory() {
		// Both values arrive as strings; parseInt throws NumberFormatException if either one is
		// not a whole number.
		int StoryNo = Integer.parseInt(StoryNoStr);
		int SectionCount = Integer.parseInt(SectionCountStr); 
		
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		
		//Setting Style//
		Typeface type  = Typeface.createFromAsset(getAssets(), "elhor.ttf");
		
		// For story 3 this looks up the string named "story_3_title". getIdentifier returns 0 when
		// no such name exists, so every story needs its title string.
		String TextTitle =  "story_" + StoryNo + "_title";
		int resId = getResources().getIdentifier(TextTitle, "string", getPackageName());
		tv_title.setText(resId);
		tv_title.setTypeface(type);
		
		// Fills slots 1 to SectionCount. For example, a count of 4 sets tv_section[1..4] and
		// iv_section[1..4], while slots 5 to 11 keep what the layout gives them.
		for(int i=1;i<SectionCount+1;i++){
			
			String  TextBody = "story_" + StoryNo + "_Section_" + i;
			resId = getResources().getIdentifier(TextBody, "string", getPackageName());
			
			tv_section[i].setText(resId);
			tv_section[i].setTypeface(type);
			
			// For story 3, section 2, this asks for the drawable named "s_3_2".
			int sectionImg = getResourceId(this,"s_" + StoryNo + "_" + i,"drawable");
			
			iv_section[i].setImageResource(sectionImg);
		}	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean ret = false;
		switch (item.getItemId()) {
		case R.id.action_increase_font:
			
			// ShowHide ignores its View argument, so null can be passed here.
			ShowHide(null);
			ret = true;
			break;		
		default:
			ret = super.onOptionsItemSelected(item);
		}		
		return ret; 
	}
	
	public void ShowHide(View v){
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.layout_fontsize);
		int stat = ll.getVisibility();
		
		// INVISIBLE, not GONE, so the panel keeps its space while hidden.
		if( stat == View.VISIBLE)
        {
			ll.setVisibility(View.INVISIBLE);
        }
        else
        {
        	ll.setVisibility(View.VISIBLE);
        }
	}
	
	/**
	 * getTextSize returns pixels as a float, which is cut to an int. For example, 42.7 px becomes
	 * 42, then 46 px is applied to every shown section, so all of them take tv_1's size plus 4.
	 */
	public void FontIncrease(View v){
		
		int SectionCount = Integer.parseInt(SectionCountStr); 
		
		TextView tv = (TextView)findViewById(R.id.tv_1);
		int FSize = (int) tv.getTextSize();
		
		FSize = FSize + 4;
		for(int i=1;i<SectionCount+1;i++){
			// COMPLEX_UNIT_PX is needed because FSize is already in pixels; the default unit, sp,
			// would scale it a second time.
			tv_section[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, FSize);
		}
		
	}
	
	public void FontDecrease(View v){
		
		int SectionCount = Integer.parseInt(SectionCountStr); 
		
		TextView tv = (TextView)findViewById(R.id.tv_1);
		int FSize = (int) tv.getTextSize();
		
		// Mirrors FontIncrease: 46 px becomes 42 px. Nothing here sets a lower limit on the size.
		FSize = FSize - 4;
		for(int i=1;i<SectionCount+1;i++){
			tv_section[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, FSize);
		}		
	}
	
	/**
	 * Resolves a resource id from its name and type in this app's package, and returns 0 if there
	 * is no match.
	 */
	public static int getResourceId(Context context, String pVariableName, String pResourcename)
	{
		return context.getResources().getIdentifier(pVariableName, pResourcename, context.getPackageName());
	}
}
