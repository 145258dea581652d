/*
 * Binds the activity_main_list layout. inflate builds the views and passes the root to bind. bind
 * resolves eight required children by id in a fixed order and stores them, with the root
 * RelativeLayout, in public final fields. If any child is absent, bind throws instead of returning
 * a partial binding, so every field of a returned instance is non-null.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import girls.phone.numbersapz.R;

public final class ActivityMainListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adClick;

  @NonNull
  public final ImageView adImg1;

  @NonNull
  public final ImageView adImg2;

  @NonNull
  public final LinearLayout chatRoom;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout liveChatInbox;

  @NonNull
  public final LinearLayout profiles;

  @NonNull
  public final ImageView userSettings;

  private ActivityMainListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adClick,
      @NonNull ImageView adImg1, @NonNull ImageView adImg2, @NonNull LinearLayout chatRoom,
      @NonNull LinearLayout list, @NonNull LinearLayout liveChatInbox,
      @NonNull LinearLayout profiles, @NonNull ImageView userSettings) {
    this.rootView = rootView;
    this.adClick = adClick;
    this.adImg1 = adImg1;
    this.adImg2 = adImg2;
    this.chatRoom = chatRoom;
    this.list = list;
    this.liveChatInbox = liveChatInbox;
    this.profiles = profiles;
    this.userSettings = userSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break carries that id out of the block. For
    // example, if ad_click and ad_img_1 are found but ad_img_2 is not, id equals R.id.ad_img_2 and
    // the lookups for chat_room onward are skipped.
    missingId: {
      id = R.id.ad_click;
      LinearLayout adClick = ViewBindings.findChildViewById(rootView, id);
      if (adClick == null) {
        break missingId;
      }

      id = R.id.ad_img_1;
      ImageView adImg1 = ViewBindings.findChildViewById(rootView, id);
      if (adImg1 == null) {
        break missingId;
      }

      id = R.id.ad_img_2;
      ImageView adImg2 = ViewBindings.findChildViewById(rootView, id);
      if (adImg2 == null) {
        break missingId;
      }

      id = R.id.chat_room;
      LinearLayout chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.live_chat_inbox;
      LinearLayout liveChatInbox = ViewBindings.findChildViewById(rootView, id);
      if (liveChatInbox == null) {
        break missingId;
      }

      id = R.id.profiles;
      LinearLayout profiles = ViewBindings.findChildViewById(rootView, id);
      if (profiles == null) {
        break missingId;
      }

      id = R.id.user_settings;
      ImageView userSettings = ViewBindings.findChildViewById(rootView, id);
      if (userSettings == null) {
        break missingId;
      }

      // Reached only when all eight lookups return a view. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityMainListBinding((RelativeLayout) rootView, adClick, adImg1, adImg2,
          chatRoom, list, liveChatInbox, profiles, userSettings);
    }
    // Runs only after a break. getResourceName converts the int id to its full name so the
    // exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
