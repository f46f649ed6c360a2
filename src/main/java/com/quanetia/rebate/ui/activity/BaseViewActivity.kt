package com.quanetia.rebate.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.page.cache.PageViewModel
import app.ui.dialog.LoadingDialog

/**
 * Sets the view from createView, shows the loading dialog while the presenter's request runs,
 * then runs initView and initData.
 */
abstract class BaseViewActivity : AppCompatActivity() {
    abstract fun createView(): View

    abstract fun createPresenter(): PageViewModel?

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createView())
        LoadingDialog.observe(this, this, createPresenter())
        initView()
        initData()
    }
}
