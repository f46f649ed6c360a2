/*
 * Holds the views of one withdrawal-record list item, built from the item_out_record layout. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, and delegate
 * to bind. bind resolves six required children in order and constructs the holder only when all
 * are found. Otherwise it throws a NullPointerException that names the first missing ID.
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

public final class OutRecordItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView recordApply;

  @NonNull
  public final TextView recordArrive;

  @NonNull
  public final TextView recordMoney;

  private OutRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView orderNum,
      @NonNull TextView orderStatus, @NonNull TextView recordApply, @NonNull TextView recordArrive,
      @NonNull TextView recordMoney, @NonNull View bgView) {
    this.rootView = rootView;
    this.orderNum = orderNum;
    this.orderStatus = orderStatus;
    this.recordApply = recordApply;
    this.recordArrive = recordArrive;
    this.recordMoney = recordMoney;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the parent is added to by hand
    // and therefore must be non-null.
    View root = inflater.inflate(R.layout.item_out_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each break, id holds the ID of the view just found missing, which the error message
    // after the block uses.
    missingId: {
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

      id = R.id.tv_record_apply;
      TextView recordApply = rootView.findViewById(id);
      if (recordApply == null) {
        break missingId;
      }

      id = R.id.tv_record_arrive;
      TextView recordArrive = rootView.findViewById(id);
      if (recordArrive == null) {
        break missingId;
      }

      id = R.id.tv_record_money;
      TextView recordMoney = rootView.findViewById(id);
      if (recordMoney == null) {
        break missingId;
      }

      // Fetched as a plain View, so the type of the widget with this ID does not matter.
      id = R.id.v_bg;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new OutRecordItemBinding((ConstraintLayout) rootView, orderNum, orderStatus,
          recordApply, recordArrive, recordMoney, bgView);
    }
    // Turns the numeric ID into its resource name, in the form
    // "com.quanetia.rebate:id/tv_record_money".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
