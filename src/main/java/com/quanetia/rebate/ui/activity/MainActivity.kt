package com.quanetia.rebate.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.MainBinding

/**
 * The main screen, which the app only starts.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MainBinding.inflate(layoutInflater).root)
    }
}
