/*
 * Binds the layout R.layout.activity_chat_ui with the same set of views as the chat binding:
 * ConstraintLayout root, send Button, EditText, RelativeLayout form, ListView, LinearLayout
 * loading panel and ProgressBar. inflate loads the layout and passes the root to bind. bind looks
 * up six children in order and throws on the first miss. container is the root cast, not a lookup,
 * so it always equals getRoot().
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import girls.phone.numbersapz.R;

public final class ActivityChatUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText chatText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout form;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar progressbar;

  private ActivityChatUiBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSend,
      @NonNull EditText chatText, @NonNull ConstraintLayout container,
      @NonNull RelativeLayout form, @NonNull ListView listView1, @NonNull LinearLayout loading,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.chatText = chatText;
    this.container = container;
    this.form = form;
    this.listView1 = listView1;
    this.loading = loading;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only shapes layout parameters, and
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_chat_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatUiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. A break from any check reaches the throw with id set to the
    // first view that was not found.
    missingId: {
      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.chatText;
      EditText chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      // container needs no lookup and cannot be missing; it is the same object as the root, and
      // the cast fails with ClassCastException for any other root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.form;
      RelativeLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // All six children were found to get here. container and the root argument refer to the same
      // view.
      return new ActivityChatUiBinding((ConstraintLayout) rootView, buttonSend, chatText, container,
          form, listView1, loading, progressbar);
    }
    // For example, if only progressbar is absent, every earlier check passes and id holds
    // R.id.progressbar when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
