package com.quanetia.rebate.ui.activity

import android.content.Intent
import android.view.View
import app.page.cache.PageViewModel
import app.ui.binding.IndexBinding
import app.util.SharedPreferencesHelper

/**
 * The guide shown on the first run. Leaving it stores guide_data and hands back to the splash,
 * which decides the next screen.
 */
class GuideActivity : BaseViewActivity() {
    private lateinit var binding: IndexBinding

    override fun createView(): View {
        binding = IndexBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): PageViewModel? {
        return null
    }

    override fun initView() {
        binding.ivBg.setOnClickListener { leaveGuide() }
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        leaveGuide()
    }

    private fun leaveGuide() {
        SharedPreferencesHelper.INSTANCE.putBoolean(this, "guide_data", true)
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }
}
