/*
 * Binds the order detail layout, whose ConstraintLayout root contains a PullRefreshLayout and a
 * product RecyclerView. Callers inflate fragment_order_detail through inflate, or pass an existing
 * tree to bind. Both routes end in bind, which requires pull_refresh and rv_product and throws
 * naming whichever it finds missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;
import com.quanetia.rebate.view.pull.PullRefreshLayout;

public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullRefreshLayout pullRefresh;

  @NonNull
  public final RecyclerView rvProduct;

  private OrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull PullRefreshLayout pullRefresh,
      @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.pullRefresh = pullRefresh;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params while returning the
    // inflated root, so bind below receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pull_refresh;
      PullRefreshLayout pullRefresh = rootView.findViewById(id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      return new OrderDetailBinding((ConstraintLayout) rootView, pullRefresh, rvProduct);
    }
    // getResourceName turns the recorded int id into its package:id/name form, so a missing
    // rv_product produces a message ending in id/rv_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
