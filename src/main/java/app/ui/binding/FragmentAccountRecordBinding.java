/*
 * Gives typed access to the account record screen: a title bar held as its own nested binding, a
 * pull-to-refresh wrapper and a RecyclerView list. The inflate overloads build the tree from
 * fragment_account_record and hand it to bind. bind resolves the three children in a fixed order,
 * and the first one missing ends the lookup and becomes the NullPointerException message. Fields
 * are final and set once in the private constructor, so every instance comes from bind.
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

public final class FragmentAccountRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the included layout's root, not the raw View, so the title
   * bar's children are reached through it.
   */
  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final PullRefreshLayout pullRefresh;

  @NonNull
  public final RecyclerView rvList;

  private FragmentAccountRecordBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentAccountRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_record, parent, false);
    // Attaching happens with addView after inflation rather than inside the inflater, so bind
    // always receives the layout's own root; true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRecordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so at the break it still names the view that was not
      // found.
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only once the included root exists; the title bar's own child lookups happen inside
      // TitleBarBinding.bind.
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.pull_refresh;
      PullRefreshLayout pullRefresh = rootView.findViewById(id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, otherwise ClassCastException is thrown after all
      // lookups succeeded.
      return new FragmentAccountRecordBinding((RelativeLayout) rootView, binding_layoutTitle, pullRefresh, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
