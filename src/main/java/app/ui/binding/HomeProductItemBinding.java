/*
 * Holds the views of one home product list item, built from the item_home_product layout. Both
 * inflate overloads inflate that layout without attaching it, add it to the parent themselves when
 * asked, and hand the root to bind. bind looks up each required child by ID and builds the holder
 * only when all eight are found. The first ID that is not found stops the lookups and is reported
 * by its resource name in a NullPointerException.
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

public final class HomeProductItemBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productHeadImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView rebateDesc;

  @NonNull
  public final TextView rebateMoney;

  @NonNull
  public final TextView saleNum;

  @NonNull
  public final TextView sellDesc;

  @NonNull
  public final TextView sellInitDesc;

  @NonNull
  public final TextView sellMoney;

  private HomeProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productHeadImage,
      @NonNull TextView productTitle, @NonNull TextView rebateDesc, @NonNull TextView rebateMoney,
      @NonNull TextView saleNum, @NonNull TextView sellDesc, @NonNull TextView sellInitDesc,
      @NonNull TextView sellMoney) {
    this.rootView = rootView;
    this.productHeadImage = productHeadImage;
    this.productTitle = productTitle;
    this.rebateDesc = rebateDesc;
    this.rebateMoney = rebateMoney;
    this.saleNum = saleNum;
    this.sellDesc = sellDesc;
    this.sellInitDesc = sellInitDesc;
    this.sellMoney = sellMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below instead. So
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each break, id is set to the ID whose lookup returned null, so the code after the
    // block can name exactly that view.
    missingId: {
      id = R.id.iv_product_head;
      ImageView productHeadImage = rootView.findViewById(id);
      if (productHeadImage == null) {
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

      id = R.id.tv_sale_num;
      TextView saleNum = rootView.findViewById(id);
      if (saleNum == null) {
        break missingId;
      }

      id = R.id.tv_sell_desc;
      TextView sellDesc = rootView.findViewById(id);
      if (sellDesc == null) {
        break missingId;
      }

      id = R.id.tv_sell_init_desc;
      TextView sellInitDesc = rootView.findViewById(id);
      if (sellInitDesc == null) {
        break missingId;
      }

      id = R.id.tv_sell_money;
      TextView sellMoney = rootView.findViewById(id);
      if (sellMoney == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type fails here with
      // ClassCastException, even after every child was found.
      return new HomeProductItemBinding((ConstraintLayout) rootView, productHeadImage, productTitle,
          rebateDesc, rebateMoney, saleNum, sellDesc, sellInitDesc, sellMoney);
    }
    // Turns the numeric ID into its full resource name, in the form
    // "com.quanetia.rebate:id/tv_sale_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
