/*
 * Binds the chat screen: a ConstraintLayout root holding a send Button, an EditText, a
 * RelativeLayout form, a ListView, a LinearLayout loading panel and a ProgressBar. inflate loads
 * R.layout.activity_chat and passes the root to bind. bind resolves six children by id in a fixed
 * order and throws on the first one missing. The container field is not looked up; it is the root
 * itself, so container and getRoot() return the same view.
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

public final class ActivityChatBinding implements ViewBinding {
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

  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSend,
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
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attachment to the code below, while a non-null parent still
    // supplies layout parameters. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the child that was not
    // found.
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

      // The root is reused as container without a lookup, so this step can never trigger the
      // missing-id path. A root that is not a ConstraintLayout fails here with ClassCastException.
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

      // Reached only when all six looked-up children exist. container and the root argument are
      // the same object.
      return new ActivityChatBinding((ConstraintLayout) rootView, buttonSend, chatText, container,
          form, listView1, loading, progressbar);
    }
    // Example: if buttonSend and chatText are found but form is not, id holds R.id.form and the
    // message names it. Later checks such as listView1 never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
