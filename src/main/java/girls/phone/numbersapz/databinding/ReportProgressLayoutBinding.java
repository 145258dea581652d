/*
 * Holds typed references to the views of the report_progress_layout: a LinearLayout root with a
 * cancel button, a percentage label, a progress bar and an upload info label. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id and builds
 * the holder only when all four exist; otherwise it throws with the resource name of the first
 * missing id.
 */
package girls.phone.numbersapz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import girls.phone.numbersapz.R;

public final class ReportProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView uploadInfo;

  private ReportProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView percentage, @NonNull ProgressBar progress, @NonNull TextView uploadInfo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.percentage = percentage;
    this.progress = progress;
    this.uploadInfo = uploadInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params; it is added to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.report_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportProgressLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checked in the order cancel, percentage, progress, upload_info; if percentage and
      // upload_info were both missing, only percentage would be named.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.upload_info;
      TextView uploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (uploadInfo == null) {
        break missingId;
      }

      // The cast means this layout's root must be a LinearLayout.
      return new ReportProgressLayoutBinding((LinearLayout) rootView, cancel, percentage, progress,
          uploadInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
