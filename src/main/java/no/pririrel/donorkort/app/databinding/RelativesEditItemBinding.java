/*
 * Binds one relatives_edit_item row, which has a LinearLayout root, and holds its name and phone
 * input fields and its remove and select-contact buttons. inflate builds the row and hands it to
 * bind, and bind can also wrap an existing row. bind resolves the four children in order and
 * throws on the first one that is absent. Each inflate call yields a separate row with its own
 * binding.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import no.pririrel.donorkort.app.R;

public final class RelativesEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText relativesEditItemName;

  @NonNull
  public final TextInputEditText relativesEditItemPhone;

  @NonNull
  public final Button relativesEditItemRemove;

  @NonNull
  public final ImageButton relativesEditItemSelectContact;

  /**
   * Reachable only through bind, after all four views were found.
   */
  private RelativesEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText relativesEditItemName,
      @NonNull TextInputEditText relativesEditItemPhone, @NonNull Button relativesEditItemRemove,
      @NonNull ImageButton relativesEditItemSelectContact) {
    this.rootView = rootView;
    this.relativesEditItemName = relativesEditItemName;
    this.relativesEditItemPhone = relativesEditItemPhone;
    this.relativesEditItemRemove = relativesEditItemRemove;
    this.relativesEditItemSelectContact = relativesEditItemSelectContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativesEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativesEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. parent, if non-null, only shapes the row's layout params here.
    View root = inflater.inflate(R.layout.relatives_edit_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativesEditItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups go name, phone, remove, select-contact. A row missing both the phone field and the
    // remove button therefore reports only the phone id.
    missingId: {
      id = R.id.relatives_edit_item_name;
      TextInputEditText relativesEditItemName = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditItemName == null) {
        break missingId;
      }

      id = R.id.relatives_edit_item_phone;
      TextInputEditText relativesEditItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditItemPhone == null) {
        break missingId;
      }

      id = R.id.relatives_edit_item_remove;
      Button relativesEditItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditItemRemove == null) {
        break missingId;
      }

      id = R.id.relatives_edit_item_select_contact;
      ImageButton relativesEditItemSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (relativesEditItemSelectContact == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout. Any other root type raises
      // ClassCastException, and only after all four lookups have passed.
      return new RelativesEditItemBinding((LinearLayout) rootView, relativesEditItemName,
          relativesEditItemPhone, relativesEditItemRemove, relativesEditItemSelectContact);
    }
    // Reached only by a break, so id here is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
