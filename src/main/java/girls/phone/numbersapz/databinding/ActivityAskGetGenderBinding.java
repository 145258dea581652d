/*
 * Binds the gender-question screen: a RelativeLayout root with two LinearLayout choices and a
 * Banner. inflate loads R.layout.activity_ask_get_gender and passes the root to bind, which checks
 * the three children in order and builds the object only when all are present.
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

public final class ActivityAskGetGenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout but1;

  @NonNull
  public final LinearLayout but2;

  @NonNull
  public final Banner startAppBanner;

  private ActivityAskGetGenderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout but1,
      @NonNull LinearLayout but2, @NonNull Banner startAppBanner) {
    this.rootView = rootView;
    this.but1 = but1;
    this.but2 = but2;
    this.startAppBanner = startAppBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskGetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskGetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, if given, only shapes layout parameters. The
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ask_get_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskGetGenderBinding bind(@NonNull View rootView) {
    int id;
    // On any miss, control leaves the block with id still set to the view just searched for, which
    // the error path below reports.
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

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      // Reached only after but_1, but_2 and startAppBanner were all found; the root itself must be
      // a RelativeLayout or the cast throws.
      return new ActivityAskGetGenderBinding((RelativeLayout) rootView, but1, but2, startAppBanner);
    }
    // Only the first missing id is named; for example, if both but_2 and the banner are absent,
    // the message names but_2 because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
