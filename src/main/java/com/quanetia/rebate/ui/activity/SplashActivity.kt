/*
 * Decides on launch whether the user must first accept the agreements or can move straight on. If
 * "agree_contract" is stored as true, initView starts a countDownCoroutines call whose finish
 * callback navigates; otherwise a first consent dialog appears. Refusing it opens a second consent
 * dialog, and refusing that ends the process. Agreeing in either dialog stores the flag and
 * navigates. navigateToNext then picks the guide, login or main screen from the stored guide flag
 * and token.
 */
package com.quanetia.rebate.ui.activity

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.page.cache.PageViewModel
import app.config2.UserSession
import app.ui.binding.SplashActivityBinding
import app.ui.dialog.TransactionDialog
import app.util.SharedPreferencesHelper
import app.util.countDownCoroutines
import com.quanetia.rebate.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : BaseViewActivity() {
    /**
     * Set in createView and cleared in onDestroy, so it is non-null only between those two calls.
     */
    private var binding: SplashActivityBinding? = null
    /**
     * Throws a NullPointerException if called before createView or after onDestroy.
     */
    private fun getBinding(): SplashActivityBinding = binding!!

    // Helper method to navigate to appropriate screen
    private fun navigateToNext() {
        // The guide check comes first, so a user who has not finished the guide goes there even if
        // a token is stored.
        val intent = when {
            !SharedPreferencesHelper.INSTANCE.getBoolean(this@SplashActivity, "guide_data") -> {
                Intent(this@SplashActivity, GuideActivity::class.java).apply {
                    putExtra("jump_from", "0")
                }
            }
            else -> {
                val token = SharedPreferencesHelper.INSTANCE.getString(this@SplashActivity, "rebate_token")
                // The stored token is copied into the session before the next screen is chosen, so
                // the session holds whatever value was stored, including null or empty.
                UserSession.instance.token = token
                // TextUtils.isEmpty is true for both null and "", so either case leads to login.
                if (TextUtils.isEmpty(token)) {
                    Intent(this@SplashActivity, LoginActivity::class.java)
                } else {
                    Intent(this@SplashActivity, MainActivity::class.java)
                }
            }
        }
        startActivity(intent)
        // Finishing the splash removes it from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    // Helper method to exit the application
    private fun exitProcess() {
        // Called only from the second dialog's cancel, so it runs only after the user has refused
        // consent twice.
        System.exit(0)
    }

        // Clickable span that opens the user agreement page
        private class UserAgreementSpan : ClickableSpan() {
            /**
             * Builds the intent from the clicked view's context and passes the page address and a
             * localized title as extras.
             */
            override fun onClick(widget: View) {
                val intent = Intent(widget.context, WebActivity::class.java)
                intent.putExtra("url", "https://api.company.example/register/agreement")
                intent.putExtra("title", widget.context.getString(R.string.rigist_name))
                widget.context.startActivity(intent)
            }

            /**
             * Does not call super, so the default link colour and underline are not applied; the
             * colour comes from the separate ForegroundColorSpan placed over the same range.
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // Remove underline
            }
        }

        // Clickable span that opens the privacy policy page
        private class PrivacyPolicySpan : ClickableSpan() {
            /**
             * Same flow as the agreement span, but it uses the privacy page address and the
             * privacy title resource.
             */
            override fun onClick(widget: View) {
                val intent = Intent(widget.context, WebActivity::class.java)
                intent.putExtra("url", "https://api.company.example/pivacy/agreement")
                intent.putExtra("title", widget.context.getString(R.string.privacy_name))
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // Remove underline
            }
    }

    private fun showSecondPrivacyDialog() {
        // Create rich content for privacy policy
        val content = getString(R.string.privacy_second_content)

        val richContent = SpannableStringBuilder(content)

        // Add clickable, coloured spans for the user agreement and the privacy policy
        val userAgreementSpan = UserAgreementSpan()
        val userAgreementColorSpan = ForegroundColorSpan(resources.getColor(R.color.app_core))

        val privacyPolicySpan = PrivacyPolicySpan()
        val privacyPolicyColorSpan = ForegroundColorSpan(resources.getColor(R.color.app_core))

        // Offsets are fixed and the end is exclusive, so 11 to 17 covers six characters, indices
        // 11 through 16. They must match the text of privacy_second_content. setSpan throws if the
        // string is shorter than 24 characters.
        richContent.setSpan(userAgreementSpan, 11, 17, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        richContent.setSpan(userAgreementColorSpan, 11, 17, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        richContent.setSpan(privacyPolicySpan, 18, 24, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        richContent.setSpan(privacyPolicyColorSpan, 18, 24, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Show privacy dialog
        TransactionDialog.create(this@SplashActivity)
            .setTitle(getString(R.string.privacy_second_title))
            .setRichContent(richContent)
            .setSecondaryText(getString(R.string.privacy_second_cancel)) // Cancel button
            .setConfirmText(getString(R.string.privacy_second_confirm)) // Agree button
            .setListener(object : TransactionDialog.DialogListener {
                // Storing the flag makes initView skip both dialogs on later launches.
                override fun onConfirm() {
                    SharedPreferencesHelper.INSTANCE.putBoolean(this@SplashActivity, "agree_contract", true)
                    navigateToNext()
                }

                override fun onCancel() {
                    // The second refusal ends the app instead of offering another prompt.
                    exitProcess()
                }
            })
            .show()
    }
    private fun showPrivacyDialog() {
        // Create rich content for privacy policy
        val content = getString(R.string.privacy_content)

        val richContent = SpannableStringBuilder(content)

        // Add clickable, coloured spans for the user agreement and the privacy policy
        val userAgreementSpan = UserAgreementSpan()
        val userAgreementColorSpan = ForegroundColorSpan(resources.getColor(R.color.app_core))

        val privacyPolicySpan = PrivacyPolicySpan()
        val privacyPolicyColorSpan = ForegroundColorSpan(resources.getColor(R.color.app_core))

        // These ranges (13 to 19 and 20 to 26) differ from the second dialog's because they index
        // into privacy_content, a different string.
        richContent.setSpan(userAgreementSpan, 13, 19, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        richContent.setSpan(userAgreementColorSpan, 13, 19, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        richContent.setSpan(privacyPolicySpan, 20, 26, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        richContent.setSpan(privacyPolicyColorSpan, 20, 26, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Show privacy dialog
        TransactionDialog.create(this@SplashActivity)
            .setTitle(getString(R.string.privacy_title))
            .setRichContent(richContent)
            .setSecondaryText(getString(R.string.privacy_cancel)) // Cancel button
            .setConfirmText(getString(R.string.privacy_confirm)) // Agree button
            .setListener(object : TransactionDialog.DialogListener {
                override fun onConfirm() {
                    SharedPreferencesHelper.INSTANCE.putBoolean(this@SplashActivity, "agree_contract", true)
                    navigateToNext()
                }

                // A first refusal does not exit; it gives the user a second chance through the
                // follow-up dialog.
                override fun onCancel() {
                    showSecondPrivacyDialog()
                }
            })
            .show()
    }

    override fun createView(): View {
        binding = SplashActivityBinding.inflate(layoutInflater)
        return getBinding().root
    }

    /**
     * Returning null means this screen runs without a page view model.
     */
    override fun createPresenter(): PageViewModel? {
        return null
    }

    override fun initView() {
        // Only a stored true skips consent; a missing key is treated the same as a refusal and
        // shows the dialog.
        if (SharedPreferencesHelper.INSTANCE.getBoolean(this@SplashActivity, "agree_contract")) {
            CoroutineScope(Dispatchers.Main).launch {
                countDownCoroutines(
                    total = 0,
                    onTick = { },
                    onFinish = { navigateToNext() },
                    this
                )
            }
        } else {
            showPrivacyDialog()
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // super runs first, and clearing the binding afterwards keeps the view tree from being
        // referenced once the activity is destroyed.
        binding = null
    }
}
