/*
 * Gives typed access to the edit button, name text and relatives layout of the donor_card layout,
 * which is inflated straight into a parent the caller supplies. Because inflate binds the parent
 * itself, the binding's root is that parent rather than a separate view, and bind needs no cast.
 */
package no.pririrel.donorkort.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.pririrel.donorkort.app.R;

public final class DonorCardBinding implements ViewBinding {
  /**
   * Kept as a plain View since bind accepts any root, including the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton donorCardEdit;

  @NonNull
  public final TextView donorCardName;

  @NonNull
  public final LinearLayout donorCardRelativesLayout;

  private DonorCardBinding(@NonNull View rootView, @NonNull ImageButton donorCardEdit,
      @NonNull TextView donorCardName, @NonNull LinearLayout donorCardRelativesLayout) {
    this.rootView = rootView;
    this.donorCardEdit = donorCardEdit;
    this.donorCardName = donorCardName;
    this.donorCardRelativesLayout = donorCardRelativesLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DonorCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so this check fails fast with a
    // named exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the views to bind live
    // under parent and bind is given parent rather than the inflate result.
    inflater.inflate(R.layout.donor_card, parent);
    return bind(parent);
  }

  @NonNull
  public static DonorCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order edit, name, relatives layout; the first missing one leaves its id
    // in id for the error message.
    missingId: {
      id = R.id.donor_card_edit;
      ImageButton donorCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (donorCardEdit == null) {
        break missingId;
      }

      id = R.id.donor_card_name;
      TextView donorCardName = ViewBindings.findChildViewById(rootView, id);
      if (donorCardName == null) {
        break missingId;
      }

      id = R.id.donor_card_relatives_layout;
      LinearLayout donorCardRelativesLayout = ViewBindings.findChildViewById(rootView, id);
      if (donorCardRelativesLayout == null) {
        break missingId;
      }

      return new DonorCardBinding(rootView, donorCardEdit, donorCardName,
          donorCardRelativesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
