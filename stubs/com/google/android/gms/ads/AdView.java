// Stand-in for the ad SDK's AdView, which no registry reached here serves. It fetches no ads: it
// draws nothing until loadAd is called, then shows a plain "Ad" box where an ad would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView 
{

	public AdView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}

	/**
	 * Shows the box at once, unlike the SDK, which loads asynchronously.
	 */
	public void loadAd(AdRequest adRequest) 
	{
		setBackgroundColor(Color.parseColor("#FFC107"));
		setTextColor(Color.BLACK);
		setGravity(Gravity.CENTER);
		setText("Ad");
	}

}
