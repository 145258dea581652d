/*
 * Binds the name-entry screen: a LinearLayout root holding a Button startchatroom, a
 * TextInputLayout textfiefd and a TextInputEditText username. Either inflate overload loads
 * R.layout.activity_get_name_chat_room and passes the root to bind. bind resolves the three
 * children in that order and returns an instance only when all are present; otherwise it throws
 * naming the first absent id.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import girls.phone.numbersapz.R;

public final class ActivityGetNameChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startchatroom;

  @NonNull
  public final TextInputLayout textfiefd;

  @NonNull
  public final TextInputEditText username;

  private ActivityGetNameChatRoomBinding(@NonNull LinearLayout rootView,
      @NonNull Button startchatroom, @NonNull TextInputLayout textfiefd,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.startchatroom = startchatroom;
    this.textfiefd = textfiefd;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetNameChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetNameChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; a non-null parent supplies layout parameters only.
    // attachToParent true with a null parent cannot reach addView safely, so parent must be given
    // then.
    View root = inflater.inflate(R.layout.activity_get_name_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetNameChatRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.startchatroom;
      Button startchatroom = ViewBindings.findChildViewById(rootView, id);
      if (startchatroom == null) {
        break missingId;
      }

      id = R.id.textfiefd;
      TextInputLayout textfiefd = ViewBindings.findChildViewById(rootView, id);
      if (textfiefd == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // All three children were found; the root must still be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityGetNameChatRoomBinding((LinearLayout) rootView, startchatroom, textfiefd,
          username);
    }
    // Example: if startchatroom is found but textfiefd is not, the message names R.id.textfiefd
    // and username is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
