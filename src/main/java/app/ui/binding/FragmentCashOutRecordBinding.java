/*
 * Typed access to the cash-out record screen: a nested title bar binding, a pull-to-refresh
 * wrapper and a RecyclerView list. It has the same three ids and order as
 * FragmentAccountRecordBinding but inflates fragment_cash_out_record. inflate passes the new root
 * to bind, which finds each child or throws a NullPointerException naming the first missing id.
 * The private constructor is only called from bind, so every field of an instance is non-null.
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

public final class FragmentCashOutRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a TitleBarBinding, so callers reach the title bar's views through it instead of
   * through a raw View.
   */
  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final PullRefreshLayout pullRefresh;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCashOutRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarBinding layoutTitle, @NonNull PullRefreshLayout pullRefresh,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.pullRefresh = pullRefresh;
    this.rvList = rvList;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.fragment_cash_out_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutRecordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the shared error path below name the right
      // view.
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.pull_refresh;
      // The typed local makes a differently typed view with this id fail with ClassCastException
      // instead of null.
      PullRefreshLayout pullRefresh = rootView.findViewById(id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // A RelativeLayout root is required; any other root class throws on this cast.
      return new FragmentCashOutRecordBinding((RelativeLayout) rootView, binding_layoutTitle,
          pullRefresh, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
