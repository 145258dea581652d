/*
 * Binds chat_singlemessage_image. It has the same root-as-linear arrangement as
 * ChatSinglemessageBinding but no message text view, and its singleMessageContainer is a
 * LinearLayout. bind casts the root, looks up photo and then singleMessageContainer, and throws
 * naming whichever is missing first.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import girls.phone.numbersapz.R;

public final class ChatSinglemessageImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout singleMessageContainer;

  private ChatSinglemessageImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linear, @NonNull ImageView photo,
      @NonNull LinearLayout singleMessageContainer) {
    this.rootView = rootView;
    this.linear = linear;
    this.photo = photo;
    this.singleMessageContainer = singleMessageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSinglemessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSinglemessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attachment, when asked for, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_singlemessage_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSinglemessageImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A cast rather than a lookup, so linear cannot be missing; a root of another type throws
      // ClassCastException before photo is searched.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.singleMessageContainer;
      // Typed as LinearLayout here but as RelativeLayout in ChatSinglemessageBinding, so code
      // handling both bindings can share only ViewGroup as the container type.
      LinearLayout singleMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleMessageContainer == null) {
        break missingId;
      }

      return new ChatSinglemessageImageBinding((LinearLayout) rootView, linear, photo,
          singleMessageContainer);
    }
    // The id left by the break is turned into its resource name, so the message names photo or
    // singleMessageContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
