package com.draderel.secretnotes

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    /**
     * The ad SDK is initialized once per activity: sdkInitialized for the banner unit (CalcFragment),
     * adsInitialized for the rewarded video unit (AdFreeFragment).
     */
    var sdkInitialized = false
    var adsInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
