package com.meldero.holigramf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import kotlin.text.StringsKt;

import unnamed.HeyComputerPlugin;

/**
 * A trampoline that forwards a Hey Computer launch to {@code MainActivity}
 * when the caller is trusted, then finishes.
 */
public final class HeyComputerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String caller = null;
        // getLaunchedFromPackage exists only from API 34. Before that, caller stays null when
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) caller = getLaunchedFromPackage();

        // Only a fresh launch is forwarded, not a restored one.
        if (savedInstanceState == null && HeyComputerPlugin.isTrustedPackage(this, caller)) {
            Intent source = getIntent();
            // A missing intent or extra becomes "". The forwarded text is cut to its first 2,000
            // characters.
            String text = source != null ? source.getStringExtra("text") : null;
            if (text == null) text = "";
            KeyguardManager keyguard = getSystemService(KeyguardManager.class);
            // Reported as unlocked when no KeyguardManager is available.
            boolean locked = (keyguard != null) && keyguard.isKeyguardLocked();
            startActivity(new Intent(this, MainActivity.class)
                    .setAction("com.meldero.holigramf.HEY_COMPUTER")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("heyComputerNonce", HeyComputerPlugin.wakeNonce)
                    .putExtra("text", StringsKt.take(text, 2_000))
                    .putExtra("locked", locked));
        }
        // Runs whether or not the launch was forwarded, so this activity never stays open.
        finish();
    }
}
