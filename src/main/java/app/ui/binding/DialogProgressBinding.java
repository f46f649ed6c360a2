/*
 * Wraps the progress dialog layout so callers get its root row and animation image as typed fields
 * instead of looking them up by id. Both inflate overloads build the view tree and pass it to
 * bind. bind finds the single required child, or throws a NullPointerException naming its id when
 * that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanetia.rebate.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAnimation;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivAnimation) {
    this.rootView = rootView;
    this.container = container;
    this.ivAnimation = ivAnimation;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than the parent. Attaching is done by hand below, which means a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // id is assigned only on the failing path, because there is just one lookup to report.
    missingId: {
      ImageView ivAnimation = rootView.findViewById(R.id.iv_animation);
      if (ivAnimation == null) {
        id = R.id.iv_animation;
        break missingId;
      }

      // The root layout itself doubles as the container.
      LinearLayout container = (LinearLayout) rootView;

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogProgressBinding((LinearLayout) rootView, container, ivAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
