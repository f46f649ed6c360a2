/*
 * Binds the search screen layout: a RelativeLayout root holding ten views, including a
 * ConstraintLayout, an EditText, an empty-state ImageView, two LinearLayouts, a product
 * RecyclerView, a status bar and three text views. bind resolves all ten in alphabetical id order
 * and stops at the first one missing. Only a complete set produces a SearchBinding. inflate builds
 * fragment_search and feeds its root into the same path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;
import com.quanetia.rebate.view.StatusBar;

public final class SearchBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText edittextSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearlayoutTips;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TextView textviewBack;

  @NonNull
  public final TextView textviewCancel;

  @NonNull
  public final TextView textviewSearch;

  /**
   * Arguments are positional and several share a type (three TextViews, two LinearLayouts).
   * Swapping any two of the same type still compiles, so bind must pass them in field order.
   */
  private SearchBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clSearch,
      @NonNull EditText edittextSearch, @NonNull ImageView ivEmpty, @NonNull LinearLayout linearlayoutTips,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvProduct, @NonNull StatusBar statusBar,
      @NonNull TextView textviewBack, @NonNull TextView textviewCancel, @NonNull TextView textviewSearch) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.edittextSearch = edittextSearch;
    this.ivEmpty = ivEmpty;
    this.linearlayoutTips = linearlayoutTips;
    this.llContent = llContent;
    this.rvProduct = rvProduct;
    this.statusBar = statusBar;
    this.textviewBack = textviewBack;
    this.textviewCancel = textviewCancel;
    this.textviewSearch = textviewSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here whatever the flag, so the returned view is the inflated root.
    // Attaching afterwards through addView gives the same result with the root in hand.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.edittext_search;
      EditText edittextSearch = rootView.findViewById(id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // If iv_empty is present but linearlayout_tips is not, execution breaks here with id set to
      // linearlayout_tips. The six later lookups never run, and the exception names that id.
      id = R.id.linearlayout_tips;
      LinearLayout linearlayoutTips = rootView.findViewById(id);
      if (linearlayoutTips == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textview_back;
      TextView textviewBack = rootView.findViewById(id);
      if (textviewBack == null) {
        break missingId;
      }

      id = R.id.textview_cancel;
      TextView textviewCancel = rootView.findViewById(id);
      if (textviewCancel == null) {
        break missingId;
      }

      id = R.id.textview_search;
      TextView textviewSearch = rootView.findViewById(id);
      if (textviewSearch == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root to be a
      // RelativeLayout; otherwise a ClassCastException escapes instead of the missing-view
      // message.
      return new SearchBinding((RelativeLayout) rootView, clSearch, edittextSearch, ivEmpty,
          linearlayoutTips, llContent, rvProduct, statusBar, textviewBack, textviewCancel,
          textviewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
