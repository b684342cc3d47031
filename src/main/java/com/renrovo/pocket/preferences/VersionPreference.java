/*
 * Settings entry whose summary shows the installed app's version name and code. Each constructor
 * calls updateSummary after super, so the summary is set as soon as the preference exists.
 */
package com.renrovo.pocket.preferences;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.preference.Preference;
import android.util.AttributeSet;

public class VersionPreference extends Preference {

	public VersionPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		updateSummary();
	}

	public VersionPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		updateSummary();
	}

	public VersionPreference(Context context) {
		super(context);
		updateSummary();
	}

	private void updateSummary() {
		String versionName;
		int versionCode;
		try{
			// Any failure reading the package info falls back to fixed values, so a summary is
			// always set.
			PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(
					getContext().getPackageName(), 0);
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
		} catch (Exception e){
			versionName = "0.0.3";
			versionCode = 1;
		}
		// For example, name "1.4" and code 12 give "1.4 (12)".
		String summary = String.format("%s (%s)", versionName, versionCode);
		setSummary(summary);
	}

	@Override
	protected void onClick() {
		// Only delegates; clicking adds no behaviour of its own.
		super.onClick();
	}

}
