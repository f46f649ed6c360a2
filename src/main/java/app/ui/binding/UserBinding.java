/*
 * Binds the user page layout: a RelativeLayout root holding a pull-to-refresh container, a title
 * ConstraintLayout, three ImageViews, three LinearLayouts, sixteen TextViews and two views typed
 * only as View. inflate builds fragment_user and hands its root to bind. bind resolves all
 * twenty-six views one after another in alphabetical id order, then passes them positionally to
 * the private constructor. A single missing view stops the search and raises an exception naming
 * it, so no partly filled binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;
import com.quanetia.rebate.view.pull.PullRefreshLayout;

public final class UserBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; kept private, so it is reachable only through the
   * ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clUserTitle;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivUserSetting;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llIncome;

  /**
   * Shares the pull_refresh id name with the order detail layout; each binding searches only its
   * own root.
   */
  @NonNull
  public final PullRefreshLayout pullRefresh;

  @NonNull
  public final TextView tvAddOrder;

  @NonNull
  public final TextView tvAssetDesc;

  @NonNull
  public final TextView tvBrokerageMoney;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvFunctionStudy;

  @NonNull
  public final TextView tvGoTake;

  @NonNull
  public final TextView tvLastTotal;

  @NonNull
  public final TextView tvMeIncome;

  @NonNull
  public final TextView tvMeOrder;

  @NonNull
  public final TextView tvMeQuestion;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudyFour;

  @NonNull
  public final TextView tvStudyThree;

  @NonNull
  public final TextView tvTakeCash;

  @NonNull
  public final TextView tvTakeRecord;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as ImageView despite its v prefix. The lookup in bind uses the same type, so the view
   * under v_asset must be an ImageView.
   */
  @NonNull
  public final ImageView vAsset;

  /**
   * Typed as plain View, so any view class under v_function_four satisfies the lookup; only View
   * methods are available through this field.
   */
  @NonNull
  public final View vFunctionFour;

  @NonNull
  public final View vFunctionStudy;

  /**
   * Twenty-six views arrive positionally, sixteen of them TextViews. A swapped pair of same-typed
   * arguments compiles but binds fields to the wrong views, so keep this order in step with the
   * call at the end of bind.
   */
  private UserBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clUserTitle,
      @NonNull ImageView ivHeadImage, @NonNull ImageView ivUserSetting, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llCash, @NonNull LinearLayout llIncome, @NonNull PullRefreshLayout pullRefresh,
      @NonNull TextView tvAddOrder, @NonNull TextView tvAssetDesc, @NonNull TextView tvBrokerageMoney,
      @NonNull TextView tvFunction, @NonNull TextView tvFunctionStudy, @NonNull TextView tvGoTake,
      @NonNull TextView tvLastTotal, @NonNull TextView tvMeIncome, @NonNull TextView tvMeOrder,
      @NonNull TextView tvMeQuestion, @NonNull TextView tvStudy, @NonNull TextView tvStudyFour,
      @NonNull TextView tvStudyThree, @NonNull TextView tvTakeCash, @NonNull TextView tvTakeRecord,
      @NonNull TextView tvUserName, @NonNull ImageView vAsset, @NonNull View vFunctionFour,
      @NonNull View vFunctionStudy) {
    this.rootView = rootView;
    this.clUserTitle = clUserTitle;
    this.ivHeadImage = ivHeadImage;
    this.ivUserSetting = ivUserSetting;
    this.llAccount = llAccount;
    this.llCash = llCash;
    this.llIncome = llIncome;
    this.pullRefresh = pullRefresh;
    this.tvAddOrder = tvAddOrder;
    this.tvAssetDesc = tvAssetDesc;
    this.tvBrokerageMoney = tvBrokerageMoney;
    this.tvFunction = tvFunction;
    this.tvFunctionStudy = tvFunctionStudy;
    this.tvGoTake = tvGoTake;
    this.tvLastTotal = tvLastTotal;
    this.tvMeIncome = tvMeIncome;
    this.tvMeOrder = tvMeOrder;
    this.tvMeQuestion = tvMeQuestion;
    this.tvStudy = tvStudy;
    this.tvStudyFour = tvStudyFour;
    this.tvStudyThree = tvStudyThree;
    this.tvTakeCash = tvTakeCash;
    this.tvTakeRecord = tvTakeRecord;
    this.tvUserName = tvUserName;
    this.vAsset = vAsset;
    this.vFunctionFour = vFunctionFour;
    this.vFunctionStudy = vFunctionStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root element are not turned into LayoutParams
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects;
    // when a parent is given, the layout params still come from it.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    // Every lookup below sets id before calling findViewById, so when a break leaves the block, id
    // names exactly the view that failed. With 26 lookups, a missing tv_me_income at position
    // fifteen means the first fourteen succeeded and the remaining eleven are skipped.
    missingId: {
      id = R.id.cl_user_title;
      ConstraintLayout clUserTitle = rootView.findViewById(id);
      if (clUserTitle == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      ImageView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_user_setting;
      ImageView ivUserSetting = rootView.findViewById(id);
      if (ivUserSetting == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = rootView.findViewById(id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so pull_refresh may sit at any depth;
      // the first match in the tree is the one bound.
      id = R.id.pull_refresh;
      PullRefreshLayout pullRefresh = rootView.findViewById(id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add_order;
      TextView tvAddOrder = rootView.findViewById(id);
      if (tvAddOrder == null) {
        break missingId;
      }

      id = R.id.tv_asset_desc;
      TextView tvAssetDesc = rootView.findViewById(id);
      if (tvAssetDesc == null) {
        break missingId;
      }

      id = R.id.tv_brokerage_money;
      TextView tvBrokerageMoney = rootView.findViewById(id);
      if (tvBrokerageMoney == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = rootView.findViewById(id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_function_study;
      TextView tvFunctionStudy = rootView.findViewById(id);
      if (tvFunctionStudy == null) {
        break missingId;
      }

      id = R.id.tv_go_take;
      TextView tvGoTake = rootView.findViewById(id);
      if (tvGoTake == null) {
        break missingId;
      }

      id = R.id.tv_last_total;
      TextView tvLastTotal = rootView.findViewById(id);
      if (tvLastTotal == null) {
        break missingId;
      }

      id = R.id.tv_me_income;
      TextView tvMeIncome = rootView.findViewById(id);
      if (tvMeIncome == null) {
        break missingId;
      }

      id = R.id.tv_me_order;
      TextView tvMeOrder = rootView.findViewById(id);
      if (tvMeOrder == null) {
        break missingId;
      }

      id = R.id.tv_me_question;
      TextView tvMeQuestion = rootView.findViewById(id);
      if (tvMeQuestion == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = rootView.findViewById(id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_study_four;
      TextView tvStudyFour = rootView.findViewById(id);
      if (tvStudyFour == null) {
        break missingId;
      }

      id = R.id.tv_study_three;
      TextView tvStudyThree = rootView.findViewById(id);
      if (tvStudyThree == null) {
        break missingId;
      }

      id = R.id.tv_take_cash;
      TextView tvTakeCash = rootView.findViewById(id);
      if (tvTakeCash == null) {
        break missingId;
      }

      id = R.id.tv_take_record;
      TextView tvTakeRecord = rootView.findViewById(id);
      if (tvTakeRecord == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Searched as ImageView; if the view with this id is another class, the assignment fails
      // with a ClassCastException instead of taking the missing-view path.
      id = R.id.v_asset;
      ImageView vAsset = rootView.findViewById(id);
      if (vAsset == null) {
        break missingId;
      }

      // Only presence is checked for these last two ids, since any View subclass is accepted.
      id = R.id.v_function_four;
      View vFunctionFour = rootView.findViewById(id);
      if (vFunctionFour == null) {
        break missingId;
      }

      id = R.id.v_function_study;
      View vFunctionStudy = rootView.findViewById(id);
      if (vFunctionStudy == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null views; the root cast requires a
      // RelativeLayout.
      return new UserBinding((RelativeLayout) rootView, clUserTitle, ivHeadImage, ivUserSetting,
          llAccount, llCash, llIncome, pullRefresh, tvAddOrder, tvAssetDesc, tvBrokerageMoney,
          tvFunction, tvFunctionStudy, tvGoTake, tvLastTotal, tvMeIncome, tvMeOrder, tvMeQuestion,
          tvStudy, tvStudyFour, tvStudyThree, tvTakeCash, tvTakeRecord, tvUserName, vAsset,
          vFunctionFour, vFunctionStudy);
    }
    // id here is the last one assigned before the break; getResourceName yields its
    // package:id/name form, for example ending in id/tv_me_income in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
