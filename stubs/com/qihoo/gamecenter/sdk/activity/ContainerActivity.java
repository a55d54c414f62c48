// Stand-in for the game SDK's own screen (the real SDK is a closed service): an empty Activity.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
