/*
 * Wraps the admob_show_dialog layout, whose root LinearLayout is the only view it exposes. bind
 * looks up no children, so it cannot fail on a missing id, only on a null or wrongly typed root.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import girls.phone.numbersapz.R;

public final class AdmobShowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdmobShowDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobShowDialogBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time. Without this check, casting null yields
    // null, and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdmobShowDialogBinding((LinearLayout) rootView);
  }
}
