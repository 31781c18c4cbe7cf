/*
 * Binds the card_appwidget_header_relative layout, which is a single TextView. The root and the
 * relatives label field are therefore the same object, and bind needs no child lookup.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import no.pririrel.donorkort.app.R;

public final class CardAppwidgetHeaderRelativeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cardAppwidgetRelativesLabel;

  private CardAppwidgetHeaderRelativeBinding(@NonNull TextView rootView,
      @NonNull TextView cardAppwidgetRelativesLabel) {
    this.rootView = rootView;
    this.cardAppwidgetRelativesLabel = cardAppwidgetRelativesLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAppwidgetHeaderRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAppwidgetHeaderRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_appwidget_header_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAppwidgetHeaderRelativeBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, and casting null would not throw. Without this
    // check, bind would return a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView cardAppwidgetRelativesLabel = (TextView) rootView;

    return new CardAppwidgetHeaderRelativeBinding((TextView) rootView, cardAppwidgetRelativesLabel);
  }
}
