/*
 * Loads the default shared preferences once at app start into a static field, so any code can read
 * them without a Context.
 */
package com.draletro.textwidget;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class mainApp extends Application {

  public static SharedPreferences preferences;

  @Override
  public final void onCreate() {
    super.onCreate();
    preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
  }

}
