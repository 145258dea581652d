/*
 * Binds the activity_start layout. Its RelativeLayout root holds text inputs, two auto-complete
 * fields, a checkbox, a button, an image, text views and an ad Banner. inflate builds the view
 * tree and passes its root to bind, which resolves sixteen required children by id and then calls
 * the private constructor once. Any missing child aborts with an exception naming it, so a
 * returned binding never holds a null view and callers can read the public fields directly.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.startapp.sdk.ads.banner.Banner;

import girls.phone.numbersapz.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText age;

  @NonNull
  public final TextInputLayout customerSpinnerLayout;

  @NonNull
  public final TextInputLayout customerSpinnerLayout11;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TextInputLayout filledTextField1;

  @NonNull
  public final TextInputLayout filledTextFieldpassword;

  @NonNull
  public final AppCompatAutoCompleteTextView iam;

  @NonNull
  public final AppCompatAutoCompleteTextView iamlook;

  @NonNull
  public final TextView loadPricacyPolicy;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final CheckBox policyAccept;

  /**
   * Required like every other view: a layout without this Banner makes bind throw rather than
   * leave the field null.
   */
  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final Button submitPolicy;

  @NonNull
  public final TextView termsAndConditions;

  /**
   * Fields are assigned purely by parameter position. Five TextInputLayout parameters and three
   * TextInputEditText parameters share types, so swapping two arguments in the call in bind still
   * compiles but wires the wrong views.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText age,
      @NonNull TextInputLayout customerSpinnerLayout,
      @NonNull TextInputLayout customerSpinnerLayout11, @NonNull TextInputLayout filledTextField,
      @NonNull TextInputLayout filledTextField1, @NonNull TextInputLayout filledTextFieldpassword,
      @NonNull AppCompatAutoCompleteTextView iam, @NonNull AppCompatAutoCompleteTextView iamlook,
      @NonNull TextView loadPricacyPolicy, @NonNull TextInputEditText name,
      @NonNull TextInputEditText password, @NonNull ImageView photo,
      @NonNull CheckBox policyAccept, @NonNull Banner startAppBanner,
      @NonNull Button submitPolicy, @NonNull TextView termsAndConditions) {
    this.rootView = rootView;
    this.age = age;
    this.customerSpinnerLayout = customerSpinnerLayout;
    this.customerSpinnerLayout11 = customerSpinnerLayout11;
    this.filledTextField = filledTextField;
    this.filledTextField1 = filledTextField1;
    this.filledTextFieldpassword = filledTextFieldpassword;
    this.iam = iam;
    this.iamlook = iamlook;
    this.loadPricacyPolicy = loadPricacyPolicy;
    this.name = name;
    this.password = password;
    this.photo = photo;
    this.policyAccept = policyAccept;
    this.startAppBanner = startAppBanner;
    this.submitPolicy = submitPolicy;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent set layout params only; the root joins
    // parent through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the listed order and stop at the first failure. If age through
    // filledTextField1 resolve but filledTextFieldpassword does not, id holds
    // R.id.filledTextFieldpassword at the break, and iam through terms_and_Conditions are never
    // searched.
    missingId: {
      id = R.id.age;
      TextInputEditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.customerSpinnerLayout;
      TextInputLayout customerSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.customerSpinnerLayout11;
      TextInputLayout customerSpinnerLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (customerSpinnerLayout11 == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.filledTextField1;
      TextInputLayout filledTextField1 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField1 == null) {
        break missingId;
      }

      id = R.id.filledTextFieldpassword;
      TextInputLayout filledTextFieldpassword = ViewBindings.findChildViewById(rootView, id);
      if (filledTextFieldpassword == null) {
        break missingId;
      }

      id = R.id.iam;
      AppCompatAutoCompleteTextView iam = ViewBindings.findChildViewById(rootView, id);
      if (iam == null) {
        break missingId;
      }

      id = R.id.iamlook;
      AppCompatAutoCompleteTextView iamlook = ViewBindings.findChildViewById(rootView, id);
      if (iamlook == null) {
        break missingId;
      }

      id = R.id.load_pricacy_policy;
      TextView loadPricacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loadPricacyPolicy == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.policy_accept;
      CheckBox policyAccept = ViewBindings.findChildViewById(rootView, id);
      if (policyAccept == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.submit_policy;
      Button submitPolicy = ViewBindings.findChildViewById(rootView, id);
      if (submitPolicy == null) {
        break missingId;
      }

      // The resource id keeps a capital C. Resource names are case-sensitive, so the layout must
      // use exactly this spelling or bind throws here.
      id = R.id.terms_and_Conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return views. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityStartBinding((RelativeLayout) rootView, age, customerSpinnerLayout,
          customerSpinnerLayout11, filledTextField, filledTextField1, filledTextFieldpassword, iam,
          iamlook, loadPricacyPolicy, name, password, photo, policyAccept, startAppBanner,
          submitPolicy, termsAndConditions);
    }
    // getResourceName turns the numeric id from the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
