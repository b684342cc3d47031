/*
 * Do-nothing singleton for platforms with no registered interstitial: close and clean do nothing,
 * and lookups return an Interstitial built from nulls.
 */
package com.renrovo.tdmf.interstitial;

public final class NullInterstitial implements IInterstitial {
	/**
	 * The private constructor leaves instance as the only object of this class.
	 */
	private NullInterstitial(){}

	public static final IInterstitial instance = new NullInterstitial();

	@Override
	public void closeInterstitial() {
	}

	@Override
	public Interstitial getInterstitialFor(InterstitialExtension interstitial) {
		return new Interstitial(null, null, null);
	}

	@Override
	public void cleanInterstitial() {
	}
}
