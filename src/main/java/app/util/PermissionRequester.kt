/*
 * Routes runtime permission requests and result-returning activity launches through one headless
 * PermissionFragment per activity, which is found or attached by tag. Each group helper builds a
 * fixed permission array and hands it to requestPermissions. That method forwards the array and
 * the callback to the fragment. requestIgnoreBatteryOptimizations works on its own: it opens a
 * system settings screen and reports no result.
 */
package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

object PermissionRequester {

    private fun FragmentActivity.findOrAddResultFragment(): PermissionFragment {
        // A fixed tag means repeated calls on one activity reuse the same fragment instead of
        // stacking new ones.
        val tag = PermissionFragment::class.java.simpleName
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = PermissionFragment.newInstance()
            supportFragmentManager.beginTransaction().add(fragment, tag).commit()
            // Running the add at once makes the fragment attached before it is used. It also makes
            // a quick second call find it by tag rather than add a duplicate.
            supportFragmentManager.executePendingTransactions()
        }
        // The cast throws if some other fragment was added under the same tag.
        return fragment as PermissionFragment
    }

    /** 日历相关的组
     * 1.读取日历
     * 2.写入日历
     **/
    fun FragmentActivity.requestCalendar(callback: PermissionCallback? = null) {
        requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), callback)
    }

    /** 拍照相关的组
     * 1.相机
     **/
    fun FragmentActivity.requestCamera(callback: PermissionCallback? = null) {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), callback)
    }

    /** 通讯录相关的组
     * 1.获取账户
     * 2.读取联系人
     * 3.写入联系人
     **/
    fun FragmentActivity.requestContacts(callback: PermissionCallback? = null) {
        requestPermissions(arrayOf(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), callback)
    }

    /** 请求忽略电池优化 6.0以上才用
     **/
    @SuppressLint("BatteryLife")
    fun FragmentActivity.requestIgnoreBatteryOptimizations() {
        try {
            // Below API 23 nothing happens.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return
            }
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            // If the app is already exempt, no settings screen is opened.
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                return
            }
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            // The package URI points the system request at this app only.
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 定位相关的组
     * 1.粗略定位和精确定位
     **/
    fun FragmentActivity.requestLocation(callback: PermissionCallback? = null) {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), callback)
    }

    /**
     * 用于请求权限
     */
    fun FragmentActivity.requestPermissions(permissions: Array<String>, callback: PermissionCallback?) {
        // The callback may be null and is passed unchanged; granting and reporting are left to the
        // fragment.
        findOrAddResultFragment().requestPermissionsWithCallback(permissions, callback)
    }

    /** 电话相关的组
     * 1.拨打电话
     * 2.通话状态和移动网络信息
     * 3.获取设备IMEI/MEID
     * 4.读取电话记录
     **/
    fun FragmentActivity.requestPhone(callback: PermissionCallback? = null) {
        requestPermissions(arrayOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG), callback)
    }

    /** 麦克风相关的组
     * 1.使用麦克风
     **/
    fun FragmentActivity.requestMicrophone(callback: PermissionCallback? = null) {
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), callback)
    }

    /** 短信相关的组
     * 1.读取短信
     * 2.接收彩信
     * 3.接收短信
     * 4.发送短信
     **/
    fun FragmentActivity.requestSms(callback: PermissionCallback? = null) {
        requestPermissions(arrayOf(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_MMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS), callback)
    }

    /** 传感器相关的组
     * 1.身体感应
     **/
    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    fun FragmentActivity.requestBodySensors(callback: PermissionCallback? = null) {
        requestPermissions(arrayOf(Manifest.permission.BODY_SENSORS), callback)
    }

    /** 存储相关的组
     * 1.读取文件
     * 2.写入文件
     **/
    fun FragmentActivity.requestStorage(callback: PermissionCallback? = null) {
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), callback)
    }

    /**
     * 跳转其他界面
     */
    fun FragmentActivity.launchIntentForResult(intent: Intent, callback: ActivityResultCallback) {
        // The result comes back through the shared fragment rather than the activity's own result
        // handling.
        findOrAddResultFragment().startActivityWithCallback(intent, callback)
    }
}
