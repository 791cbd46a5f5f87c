package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;

/**
 * The chat room. The project holds no code of this screen: it only opens.
 */
public class ChatRoom extends Activity {
}
