// Stand-in for the ad SDK's AdRequest, which no registry reached here serves. It carries nothing:
// an ad request here only tells the AdView to show its placeholder.
package com.google.android.gms.ads;

public class AdRequest 
{

	private AdRequest() {}

	public static class Builder 
	{
		public AdRequest build() 
		{
			return new AdRequest();
		}
	}

}
