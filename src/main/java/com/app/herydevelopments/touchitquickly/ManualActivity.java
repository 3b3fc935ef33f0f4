package com.app.herydevelopments.touchitquickly;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows how to play. Opened from the menu's button4.
 */
public class ManualActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);
    }
}
