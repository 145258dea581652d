/*
 * Binds activity_user_settings, whose RelativeLayout root holds two buttons, a TextInputLayout, a
 * TextInputEditText and a text view. inflate delegates to bind after building the tree. bind
 * resolves the five children by id in declaration order and returns a binding only when all exist;
 * otherwise it throws naming the first missing id.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import girls.phone.numbersapz.R;

public final class ActivityUserSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button deleteUser;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TextView infoTxtCredits;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final Button saveName;

  /**
   * deleteUser and saveName are both Button, so exchanging them in the call from bind compiles yet
   * attaches each field to the other button.
   */
  private ActivityUserSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button deleteUser, @NonNull TextInputLayout filledTextField,
      @NonNull TextView infoTxtCredits, @NonNull TextInputEditText name, @NonNull Button saveName) {
    this.rootView = rootView;
    this.deleteUser = deleteUser;
    this.filledTextField = filledTextField;
    this.infoTxtCredits = infoTxtCredits;
    this.name = name;
    this.saveName = saveName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; a true attachToParent then adds the root with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // For example, with delete_user and filledTextField present but infoTxtCredits absent, id
    // equals R.id.infoTxtCredits at the break and name and save_name are not looked up.
    missingId: {
      id = R.id.delete_user;
      Button deleteUser = ViewBindings.findChildViewById(rootView, id);
      if (deleteUser == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.infoTxtCredits;
      TextView infoTxtCredits = ViewBindings.findChildViewById(rootView, id);
      if (infoTxtCredits == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save_name;
      Button saveName = ViewBindings.findChildViewById(rootView, id);
      if (saveName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityUserSettingsBinding((RelativeLayout) rootView, deleteUser, filledTextField,
          infoTxtCredits, name, saveName);
    }
    // Converts the int id left by the break into its resource name so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
