/*
 * Binds the product detail screen: a banner list, a scroll container, a nested title bar, a
 * parameter list, three TextViews and a WebView. inflate builds fragment_home_product_detail and
 * hands it to bind. bind resolves eight children in a fixed order and throws a
 * NullPointerException naming the first absent id. Several fields are named differently from their
 * ids (banner, coordinator), so the resource name in an error may not match any field name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.quanetia.rebate.R;

public final class FragmentHomeProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id banner, and typed as a RecyclerView.
   */
  @NonNull
  public final RecyclerView rvBanner;

  /**
   * Looked up under the id coordinator, but it must be a NestedScrollView for the typed lookup to
   * succeed.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvParam;

  @NonNull
  public final TextView tvBuyProduct;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvParam;

  /**
   * Its type is the WebView class imported at the top, not android.webkit.WebView, so the layout
   * must declare that class for bind's lookup to work.
   */
  @NonNull
  public final WebView webView;

  /**
   * Nine parameters in field order; rvBanner and rvParam are both RecyclerViews, so swapping them
   * would compile but bind the wrong lists.
   */
  private FragmentHomeProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvBanner, @NonNull NestedScrollView scrollContainer,
      @NonNull TitleBarBinding layoutTitle, @NonNull RecyclerView rvParam, @NonNull TextView tvBuyProduct,
      @NonNull TextView tvIntroduce, @NonNull TextView tvParam, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rvBanner = rvBanner;
    this.scrollContainer = scrollContainer;
    this.layoutTitle = layoutTitle;
    this.rvParam = rvParam;
    this.tvBuyProduct = tvBuyProduct;
    this.tvIntroduce = tvIntroduce;
    this.tvParam = tvParam;
    this.webView = webView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root returned here is the layout's own root and can be
    // cast in bind.
    View root = inflater.inflate(R.layout.fragment_home_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProductDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The first lookup; a missing banner is reported as banner, not rvBanner.
      id = R.id.banner;
      RecyclerView rvBanner = rootView.findViewById(id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.coordinator;
      NestedScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is bound here, so its inner views are checked before rv_param.
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.rv_param;
      RecyclerView rvParam = rootView.findViewById(id);
      if (rvParam == null) {
        break missingId;
      }

      id = R.id.tv_buy_product;
      TextView tvBuyProduct = rootView.findViewById(id);
      if (tvBuyProduct == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_param;
      TextView tvParam = rootView.findViewById(id);
      if (tvParam == null) {
        break missingId;
      }

      id = R.id.webView;
      // Last lookup: reaching the return means all eight children were found. Example: if only
      // webView is absent, seven lookups pass and the message names webView.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentHomeProductDetailBinding((RelativeLayout) rootView, rvBanner,
          scrollContainer, binding_layoutTitle, rvParam, tvBuyProduct, tvIntroduce, tvParam,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
