/*
 * Binds the looking-for screen: a RelativeLayout root with three LinearLayout choices and a
 * Banner. Either inflate overload loads R.layout.activity_ask_get_looking_for and passes the root
 * to bind. bind resolves but_1, but_2, but_3 and startAppBanner in that order and throws on the
 * first missing one, so a returned instance has all fields non-null.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.startapp.sdk.ads.banner.Banner;

import girls.phone.numbersapz.R;

public final class ActivityAskGetLookingForBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout but1;

  @NonNull
  public final LinearLayout but2;

  @NonNull
  public final LinearLayout but3;

  @NonNull
  public final Banner startAppBanner;

  private ActivityAskGetLookingForBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout but1, @NonNull LinearLayout but2, @NonNull LinearLayout but3,
      @NonNull Banner startAppBanner) {
    this.rootView = rootView;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.startAppBanner = startAppBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskGetLookingForBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; getRoot() must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskGetLookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attachment to the code below while still taking layout parameters
    // from a non-null parent. attachToParent set to true with a null parent cannot work, since
    // addView is called on parent.
    View root = inflater.inflate(R.layout.activity_ask_get_looking_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskGetLookingForBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps it pointing at the view being searched for. Every break
    // then lands on the error path with the id of the first child not found.
    missingId: {
      id = R.id.but_1;
      LinearLayout but1 = ViewBindings.findChildViewById(rootView, id);
      if (but1 == null) {
        break missingId;
      }

      id = R.id.but_2;
      LinearLayout but2 = ViewBindings.findChildViewById(rootView, id);
      if (but2 == null) {
        break missingId;
      }

      id = R.id.but_3;
      LinearLayout but3 = ViewBindings.findChildViewById(rootView, id);
      if (but3 == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      // The root is assumed to be a RelativeLayout; another root type throws ClassCastException
      // here rather than the missing-view error.
      return new ActivityAskGetLookingForBinding((RelativeLayout) rootView, but1, but2, but3,
          startAppBanner);
    }
    // Example: with but_1 present and but_2 absent, the loop of checks stops at but_2, and the
    // message carries the resource name of R.id.but_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
