/*
 * Static helpers over Android system services and package metadata. They wake the screen, grey out
 * a window and read the channel, label and version. They also check installed packages, running
 * services and foreground state, open the app settings page and style the status bar. Most helpers
 * have a no-argument form that passes the context from RebateApplication.holder to the overload
 * taking a Context. The package-info getters are synchronized on the class; they print exceptions
 * and return null or "0".
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.quanetia.rebate.RebateApplication;

import java.util.List;

/**
 * 系统工具类
 */
public class SystemUtils {

    /**
     * 唤醒屏幕
     */
    @SuppressLint("InvalidWakeLockTag")
    public static void wakeScreen() {
        wakeScreen(RebateApplication.holder.getContext());
    }

    /**
     * 唤醒屏幕
     */
    @SuppressLint("InvalidWakeLockTag")
    public static void wakeScreen(Context context) {
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);

        @SuppressLint("InvalidWakeLockTag")
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
        // 点亮屏幕
        if (!pm.isScreenOn()) {
            // The lock is taken only while the screen is off. ACQUIRE_CAUSES_WAKEUP turns the
            // screen on when the lock is acquired. Releasing it at once leaves the screen under
            // the system's normal timeout.
            wl.acquire();
            wl.release();
        }
    }

    /**
     * 让应用变灰色
     */
    public static void setGrayscale(Activity activity) {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 maps every pixel to its luminance. Drawing the decor view through a
        // hardware layer with this paint therefore greys everything in the window.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * 获取渠道
     */
    public static String getChannel() {
        // Stays null when the package manager is null, when the meta-data lacks UMENG_CHANNEL, or
        // when the lookup throws. The fixed "yyb" is returned only when the application info or
        // its meta-data bundle is missing.
        String channel = null;
        try {
            PackageManager pm = RebateApplication.holder.getContext().getPackageManager();
            if (pm != null) {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(RebateApplication.holder.getContext().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
                } else {
                    channel = "yyb";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 获取当前App名字
     */
    public synchronized static String getAppName() {
        return getAppName(RebateApplication.holder.getContext());
    }

    /**
     * 获取当前App名字
     */
    public synchronized static String getAppName(Context ctx) {
        try {
            // labelRes is the label's resource id. If the manifest label is a literal string, the
            // id is 0 and getString throws, which is caught below and returns null.
            int stringId = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).applicationInfo.labelRes;
            return ctx.getResources().getString(stringId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取versionCode
     */
    public synchronized static String getVersionCode() {
        return getVersionCode(RebateApplication.holder.getContext());
    }

    /**
     * 获取versionCode
     */
    public synchronized static String getVersionCode(Context context) {
        try {
            // The int versionCode is joined with "" to give a string; "0" marks a failed lookup.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 获取versionName
     */
    public synchronized static String getVersionName() {
        return getVersionName(RebateApplication.holder.getContext());
    }

    /**
     * 获取versionName
     */
    public synchronized static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取当前App的包名
     */
    public synchronized static String getPackageName() {
        return getPackageName(RebateApplication.holder.getContext());
    }

    /**
     * 获取当前App的包名
     */
    public synchronized static String getPackageName(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 应用是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        // Scans the whole installed-package list in order; a null or empty list counts as not
        // installed. On recent Android the list holds only packages visible to this app.
        final List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos == null || packageInfos.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageName.equals(packageInfos.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 打开App的详情设置界面
     */
    public static void openAppSettings() {
        openAppSettings(RebateApplication.holder.getContext());
    }

    /**
     * 打开App的详情设置界面
     */
    public static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD and later use the standard application-details action with a package: URI;
        // older releases open the InstalledAppDetails activity directly with the package name as
        // an extra. In both branches the package name comes from the no-argument getPackageName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        context.startActivity(localIntent);
    }


    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, View v) {
        // The input method service comes from the view's own context, and the view's window token
        // picks which window's keyboard to hide.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 判断APP是否在前台
     */
    public static boolean isAppInForeground() {
        return isAppInForeground(RebateApplication.holder.getContext());
    }

    /**
     * 判断APP是否在前台
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A process matches only when it has foreground importance and its name equals this app's
        // process name from the application info, so a foreground process with another name does
        // not count.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < runningService.size(); i++) {
            if (serviceName.equals(runningService.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(String serviceName) {
        return isServiceRunning(RebateApplication.holder.getContext(), serviceName);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity mActivity, int color, boolean darkMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // color is a color resource id resolved through ContextCompat, not an ARGB value.
            mActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, color));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int systemUi = mActivity.getWindow().getDecorView().getSystemUiVisibility();
            if (darkMode) {
                // darkMode clears the light-status-bar flag, so light icons draw over a dark bar;
                // otherwise the flag is set. The read-modify-write keeps all other system UI
                // flags.
                systemUi &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//状态栏白色字体
            } else {
                systemUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; //状态栏黑色字体
            }
            mActivity.getWindow().getDecorView().setSystemUiVisibility(systemUi);
        }
    }

    /**
     * 将APP显示到前台
     */
    public static void bringAppToFront() {
        bringAppToFront(RebateApplication.holder.getContext());
    }

    /**
     * 将APP显示到前台
     */
    public static void bringAppToFront(Context context) {
        // The foreground check uses the context from RebateApplication.holder, whatever context is
        // passed in. Only the first running task whose top activity belongs to this package is
        // moved to the front.
        if (!SystemUtils.isAppInForeground()) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> rs = activityManager
                    .getRunningTasks(Integer.MAX_VALUE);
            for (ActivityManager.RunningTaskInfo info : rs) {
                if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager
                            .moveTaskToFront(info.id, 0);
                    break;
                }
            }
        }
    }

}
