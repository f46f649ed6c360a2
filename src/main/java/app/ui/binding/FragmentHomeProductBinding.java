/*
 * Typed access to the product list screen: a pull-to-refresh wrapper around a RecyclerView of
 * products, under a RelativeLayout root. inflate creates fragment_home_product and passes it to
 * bind. bind finds both children or throws a NullPointerException carrying the missing child's
 * resource name. No title bar is bound here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;
import com.quanetia.rebate.view.pull.PullRefreshLayout;

public final class FragmentHomeProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullRefreshLayout pullRefresh;

  @NonNull
  public final RecyclerView rvProduct;

  private FragmentHomeProductBinding(@NonNull RelativeLayout rootView,
      @NonNull PullRefreshLayout pullRefresh, @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.pullRefresh = pullRefresh;
    this.rvProduct = rvProduct;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentHomeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProductBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // pull_refresh is checked first, so if both views are missing, the error names pull_refresh.
      id = R.id.pull_refresh;
      PullRefreshLayout pullRefresh = rootView.findViewById(id);
      if (pullRefresh == null) {
        break missingId;
      }

      // Example: if pull_refresh exists but rv_product does not, id is R.id.rv_product at the
      // break and the thrown message names it.
      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; another class fails on this cast.
      return new FragmentHomeProductBinding((RelativeLayout) rootView, pullRefresh, rvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
