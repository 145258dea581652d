/*
 * Binds the activity_splash layout, exposing an image view, a title text view and a text view with
 * id timer alongside the root ConstraintLayout. Both inflate overloads end in bind. bind looks the
 * three up in order and either returns a binding whose fields are all non-null or throws naming
 * the first view not found.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import girls.phone.numbersapz.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashActivityImage;

  @NonNull
  public final TextView splashActivityTitle;

  @NonNull
  public final TextView timer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashActivityImage, @NonNull TextView splashActivityTitle,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.splashActivityImage = splashActivityImage;
    this.splashActivityTitle = splashActivityTitle;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If splash_activity_image and splash_activity_title are found but timer is not, id holds
    // R.id.timer at the break and the message names timer.
    missingId: {
      id = R.id.splash_activity_image;
      ImageView splashActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (splashActivityImage == null) {
        break missingId;
      }

      id = R.id.splash_activity_title;
      TextView splashActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashActivityTitle == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all three lookups pass.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashActivityImage,
          splashActivityTitle, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
