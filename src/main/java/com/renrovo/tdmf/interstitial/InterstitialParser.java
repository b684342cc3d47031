/*
 * Turns JSON text into a list of InterstitialExtension objects with Gson.
 */
package com.renrovo.tdmf.interstitial;

import com.renrovo.common.IParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InterstitialParser implements IParser<List<InterstitialExtension>> {

	private Gson mGson = new Gson();

	@Override
	public List<InterstitialExtension> parse(String data) {
		// This empty list is returned only when parsing throws; otherwise Gson's result replaces
		// it.
		List<InterstitialExtension> interstitials = new ArrayList<InterstitialExtension>();
		try {
			// The anonymous TypeToken subclass captures the full generic type, so Gson builds
			// InterstitialExtension elements instead of generic maps.
			Type listType = new TypeToken<List<InterstitialExtension>>(){}.getType();
			interstitials = mGson.fromJson(data, listType);
		} catch (JsonSyntaxException e) {
			// malformed content yields an empty list
		}
		return interstitials;
	}
}
