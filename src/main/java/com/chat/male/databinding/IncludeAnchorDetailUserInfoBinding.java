/*
 * Keeps direct references to the views of a profile-details section laid out in a
 * ConstraintLayout. The section holds label/value text pairs, two guidelines, one image and one
 * heading text. The static bind method looks up all 24 children by ID under a given root, one
 * after another. It hands them to the private constructor only if every lookup succeeds. Otherwise
 * it stops at the first missing ID and throws a NullPointerException carrying that ID's resource
 * name. Nothing here sets text or images on the views.
 */
package com.chat.male.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.male.R;

/**
 * Every public field is final and assigned once in the constructor. None is null in a built
 * instance, because bind constructs one only after all 24 lookups have returned a view.
 */
public final class IncludeAnchorDetailUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * address comes from tv_address and addressName from tv_address_name. The age, education,
     * height, job, marry, sex and weight pairs follow the same tv_x / tv_x_name scheme.
     */
    @NonNull
    public final AppCompatTextView address;

    @NonNull
    public final AppCompatTextView addressName;

    @NonNull
    public final AppCompatTextView age;

    @NonNull
    public final AppCompatTextView ageName;

    /**
     * constellation is bound from tv_Constellation, with a capital C, while constellationName
     * comes from tv_constellation_name. R.id names are case-sensitive, so a layout ID spelled
     * differently makes this lookup fail.
     */
    @NonNull
    public final AppCompatTextView constellation;

    @NonNull
    public final AppCompatTextView constellationName;

    @NonNull
    public final AppCompatTextView education;

    @NonNull
    public final AppCompatTextView educationName;

    @NonNull
    public final AppCompatTextView height;

    @NonNull
    public final AppCompatTextView heightName;

    /**
     * leftGuideline and rightGuideline are ConstraintLayout Guideline views, bound from
     * left_guideline and right_guideline. bind requires them like any other child, so removing
     * either from the layout makes bind throw.
     */
    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final AppCompatTextView job;

    @NonNull
    public final AppCompatTextView jobName;

    @NonNull
    public final AppCompatTextView marry;

    @NonNull
    public final AppCompatTextView marryName;

    /**
     * Bound from iv_anchor_user_info. bind looks this image up first, so it is the ID reported
     * when the root has none of these children.
     */
    @NonNull
    public final ImageView userInfoImage;

    /**
     * userId and userIdName are bound from tv_id and tv_id_name, not from IDs containing user.
     */
    @NonNull
    public final AppCompatTextView userId;

    @NonNull
    public final AppCompatTextView userIdName;

    /**
     * Bound from tv_user_info. It has no matching Name view, unlike most of the text fields.
     */
    @NonNull
    public final AppCompatTextView userInfo;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final AppCompatTextView sex;

    @NonNull
    public final AppCompatTextView sexName;

    @NonNull
    public final AppCompatTextView weight;

    @NonNull
    public final AppCompatTextView weightName;

    /**
     * Takes 25 positional arguments, 20 of them AppCompatTextView. Swapping two of those still
     * compiles but attaches the wrong views to fields. The call in bind must therefore keep
     * exactly this order, where userInfoImage sits between marryName and userId and the guidelines
     * are split apart.
     */
    private IncludeAnchorDetailUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView address, @NonNull AppCompatTextView addressName, @NonNull AppCompatTextView age, @NonNull AppCompatTextView ageName, @NonNull AppCompatTextView constellation, @NonNull AppCompatTextView constellationName, @NonNull AppCompatTextView education, @NonNull AppCompatTextView educationName, @NonNull AppCompatTextView height, @NonNull AppCompatTextView heightName, @NonNull Guideline leftGuideline, @NonNull AppCompatTextView job, @NonNull AppCompatTextView jobName, @NonNull AppCompatTextView marry, @NonNull AppCompatTextView marryName, @NonNull ImageView userInfoImage, @NonNull AppCompatTextView userId, @NonNull AppCompatTextView userIdName, @NonNull AppCompatTextView userInfo, @NonNull Guideline rightGuideline, @NonNull AppCompatTextView sex, @NonNull AppCompatTextView sexName, @NonNull AppCompatTextView weight, @NonNull AppCompatTextView weightName) {
        this.rootView = rootView;
        this.address = address;
        this.addressName = addressName;
        this.age = age;
        this.ageName = ageName;
        this.constellation = constellation;
        this.constellationName = constellationName;
        this.education = education;
        this.educationName = educationName;
        this.height = height;
        this.heightName = heightName;
        this.leftGuideline = leftGuideline;
        this.job = job;
        this.jobName = jobName;
        this.marry = marry;
        this.marryName = marryName;
        this.userInfoImage = userInfoImage;
        this.userId = userId;
        this.userIdName = userIdName;
        this.userInfo = userInfo;
        this.rightGuideline = rightGuideline;
        this.sex = sex;
        this.sexName = sexName;
        this.weight = weight;
        this.weightName = weightName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAnchorDetailUserInfoBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the exception after the labeled block can
        // report whichever lookup failed.
        int id;
        missingId: {
            // Lookups run in a fixed order: the image, the two guidelines, then the tv_ IDs. The
            // first absent view ends the chain, so only that one is reported even if several are
            // missing.
            id = R.id.iv_anchor_user_info;
            ImageView ivAnchorUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorUserInfo != null) {
                // findChildViewById is generic, so if the view under an ID has another class, the
                // assignment to the typed local throws ClassCastException rather than returning
                // null.
                id = R.id.left_guideline;
                Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
                if (leftGuideline != null) {
                    id = R.id.right_guideline;
                    Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
                    if (rightGuideline != null) {
                        id = R.id.tv_address;
                        AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
                        if (tvAddress != null) {
                            id = R.id.tv_address_name;
                            AppCompatTextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
                            if (tvAddressName != null) {
                                id = R.id.tv_age;
                                AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
                                if (tvAge != null) {
                                    id = R.id.tv_age_name;
                                    AppCompatTextView tvAgeName = ViewBindings.findChildViewById(rootView, id);
                                    if (tvAgeName != null) {
                                        // For example, if tv_Constellation is present but
                                        // tv_constellation_name is absent, the next null check
                                        // fails. id then still holds R.id.tv_constellation_name,
                                        // and that name appears in the exception.
                                        id = R.id.tv_Constellation;
                                        AppCompatTextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
                                        if (tvConstellation != null) {
                                            id = R.id.tv_constellation_name;
                                            AppCompatTextView tvConstellationName = ViewBindings.findChildViewById(rootView, id);
                                            if (tvConstellationName != null) {
                                                id = R.id.tv_education;
                                                AppCompatTextView tvEducation = ViewBindings.findChildViewById(rootView, id);
                                                if (tvEducation != null) {
                                                    id = R.id.tv_education_name;
                                                    AppCompatTextView tvEducationName = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvEducationName != null) {
                                                        id = R.id.tv_height;
                                                        AppCompatTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvHeight != null) {
                                                            id = R.id.tv_height_name;
                                                            AppCompatTextView tvHeightName = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvHeightName != null) {
                                                                // The value view is checked before its Name view
                                                                // here, as for every pair in this chain.
                                                                id = R.id.tv_id;
                                                                AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvId != null) {
                                                                    id = R.id.tv_id_name;
                                                                    AppCompatTextView tvIdName = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvIdName != null) {
                                                                        id = R.id.tv_job;
                                                                        AppCompatTextView tvJob = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvJob != null) {
                                                                            id = R.id.tv_job_name;
                                                                            AppCompatTextView tvJobName = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvJobName != null) {
                                                                                id = R.id.tv_marry;
                                                                                AppCompatTextView tvMarry = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvMarry != null) {
                                                                                    id = R.id.tv_marry_name;
                                                                                    AppCompatTextView tvMarryName = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvMarryName != null) {
                                                                                        id = R.id.tv_sex;
                                                                                        AppCompatTextView tvSex = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvSex != null) {
                                                                                            id = R.id.tv_sex_name;
                                                                                            AppCompatTextView tvSexName = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvSexName != null) {
                                                                                                id = R.id.tv_user_info;
                                                                                                AppCompatTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvUserInfo != null) {
                                                                                                    id = R.id.tv_weight;
                                                                                                    AppCompatTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvWeight != null) {
                                                                                                        id = R.id.tv_weight_name;
                                                                                                        AppCompatTextView tvWeightName = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvWeightName != null) {
                                                                                                            // The cast throws ClassCastException if the root is
                                                                                                            // not a ConstraintLayout. This is checked only after
                                                                                                            // all 24 children have been found.
                                                                                                            return new IncludeAnchorDetailUserInfoBinding((ConstraintLayout) rootView, tvAddress, tvAddressName, tvAge, tvAgeName, tvConstellation, tvConstellationName, tvEducation, tvEducationName, tvHeight, tvHeightName, leftGuideline, tvJob, tvJobName, tvMarry, tvMarryName, ivAnchorUserInfo, tvId, tvIdName, tvUserInfo, rightGuideline, tvSex, tvSexName, tvWeight, tvWeightName);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some nested null check failed, never after the return above.
            break missingId;
        }
        // getResourceName turns the numeric ID into its full resource name, of the form
        // package:id/entry, so the message names the layout ID rather than a raw integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
