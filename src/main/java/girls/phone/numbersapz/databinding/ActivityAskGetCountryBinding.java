/*
 * Binds the country-question screen: a RelativeLayout root with five LinearLayout choices and a
 * Banner. inflate loads R.layout.activity_ask_get_country and hands the root to bind. bind
 * resolves all six children in a fixed order and throws on the first one absent, so a returned
 * instance always has every field set.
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

public final class ActivityAskGetCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout but1;

  @NonNull
  public final LinearLayout but2;

  @NonNull
  public final LinearLayout but3;

  @NonNull
  public final LinearLayout but4;

  @NonNull
  public final LinearLayout but5;

  @NonNull
  public final Banner startAppBanner;

  private ActivityAskGetCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout but1, @NonNull LinearLayout but2, @NonNull LinearLayout but3,
      @NonNull LinearLayout but4, @NonNull LinearLayout but5, @NonNull Banner startAppBanner) {
    this.rootView = rootView;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.but5 = but5;
    this.startAppBanner = startAppBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskGetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment; the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskGetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent supply
    // layout parameters. If attachToParent is true, parent must not be null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_ask_get_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskGetCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it is about to look up before searching. A break from any step
    // therefore reaches the throw with id naming exactly the first child that is missing.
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

      id = R.id.but_4;
      LinearLayout but4 = ViewBindings.findChildViewById(rootView, id);
      if (but4 == null) {
        break missingId;
      }

      id = R.id.but_5;
      LinearLayout but5 = ViewBindings.findChildViewById(rootView, id);
      if (but5 == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a RelativeLayout
      // fails with ClassCastException at this point.
      return new ActivityAskGetCountryBinding((RelativeLayout) rootView, but1, but2, but3, but4,
          but5, startAppBanner);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // layout lacking but_5 but holding but_1 to but_4 reports but_5 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
