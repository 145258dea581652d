/*
 * Binds a layout whose ConstraintLayout root is the only view exposed; no child views are looked
 * up. inflate loads R.layout.activity_ask_state and passes the root to bind, which only checks for
 * null and casts.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import girls.phone.numbersapz.R;

public final class ActivityAskStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAskStateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.activity_ask_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskStateBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this is the only check bind makes; the cast below throws
    // ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAskStateBinding((ConstraintLayout) rootView);
  }
}
