/*
 * Holds the views of one order-confirmation list item, built from the item_order_confirm layout.
 * The inflate overloads inflate without attaching, optionally add the root to the parent, and then
 * call bind. bind resolves ten required children in a fixed order and builds the holder only if
 * every one of them is present; otherwise it throws naming the first absent ID. bgView is held as
 * a plain View, while the others are image and text views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;

public final class OrderConfirmItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView confirmOrder;

  @NonNull
  public final ImageView productHeadImage;

  @NonNull
  public final TextView orderDelete;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView rebateDesc;

  @NonNull
  public final TextView rebateMoney;

  @NonNull
  public final TextView rebateTip;

  /**
   * The parameter order differs from the field declaration order, and bind passes its arguments in
   * this order; a reordering must change both together.
   */
  private OrderConfirmItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productHeadImage,
      @NonNull TextView confirmOrder, @NonNull TextView orderDelete, @NonNull TextView orderNum,
      @NonNull TextView orderStatus, @NonNull TextView productTitle, @NonNull TextView rebateDesc,
      @NonNull TextView rebateMoney, @NonNull TextView rebateTip, @NonNull View bgView) {
    this.rootView = rootView;
    this.productHeadImage = productHeadImage;
    this.confirmOrder = confirmOrder;
    this.orderDelete = orderDelete;
    this.orderNum = orderNum;
    this.orderStatus = orderStatus;
    this.productTitle = productTitle;
    this.rebateDesc = rebateDesc;
    this.rebateMoney = rebateMoney;
    this.rebateTip = rebateTip;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches later with addView, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the constructor's parameter order. Because the first null breaks out, a
    // layout missing both tv_order_num and v_bg reports only tv_order_num.
    missingId: {
      id = R.id.iv_product_head;
      ImageView productHeadImage = rootView.findViewById(id);
      if (productHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm_order;
      TextView confirmOrder = rootView.findViewById(id);
      if (confirmOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_delete;
      TextView orderDelete = rootView.findViewById(id);
      if (orderDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.tv_rebate_desc;
      TextView rebateDesc = rootView.findViewById(id);
      if (rebateDesc == null) {
        break missingId;
      }

      id = R.id.tv_rebate_money;
      TextView rebateMoney = rootView.findViewById(id);
      if (rebateMoney == null) {
        break missingId;
      }

      id = R.id.tv_rebate_tip;
      TextView rebateTip = rootView.findViewById(id);
      if (rebateTip == null) {
        break missingId;
      }

      // v_bg is fetched as a plain View, so any widget type carrying that ID satisfies the lookup.
      id = R.id.v_bg;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new OrderConfirmItemBinding((ConstraintLayout) rootView, productHeadImage, confirmOrder,
          orderDelete, orderNum, orderStatus, productTitle, rebateDesc, rebateMoney, rebateTip,
          bgView);
    }
    // Turns the numeric ID into its full resource name, in the form "com.quanetia.rebate:id/v_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
