/*
 * Binds the settings layout: a RelativeLayout root with a title bar, a RelativeLayout under
 * rl_notice, a SwitchCompat, an ImageView and ten text views. inflate builds fragment_setting and
 * passes its root to bind. bind resolves each required view in alphabetical id order and either
 * returns a binding with every field set or throws naming the first id not found. The title bar is
 * exposed as a nested TitleBarBinding rather than as a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowNewVersion;

  /**
   * A nested binding built from the layout_title view, so the title bar's children are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyself;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPrivateContract;

  @NonNull
  public final TextView tvRegistContract;

  @NonNull
  public final TextView tvUpdateVersion;

  @NonNull
  public final TextView tvVersionName;

  /**
   * The parameters from tvCacheSize to tvVersionName are ten TextViews in a row. A swapped
   * argument here or at the call in bind still compiles but wires a field to the wrong view.
   */
  private SettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShowNewVersion,
      @NonNull TitleBarBinding layoutTitle, @NonNull RelativeLayout rlNotice, @NonNull SwitchCompat switchBtn,
      @NonNull TextView tvCacheSize, @NonNull TextView tvClearCache, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvLogout, @NonNull TextView tvMyself, @NonNull TextView tvNotice,
      @NonNull TextView tvPrivateContract, @NonNull TextView tvRegistContract, @NonNull TextView tvUpdateVersion,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivShowNewVersion = ivShowNewVersion;
    this.layoutTitle = layoutTitle;
    this.rlNotice = rlNotice;
    this.switchBtn = switchBtn;
    this.tvCacheSize = tvCacheSize;
    this.tvClearCache = tvClearCache;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
    this.tvMyself = tvMyself;
    this.tvNotice = tvNotice;
    this.tvPrivateContract = tvPrivateContract;
    this.tvRegistContract = tvRegistContract;
    this.tvUpdateVersion = tvUpdateVersion;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root, not the parent; the parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Callers must supply a non-null parent when passing true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and each assigns id first, so a break carries the failing id
    // out of the block. For example, with rl_notice missing, id is rl_notice, and the exception is
    // thrown before switchBtn or any text view is searched.
    missingId: {
      id = R.id.iv_show_new_version;
      ImageView ivShowNewVersion = rootView.findViewById(id);
      if (ivShowNewVersion == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built only after the layout_title view is found, and before rl_notice is searched.
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.rl_notice;
      RelativeLayout rlNotice = rootView.findViewById(id);
      if (rlNotice == null) {
        break missingId;
      }

      // This id is camel-case, unlike the others, so the constant name here must match the
      // layout's id exactly as written there.
      id = R.id.switchBtn;
      SwitchCompat switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = rootView.findViewById(id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = rootView.findViewById(id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_myself;
      TextView tvMyself = rootView.findViewById(id);
      if (tvMyself == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_private_contract;
      TextView tvPrivateContract = rootView.findViewById(id);
      if (tvPrivateContract == null) {
        break missingId;
      }

      id = R.id.tv_regist_contract;
      TextView tvRegistContract = rootView.findViewById(id);
      if (tvRegistContract == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView tvUpdateVersion = rootView.findViewById(id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // All fourteen child lookups succeeded to get here; the root must be a RelativeLayout for
      // this cast.
      return new SettingBinding((RelativeLayout) rootView, ivShowNewVersion, binding_layoutTitle,
          rlNotice, switchBtn, tvCacheSize, tvClearCache, tvDeleteAccount, tvLogout, tvMyself,
          tvNotice, tvPrivateContract, tvRegistContract, tvUpdateVersion, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name, so the message ends in id/tv_logout
    // when tv_logout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
