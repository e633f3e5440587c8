/*
 * Guesses whether the app runs on an emulator from android.os.Build fields. isEmulator first tries
 * the fingerprint and name tests in isEmulatorBuild, then checks brand, device and model against
 * fixed lists.
 */
package com.garribex.lib.utils;

import android.os.Build;
import android.util.Log;

public class EmulatorDetector {

	private static String[] brands = {"Lenovo", "samsung", "ZTE","Honor","Xiaomi","oppo","Android","samsung","Xiaomi","generic","generic"};
	private static String[] models = {"GT-N7100", "SAMSUNG-SM-N900A", "ZTE Q802T","CHM-TL00H","MIX","oppo r9 plustm a","MuMu","SAMSUNG-SM-N900A","MI 5","iToolsAVM_T0027835s"};
	private static String[] devices = {"S898tp", "hlteatt", "P826T30","htc_mecdug","MIX","x86","cancro","hlteatt","Xiaomi","iToolsAVM_T0027835s"};

	public static boolean isEmulator(){
		if(isEmulatorBuild())return true;//先根据FINGERPRINT等方式做判断

		//再根据设备的BRAND DEVICE MODEL等方式做判断
		boolean brand = false,device = false,model = false;
		// Each field is matched against its own list with exact, case-sensitive equals, so the
		// three hits need not come from the same index.
		for(String str:brands){
			if(Build.BRAND.equals(str)){
				brand = true;
				break;
			}
		}
		for(String str:devices){
			if(Build.DEVICE.equals(str)){
				device = true;
				break;
			}
		}
		for(String str:models){
			if(Build.MODEL.equals(str)){
				model = true;
				break;
			}
		}
		// All three must match; a brand and model hit without a device hit returns false.
		return brand&&device&&model;
	}

	public static boolean isEmulatorBuild() {
		String FINGERPRINT = Build.FINGERPRINT;
		String MODEL = Build.MODEL;
		String MANUFACTURER = Build.MANUFACTURER;
		String BRAND = Build.BRAND;
		String DEVICE = Build.DEVICE;
		String PRODUCT = Build.PRODUCT;
		// Logs every checked field at error level on each call, before any test runs.
		Log.e("DEBUG-EMU","Build.FINGERPRINT: " + FINGERPRINT + ", Build.MODEL: " + MODEL + ", Build.MANUFACTURER: " + MANUFACTURER
				+ ", Build.BRAND: " + BRAND + ", Build.DEVICE: " + DEVICE + ", Build.PRODUCT: " + PRODUCT);

		// Any single test is enough, except the brand and device prefix test, which needs both.
		return (Build.FINGERPRINT.startsWith("generic")
				|| FINGERPRINT.toLowerCase().contains("vbox")
				|| FINGERPRINT.toLowerCase().contains("hlteatt")
				|| MODEL.contains("google_sdk")
				|| MODEL.contains("Emulator")
				|| MODEL.contains("Android SDK built for x86")
				|| MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") &&  Build.DEVICE.startsWith("generic"))
				|| "google_sdk".equals( PRODUCT ));
	}
}
