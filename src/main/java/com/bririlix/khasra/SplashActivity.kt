/*
 * Shows the splash layout for SPLASH_TIME_OUT, one second, then opens MainActivity and finishes
 * itself, so Back from the main screen does not return here.
 */
package com.bririlix.khasra

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {
    companion object{
        private const val SPLASH_TIME_OUT:Long = 1000
    }
    /**
     * Built while the activity is constructed on the main thread, so the delayed hand-over also
     * runs there.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        handler.postDelayed({
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }, SPLASH_TIME_OUT)
    }

    override fun onDestroy() {
        // Left within the second (Back), the splash takes its pending hand-over with it.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
