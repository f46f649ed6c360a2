/*
 * Gives typed access to a tips view: a close ImageView and a message TextView under a
 * RelativeLayout root. The inflate overloads create view_tips and pass its root to bind. bind
 * looks up close and then message, and throws a NullPointerException naming whichever is missing
 * first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;

public final class ViewTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView message;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ViewTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close, @NonNull TextView message) {
    this.rootView = rootView;
    this.close = close;
    this.message = message;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done afterwards with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // close is looked up before message, so with both missing, only close is named.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other class throws here.
      return new ViewTipsBinding((RelativeLayout) rootView, close, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
