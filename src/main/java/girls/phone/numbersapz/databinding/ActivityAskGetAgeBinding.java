/*
 * Binds the age-question screen: a RelativeLayout root holding four LinearLayout choices and a
 * Banner, all exposed as final fields. Both inflate overloads inflate
 * R.layout.activity_ask_get_age and pass the root to bind. bind looks up every required child by
 * id and builds the object only if all five are found. Once an instance exists, no field is null
 * or reassigned.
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

public final class ActivityAskGetAgeBinding implements ViewBinding {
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
  public final Banner startAppBanner;

  private ActivityAskGetAgeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout but1,
      @NonNull LinearLayout but2, @NonNull LinearLayout but3, @NonNull LinearLayout but4,
      @NonNull Banner startAppBanner) {
    this.rootView = rootView;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.startAppBanner = startAppBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskGetAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskGetAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attachment happens by hand below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ask_get_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskGetAgeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path. id is set before
    // each lookup, so at the break it still holds the id that was not found.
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

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityAskGetAgeBinding((RelativeLayout) rootView, but1, but2, but3, but4,
          startAppBanner);
    }
    // Example: if but_1 and but_2 are found but but_3 is not, id holds R.id.but_3 and the message
    // names that resource. Lookups stop at the first miss, so any later missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
