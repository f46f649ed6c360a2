/*
 * Binds the order list layout: a title bar, an order tab strip and a ViewPager2 under a
 * ConstraintLayout root. bind looks them up in order and wraps the title bar view in its own
 * TitleBarBinding. Callers therefore reach the title bar's children through layoutTitle, not
 * through a single view here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quanetia.rebate.R;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final TabLayout tabOrderLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private OrderListBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding layoutTitle,
      @NonNull TabLayout tabOrderLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tabOrderLayout = tabOrderLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Looked up as a plain View; its concrete type matters only to TitleBarBinding.bind, which
      // receives it.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the layout_title view is confirmed present, and before the
      // tab and pager lookups.
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.tab_order_layout;
      TabLayout tabOrderLayout = rootView.findViewById(id);
      if (tabOrderLayout == null) {
        break missingId;
      }

      // Same viewpager2 id name as in the main layout; lookups are scoped to this rootView's
      // subtree, so the two layouts don't collide.
      id = R.id.viewpager2;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new OrderListBinding((ConstraintLayout) rootView, binding_layoutTitle,
          tabOrderLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
