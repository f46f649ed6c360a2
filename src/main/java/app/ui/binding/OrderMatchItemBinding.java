/*
 * Holds the views of one order-match list item, built from the item_order_match layout. Inflating
 * goes through bind, which finds five required children by ID and constructs the holder only when
 * none is missing. The first missing ID stops the lookups and is reported as a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;

public final class OrderMatchItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView deleteOrder;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderStatusDesc;

  private OrderMatchItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deleteOrder,
      @NonNull TextView orderNum, @NonNull TextView orderStatus, @NonNull TextView orderStatusDesc,
      @NonNull View bgView) {
    this.rootView = rootView;
    this.deleteOrder = deleteOrder;
    this.orderNum = orderNum;
    this.orderStatus = orderStatus;
    this.orderStatusDesc = orderStatusDesc;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_order_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMatchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id before breaking out, so only the first missing view
    // is named.
    missingId: {
      id = R.id.tv_delete_order;
      TextView deleteOrder = rootView.findViewById(id);
      if (deleteOrder == null) {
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

      id = R.id.tv_order_status_desc;
      TextView orderStatusDesc = rootView.findViewById(id);
      if (orderStatusDesc == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new OrderMatchItemBinding((ConstraintLayout) rootView, deleteOrder, orderNum,
          orderStatus, orderStatusDesc, bgView);
    }
    // Resolves the ID left behind by the failed lookup to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
