/*
 * Wraps an intimacy-level item whose root view doubles as its levelLayout field. Two BLTextView
 * children are added to it, found by id. inflate builds the tree from item_intimacy_level and
 * passes it to bind. bind casts the root, then looks up tv_level_info and tv_level_intimacy, and
 * throws naming the first one missing.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * Use the {@link #inflate} method to inflate the layout and optionally attach it to a parent view.
 */
public final class ItemIntimacyLevelBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout root;

  /**
   * Holds the same object as root, so changes through either reference affect one view.
   */
  @NonNull
  public final BLConstraintLayout levelLayout;

  @NonNull
  public final BLTextView levelInfo;

  @NonNull
  public final BLTextView levelIntimacy;

  private ItemIntimacyLevelBinding(@NonNull BLConstraintLayout root,
      @NonNull BLConstraintLayout levelLayout, @NonNull BLTextView levelInfo,
      @NonNull BLTextView levelIntimacy) {
    this.root = root;
    this.levelLayout = levelLayout;
    this.levelInfo = levelInfo;
    this.levelIntimacy = levelIntimacy;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIntimacyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, since attaching is done after
    // inflation.
    View root = inflater.inflate(R.layout.item_intimacy_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimacyLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly with no id lookup. findChildViewById searches only below
      // rootView, so it could never return the root itself. This cast runs before any lookup, so a
      // root of another type throws ClassCastException first.
      BLConstraintLayout levelLayout = (BLConstraintLayout) rootView;

      // id is assigned before any break, so the error path always has a defined id to report.
      id = R.id.tv_level_info;
      BLTextView levelInfo = ViewBindings.findChildViewById(rootView, id);
      if (levelInfo == null) {
        break missingId;
      }

      id = R.id.tv_level_intimacy;
      BLTextView levelIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (levelIntimacy == null) {
        break missingId;
      }

      // rootView is passed twice, so root and levelLayout always refer to the same view.
      return new ItemIntimacyLevelBinding((BLConstraintLayout) rootView, levelLayout, levelInfo,
          levelIntimacy);
    }
    // Only tv_level_info or tv_level_intimacy can be reported, because the root itself is never
    // searched by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
