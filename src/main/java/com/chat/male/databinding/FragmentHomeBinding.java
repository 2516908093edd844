/*
 * Turns the fragment_home layout into an object with one typed final field for each of sixteen
 * child views: six ImageFilterViews, two BLLinearLayouts, a SmartRefreshLayout, a RecyclerView and
 * six TextViews. Callers either use inflate, which builds the tree and hands its root to bind, or
 * call bind on a tree they already hold. bind checks every id in a fixed order and creates the
 * binding only if all sixteen are present; the first absent one aborts the whole bind with an
 * exception. Once built, the binding holds only final references, so it never changes and never
 * looks views up again.
 */
package com.chat.male.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView coinBg;

  @NonNull
  public final ImageFilterView guideBg;

  @NonNull
  public final BLLinearLayout llOpenLocation;

  @NonNull
  public final BLLinearLayout llSearchAnchor;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageFilterView ruleBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final ImageFilterView videoBg;

  @NonNull
  public final ImageFilterView voiceBg;

  /**
   * Private so that instances come only from bind, which passes views in the same order as the
   * lookups and only after each was found.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView coinBg,
      @NonNull ImageFilterView guideBg, @NonNull BLLinearLayout llOpenLocation,
      @NonNull BLLinearLayout llSearchAnchor, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageFilterView ruleBg, @NonNull RecyclerView rvList, @NonNull TextView tvCoin,
      @NonNull TextView tvGuide, @NonNull TextView tvNearby, @NonNull TextView tvRecommend,
      @NonNull TextView tvRule, @NonNull TextView tvVideo, @NonNull TextView tvVoice,
      @NonNull ImageFilterView videoBg, @NonNull ImageFilterView voiceBg) {
    this.rootView = rootView;
    this.coinBg = coinBg;
    this.guideBg = guideBg;
    this.llOpenLocation = llOpenLocation;
    this.llSearchAnchor = llSearchAnchor;
    this.refreshLayout = refreshLayout;
    this.ruleBg = ruleBg;
    this.rvList = rvList;
    this.tvCoin = tvCoin;
    this.tvGuide = tvGuide;
    this.tvNearby = tvNearby;
    this.tvRecommend = tvRecommend;
    this.tvRule = tvRule;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
    this.videoBg = videoBg;
    this.voiceBg = voiceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, while
    // a non-null parent still supplies its LayoutParams; bind therefore always gets that root and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent is nullable, but when attachToParent is true it must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // Lookups stop at the first null, so views later in the order are never searched; with both
    // coin_bg and tv_rule absent, only coin_bg is reported.
    missingId: {
      id = R.id.coin_bg;
      ImageFilterView coinBg = ViewBindings.findChildViewById(rootView, id);
      if (coinBg == null) {
        break missingId;
      }

      id = R.id.guide_bg;
      ImageFilterView guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) {
        break missingId;
      }

      id = R.id.ll_open_location;
      BLLinearLayout llOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLocation == null) {
        break missingId;
      }

      id = R.id.ll_search_anchor;
      BLLinearLayout llSearchAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAnchor == null) {
        break missingId;
      }

      // This id is camel case where the others use underscores; renaming it in the layout requires
      // changing this constant too.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rule_bg;
      ImageFilterView ruleBg = ViewBindings.findChildViewById(rootView, id);
      if (ruleBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_nearby;
      TextView tvNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.video_bg;
      ImageFilterView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.voice_bg;
      ImageFilterView voiceBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, coinBg, guideBg, llOpenLocation,
          llSearchAnchor, refreshLayout, ruleBg, rvList, tvCoin, tvGuide, tvNearby, tvRecommend,
          tvRule, tvVideo, tvVoice, videoBg, voiceBg);
    }
    // id still holds the id of the lookup that broke out, e.g. with voice_bg absent it is
    // R.id.voice_bg and the message ends with that id's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
