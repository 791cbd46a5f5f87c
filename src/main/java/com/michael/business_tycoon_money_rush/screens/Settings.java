package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;

/**
 * The settings. The project holds no code of this screen: it only opens.
 */
public class Settings extends Activity {
}
