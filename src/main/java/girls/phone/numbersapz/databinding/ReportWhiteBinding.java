/*
 * Holds typed references to the views of the report_white layout: a LinearLayout root holding a
 * report button and an editable report text. bind finds both children by id, trying report_button
 * first, and throws naming the first one not found. The inflate overloads inflate the layout
 * unattached and then hand its root to bind.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import girls.phone.numbersapz.R;

public final class ReportWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final EditText reportText;

  private ReportWhiteBinding(@NonNull LinearLayout rootView, @NonNull Button reportButton,
      @NonNull EditText reportText) {
    this.rootView = rootView;
    this.reportButton = reportButton;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so parent layout
    // params still apply either way.
    View root = inflater.inflate(R.layout.report_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportWhiteBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.report_button;
      Button reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.report_text;
      EditText reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for this cast to
      // hold.
      return new ReportWhiteBinding((LinearLayout) rootView, reportButton, reportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
