/*
 * Binds chat_singlemessage. Its LinearLayout root is exposed twice, through getRoot and as linear,
 * together with an image, a message text view and a RelativeLayout named singleMessageContainer.
 * bind casts the root, resolves the other three by id in order, and throws naming the first one
 * absent.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import girls.phone.numbersapz.R;

public final class ChatSinglemessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView singleMessage;

  @NonNull
  public final RelativeLayout singleMessageContainer;

  private ChatSinglemessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
      @NonNull ImageView photo, @NonNull TextView singleMessage,
      @NonNull RelativeLayout singleMessageContainer) {
    this.rootView = rootView;
    this.linear = linear;
    this.photo = photo;
    this.singleMessage = singleMessage;
    this.singleMessageContainer = singleMessageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSinglemessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSinglemessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only borrows parent's layout params; addView attaches
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_singlemessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSinglemessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast, not searched, so it can never take the missing-id path. A root that is
      // not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout linear = (LinearLayout) rootView;

      // Setting id before each lookup makes a break report that view. For example, a missing
      // singleMessage leaves id equal to R.id.singleMessage and skips singleMessageContainer.
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.singleMessage;
      TextView singleMessage = ViewBindings.findChildViewById(rootView, id);
      if (singleMessage == null) {
        break missingId;
      }

      id = R.id.singleMessageContainer;
      RelativeLayout singleMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleMessageContainer == null) {
        break missingId;
      }

      return new ChatSinglemessageBinding((LinearLayout) rootView, linear, photo, singleMessage,
          singleMessageContainer);
    }
    // Reached only through a break; getResourceName makes the id readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
