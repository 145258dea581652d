/*
 * Holds typed references to the views of reward_layout: a ConstraintLayout root with two AppCompat
 * buttons, btnNoThanks and btnVideoStarts, and the text view textView2. The inflate overloads
 * inflate the layout without attaching, add it to the parent only on request, and pass the root to
 * bind. bind looks up the three children in that order and builds the holder only when all are
 * present; otherwise it throws with the resource name of the first id it could not find.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import girls.phone.numbersapz.R;

public final class RewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNoThanks;

  @NonNull
  public final AppCompatButton btnVideoStarts;

  @NonNull
  public final TextView textView2;

  private RewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNoThanks, @NonNull AppCompatButton btnVideoStarts,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnVideoStarts = btnVideoStarts;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent shape layout params without the
    // inflater attaching the view itself.
    View root = inflater.inflate(R.layout.reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If btnNoThanks is found but btnVideoStarts is not, id is left at R.id.btnVideoStarts and
      // that name goes into the error.
      id = R.id.btnNoThanks;
      AppCompatButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btnVideoStarts;
      AppCompatButton btnVideoStarts = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoStarts == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Unlike the report layouts above, this root is cast to ConstraintLayout.
      return new RewardLayoutBinding((ConstraintLayout) rootView, btnNoThanks, btnVideoStarts,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
