/*
 * Opens StackJumpGame by an explicit Intent as soon as it is created. Its static switches are set
 * before that launch, and the tests use them to turn sound, vibration and the theme on or off.
 */
package com.torrelia.andengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher. It holds the game's switches and opens the game.
 */
public class StartGame extends Activity {
    public static boolean USE_SOUND = true;
    public static boolean USE_VIBR = true;
    public static int char_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, StackJumpGame.class));
    }
}
