/*
 * Binds the cash-out screen: an account block, an amount input, a nested title bar, a cash row and
 * eight TextViews. The inflate overloads create fragment_cash_out and pass the root to bind. bind
 * resolves twelve children in the order the fields are declared, building the title bar binding in
 * the middle of that sequence. The first null lookup stops the sequence and is reported by
 * resource name through a NullPointerException. A returned binding therefore has every field
 * filled, and its root is the RelativeLayout that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;
import com.quanetia.rebate.view.ClearEditText;

public final class FragmentCashOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ConstraintLayout type here must match the class declared in the layout for cl_account, or
   * the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAccount;

  /**
   * A ClearEditText, not a plain EditText, so it is looked up with that exact type.
   */
  @NonNull
  public final ClearEditText etTakeCashUserinputMoney;

  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final TextView tvAddAccount;

  @NonNull
  public final TextView tvCanTake;

  @NonNull
  public final TextView tvCashAccount;

  @NonNull
  public final TextView tvCashMoney;

  @NonNull
  public final TextView tvCashMoneyDesc;

  @NonNull
  public final TextView tvCashOut;

  @NonNull
  public final TextView tvIceMoney;

  @NonNull
  public final TextView tvIceTake;

  /**
   * Thirteen parameters in field order; because all share view types, swapping two TextView
   * arguments would compile but bind the wrong views.
   */
  private FragmentCashOutBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clAccount,
      @NonNull ClearEditText etTakeCashUserinputMoney, @NonNull TitleBarBinding layoutTitle,
      @NonNull LinearLayout llCash, @NonNull TextView tvAddAccount, @NonNull TextView tvCanTake,
      @NonNull TextView tvCashAccount, @NonNull TextView tvCashMoney, @NonNull TextView tvCashMoneyDesc,
      @NonNull TextView tvCashOut, @NonNull TextView tvIceMoney, @NonNull TextView tvIceTake) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.etTakeCashUserinputMoney = etTakeCashUserinputMoney;
    this.layoutTitle = layoutTitle;
    this.llCash = llCash;
    this.tvAddAccount = tvAddAccount;
    this.tvCanTake = tvCanTake;
    this.tvCashAccount = tvCashAccount;
    this.tvCashMoney = tvCashMoney;
    this.tvCashMoneyDesc = tvCashMoneyDesc;
    this.tvCashOut = tvCashOut;
    this.tvIceMoney = tvIceMoney;
    this.tvIceTake = tvIceTake;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cash_out, parent, false);
    // Attaching is done after inflation with addView, so the inflater's return value stays the
    // layout root; a null parent with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported when several views are missing: the
      // earliest one wins, so cl_account is reported before any later absence.
      id = R.id.cl_account;
      ConstraintLayout clAccount = rootView.findViewById(id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.et_take_cash_userinput_money;
      ClearEditText etTakeCashUserinputMoney = rootView.findViewById(id);
      if (etTakeCashUserinputMoney == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built from the include's root before ll_cash is looked up, so failures inside the title
      // bar surface from TitleBarBinding.bind rather than from the missing-id path below.
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.ll_cash;
      LinearLayout llCash = rootView.findViewById(id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.tv_add_account;
      TextView tvAddAccount = rootView.findViewById(id);
      if (tvAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_can_take;
      TextView tvCanTake = rootView.findViewById(id);
      if (tvCanTake == null) {
        break missingId;
      }

      id = R.id.tv_cash_account;
      TextView tvCashAccount = rootView.findViewById(id);
      if (tvCashAccount == null) {
        break missingId;
      }

      id = R.id.tv_cash_money;
      TextView tvCashMoney = rootView.findViewById(id);
      if (tvCashMoney == null) {
        break missingId;
      }

      id = R.id.tv_cash_money_desc;
      TextView tvCashMoneyDesc = rootView.findViewById(id);
      if (tvCashMoneyDesc == null) {
        break missingId;
      }

      id = R.id.tv_cash_out;
      TextView tvCashOut = rootView.findViewById(id);
      if (tvCashOut == null) {
        break missingId;
      }

      id = R.id.tv_ice_money;
      TextView tvIceMoney = rootView.findViewById(id);
      if (tvIceMoney == null) {
        break missingId;
      }

      id = R.id.tv_ice_take;
      // Last lookup: reaching the return below means all twelve children were found. Example: if
      // only tv_ice_take is missing, eleven lookups succeed and the error names tv_ice_take.
      TextView tvIceTake = rootView.findViewById(id);
      if (tvIceTake == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; a different root class throws ClassCastException
      // after all lookups passed.
      return new FragmentCashOutBinding((RelativeLayout) rootView, clAccount, etTakeCashUserinputMoney,
          binding_layoutTitle, llCash, tvAddAccount, tvCanTake, tvCashAccount, tvCashMoney,
          tvCashMoneyDesc, tvCashOut, tvIceMoney, tvIceTake);
    }
    // The id was set just before its failed lookup, so the resolved name identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
