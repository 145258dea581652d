/*
 * Binds the options-question screen: a RelativeLayout root, three LinearLayout choices and a
 * Banner. inflate loads R.layout.activity_ask_get_opctions and forwards the root to bind. bind
 * finds each child by id in a fixed order and either returns a fully populated instance or throws
 * naming the first id it could not find.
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

public final class ActivityAskGetOpctionsBinding implements ViewBinding {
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

  private ActivityAskGetOpctionsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAskGetOpctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskGetOpctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout parameters. When
    // attachToParent is true the parent is dereferenced below, so it must be non-null.
    View root = inflater.inflate(R.layout.activity_ask_get_opctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskGetOpctionsBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips construction. Because id is assigned before each
    // lookup, it names the view that failed.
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

      // All four children were found to get here; the cast still requires the layout root to be a
      // RelativeLayout.
      return new ActivityAskGetOpctionsBinding((RelativeLayout) rootView, but1, but2, but3,
          startAppBanner);
    }
    // For example, if startAppBanner alone is missing, the three buttons pass and id holds
    // R.id.startAppBanner when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
