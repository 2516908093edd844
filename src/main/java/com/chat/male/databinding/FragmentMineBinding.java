/*
 * Gives typed, non-null access to the children of the fragment_mine layout, whose root is a
 * ScrollView, so callers reach each child through a final field instead of repeated id lookups. A
 * holder comes from one of two factories: inflate creates the view tree from the layout and passes
 * its root to bind, while bind works on a tree that already exists. bind looks up every id in a
 * fixed order, stops at the first one it cannot find and throws with that id's resource name, so a
 * holder exists only once all 36 child views have been found. The private constructor only stores
 * the references, and nothing changes them afterwards.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Instances are immutable: every field is final and set once in the private constructor, which
 * only bind calls.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the view it
   * is given to ScrollView, so it is never a different type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field below is non-null by construction, because bind throws before
   * construction if any lookup returned null, so callers may use them without null checks for the
   * life of the binding.
   */
  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final LinearLayout llConcern;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llIntimacy;

  @NonNull
  public final BLLinearLayout llOptions;

  @NonNull
  public final LinearLayout llPrevent;

  @NonNull
  public final LinearLayout llProhibition;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llTeenager;

  @NonNull
  public final RecyclerView rcvSignIn;

  @NonNull
  public final BLTextView switchTeenager;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final BLTextView tvCopyId;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final BLTextView tvDynamicCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvSignTips;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final BLView viewBg;

  @NonNull
  public final BLView viewBg1;

  @NonNull
  public final BLView viewBg2;

  @NonNull
  public final View viewMiddle;

  /**
   * Takes the references in the same order bind passes them; swapping two same-typed arguments
   * here or in bind would still compile and would wire the wrong view to a field.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAlbum,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivRealName, @NonNull ImageView ivSetting, @NonNull ImageView ivTask,
      @NonNull LinearLayout llConcern, @NonNull LinearLayout llDynamic,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llIntimacy,
      @NonNull BLLinearLayout llOptions, @NonNull LinearLayout llPrevent,
      @NonNull LinearLayout llProhibition, @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llTeenager, @NonNull RecyclerView rcvSignIn,
      @NonNull BLTextView switchTeenager, @NonNull TextView tvAlbum, @NonNull BLTextView tvCopyId,
      @NonNull TextView tvCustomer, @NonNull TextView tvDiamond,
      @NonNull BLTextView tvDynamicCount, @NonNull TextView tvEdit, @NonNull TextView tvFans,
      @NonNull TextView tvFollow, @NonNull TextView tvId, @NonNull TextView tvNickName,
      @NonNull TextView tvRealName, @NonNull TextView tvSignTips, @NonNull TextView tvSignTitle,
      @NonNull TextView tvTask, @NonNull TextView tvUserId, @NonNull BLView viewBg,
      @NonNull BLView viewBg1, @NonNull BLView viewBg2, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivAvatar = ivAvatar;
    this.ivCustomer = ivCustomer;
    this.ivRealName = ivRealName;
    this.ivSetting = ivSetting;
    this.ivTask = ivTask;
    this.llConcern = llConcern;
    this.llDynamic = llDynamic;
    this.llFans = llFans;
    this.llIntimacy = llIntimacy;
    this.llOptions = llOptions;
    this.llPrevent = llPrevent;
    this.llProhibition = llProhibition;
    this.llRecharge = llRecharge;
    this.llTeenager = llTeenager;
    this.rcvSignIn = rcvSignIn;
    this.switchTeenager = switchTeenager;
    this.tvAlbum = tvAlbum;
    this.tvCopyId = tvCopyId;
    this.tvCustomer = tvCustomer;
    this.tvDiamond = tvDiamond;
    this.tvDynamicCount = tvDynamicCount;
    this.tvEdit = tvEdit;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
    this.tvRealName = tvRealName;
    this.tvSignTips = tvSignTips;
    this.tvSignTitle = tvSignTitle;
    this.tvTask = tvTask;
    this.tvUserId = tvUserId;
    this.viewBg = viewBg;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewMiddle = viewMiddle;
  }

  /**
   * Returns the ScrollView type rather than View, so callers can use ScrollView methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Creates the view tree and binds it in one call; with attachToParent true the parent must be
   * non-null, since parent.addView is then called on it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the inflater use parent to build layout params for root,
    // while returning root itself rather than the parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching here, after inflation, keeps the returned root the inflated ScrollView in both
    // cases; e.g. inflate(inflater, container, true) adds the ScrollView to container and still
    // binds from the ScrollView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A caller of inflate gets either a fully populated binding or the exception from bind; if
    // bind throws, a root already added to parent stays attached to it.
    return bind(root);
  }

  /**
   * Checks the 36 child ids one at a time in the order listed; the first lookup that yields null
   * decides which id is reported, and later ids are never looked up once one is missing.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // For example, if iv_album is found but iv_avatar is not, the break leaves id equal to
    // R.id.iv_avatar, and no later lookups run.
    missingId: {
      id = R.id.iv_album;
      // Assigning the generic result to a typed local casts it, so a view with this id but a
      // different class fails here with ClassCastException rather than being reported as missing.
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.ll_concern;
      LinearLayout llConcern = ViewBindings.findChildViewById(rootView, id);
      if (llConcern == null) {
        break missingId;
      }

      id = R.id.ll_dynamic;
      LinearLayout llDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_intimacy;
      LinearLayout llIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (llIntimacy == null) {
        break missingId;
      }

      id = R.id.ll_options;
      BLLinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_prevent;
      LinearLayout llPrevent = ViewBindings.findChildViewById(rootView, id);
      if (llPrevent == null) {
        break missingId;
      }

      id = R.id.ll_prohibition;
      LinearLayout llProhibition = ViewBindings.findChildViewById(rootView, id);
      if (llProhibition == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_teenager;
      LinearLayout llTeenager = ViewBindings.findChildViewById(rootView, id);
      if (llTeenager == null) {
        break missingId;
      }

      // Only the RecyclerView reference is held; nothing in this binding sets its adapter or
      // layout manager.
      id = R.id.rcv_sign_in;
      RecyclerView rcvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rcvSignIn == null) {
        break missingId;
      }

      id = R.id.switch_teenager;
      BLTextView switchTeenager = ViewBindings.findChildViewById(rootView, id);
      if (switchTeenager == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_copy_id;
      BLTextView tvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyId == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_count;
      BLTextView tvDynamicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicCount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_sign_tips;
      TextView tvSignTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTips == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.view_bg;
      BLView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg1;
      BLView viewBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      BLView viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      // viewMiddle is the last lookup, so reaching the return below means all 36 views were found.
      id = R.id.view_middle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a ScrollView; binding a tree with a different root
      // type throws ClassCastException here, after all child lookups have succeeded.
      return new FragmentMineBinding((ScrollView) rootView, ivAlbum, ivAvatar, ivCustomer,
          ivRealName, ivSetting, ivTask, llConcern, llDynamic, llFans, llIntimacy, llOptions,
          llPrevent, llProhibition, llRecharge, llTeenager, rcvSignIn, switchTeenager, tvAlbum,
          tvCopyId, tvCustomer, tvDiamond, tvDynamicCount, tvEdit, tvFans, tvFollow, tvId,
          tvNickName, tvRealName, tvSignTips, tvSignTitle, tvTask, tvUserId, viewBg, viewBg1,
          viewBg2, viewMiddle);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the package:type/entry form, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that handles a missing view must catch that type; no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
