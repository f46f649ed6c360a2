/*
 * Exposes the add-account form: two ClearEditText inputs, their LinearLayout rows, a confirm
 * TextView and a nested title bar binding. inflate builds the tree from fragment_add_account and
 * delegates to bind. bind checks six ids in declaration order and either returns a fully populated
 * binding or throws naming the first absent id. Once constructed, every view reference is
 * non-null, so callers need no null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;
import com.quanetia.rebate.view.ClearEditText;

public final class FragmentAddAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etZfb;

  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llZfb;

  @NonNull
  public final TextView tvConfirmAdd;

  /**
   * Private, so every instance passes through bind's checks; the argument order must match the
   * field order or views land in the wrong fields.
   */
  private FragmentAddAccountBinding(@NonNull RelativeLayout rootView, @NonNull ClearEditText etName,
      @NonNull ClearEditText etZfb, @NonNull TitleBarBinding layoutTitle, @NonNull LinearLayout llName,
      @NonNull LinearLayout llZfb, @NonNull TextView tvConfirmAdd) {
    this.rootView = rootView;
    this.etName = etName;
    this.etZfb = etZfb;
    this.layoutTitle = layoutTitle;
    this.llName = llName;
    this.llZfb = llZfb;
    this.tvConfirmAdd = tvConfirmAdd;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned root equal to the layout root, which bind
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both et_name and et_zfb are missing, the error reports
      // et_name only.
      id = R.id.et_name;
      ClearEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_zfb;
      ClearEditText etZfb = rootView.findViewById(id);
      if (etZfb == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so a missing ll_name is
      // reported only after the title bar has already been bound.
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      // Example: with every view present except ll_zfb, id holds R.id.ll_zfb at the break, and the
      // message ends with a name of the form package:id/ll_zfb.
      id = R.id.ll_zfb;
      LinearLayout llZfb = rootView.findViewById(id);
      if (llZfb == null) {
        break missingId;
      }

      id = R.id.tv_confirm_add;
      TextView tvConfirmAdd = rootView.findViewById(id);
      if (tvConfirmAdd == null) {
        break missingId;
      }

      return new FragmentAddAccountBinding((RelativeLayout) rootView, etName, etZfb,
          binding_layoutTitle, llName, llZfb, tvConfirmAdd);
    }
    // getResourceName gives a readable package:type/entry name, so the message shows the layout id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
