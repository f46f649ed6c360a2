/*
 * Binds the add-order screen's views to typed fields: an order number input, a nested title bar
 * binding and three TextViews. The inflate overloads build fragment_add_order and pass its root to
 * bind. bind looks up the five children one by one and returns a binding only when all are found.
 * Otherwise the id of the first missing child is turned into a resource name and thrown in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;
import com.quanetia.rebate.view.ClearEditText;

public final class FragmentAddOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etOrderNumber;

  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvCopyOrder;

  @NonNull
  public final TextView tvGetMoney;

  @NonNull
  public final TextView tvOrderDes;

  /**
   * Reachable only from bind, so each field is guaranteed to refer to a view found under the root.
   */
  private FragmentAddOrderBinding(@NonNull RelativeLayout rootView, @NonNull ClearEditText etOrderNumber,
      @NonNull TitleBarBinding layoutTitle, @NonNull TextView tvCopyOrder, @NonNull TextView tvGetMoney,
      @NonNull TextView tvOrderDes) {
    this.rootView = rootView;
    this.etOrderNumber = etOrderNumber;
    this.layoutTitle = layoutTitle;
    this.tvCopyOrder = tvCopyOrder;
    this.tvGetMoney = tvGetMoney;
    this.tvOrderDes = tvOrderDes;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is only used to generate layout params; whether it gets the view is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_add_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOrderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each findViewById result is assigned to a typed local, so a view of a different class
      // under this id throws ClassCastException rather than being skipped.
      id = R.id.et_order_number;
      ClearEditText etOrderNumber = rootView.findViewById(id);
      if (etOrderNumber == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binding the include here means its inner views are checked as part of this bind call,
      // before tv_copy_order is looked up.
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.tv_copy_order;
      TextView tvCopyOrder = rootView.findViewById(id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_get_money;
      TextView tvGetMoney = rootView.findViewById(id);
      if (tvGetMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_des;
      TextView tvOrderDes = rootView.findViewById(id);
      // Example: if only tv_order_des is absent, the first four lookups succeed, id is
      // R.id.tv_order_des at the break, and no binding is created.
      if (tvOrderDes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast fails otherwise.
      return new FragmentAddOrderBinding((RelativeLayout) rootView, etOrderNumber,
          binding_layoutTitle, tvCopyOrder, tvGetMoney, tvOrderDes);
    }
    // Reached only by a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
