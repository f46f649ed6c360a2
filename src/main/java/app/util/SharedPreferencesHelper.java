/*
 * Saves and reads app settings in a single private SharedPreferences file named by prefName,
 * "rebate" unless setPrefName changes it. Every put, getBoolean, getInt and clearAll call first
 * runs initPrefs. initPrefs reloads the file into the shared static prefs field and opens a fresh
 * editor. Writes then use commit, which stores the value before returning. getString reads the
 * file directly without touching the static fields.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharedPreferencesHelper {

    @NotNull
    public static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    @NotNull
    private static String prefName = "rebate";

    private SharedPreferencesHelper() {
    }

    @NotNull
    public final String getPrefName() {
        return prefName;
    }

    /**
     * 初始化
     */
    private final void initPrefs(Context ctx) {
        //SP操作类   名字为   prefName
        prefs = ctx.getSharedPreferences(this.prefName, Context.MODE_PRIVATE);

        //获得编辑
        editor = prefs.edit();
    }

    /**
     * 设置名字
     */
    public final void setPrefName(@NotNull String prefName) {

        // Later calls read and write the newly named file, and values already stored stay in the
        // previous one.
        this.prefName = prefName;
    }

    /**
     * 存入布尔
     */
    public final void putBoolean(@NotNull Context ctx, @Nullable String key, boolean b) {
        // The editor is refreshed on every call, so the put and commit below act on the file named
        // by prefName right now.
        INSTANCE.initPrefs(ctx);
        editor.putBoolean(key, b);
        editor.commit();
    }

    public final void putInt(@NotNull Context ctx, @Nullable String key, int b) {
        INSTANCE.initPrefs(ctx);
        editor.putInt(key, b);
        editor.commit();
    }

    public final void putString(@NotNull Context ctx, @Nullable String key, @Nullable String value) {
        INSTANCE.initPrefs(ctx);
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 取得布尔
     */
    public final boolean getBoolean(@NotNull Context ctx, @Nullable String key) {
        INSTANCE.initPrefs(ctx);
        // A missing key yields false.
        return prefs.getBoolean(key, false);
    }

    public final int getInt(@NotNull Context ctx, @Nullable String key, int value) {
        INSTANCE.initPrefs(ctx);
        // The caller's value is returned when the key is absent, for example getInt(ctx, "count",
        // 0) gives 0 on first use.
        return prefs.getInt(key, value);
    }

    @Nullable
    public final String getString(@NotNull Context ctx, @Nullable String key) {
        // A missing key yields an empty string rather than null.
        return ctx.getSharedPreferences(this.prefName, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * //清楚所有数据
     */
    public final void clearAll(@NotNull Context ctx) {
        INSTANCE.initPrefs(ctx);
        // Removes every key in the current file, and the commit below persists the empty state.
        editor.clear();
        editor.commit();
    }
}
